/*
 * Holds one mutable String label, which stays null until it is set.
 */
package app.data.model;

public final class LabelHolder {
    public String label;

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }
}

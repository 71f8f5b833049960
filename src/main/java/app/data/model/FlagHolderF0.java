/*
 * Holder for one boolean flag, false by default, with a getter but no setter.
 */
package app.data.model;

public final class FlagHolderF0 {

    public final boolean isFlag() {
        return flag;
    }

    public boolean flag;
}

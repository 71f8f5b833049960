/*
 * Holder for one boolean flag that starts true, with a getter but no setter.
 */
package app.data.model;

public final class FlagHolderF1 {

    public final boolean isFlag() {
        return flag;
    }

    public boolean flag = true;
}

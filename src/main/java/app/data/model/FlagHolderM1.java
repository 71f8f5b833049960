package app.data.model;

/**
 * Mutable boolean flag holder whose constructor sets the flag to true rather than the default
 * false.
 */
public final class FlagHolderM1 {

    public final boolean isFlag() {
        return flag;
    }

    public final void setFlag(boolean v) {
        flag = v;
    }

    public boolean flag;

    public FlagHolderM1() {
        super();
        flag = true;
    }
}

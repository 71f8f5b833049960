/*
 * Holds one app-wide mutable set of button gradient colours that the state views read. The fields
 * are public and start as 0 and false until start-up code sets them.
 */
package lib.status;

/**
 * Colours of the state views' button background: a left-to-right gradient from startColor to
 * endColor, and from centerColor to finishColor while pressed; autoDrawable asks the state views
 * to draw the button from these colours.
 */
public final class StatusBindButtonBackground {

    /**
     * Created along with the class, so getBuilder never returns null.
     */
    private static final StatusBindButtonBackground BUILDER = new StatusBindButtonBackground();

    public int startColor;
    public int endColor;
    public int centerColor;
    public int finishColor;
    public boolean autoDrawable;

    private StatusBindButtonBackground() {
    }

    /** The one shared set of colours, to be filled in at start-up. */
    public static StatusBindButtonBackground getBuilder() {
        return BUILDER;
    }
}

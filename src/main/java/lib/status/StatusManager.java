package lib.status;

/**
 * Holds the looks of the page states that state views show in place of a page's content, set
 * once at start-up: one {@link StatusButtonStyle} per state, and the text size and colour and the
 * picture size and offset that all states share.
 */
public final class StatusManager {

    public static final int STATE_LOADING = 0;
    public static final int STATE_NO_DATA = 1;
    public static final int STATE_NO_NET = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_NOT_LOGGED_IN = 4;

    /** Makes the look of one state. */
    public interface StyleProvider {
        StatusButtonStyle create();
    }

    private static final StatusManager INSTANCE = new StatusManager();

    private final StatusButtonStyle[] styles = new StatusButtonStyle[5];
    private int textSize;
    private int textColor;
    private int imageWidth;
    private int imageHeight;
    private int offsetY;

    private StatusManager() {
    }

    public static StatusManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sets the looks of the five states in STATE_* order, then the text size (px) and colour,
     * the picture's width and height (px) and the vertical offset (px) of the whole state view.
     */
    public void init(StyleProvider loading, StyleProvider noData, StyleProvider noNet,
            StyleProvider error, StyleProvider notLoggedIn, int textSize, int textColor,
            int imageWidth, int imageHeight, int offsetY) {
        styles[STATE_LOADING] = loading.create();
        styles[STATE_NO_DATA] = noData.create();
        styles[STATE_NO_NET] = noNet.create();
        styles[STATE_ERROR] = error.create();
        styles[STATE_NOT_LOGGED_IN] = notLoggedIn.create();
        this.textSize = textSize;
        this.textColor = textColor;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.offsetY = offsetY;
    }

    /** The look of a STATE_* state, or null before {@link #init}. */
    public StatusButtonStyle getStyle(int state) {
        return styles[state];
    }
}

package app.home.item;

/**
 * Every field starts at its Java default, so a new instance has visible and enabled false, alpha
 * 0.0f, and zero width, height, gravity and padding until the setters run.
 */
public final class LayoutConfig {
    public boolean enabled;
    public int width;
    public int height;
    public int gravity;
    public float alpha;
    public boolean visible;
    public int padding;
    /**
     * The wallet balance in fen, shown by the mine page's user header.
     */
    public float balance;

    public final float getAlpha() {
        return this.alpha;
    }

    public final int getGravity() {
        return this.gravity;
    }

    public final int getHeight() {
        return this.height;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getPadding() {
        return this.padding;
    }

    public final float getBalance() {
        return this.balance;
    }

    public final void setBalance(float balance) {
        this.balance = balance;
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public final void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setPadding(int padding) {
        this.padding = padding;
    }

    public final void setHint(String hint) {
    }

    public final void setMaxLines(int maxLines) {
    }

    public final void setDelay(long delay) {
    }

    public final void setAnimated(boolean animated) {
    }

    public final void setRadius(int radius) {
    }

    public final void setSpacing(int spacing) {
    }

}

package app.home.item;

/**
 * Every field starts at its Java default, so a new instance has vip and logined false, alpha
 * 0.0f, and zero width, height, giftCount and voucherCount until the setters run.
 */
public final class LayoutConfig {
    public boolean logined;
    public int width;
    public int height;
    public int giftCount;
    public float alpha;
    public boolean vip;
    public int voucherCount;
    /**
     * The wallet balance in fen, shown by the mine page's user header.
     */
    public float balance;

    public final float getAlpha() {
        return this.alpha;
    }

    public final int getGiftCount() {
        return this.giftCount;
    }

    public final int getHeight() {
        return this.height;
    }

    public final boolean isVip() {
        return this.vip;
    }

    public final boolean isLogined() {
        return this.logined;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getVoucherCount() {
        return this.voucherCount;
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

    public final void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setVip(boolean vip) {
        this.vip = vip;
    }

    public final void setLogined(boolean logined) {
        this.logined = logined;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setVoucherCount(int voucherCount) {
        this.voucherCount = voucherCount;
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

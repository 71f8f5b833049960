/*
 * Clickable page item carrying an icon, title, subtitle, width, height, padding and span count for
 * display. Title and subtitle start as empty strings and their setters throw NullPointerException
 * on null, while the icon may stay null and the four ints start at zero.
 */
package app.data.model;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class PageDrawableItem extends ClickablePageItem {

    public final Drawable getIcon() {
        return icon;
    }

    public final void setIcon(Drawable v) {
        icon = v;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>"); title = s;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int v) {
        height = v;
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int v) {
        width = v;
    }

    public final int getPadding() {
        return padding;
    }

    public final void setPadding(int v) {
        padding = v;
    }

    public final int getSpanCount() {
        return spanCount;
    }

    public final void setSpanCount(int v) {
        spanCount = v;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final void setSubtitle(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>"); subtitle = s;
    }

    public Drawable icon;

    public String title;

    public int height;

    public int width;

    public int padding;

    public int spanCount;

    public String subtitle;

    /**
     * Returns the constant 1001 for every instance, fulfilling the abstract getLayoutId of
     * ClickablePageItem.
     */
    @Override
    public int getLayoutId() {
        return 1001;
    }

    public PageDrawableItem(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "page");
        // Setting both strings to empty here means getTitle and getSubtitle return non-null text
        // without any setter call.
        title = "";
        subtitle = "";
    }
}

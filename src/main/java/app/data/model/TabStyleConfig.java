/*
 * Style settings for one tab page item built on a Fragment: a title, title and subtitle text
 * sizes, a border width, an offset, and normal and selected color resource ids. Every value starts
 * at a fixed default. Only border width, offset and title have setters, so the sizes and colors
 * can change only by writing their public fields.
 */
package app.data.model;

import androidx.fragment.app.Fragment;

import com.quanquanyouxi.apk.R;

import kotlin.jvm.internal.Intrinsics;

public final class TabStyleConfig extends ClickablePageItem {
    public float borderWidth = 5.0f;
    /**
     * Holds a color resource id from R.color, not a resolved ARGB value, and the same holds for
     * selectedColor.
     */
    public int normalColor = R.color.color_272b37;
    public float offset;
    public int selectedColor = R.color.color_5f6672;
    public float subTitleSize = 15.0f;
    public String title = "";
    public float titleSize = 17.0f;

    public final float getBorderWidth() {
        return this.borderWidth;
    }

    public final float getOffset() {
        return this.offset;
    }

    public final int getNormalColor() {
        return this.normalColor;
    }

    public final float getTitleSize() {
        return this.titleSize;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getSelectedColor() {
        return this.selectedColor;
    }

    public final float getSubTitleSize() {
        return this.subTitleSize;
    }

    public final void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    public final void setOffset(float offset) {
        this.offset = offset;
    }

    public final void setTitle(String title) {
        // Rejects null, so title stays non-null from its empty-string default onward.
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public TabStyleConfig(Fragment page) {
        super(page);
    }

    @Override // app.data.model.ClickablePageItem
    public int getLayoutId() {
        return 1000;
    }
}

/*
 * Model of a list section header: title and subtitle on the left, and on the right a "more" text
 * with its colour and tap listener. It is a plain holder with getters and setters.
 */
package app.entity;

import android.graphics.Color;
import android.view.View;

/**
 * The title row of a list section: title, an optional subtitle, and on the right an optional
 * "more" text (in its colour) that runs the more-listener when tapped.
 */
public class ListItemModel {
    /**
     * Texts default to empty strings rather than null, so a header with only a title needs no
     * other setters.
     */
    private String title = "";
    private String subTitle = "";
    private String moreText = "";
    private int moreTextColor = Color.parseColor("#979CA5");
    /**
     * Null by default, so the more text has no tap action.
     */
    private View.OnClickListener onMoreClickListener;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getMoreText() {
        return moreText;
    }

    public void setMoreText(String moreText) {
        this.moreText = moreText;
    }

    public int getMoreTextColor() {
        return moreTextColor;
    }

    public void setMoreTextColor(int moreTextColor) {
        this.moreTextColor = moreTextColor;
    }

    public View.OnClickListener getOnMoreClickListener() {
        return onMoreClickListener;
    }

    public void setOnMoreClickListener(View.OnClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }
}

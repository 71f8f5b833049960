/*
 * Holds the text and click handler for one action entry: a label, detail, subtitle, separator
 * string and View.OnClickListener. Each setter returns the same instance, so values can be chained
 * in one expression, e.g. new ActionInfo().setLabel(a).setDetail(b).
 */
package app.home.item;

import android.view.View;

public class ActionInfo {

    public String label;

    public String detail;

    public View.OnClickListener clickListener;

    public String subtitle;

    /**
     * Starts as a single space rather than null, while every other field starts null until its
     * setter runs.
     */
    public String separator = " ";

    public String getSubtitle() {
        return subtitle;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public String getDetail() {
        return detail;
    }

    public String getSeparator() {
        return separator;
    }

    public String getLabel() {
        return label;
    }

    public ActionInfo setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public ActionInfo setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public ActionInfo setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    public ActionInfo setSeparator(String separator) {
        this.separator = separator;
        return this;
    }

    public ActionInfo setLabel(String label) {
        this.label = label;
        return this;
    }
}

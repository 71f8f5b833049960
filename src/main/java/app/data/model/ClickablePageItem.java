/*
 * Abstract base for list items that pair a Fragment page with a click listener and a view type;
 * subclasses supply the layout id through getLayoutId.
 */
package app.data.model;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class ClickablePageItem {

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

    public final Fragment getPage() {
        return page;
    }

    public final int getViewType() {
        return viewType;
    }

    public final void setViewType(int v) {
        viewType = v;
    }

    public View.OnClickListener clickListener;

    public Fragment page;

    public int viewType;

    public abstract int getLayoutId();

    public ClickablePageItem(Fragment fragment) {
        super();
        // The page must be non-null, since the Kotlin runtime check throws NullPointerException
        // before any field is set; viewType starts at 1 until setViewType changes it.
        Intrinsics.checkNotNullParameter(fragment, "page");
        page = fragment;
        viewType = 1;
    }
}

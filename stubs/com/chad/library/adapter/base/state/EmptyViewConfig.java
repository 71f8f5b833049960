/*
 * Stand-in for the app's customised RecyclerView adapter library (see BaseQuickAdapter): the
 * page-state view shown in place of a list that has no rows. Its view is built in code.
 */
package com.chad.library.adapter.base.state;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The state view of a list: loading, empty (with the configured text and icon), failure and no
 * network, the last two with a tap to retry. A BaseQuickAdapter given this config shows the view
 * as its only row while it has no rows and sets the state as its pages load. A tap on the view
 * goes to the PageStateListener when one is set; without one, a tap on a failure state reloads
 * the adapter's first page.
 */
public class EmptyViewConfig {
    /** No state view: the content is shown. */
    public static final int STATE_NONE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_NO_NETWORK = 4;

    /** Told the state of the state view when the user taps it. */
    public interface PageStateListener {
        void onStateChanged(int state);
    }

    private Context context;
    private String emptyText;
    private int emptyTextRes;
    private int emptyIcon;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private String pageName;
    private int pageState = STATE_NONE;
    private PageStateListener stateListener;
    private Runnable retry;

    private LinearLayout view;
    private ProgressBar progressView;
    private ImageView iconView;
    private TextView textView;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setEmptyText(String text) {
        emptyText = text;
        emptyTextRes = 0;
        render();
    }

    public void setEmptyText(int resId) {
        emptyTextRes = resId;
        emptyText = null;
        render();
    }

    /** Icon above the empty text; 0 for none. */
    public void setEmptyIcon(int resId) {
        emptyIcon = resId;
        render();
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        render();
    }

    public void setLeftOffset(int left) {
        setPadding(left, paddingTop, paddingRight, paddingBottom);
    }

    public void setTopOffset(int top) {
        setPadding(paddingLeft, top, paddingRight, paddingBottom);
    }

    public void setRightOffset(int right) {
        setPadding(paddingLeft, paddingTop, right, paddingBottom);
    }

    public void setBottomOffset(int bottom) {
        setPadding(paddingLeft, paddingTop, paddingRight, bottom);
    }

    /** Name of the page the state view belongs to; state changes are logged under it. */
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setStateListener(PageStateListener listener) {
        stateListener = listener;
    }

    public int getPageState() {
        return pageState;
    }

    /** One of the STATE_ constants. */
    public void setPageState(int state) {
        pageState = state;
        if (pageName != null) {
            Log.d("EmptyViewConfig", pageName + " page state " + state);
        }
        render();
    }

    /** What a tap on a failure state runs when no PageStateListener is set (the adapter's reload). */
    public void setRetry(Runnable retry) {
        this.retry = retry;
    }

    /** Whether the adapter shows the state view as its row; a config that shows it elsewhere says no. */
    public boolean isShownInList() {
        return true;
    }

    /** The state view, built on first use with the configured context (or the given one). */
    public View getView(Context fallback) {
        if (view == null) {
            Context c = context != null ? context : fallback;
            view = new LinearLayout(c);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setGravity(Gravity.CENTER);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            progressView = new ProgressBar(c);
            iconView = new ImageView(c);
            textView = new TextView(c);
            textView.setGravity(Gravity.CENTER);
            view.addView(progressView);
            view.addView(iconView);
            view.addView(textView);
            view.setOnClickListener(v -> onViewClicked());
            render();
        }
        return view;
    }

    private void onViewClicked() {
        if (stateListener != null) {
            stateListener.onStateChanged(pageState);
        } else if ((pageState == STATE_ERROR || pageState == STATE_NO_NETWORK) && retry != null) {
            retry.run();
        }
    }

    private void render() {
        if (view == null) {
            return;
        }
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        progressView.setVisibility(pageState == STATE_LOADING ? View.VISIBLE : View.GONE);
        boolean showIcon = pageState == STATE_EMPTY && emptyIcon != 0;
        iconView.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        if (showIcon) {
            iconView.setImageResource(emptyIcon);
        }
        textView.setText(stateText());
    }

    private CharSequence stateText() {
        switch (pageState) {
            case STATE_LOADING:
                return "加载中…";
            case STATE_EMPTY:
                if (emptyTextRes != 0) {
                    return view.getContext().getString(emptyTextRes);
                }
                return TextUtils.isEmpty(emptyText) ? "暂无数据" : emptyText;
            case STATE_ERROR:
                return "加载失败，点击重试";
            case STATE_NO_NETWORK:
                return "网络不可用，点击重试";
            default:
                return "";
        }
    }
}

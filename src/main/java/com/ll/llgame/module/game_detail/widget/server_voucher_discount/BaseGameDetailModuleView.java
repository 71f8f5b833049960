/*
 * Inflates the card layout once, finds its views by the ids each subclass passes, and calls update
 * whenever the game or its extra data changes. Either setter may come first. update runs once the
 * game is set and again on every later set, so it must be safe to run repeatedly.
 */
package com.ll.llgame.module.game_detail.widget.server_voucher_discount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.util.ScreenUtils;
import app.gamedetail.view.DetailView;
import app.gamedetail.view.HostActivityProvider;
import app.model.GameInfo;
import app.proto.model.SoftDataEx;

/**
 * A card section of the game detail page built from one layout with a title, a content line and
 * an optional button. The subclass fills them in update, which runs each time the game or its
 * extra data is set, once the game is known.
 */
abstract class BaseGameDetailModuleView extends LinearLayout implements DetailView {
    protected GameInfo softData;
    protected SoftDataEx softDataEx;
    protected final TextView titleView;
    protected final TextView contentView;
    /** Null when the layout has no button. */
    protected final View buttonView;

    BaseGameDetailModuleView(Context context, int layoutRes, int titleId, int contentId, int buttonId) {
        super(context);
        setOrientation(VERTICAL);
        // Attached to this, so root is this view and the lookups search the inflated children.
        View root = LayoutInflater.from(context).inflate(layoutRes, this, true);
        titleView = root.findViewById(titleId);
        contentView = root.findViewById(contentId);
        // An id of 0 means no button; subclasses that pass 0 must not touch buttonView.
        buttonView = buttonId == 0 ? null : root.findViewById(buttonId);
    }

    /** Shows the game and its extra data; both fields are set when this runs (softDataEx may be null). */
    protected abstract void update();

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setSoftData(GameInfo softData) {
        this.softData = softData;
        // A null game is stored but not shown, so the card keeps its last content.
        if (softData != null) {
            update();
        }
    }

    @Override
    public void setSoftDataEx(SoftDataEx softDataEx) {
        this.softDataEx = softDataEx;
        // Extra data that arrives before the game is only stored; the later setSoftData call then
        // shows it.
        if (softData != null) {
            update();
        }
    }

    @Override
    public void setHost(HostActivityProvider host) {
    }

    @Override
    public ViewGroup.LayoutParams getViewLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = ScreenUtils.dp2px(getContext(), 15f);
        layoutParams.leftMargin = ScreenUtils.dp2px(getContext(), 15f);
        layoutParams.rightMargin = ScreenUtils.dp2px(getContext(), 15f);
        return layoutParams;
    }
}

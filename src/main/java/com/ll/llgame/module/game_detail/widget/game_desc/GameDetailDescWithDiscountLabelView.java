/*
 * Fills the head views from a GameInfo and rebuilds the row of labels on every set. Each click
 * only posts an event carrying the game id, and whoever subscribes opens the dialog. The intro
 * listener set up in the constructor reads the softData field, so the intro and its "more" button
 * do nothing until a game has been set. setSoftDataEx and setHost are ignored, because this
 * section depends only on GameInfo.
 */
package com.ll.llgame.module.game_detail.widget.game_desc;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;

import org.greenrobot.eventbus.EventBus;

import app.base.util.ScreenUtils;
import app.client.core.module.data.model.GameDetailDiscountEvent;
import app.client.core.module.data.model.GameDetailIntroductionEvent;
import app.client.core.module.data.model.ShowVoucherDiscountDialogEvent;
import app.data.model.ElapsedHolder;
import app.data.model.TimestampHolder;
import app.game.detail.util.DiscountUtils;
import app.game.detail.util.TagViewHelper;
import app.gamedetail.view.DetailView;
import app.gamedetail.view.HostActivityProvider;
import app.model.GameInfo;
import app.proto.model.SoftDataEx;

/**
 * Head section of the game detail page: the game's icon, name, summary and tags; labels for its
 * recharge discount, voucher discount, rebates and price protection; and its short description.
 * Each label and the description ask the page, through the EventBus, to open their dialog.
 */
public final class GameDetailDescWithDiscountLabelView extends LinearLayout implements DetailView {

    private final CommonImageView icon;
    private final TextView name;
    private final TextView summary;
    private final FlowLayout tags;
    private final LinearLayout labels;
    private final TextView intro;
    /**
     * Read by the intro click listener; null until setSoftData runs.
     */
    private GameInfo softData;

    public GameDetailDescWithDiscountLabelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_base_game_detail_top_desc, this, true);
        icon = findViewById(R.id.game_detail_top_desc_icon);
        name = findViewById(R.id.game_detail_top_desc_name);
        summary = findViewById(R.id.game_detail_top_desc_summary);
        tags = findViewById(R.id.game_detail_top_desc_tags);
        labels = findViewById(R.id.game_detail_top_desc_labels);
        intro = findViewById(R.id.game_detail_top_desc_intro);
        // One listener serves both the intro text and the "more" button, so both post the same
        // event.
        OnClickListener showIntroduction = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (softData != null) {
                    GameDetailIntroductionEvent event = new GameDetailIntroductionEvent();
                    event.setGameId(softData.getId());
                    EventBus.getDefault().post(event);
                }
            }
        };
        intro.setOnClickListener(showIntroduction);
        findViewById(R.id.game_detail_top_desc_more).setOnClickListener(showIntroduction);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setSoftData(GameInfo data) {
        softData = data;
        // A null game clears the field, which stops intro clicks from posting, but the views keep
        // showing the last game.
        if (data == null) {
            return;
        }
        icon.setImage(data.getBase().getThumbnail().getUrl(), R.drawable.default_icon);
        name.setText(data.getBase().getAppName());
        summary.setText(data.getSummary());
        // Tags are laid out in the screen width less 120dp; on a 1080-pixel screen at 3 pixels per
        // dp that is 1080 - 360 = 720 pixels.
        TagViewHelper.addTags(tags, data.getTagsList(),
                ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(getContext(), 120f), false);
        String shortDesc = data.getBase().getShortDesc();
        // An empty short description falls back to the full description.
        intro.setText(TextUtils.isEmpty(shortDesc) ? data.getBase().getDescription() : shortDesc);
        addLabels(data);
    }

    private void addLabels(final GameInfo data) {
        // Cleared first, so a second setSoftData does not append a second set of labels.
        labels.removeAllViews();
        float discount = DiscountUtils.INSTANCE.getDiscountValue(data);
        // The discount label and the price-protection label appear together, and only for a
        // positive discount value. The voucher label needs non-empty tips, and the rebate label is
        // always added, in that order.
        if (discount > 0) {
            // The listeners capture the data passed in, so each posts the id of the game that was
            // bound when the labels were built.
            addLabel(DiscountUtils.INSTANCE.formatDiscountLabel(discount), R.drawable.bg_discount_label, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailDiscountEvent event = new GameDetailDiscountEvent();
                    event.setGameId(data.getId());
                    EventBus.getDefault().post(event);
                }
            });
            addLabel("价格保护", R.drawable.bg_discount_label, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The game id travels in the TimestampHolder through setTimestamp.
                    TimestampHolder event = new TimestampHolder();
                    event.setTimestamp(data.getId());
                    EventBus.getDefault().post(event);
                }
            });
        }
        if (!TextUtils.isEmpty(data.getDiscount().getVoucherDiscountTips())) {
            addLabel("代金券优惠", R.drawable.bg_voucher_label, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowVoucherDiscountDialogEvent event = new ShowVoucherDiscountDialogEvent();
                    event.setGameId(data.getId());
                    EventBus.getDefault().post(event);
                }
            });
        }
        addLabel("充值返利", R.drawable.bg_fanli_label, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The game id travels in the ElapsedHolder through setDuration.
                ElapsedHolder event = new ElapsedHolder();
                event.setDuration(data.getId());
                EventBus.getDefault().post(event);
            }
        });
    }

    private void addLabel(String text, int background, OnClickListener listener) {
        // Inflated against labels without attaching, so the label gets the container's layout
        // params before addView attaches it; the layout's root must be a TextView for the cast to
        // work.
        TextView label = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.holder_game_detail_top_desc_discount_item, labels, false);
        label.setText(text);
        label.setBackgroundResource(background);
        label.setOnClickListener(listener);
        labels.addView(label);
    }

    @Override
    public void setSoftDataEx(SoftDataEx softDataEx) {
    }

    @Override
    public void setHost(HostActivityProvider host) {
    }

    @Override
    public ViewGroup.LayoutParams getViewLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 15dp below and on both sides, the same margins as the card sections.
        layoutParams.bottomMargin = ScreenUtils.dp2px(getContext(), 15f);
        layoutParams.leftMargin = ScreenUtils.dp2px(getContext(), 15f);
        layoutParams.rightMargin = ScreenUtils.dp2px(getContext(), 15f);
        return layoutParams;
    }
}

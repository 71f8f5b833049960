/*
 * Binds one purchase record and chooses which order actions show. The constructor looks up the
 * views once and registers the cancel, comment, detail and pay buttons as child clicks, so taps
 * reach the adapter's child-click handling together with this row's position; the holder itself
 * acts on none of them. setData fills the texts and the image, then sets the buttons' visibility
 * from the order status alone.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.module.exchange.model.HolderPurchaseRecordItemData;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;

import java.util.Locale;

import app.eventbus.image.option.ImageOptions;
import app.model.BuyItem;
import app.model.GoodsItem;

/**
 * One purchase record: order number and state, the goods' game icon, title and price, and the
 * order's actions: an unpaid order (status 0) can be cancelled or paid, a cancelled one (2) only
 * viewed, any other commented on.
 */
public class HolderPurchaseRecordItem extends BaseViewHolder<HolderPurchaseRecordItemData> {
    private static final int STATUS_UNPAID = 0;
    private static final int STATUS_CANCELLED = 2;

    private final TextView orderView;
    private final TextView statusView;
    private final CommonImageView iconView;
    private final TextView titleView;
    private final TextView priceView;
    private final View cancelButton;
    private final View commentButton;
    private final View payButton;

    public HolderPurchaseRecordItem(View view) {
        super(view);
        orderView = view.findViewById(R.id.purchase_record_item_order);
        statusView = view.findViewById(R.id.purchase_record_item_status);
        iconView = view.findViewById(R.id.purchase_record_item_icon);
        titleView = view.findViewById(R.id.purchase_record_item_title);
        priceView = view.findViewById(R.id.purchase_record_item_price);
        cancelButton = view.findViewById(R.id.purchase_record_item_btn_cancel);
        commentButton = view.findViewById(R.id.purchase_record_item_btn_comment);
        payButton = view.findViewById(R.id.purchase_record_item_btn_pay);
        addOnClickListener(R.id.purchase_record_item_btn_cancel);
        addOnClickListener(R.id.purchase_record_item_btn_comment);
        addOnClickListener(R.id.purchase_record_item_btn_detail);
        addOnClickListener(R.id.purchase_record_item_btn_pay);
    }

    @Override
    public void setData(HolderPurchaseRecordItemData data) {
        super.setData(data);
        BuyItem buyItem = data.getBuyItem();
        GoodsItem goods = buyItem.getItem();
        orderView.setText(getString(R.string.purchase_record_order, buyItem.getOrderNumber()));
        titleView.setText(goods.getTitle());
        // Prices are in fen.
        priceView.setText(String.format(Locale.ROOT, "¥%.2f", goods.getPrice() / 100.0));
        iconView.setImage(goods.getSoftData().getBase().getThumbnail().getUrl(), ImageOptions.defaultOptions());

        // Status 0 shows the unpaid text with the cancel and pay buttons; 2 shows the cancelled
        // text with no action buttons; any other value, e.g. 1, shows the done text with only the
        // comment button. The detail button's visibility is never changed here.
        int status = buyItem.getStatus();
        boolean unpaid = status == STATUS_UNPAID;
        boolean cancelled = status == STATUS_CANCELLED;
        statusView.setText(unpaid ? R.string.purchase_record_unpaid
                : cancelled ? R.string.purchase_record_cancelled : R.string.purchase_record_done);
        // Each button's visibility is set both ways on every bind, so a recycled row does not keep
        // the previous order's buttons.
        cancelButton.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        payButton.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        commentButton.setVisibility(unpaid || cancelled ? View.GONE : View.VISIBLE);
    }
}

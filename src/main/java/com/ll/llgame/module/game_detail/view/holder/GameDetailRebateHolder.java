/*
 * setData first hides both body views, then picks a layout from the item's runtime type. A
 * RebateItem shows the rebate view; a WelfareItem or VoucherListItem builds a string for the plain
 * text view. All three fill the title row from their ListItemModel through bindTitle. Any other
 * type leaves both bodies hidden and the title row as the previous bind left it.
 */
package com.ll.llgame.module.game_detail.view.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.module.game_detail.widget.GameDetailRebateView;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;
import com.quanquanyouxi.apk.R;

import app.entity.ListItemModel;
import app.model.VoucherInfo;
import app.proto.model.PostBase;
import app.voucher.item.VoucherListItem;
import app.welfare.item.RebateItem;
import app.welfare.item.WelfareItem;

/**
 * One section of a game's rebate pop-up: its title row ("more" on the right when the section
 * links somewhere), then the rebate post, the welfare post's text, or the vouchers.
 */
public class GameDetailRebateHolder extends BaseViewHolder<ItemData> {

    private final TextView title;
    private final TextView subTitle;
    private final TextView more;
    private final GameDetailRebateView rebate;
    private final TextView text;

    public GameDetailRebateHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.game_detail_rebate_title);
        subTitle = itemView.findViewById(R.id.game_detail_rebate_sub_title);
        more = itemView.findViewById(R.id.game_detail_rebate_more);
        rebate = itemView.findViewById(R.id.game_detail_rebate_content);
        text = itemView.findViewById(R.id.game_detail_rebate_text);
    }

    @Override
    public void setData(ItemData data) {
        super.setData(data);
        // Rows are recycled, so both bodies are hidden first and each branch turns on only its
        // own.
        rebate.setVisibility(View.GONE);
        text.setVisibility(View.GONE);
        if (data instanceof RebateItem) {
            RebateItem item = (RebateItem) data;
            bindTitle(item.getMoreModel());
            rebate.setVisibility(View.VISIBLE);
            rebate.bind(item.getPost(), GameDetailRebateView.DisplayType.TYPE_DETAIL);
        } else if (data instanceof WelfareItem) {
            WelfareItem item = (WelfareItem) data;
            bindTitle(item.getMoreModel());
            PostBase post = item.getPostBase();
            // Puts the title and the content on two lines, or the content alone when the title is
            // empty; title "T" and content "C" give "T\nC".
            showText(TextUtils.isEmpty(post.getTitle()) ? post.getContent() : post.getTitle() + "\n" + post.getContent());
        } else if (data instanceof VoucherListItem) {
            VoucherListItem item = (VoucherListItem) data;
            bindTitle(item.getMoreModel());
            // One line per voucher: its value, the voucher label and its condition in full-width
            // brackets when there is one. A 10 with condition X and a 5 without give
            // "10元代金券（X）\n5元代金券".
            StringBuilder vouchers = new StringBuilder();
            for (VoucherData voucher : item.getVoucherList()) {
                VoucherInfo info = voucher.getData();
                // Newlines go only between entries, never at the end.
                if (vouchers.length() > 0) {
                    vouchers.append('\n');
                }
                vouchers.append(info.getAllValue()).append("元代金券");
                if (!TextUtils.isEmpty(info.getCondition())) {
                    vouchers.append("（").append(info.getCondition()).append("）");
                }
            }
            // An empty voucher list still shows the text view, with an empty string.
            showText(vouchers.toString());
        }
    }

    private void showText(String value) {
        text.setVisibility(View.VISIBLE);
        text.setText(value);
    }

    private void bindTitle(ListItemModel model) {
        // With no model, the title and subtitle are cleared and "more" is hidden.
        if (model == null) {
            title.setText("");
            subTitle.setText("");
            more.setVisibility(View.GONE);
            return;
        }
        title.setText(model.getTitle());
        subTitle.setText(model.getSubTitle());
        more.setText(model.getMoreText());
        more.setTextColor(model.getMoreTextColor());
        // "more" is visible only when it has text, but its click listener is set either way.
        more.setVisibility(TextUtils.isEmpty(model.getMoreText()) ? View.GONE : View.VISIBLE);
        more.setOnClickListener(model.getOnMoreClickListener());
    }
}

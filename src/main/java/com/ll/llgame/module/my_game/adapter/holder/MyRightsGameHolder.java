/*
 * Binds one game row of the my-game list. setData fills in the icon, name, account count, last
 * login time and summed paid amount, and decides whether the price-protect view shows. Clicks on
 * the action button and on the row root both reach onClick, which reports an analytics event and
 * then opens either a page chosen by actionType or the game detail. bindPriceProtect runs from
 * setData or a click; it sets actionType to 0 and writes the price-protect text from
 * totalPriceProtect, so setData must run first.
 */
package com.ll.llgame.module.my_game.adapter.holder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.TagView;
import com.ll.llgame.databinding.HolderMyRightsGameBinding;
import com.quanquanyouxi.apk.R;

import app.support.util.StringUtils;
import app.base.util.TimeUtils;
import app.base.util.log.Logger;
import app.eventbus.image.option.ImageOptions;
import app.eventbus.Analytics;
import app.init.ViewJumpManager;
import app.game.core.module.mygame.adapter.data.MyRightsGameData;
import app.core.main.util.PriceFormatter;
import app.model.AccountGameUin;
import app.model.Thumbnail;

import java.util.Arrays;
import java.util.Iterator;

public final class MyRightsGameHolder extends BaseViewHolder<MyRightsGameData> implements View.OnClickListener {
    public final String TAG;
    public final HolderMyRightsGameBinding binding;
    /**
     * Chooses what the action button opens in onClick: 0 opens the stats page, 1 the sale page for
     * this game id, and 2 the discount report page. Any other value does nothing.
     */
    public int actionType;
    /**
     * Summed by setData() and read by bindPriceProtect(). It therefore holds the value for the row most
     * recently bound.
     */
    public double totalPriceProtect;

    public MyRightsGameHolder(View view) {
        super(view);
        this.TAG = "MyRightsGameHolder";
        HolderMyRightsGameBinding itemBinding = HolderMyRightsGameBinding.bind(view);
        this.binding = itemBinding;
        // Both listeners are this holder, so onClick tells them apart by view id.
        itemBinding.myRightsGameListItemBtn1.setOnClickListener(this);
        this.binding.myRightsGameListItemRoot.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.my_rights_game_list_item_btn_1) {
            int type = this.actionType;
            // Each branch reports its own event id (3009, 3012 or 3014) with the app and package
            // name before navigating.
            if (type == 0) {
                Analytics.EventBuilder event = Analytics.getInstance().newEvent();
                event.put("appName", this.mData.getMySoftData().getSoft().getBase().getAppName());
                event.put("pkgName", this.mData.getMySoftData().getSoft().getBase().getPkgName());
                event.report(3009);
                ViewJumpManager.openStatsPage(this.mContext, "我的游戏");
            } else if (type == 1) {
                Analytics.EventBuilder event = Analytics.getInstance().newEvent();
                event.put("appName", this.mData.getMySoftData().getSoft().getBase().getAppName());
                event.put("pkgName", this.mData.getMySoftData().getSoft().getBase().getPkgName());
                event.report(3012);
                ViewJumpManager.openAccountForSaleWithId(this.mData.getMySoftData().getSoft().getId());
            } else if (type == 2) {
                Analytics.EventBuilder event = Analytics.getInstance().newEvent();
                event.put("appName", this.mData.getMySoftData().getSoft().getBase().getAppName());
                event.put("pkgName", this.mData.getMySoftData().getSoft().getBase().getPkgName());
                event.report(3014);
                ViewJumpManager.openReportDiscount(this.mData.getMySoftData().getSoft().getBase().getAppName());
            }
        } else if (id != R.id.my_rights_game_list_item_root) {
            bindPriceProtect(view.getId(), false);
        } else {
            String appName = this.mData.getMySoftData().getSoft().getBase().getAppName();
            String pkgName = this.mData.getMySoftData().getSoft().getBase().getPkgName();
            // Opens the detail page by app name, package name and game id.
            ViewJumpManager.openGameDetailWithDefaults(this.mContext, appName, pkgName, this.mData.getMySoftData().getSoft().getId(), 0, 16, null);
        }
    }

    /**
     * fromBind is true when setData calls this and false when a click does; only the click path
     * reports event 3006. Any viewId other than the price-protect id leaves the row unchanged.
     */
    public final void bindPriceProtect(int viewId, boolean fromBind) {
        if (viewId == R.id.my_rights_game_list_item_price_protect) {
            if (!fromBind) {
                Analytics.EventBuilder event = Analytics.getInstance().newEvent();
                event.put("appName", this.mData.getMySoftData().getSoft().getBase().getAppName());
                event.put("pkgName", this.mData.getMySoftData().getSoft().getBase().getPkgName());
                event.report(3006);
            }
            // Resetting to 0 makes the action button open the stats page for this row.
            this.actionType = 0;
            this.binding.myRightsGameListItemBtn1.setVisibility(View.VISIBLE);
            this.binding.myRightsGameListItemBtn1.setText(R.string.my_rights_game_apply_for_return);
            TextView textView2 = this.binding.myRightsGameListItemContent;
            // Uses totalPriceProtect, so it has to run after setData() has summed the accounts.
            textView2.setText(StringUtils.fromHtml(this.mContext.getString(R.string.my_rights_game_price_protect_content, PriceFormatter.format(this.totalPriceProtect, 2))));
        }
    }

    @Override
    public void setData(MyRightsGameData myRightsGameData) {
        super.setData(myRightsGameData);
        CommonImageView commonImageView = this.binding.myRightsGameListItemIcon;
        Thumbnail thumbnail = myRightsGameData.getMySoftData().getSoft().getBase().getThumbnail();
        commonImageView.setImage(thumbnail.getUrl(), ImageOptions.defaultOptions());
        // Holders are reused for different rows, so the sum restarts from zero on each bind
        // instead of adding to the previous row's total.
        this.totalPriceProtect = 0.0d;
        double totalPay = 0.0d;
        // Example: two accounts paying 30.0 and 12.5, with protected amounts 0.0 and 2.0, give
        // totalPay 42.5 and totalPriceProtect 2.0. An empty list leaves both at 0.0.
        Iterator<AccountGameUin> it = myRightsGameData.getMySoftData().getAccountGameUinList().iterator();
        while (it.hasNext()) {
            AccountGameUin next = it.next();
            totalPay += next.getPayAmount();
            this.totalPriceProtect += next.getPriceProtectAmount();
        }
        String priceUnit = getString(R.string.account_price_unit);
        // The one-element array carries the single argument for the unit pattern: the total
        // formatted to two decimals.
        String format = String.format(priceUnit, Arrays.copyOf(new Object[]{PriceFormatter.format(totalPay, 2)}, 1));
        Logger.log(this.TAG, "实充金额 : " + totalPay);
        Logger.log(this.TAG, "价保金额 : " + this.totalPriceProtect);
        SpannableString spannableString = new SpannableString(format);
        // The 0.5 relative size shrinks the text from the first "." to the end. The rest
        // keeps the full size.
        spannableString.setSpan(new RelativeSizeSpan(0.5f), format.indexOf("."), format.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = this.binding.myRightsGameListItemMoney;
        textView.setText(spannableString);
        TextView textView2 = this.binding.myRightsGameListItemName;
        textView2.setText(myRightsGameData.getMySoftData().getSoft().getBase().getAppName());
        TextView textView3 = this.binding.myRightsGameListItemInfo;
        String accountNumFormat = getString(R.string.my_rights_game_account_num);
        // Same pattern: the account count is the only argument.
        String format2 = String.format(accountNumFormat, Arrays.copyOf(new Object[]{myRightsGameData.getMySoftData().getAccountNum()}, 1));
        textView3.setText(format2);
        TagView tagView = this.binding.myRightsGameTag;
        String loginTimeFormat = getString(R.string.my_rights_game_login_time);
        String format3 = String.format(loginTimeFormat, Arrays.copyOf(new Object[]{TimeUtils.formatTime(myRightsGameData.getMySoftData().getLastLoginTime())}, 1));
        tagView.setText(format3);
        // Hidden unless both discounts are at least 1.0 or some amount is price-protected
        if (!(myRightsGameData.getMySoftData().getSoft().getDiscount().getDiscountRate() >= 1.0f && myRightsGameData.getMySoftData().getSoft().getDiscount().getRenewRate() >= 1.0f) && !(this.totalPriceProtect > 0)) {
            this.binding.myRightsGameListItemPriceProtect.setVisibility(View.GONE);
        } else {
            // Event 3005 is reported on every bind that reaches this branch, even when the check
            // below hides the view again.
            Analytics.EventBuilder event = Analytics.getInstance().newEvent();
            event.put("appName", this.mData.getMySoftData().getSoft().getBase().getAppName());
            event.put("pkgName", this.mData.getMySoftData().getSoft().getBase().getPkgName());
            event.report(3005);
            this.binding.myRightsGameListItemPriceProtect.setVisibility(View.VISIBLE);
            // With fromBind true, the button and text are filled without reporting the click
            // event.
            bindPriceProtect(R.id.my_rights_game_list_item_price_protect, true);
        }
        // This runs last, so the view ends up visible only when totalPriceProtect is above zero.
        // With both discount rates at least 1.0 and a zero total, the branch above still reports
        // 3005 and sets the text, but the view is hidden here.
        if (this.totalPriceProtect <= 0) {
            this.binding.myRightsGameListItemPriceProtect.setVisibility(View.GONE);
        }
    }
}

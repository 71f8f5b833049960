/*
 * Binds one account listing to the account-detail header: game icon and name, service name,
 * consumed amount, account age in days, optional secondary password and sub-account name, and the
 * sale price. setData fills the views and, when the item allows it, wires a counter-offer button.
 * That button checks login first, then a bound phone number, and only then opens a price-entry
 * dialog. A valid offer is checked by checkPriceValid against a 6 yuan floor and the current
 * price, then posted on the default EventBus as a RangeLong of account id and offered price.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderAccountDetailInformationBinding;
import com.quanquanyouxi.apk.R;

import java.util.Objects;

import app.model.GameInfo;
import app.eventbus.image.option.ImageOptions;
import app.init.UserInfoManager;
import app.data.model.RangeLong;
import app.support.util.ArithUtils;
import app.base.util.ScreenUtils;
import app.support.util.StringUtils;
import app.base.util.TimeUtils;
import app.util.ToastUtils;
import app.support.util.DecimalInputFilter;
import app.support.util.IntegerInputFilter;
import app.base.util.Clock;
import app.client.core.common.navigator.ChatNavigator;
import app.account.holder.AccountItem;
import app.core.main.util.PriceFormatter;
import app.widget.dialog.CommonDialog;
import app.view.dialog.DialogHelper;

/**
 * 账号详情
 */
public final class HolderAccountInformation extends BaseViewHolder<AccountItem> {

    /**
     * View binding created once from itemView in the constructor; every bind reuses it.
     */
    public final HolderAccountDetailInformationBinding binding;

    public HolderAccountInformation(final View itemView) {
        super(itemView);
        binding = HolderAccountDetailInformationBinding.bind(itemView);
    }

    @Override
    public void setData(AccountItem data) {
        super.setData(data);
        bindSoftInfo(data.getSoftData());

        binding.accountDetailInformationServiceName.setText(data.getServiceName());
        binding.accountDetailInformationConsumeAmount.setText(mContext.getString(R.string.account_price_unit,
                PriceFormatter.format(data.getConsumeAmount(), 2)));
        // The button is hidden or shown on every bind because a recycled holder may carry the
        // other state from its previous item.
        if (!data.canCounterOffer()) {
            binding.accountDetailCounterOffer.setVisibility(View.GONE);
        } else {
            binding.accountDetailCounterOffer.setVisibility(View.VISIBLE);
            binding.accountDetailCounterOffer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checks run in order: a logged-out user is sent to login, a logged-in
                    // user without a phone number gets the bind-phone prompt, and only a user who
                    // passes both sees the offer dialog.
                    if (!UserInfoManager.getUserInfo().isLogined()) {
                        ChatNavigator.getInstance().requireLogin(mContext, null);
                    } else if (TextUtils.isEmpty(UserInfoManager.getUserInfo().getPhoneNum())){
                        showBindPhoneDialog();
                    } else {
                        showCounterOfferDialog();
                    }
                }
            });
        }
        if (data.getGameUin() != null) {
            // The create time is multiplied by 1000 to go from seconds to milliseconds before
            // comparing it with Clock.now().
            int dayIn = TimeUtils.getDaysBetween(data.getGameUin().getCreateTime() * 1000L, Clock.now());
            // An account created today gives 0 days, which is shown as 1 so the age never reads
            // zero.
            if (dayIn == 0) {
                dayIn = 1;
            }
            binding.accountDetailInformationCreateTime.setText(StringUtils.format(getString(R.string.account_day_unit),dayIn));
        }
        // The password row shows only when the item asks for it and the password is not the empty
        // string; otherwise it is hidden.
        if (data.isShowSecondaryPassword()) {
            if(!Objects.equals(data.getSecondaryPassword(), "")) {
                binding.accountDetailInformationSecondaryPasswordView.setVisibility(View.VISIBLE);
                binding.accountDetailInformationSecondaryPassword.setText(data.getSecondaryPassword());
            } else {
                binding.accountDetailInformationSecondaryPasswordView.setVisibility(View.GONE);
            }
        } else {
            binding.accountDetailInformationSecondaryPasswordView.setVisibility(View.GONE);
        }


        // INVISIBLE rather than GONE keeps the sub-account row's space in the layout when there is
        // no name, so the views around it do not shift.
        if (!TextUtils.isEmpty(data.getGameUin() != null ? data.getGameUin().getAccountName() : null)) {
            binding.accountDetailInformationAccountName.setVisibility(View.VISIBLE);
            binding.accountDetailInformationAccountName.setText(StringUtils.format("小号：" + (data.getGameUin() != null ? data.getGameUin().getAccountName() : null)));
        } else {
            binding.accountDetailInformationAccountName.setVisibility(View.INVISIBLE);
        }

        binding.accountDetailInformationPrice.setRMBSymbolSize((int) ScreenUtils.dp2pxFloat(mContext.getResources(), 12));
        binding.accountDetailInformationPrice.setText(mContext.getString(R.string.price_with_rmb_symbol,
                PriceFormatter.format(
                        data.getPrice(),
                        2)));
        binding.accountDetailInformationPrice.setTextColor(getColor(R.color.exchange_color));
        binding.accountDetailInformationImg.setVisibility(data.isShowImage() ?
                View.VISIBLE : View.GONE);
        // Registers these child ids with the adapter's child-click handling, so taps on the game
        // icon and game area go to the adapter's listener rather than being handled here.
        addOnClickListener(binding.accountDetailInformationTopDesc.getId());
        addOnClickListener(binding.accountDetailGameView.getId());
    }

    /**
     * A null softData leaves the icon and game name as they were.
     */
    public final void bindSoftInfo(GameInfo softData) {
        if (softData != null) {
            binding.accountDetailInformationTopDesc.setImage(softData.getBase().getThumbnail().getUrl(), ImageOptions.defaultOptions());
            binding.accountDetailInformationGameName.setText(softData.getBase().getAppName());
        }
    }

    /**
     * Shown when a logged-in user has no phone number. Confirm closes the dialog and opens phone
     * binding; cancel only closes it.
     */
    public final void showBindPhoneDialog() {
        CommonDialog dlg = new CommonDialog();
        dlg.setCancelable(true);
        dlg.setTitle(getString(R.string.tips));
        dlg.setContent("还价前请先绑定手机号");
        dlg.setPositiveText(getString(R.string.bind_phone));
        dlg.setNegativeText(getString(R.string.cancel));
        dlg.setClickListener(new CommonDialog.DialogClickListener() {
            @Override
            public void onConfirm(Dialog dialog, Context context) {
                dialog.dismiss();
                ChatNavigator.getInstance().bindPhone(mContext, null);
            }

            @Override
            public void onCancel(Dialog dialog, Context context) {
                dialog.dismiss();
            }
        });
        DialogHelper.show(mContext, dlg);
    }

    /**
     * Builds the counter-offer dialog around an inflated EditText that has an integer filter (6
     * digits) and a decimal filter (2 digits). The confirm handler checks the input and posts the
     * offer.
     */
    public final void showCounterOfferDialog() {
        View editTextView = LayoutInflater.from(mContext)
                .inflate(R.layout.counter_offer_edittext, null);
        final EditText editText = editTextView.findViewById(R.id.counter_offer_edit);
        editText.setFilters(new InputFilter[] {
                new IntegerInputFilter().setDigits(6),
                new DecimalInputFilter().setDigits(2)});

        CommonDialog dlg = new CommonDialog();
        dlg.setCancelable(true);
        dlg.setTitle("还价");
        dlg.setContent("卖家降价后将会通过消息中心通知您");
        dlg.setCustomView(editTextView);
        dlg.setShowSoftInput(true);
        dlg.setPositiveText("还价");
        dlg.setNegativeText(mContext.getString(R.string.cancel));
        dlg.setClickListener(new CommonDialog.DialogClickListener() {
            @Override
            public void onConfirm(Dialog dialog, Context context) {
                try {
                    String priceStr = editText.getText().toString().trim();
                    // Empty input shows a toast and returns without dismissing, so the user can
                    // type again.
                    if (TextUtils.isEmpty(priceStr)) {
                        ToastUtils.show("请输入要还价的金额");
                        return;
                    }

                    priceStr = String.valueOf(editText.getText().toString().trim());
                    // The text is multiplied by 100 and cast to long, which truncates. For example
                    // "12.5" becomes 1250, in the same units as getPrice().
                    long newTargetPrice = (long) Double.parseDouble(ArithUtils.mul(priceStr.trim(), "100"));
                    // A rejected price keeps the dialog open; checkPriceValid has already shown
                    // the reason.
                    if (!checkPriceValid(newTargetPrice)) {
                        return;
                    }

                    dialog.dismiss();
                    // The offer goes out as a RangeLong: start is the account id and end is the
                    // new price.
                    RangeLong event = new RangeLong();
                    event.setStart(((AccountItem) mData).getId());
                    event.setEnd(newTargetPrice);
                    org.greenrobot.eventbus.EventBus.getDefault().post(event);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    ToastUtils.show("价格填写有误");
                }
            }

            @Override
            public void onCancel(Dialog dialog, Context context) {
                dialog.dismiss();
            }
        });
        DialogHelper.show(mContext, dlg);
    }

    /**
     * Rejects prices below 600, which matches the 6 yuan message, and prices at or above the
     * current price. With a price of 1000, 999 passes, while 1000 and 599 are both rejected with a
     * toast.
     */
    public final boolean checkPriceValid(final long newTargetPrice) {
        if (newTargetPrice < 600L) {
            ToastUtils.show("还价金额不得低于6元");
            return false;
        }
        if (newTargetPrice >= ((AccountItem) mData).getPrice()) {
            ToastUtils.show("还价金额必须小于当前售价");
            return false;
        }
        return true;
    }
}

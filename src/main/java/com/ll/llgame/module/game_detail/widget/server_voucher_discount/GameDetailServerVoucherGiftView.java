/*
 * Builds a horizontal row for a game detail page with an open-server card, a voucher or discount
 * entry and a gift entry, each inflated from small item layouts. setSoftData stores the game
 * record and, when it is non-null, appends the server card and then the voucher entry.
 * setSoftDataEx stores the extra data and appends the gift entry, so the order of the children
 * follows the order in which the host calls these setters. Each click handler posts an EventBus
 * event, opens a web view or jumps to another screen, and reports an analytics event with the
 * game's app and package names.
 */
package com.ll.llgame.module.game_detail.widget.server_voucher_discount;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanquanyouxi.apk.R;

import app.model.PlatformType;
import app.model.GameInfo;
import app.model.OpenServiceInfo;
import app.proto.model.SoftDataEx;
import app.config.AppConstants;
import app.main.core.module.download.task.DownloadTask;
import app.main.core.module.download.task.TaskGroup;
import app.init.ViewJumpManager;
import app.data.model.NameTimeHolder;
import app.client.core.module.data.model.ShowOpenServerRemindMeEvent;
import app.client.core.module.data.model.ShowNormalOpenServerEvent;
import app.gamedetail.view.DetailView;
import app.gamedetail.view.HostActivityProvider;
import app.util.AppCommonTimeUtils;
import app.util.SpanUtil;
import app.download.task.DownloadUtils;
import app.widget.download.manager.AppDownloadManager;
import app.base.util.ScreenUtils;
import app.eventbus.Analytics;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：开服，优惠券，礼包
 */
public final class GameDetailServerVoucherGiftView extends LinearLayout implements DetailView {
    /**
     * Game record read by all three entry builders, and read again by the click handlers when a
     * click happens rather than when the entry is built.
     */
    public GameInfo softData;
    /**
     * Extra game data; its gift info decides whether the gift entry is enabled and supplies the
     * gift URL at click time.
     */
    public SoftDataEx softDataEx;
    /**
     * Supplies the activity for the discount-plan jump, so setHost must run before that entry can
     * be clicked.
     */
    public HostActivityProvider host;

    public GameDetailServerVoucherGiftView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Returns 0 when neither the package file nor the speed-up package has a non-empty URL.
     * Otherwise it looks up a download task: with no task it returns 4 if the app is installed or
     * updatable and 1 if not; with a task it returns 3 for status 6 and 2 for any other status.
     * Example: only a speed-up URL, no task and not installed gives 1.
     */
    private final int getDownloadState() {
        String url = null;
        if (softData != null && softData.getBase() != null && softData.getBase().getPackageFile() != null) {
            url = softData.getBase().getPackageFile().getUrl();
        }

        // The speed-up package is checked only when the main package URL is empty.
        if (TextUtils.isEmpty(url)) {
            if (softData != null && softData.getBase() != null && softData.getBase().getSpeedUpPackageFile() != null) {
                url = softData.getBase().getSpeedUpPackageFile().getUrl();
            }

            if (TextUtils.isEmpty(url)) {
                return 0;
            }
        }

        // The URLs checked above only decide whether 0 is returned; the task lookup key comes from
        // selectDownloadUrl instead.
        url = DownloadUtils.selectDownloadUrl(softData);
        DownloadTask task = TaskGroup.getInstance().getTask(url);

        if (task == null) {
            AppDownloadManager appDownloadManager = new AppDownloadManager(softData);
            if (appDownloadManager.isInstalled() || appDownloadManager.isUpdatable()) {
                return 4;
            }

            return 1;
        }

        return (task.getStatus() == 6) ? 3 : 2;
    }

    @Override
    public ViewGroup.LayoutParams getViewLayoutParams() {
        // Spans the full width at content height, with 15dp margins on the bottom, left and right
        // and none on top.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
        layoutParams.topMargin = ScreenUtils.dp2px(getContext(), 0f);
        layoutParams.bottomMargin = ScreenUtils.dp2px(getContext(), 15f);
        layoutParams.leftMargin = ScreenUtils.dp2px(getContext(), 15f);
        layoutParams.rightMargin = ScreenUtils.dp2px(getContext(), 15f);
        return layoutParams;
    }

    /**
     * Adds a gift cell that is enabled only when the gift URL is non-empty; each call appends
     * another cell.
     */
    public final void addGiftEntry() {
        View view;

        String giftUrl = "";
        if (softDataEx != null && softDataEx.getGameGiftInfo() != null) {
            giftUrl = softDataEx.getGameGiftInfo().getGameGiftUrl();
        }

        if (!TextUtils.isEmpty(giftUrl)) {
            view = createGiftItemView("礼包", true, new OnClickListener() {
                @Override
                public void onClick(View v) {

                    int downLoadState = getDownloadState();
                    // Re-read at click time, so the current softDataEx is used; replace swaps
                    // every "%s", for example "a?s=%s" with state 1 becomes "a?s=1".
                    String url = softDataEx.getGameGiftInfo().getGameGiftUrl();
                    // 礼包地址中的 %s 替换为下载状态
                    url = url.replace("%s", String.valueOf(downLoadState));

                    ViewJumpManager.openSimpleWebView(getContext(),
                            "",
                            url, false, "",
                            false,
                            1001);

                    // Null checks are here because the gift entry can exist even when softData was
                    // never set.
                    Analytics.EventBuilder newEvent = Analytics.getInstance().newEvent();
                    newEvent.put("appName", softData != null && softData.getBase() != null ? softData.getBase().getAppName() : null);
                    newEvent.put("pkgName", softData != null && softData.getBase() != null ? softData.getBase().getPkgName() : null);
                    newEvent.put("status", "可领");
                    newEvent.report(1708);
                }
            }, getResources().getDrawable(R.drawable.icon_game_detail_sub_module_gift));
        } else {
            // Disabled form: no listener, a grey icon, and the grey title colour chosen in
            // createGiftItemView.
            view = createGiftItemView("礼包", false, null, getResources().getDrawable(R.drawable.icon_game_detail_sub_module_gift_gray));
        }

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fixed 56x64dp cell with an 8dp left gap, so the weighted server card takes the remaining
        // width.
        layoutParams.height = ScreenUtils.dp2px(getContext(), 64);
        layoutParams.width = ScreenUtils.dp2px(getContext(), 56);
        layoutParams.leftMargin = ScreenUtils.dp2px(getContext(), 8);

        addView(view, layoutParams);
    }

    /**
     * Reads openServiceInfo from softData with no null check, so it relies on setSoftData having
     * already checked for null. Types other than 1 split on hasOpenServiceInfo into a remind-me
     * card or a normal open-server card.
     */
    public final void addServerEntry() {
        GameInfo record = softData;
        OpenServiceInfo openServiceInfo = record.getOpenServiceInfo();
        View view;
        // Type 1 with status 1 shows the formatted time and server name. Type 1 with any other
        // status shows the description under a fixed title. Both post NameTimeHolder (the dynamic
        // open-server event, with the game id as its time) on click.
        if (openServiceInfo.getType() == 1) {
            SpannableString serviceTitle = null;
            SpannableString serviceTime = null;
            if (openServiceInfo.getMode() == 1) {
                // The timestamp is multiplied by 1000 to turn it into milliseconds (60 becomes
                // 60000), and true selects format2.
                serviceTitle = SpanUtil.getBoldString(formatServiceTime(openServiceInfo.getTimestamp() * 1000L, true));

                String serviceTimeStr = "新服：" + openServiceInfo.getServerName();
                serviceTime = new SpannableString(serviceTimeStr);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.common_orange2));
                // The span from 0 to 3 colours only the three-character prefix "新服："; changing
                // that prefix needs this end index changed too.
                serviceTime.setSpan(foregroundColorSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // 非开服时间展示动态开服
                serviceTitle = SpanUtil.getBoldString("动态开服");
                serviceTime = new SpannableString(openServiceInfo.getDescription());
            }

            // Final copy so the anonymous listener can capture it.
            final OpenServiceInfo serviceInfo = openServiceInfo;
            view = createServerItemView(serviceTitle, serviceTime, true, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NameTimeHolder event = new NameTimeHolder();
                    event.setName(serviceInfo.getDescription());
                    event.setTime(softData.getId());
                    EventBus.getDefault().post(event);
                    Analytics.EventBuilder newEvent = Analytics.getInstance().newEvent();
                    newEvent.put("appName", softData.getBase().getAppName());
                    newEvent.put("pkgName", softData.getBase().getPkgName());
                    newEvent.report(1750);
                }
            }, getResources().getDrawable(R.drawable.icon_game_detail_module_server));
        } else {
            // Without open-service info the card invites a reminder, and passing a null drawable
            // hides its right icon.
            if (!softData.hasOpenServiceInfo()) {
                SpannableString serviceTime = new SpannableString("开服通知我");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.game_detail_server_no_service_color));
                // Colours the whole text, since the end is the string's own length.
                serviceTime.setSpan(foregroundColorSpan, 0, serviceTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                view = createServerItemView(SpanUtil.getBoldString("未获取到开服信息"), serviceTime, true, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowOpenServerRemindMeEvent event = new ShowOpenServerRemindMeEvent();
                        event.setGameId(softData.getId());
                        EventBus.getDefault().post(event);
                        Analytics.EventBuilder newEvent = Analytics.getInstance().newEvent();

                        newEvent.put("appName", softData.getBase().getAppName());
                        newEvent.put("pkgName", softData.getBase().getPkgName());
                        newEvent.report(1749);
                    }
                }, null);
            } else {

                // Mode 1 selects format2 and any other mode selects format3.
                SpannableString serviceTitle = SpanUtil.getBoldString(formatServiceTime(openServiceInfo.getTimestamp() * 1000L, openServiceInfo.getMode() == 1 ? true : false));
                String serviceTimeStr = "新服：" + openServiceInfo.getServerName();
                final SpannableString serviceTime = new SpannableString(serviceTimeStr);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.common_orange2));

                serviceTime.setSpan(foregroundColorSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                view = createServerItemView(serviceTitle, serviceTime, true, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowNormalOpenServerEvent event = new ShowNormalOpenServerEvent();
                        event.setGameId(softData.getId());
                        EventBus.getDefault().post(event);
                        Analytics.EventBuilder newEvent = Analytics.getInstance().newEvent();
                        newEvent.put("appName", softData.getBase().getAppName());
                        newEvent.put("pkgName", softData.getBase().getPkgName());
                        newEvent.report(1750);
                    }
                }, getResources().getDrawable(R.drawable.icon_game_detail_module_server));
            }
        }

        // Zero width with weight 1 makes the card fill whatever space the fixed 56dp cells leave.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1.0f;
        layoutParams.height = ScreenUtils.dp2px(getContext(), 64);
        addView(view, layoutParams);
    }

    /**
     * Which entry is built depends on AppConstants.appType. PI_XXAppStore always adds a
     * discount-plan cell. PI_LiuLiu_APP adds a voucher cell. Any other type leaves view null, so
     * nothing is added.
     */
    public final void addVoucherEntry() {
        View view = null;
        Resources resources = getResources();
        boolean enable = false;

        if (AppConstants.appType == PlatformType.PI_XXAppStore) {
            if (softData != null) {
                // Counts as downloadable only when the base has a package file with a non-empty
                // URL; the speed-up package is not considered here.
                boolean isHaveDownload = softData.getBase() != null && softData.getBase().hasPackageFile() && !TextUtils.isEmpty(softData.getBase().getPackageFile().getUrl());

                // Enabled only with a download URL and a discount whose status is not 2.
                if (isHaveDownload && softData.hasDiscount() && softData.getDiscount().getStatus() != 2) {
                    enable = true;
                }
            }

            // Copied into a final local so the listener can capture it.
            final boolean enable2 = enable;
            view = createGiftItemView("优惠计划", enable, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The analytics event is reported on every click, even when the entry is
                    // disabled; only the jump is gated.
                    Analytics.EventBuilder newEvent = Analytics.getInstance().newEvent();
                    newEvent.put("appName", softData.getBase().getAppName());
                    newEvent.put("pkgName", softData.getBase().getPkgName());
                    newEvent.report(1757);
                    if (enable2) {
                        ViewJumpManager.openRechargeWelfare(host.getActivity(), softData);
                    }
                }
            }, enable ? resources.getDrawable(R.drawable.icon_game_detail_sub_module_voucher) : resources.getDrawable(R.drawable.icon_game_detail_sub_module_voucher_gray));
        } else if (AppConstants.appType == PlatformType.PI_LiuLiu_APP) {
            // The entry is enabled only when voucher info exists and its count is positive; a
            // count of 0 gives the grey, non-clickable form.
            if (softData.hasVoucherInfo() && softData.getVoucherInfo().getCount() > 0) {
                // 代金券
                enable = true;
                // enable is always true in this branch, so the ternary below always picks the
                // coloured icon.
                view = createGiftItemView("代金券", enable, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewJumpManager.openGameVoucher(softData.getBase().getPkgName(), softData.getBase().getAppName(), softData.getId(), softData);
                        Analytics.EventBuilder newEvent = Analytics.getInstance().newEvent();
                        newEvent.put("appName", softData != null && softData.getBase() != null ? softData.getBase().getAppName() : null);
                        newEvent.put("pkgName", softData != null && softData.getBase() != null ? softData.getBase().getPkgName() : null);
                        newEvent.put("status", "可领");
                        newEvent.report(1752);
                    }
                }, enable ? resources.getDrawable(R.drawable.icon_game_detail_sub_module_voucher) : resources.getDrawable(R.drawable.icon_game_detail_sub_module_voucher_gray));
            } else {
                view = createGiftItemView("代金券", false, null, resources.getDrawable(R.drawable.icon_game_detail_sub_module_voucher_gray));
            }
        }

        // Null only for app types other than the two handled above.
        if (view != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = ScreenUtils.dp2px(getContext(), 64);
            layoutParams.width = ScreenUtils.dp2px(getContext(), 56);
            layoutParams.leftMargin = ScreenUtils.dp2px(getContext(), 8);
            addView(view, layoutParams);
        }
    }

    /**
     * Inflates without a parent, so the layout params come from the caller's addView. Both
     * branches of enable set the same colours, so the flag does not change how the card looks.
     */
    public final View createServerItemView(CharSequence title, CharSequence subTitle, boolean enable, OnClickListener listener, Drawable d) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_game_detail_module_sub_server_view, null, false);
        TextView titleTv = (TextView) view.findViewById(R.id.tv_game_detail_sub_module_server_title);
        TextView subTitleTv = (TextView) view.findViewById(R.id.tv_game_detail_sub_module_server_sub_title);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_game_detail_sub_module_server_right);
        titleTv.setText(title);
        subTitleTv.setText(subTitle);

        if (enable) {
            titleTv.setTextColor(getResources().getColor(R.color.common_272b37));
            subTitleTv.setTextColor(getResources().getColor(R.color.common_5f6672));
        } else {
            titleTv.setTextColor(getResources().getColor(R.color.common_272b37));
            subTitleTv.setTextColor(getResources().getColor(R.color.common_5f6672));
        }

        // A null listener leaves the view without a click handler from this code.
        if (listener != null) {
            view.setOnClickListener(listener);
        }

        // A null drawable sets the icon to GONE, so it takes no space.
        if (d != null) {
            imageView.setVisibility(VISIBLE);
            imageView.setImageDrawable(d);
        } else {
            imageView.setVisibility(GONE);
        }

        return view;
    }

    /**
     * enable only switches the title colour between 5f6672 and 979ca5; whether the cell is
     * clickable depends only on the listener.
     */
    public final View createGiftItemView(CharSequence title, boolean enable, OnClickListener listener, Drawable d) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_game_detail_module_sub_discount_gift_view, null, false);
        TextView titleTv = (TextView) view.findViewById(R.id.tv_game_detail_sub_voucher_gift_title);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_game_detail_sub_voucher_gift);
        titleTv.setText(title);
        if (enable) {
            titleTv.setTextColor(getResources().getColor(R.color.common_5f6672));
        } else {
            titleTv.setTextColor(getResources().getColor(R.color.common_979ca5));
        }

        if (listener != null) {
            view.setOnClickListener(listener);
        }

        if (d != null) {
            imageView.setVisibility(VISIBLE);
            imageView.setImageDrawable(d);
        } else {
            imageView.setVisibility(GONE);
        }

        return view;
    }

    /**
     * Takes milliseconds, which is why callers multiply the timestamp by 1000; true selects
     * format2 and false selects format3.
     */
    public final String formatServiceTime(long time, boolean isCurrentDay) {
        String serviceTimeStr;
        if (isCurrentDay) {
            serviceTimeStr = AppCommonTimeUtils.format2(time);
        } else {
            serviceTimeStr = AppCommonTimeUtils.format3(time);
        }

        return serviceTimeStr;
    }

    @Override
    public void setHost(HostActivityProvider h) {
        host = h;
    }

    @Override
    public void setSoftData(GameInfo data) {
        // Stored before the null check, so a null call clears the record but adds no views; each
        // non-null call appends another server card and voucher entry.
        softData = data;
        if (data == null) {
            return;
        }
        addServerEntry();
        addVoucherEntry();
    }

    @Override
    public void setSoftDataEx(SoftDataEx dataEx) {
        // There is no null check here; addGiftEntry treats null data as a disabled gift entry.
        softDataEx = dataEx;
        addGiftEntry();
    }

    @Override
    public View getView() {
        return this;
    }

}

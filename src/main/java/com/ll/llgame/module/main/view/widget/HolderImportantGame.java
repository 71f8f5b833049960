/*
 * Binds a RecommendItem into a featured-game card and sends its taps to navigation and analytics.
 * setData fills the icon, name, category, server-opening line, discount strip, optional promo
 * video and bottom button, and caches the item's recommend data in softData. After layout it caps
 * the width of the bottom description. onClick and the video container's own listener open the
 * game detail, or for the bottom button a reservation, web view or group chat. Each tap then sends
 * the same fields twice: once with code 1579 to the default endpoint and once to the secure
 * data-report URL. Both click paths read mData and softData, so they depend on setData having run
 * first.
 */
package com.ll.llgame.module.main.view.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderImportantGameBinding;
import com.quanquanyouxi.apk.R;

import app.model.GameInfo;
import app.model.PlatformType;
import app.config.AppConstants;
import app.config.UrlConfig;
import app.download.codes.DownloadStatusCodes;
import app.eventbus.image.option.ImageOptions;
import app.eventbus.Analytics;
import app.home.item.RecommendItem;
import app.init.ActivityHolder;
import app.init.ViewJumpManager;
import app.base.util.AppContext;
import app.base.util.ScreenUtils;
import app.client.core.module.user.manager.UserInfoSubscriber;

import java.util.Objects;

/**
 * One listener instance serves the item view, the root layout and the bottom button, and onClick
 * tells them apart by view id.
 */
public final class HolderImportantGame extends BaseViewHolder<RecommendItem> implements View.OnClickListener {

    public final HolderImportantGameBinding binding;

    /**
     * Recommend data of the bound item, taken from data.getData().getRecommendData() in setData;
     * the analytics events take appName and gameID from it rather than from mData.
     */
    public GameInfo softData;

    public HolderImportantGame(View itemView) {
        super(itemView);
        binding = HolderImportantGameBinding.bind(itemView);
        itemView.setOnClickListener(this);
        binding.holderImportantGameBottomBtn.setOnClickListener(this);
        binding.holderImportantRoot.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.holder_important_root:
            case R.id.fl_video_container:
                // requireNonNull throws a NullPointerException when no activity is held, so in
                // that case both the navigation and the two analytics events are skipped.
                Activity activity = ActivityHolder.getInstance().getActivity();
                Objects.requireNonNull(activity);
                ViewJumpManager
                        .openGameDetail(activity, mData.getAppName(), mData.getDescription(), mData.getId());

                // The title field is chosen by status: 1 sends the reservation label and any other
                // value sends the featured-game label; this jumpType string marks a tap outside
                // the bottom button and the video.
                Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
                builder.put("appName", softData.getBase().getAppName());
                builder.put("gameID", String.valueOf(softData.getId()));
                builder.put(
                        "title", mData.getStatus() == 1 ? "预约新游" : "重点游戏");
                builder.put("jumpType", "点击其他地方");
                builder.report(1579);

                // The same payload is sent again, this time to the secure data-report URL and
                // under the impression code instead of 1579.
                Analytics.EventBuilder newAnalyticsBuilder = Analytics.getInstance().newEvent();
                newAnalyticsBuilder.setReportUrl(UrlConfig.instance.getDataReportSecureUrl());
                newAnalyticsBuilder.put("appName", softData.getBase().getAppName());
                newAnalyticsBuilder.put("gameID", String.valueOf(softData.getId()));
                newAnalyticsBuilder.put(
                        "title", mData.getStatus() == 1 ? "预约新游" : "重点游戏");
                newAnalyticsBuilder.put("jumpType", "点击其他地方");
                newAnalyticsBuilder.report(DownloadStatusCodes.CODE_AD_PAGE_MODE_IMPRESSION);
                break;
            case R.id.holder_important_game_bottom_btn:
                // Status 1 takes the reservation path: on the PI_XXAppStore platform the
                // reservation URL opens in a web view, and elsewhere the reservation goes through
                // UserInfoSubscriber using the reservation id from softData.
                if (mData.getStatus() == 1) {
                    if (AppConstants.appType == PlatformType.PI_XXAppStore) {
                        ViewJumpManager.openSimpleWebView(mContext, "", mData.getReservationUrl());
                    } else {
                        UserInfoSubscriber.Companion
                                .getInstance()
                                .reserve(
                                        softData.getReservationInfo().getReservationId(),
                                        false,
                                        mData.getId(),
                                        new UserInfoSubscriber.ReserveCallback() {
                                            @Override
                                            public void onResult(int result) {
                                                // Only a result of 1 opens the game's group chat;
                                                // any other result leaves the screen as it is.
                                                if (result == 1) {
                                                    ViewJumpManager
                                                            .openGroupChat(
                                                                    mData.getId(), mData.getAppName(), "", 0L);
                                                }
                                            }
                                        });
                    }
                } else {
                    // Without status 1 the button opens the detail page on PI_XXAppStore and the
                    // group chat on every other platform.
                    if (AppConstants.appType == PlatformType.PI_XXAppStore) {
                        ViewJumpManager.openGameDetail(
                                mContext, mData.getAppName(), mData.getDescription(), mData.getId());
                    } else {
                        ViewJumpManager.openGroupChat(mData.getId(), mData.getAppName(), "", 0L);
                    }
                }

                // These events are logged after whichever branch ran, even when the reservation
                // callback has not returned yet, with a jumpType that marks the bottom button.
                Analytics.EventBuilder builder2 = Analytics.getInstance().newEvent();
                builder2.put("appName", softData.getBase().getAppName());
                builder2.put("gameID", String.valueOf(softData.getId()));
                builder2.put(
                        "title", mData.getStatus() == 1 ? "预约新游" : "重点游戏");
                builder2.put("jumpType", "点击群聊入口");
                builder2.report(1579);

                Analytics.EventBuilder newAnalyticsBuilder2 = Analytics.getInstance().newEvent();
                newAnalyticsBuilder2.setReportUrl(UrlConfig.instance.getDataReportSecureUrl());
                newAnalyticsBuilder2.put("appName", softData.getBase().getAppName());
                newAnalyticsBuilder2.put("gameID", String.valueOf(softData.getId()));
                newAnalyticsBuilder2.put(
                        "title", mData.getStatus() == 1 ? "预约新游" : "重点游戏");
                newAnalyticsBuilder2.put("jumpType", "点击群聊入口");
                newAnalyticsBuilder2.report(DownloadStatusCodes.CODE_AD_PAGE_MODE_IMPRESSION);
                break;
            default:
                break;
        }
    }

    @Override
    public void setData(RecommendItem data) {
        super.setData(data);
        // Cached before any view is filled so that the click handlers can report its name and id.
        softData = data.getData().getRecommendData();
        binding.holderImportantGameIcon.setImage(data.getThumbnailUrl(), ImageOptions.defaultOptions());
        binding.holderImportantGameName.setText(data.getAppName());

        // An empty category hides its label entirely.
        if (!TextUtils.isEmpty(data.getCategoryName())) {
            binding.holderImportantGameCategory.setVisibility(View.VISIBLE);
            binding.holderImportantGameCategory.setText(data.getCategoryName());
        } else {
            binding.holderImportantGameCategory.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getServiceText())) {
            binding.holderImportantGameNewServer.setText(data.getServiceText());
            binding.holderImportantGameNewServer.setVisibility(View.VISIBLE);
        } else {
            binding.holderImportantGameNewServer.setVisibility(View.GONE);
        }
        // Service time wins over service text: a time of 10:00 shows as 10:00开服, text alone shows
        // unchanged, and with neither the label is cleared and hidden. The text must be cleared
        // here because the length check below reads it.
        if (!TextUtils.isEmpty(data.getServiceTime())) {
            binding.holderImportantGameNewServer.setText(String.format("%s开服", data.getServiceTime()));
            binding.holderImportantGameNewServer.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(data.getServiceText())) {
            binding.holderImportantGameNewServer.setText(data.getServiceText());
            binding.holderImportantGameNewServer.setVisibility(View.VISIBLE);
        } else {
            binding.holderImportantGameNewServer.setText("");
            binding.holderImportantGameNewServer.setVisibility(View.GONE);
        }

        // When both labels carry text the category gets a trailing separator, so a category of
        // Action becomes Action ·.
        if (binding.holderImportantGameNewServer.getText().length() > 0
                && binding.holderImportantGameCategory.getText().length() > 0) {
            binding.holderImportantGameCategory.setText(String.format("%s ·", data.getCategoryName()));
        }
        // INVISIBLE rather than GONE keeps the category's space in the layout when neither label
        // is shown.
        if (binding.holderImportantGameCategory.getVisibility() == View.GONE
                && binding.holderImportantGameNewServer.getVisibility() == View.GONE) {
            binding.holderImportantGameCategory.setVisibility(View.INVISIBLE);
        }

        // The video container is stored as the root view's tag so it can be reached from the item
        // view alone.
        binding.getRoot().setTag(binding.flVideoContainer);
        // Without promo info the video container is hidden. With it, taps on the video open the
        // detail page and report the same two events as a root tap, with a jumpType that marks the
        // large image.
        if (data.getPromoInfo() != null) {
            binding.flVideoContainer.setVideoData(data.getPromoInfo(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = ActivityHolder.getInstance().getActivity();
                    Objects.requireNonNull(activity);
                    ViewJumpManager
                            .openGameDetail(activity, mData.getAppName(), mData.getDescription(),
                                    mData.getId());

                    Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
                    builder.put("appName", softData.getBase().getAppName());
                    builder.put("gameID", String.valueOf(softData.getId()));
                    builder.put(
                            "title",
                            mData.getStatus() == 1 ? "预约新游"
                                    : "重点游戏");
                    builder.put("jumpType", "点击大图");
                    builder.report(1579);

                    Analytics.EventBuilder newAnalyticsBuilder = Analytics.getInstance().newEvent();
                    newAnalyticsBuilder.setReportUrl(UrlConfig.instance.getDataReportSecureUrl());
                    newAnalyticsBuilder.put("appName", softData.getBase().getAppName());
                    newAnalyticsBuilder.put("gameID", String.valueOf(softData.getId()));
                    newAnalyticsBuilder.put(
                            "title",
                            mData.getStatus() == 1 ? "预约新游"
                                    : "重点游戏");
                    newAnalyticsBuilder.put("jumpType", "点击大图");
                    newAnalyticsBuilder.report(DownloadStatusCodes.CODE_AD_PAGE_MODE_IMPRESSION);
                }
            });
        } else {
            binding.flVideoContainer.setVisibility(View.GONE);
        }

        binding.holderImportantContent.setBackgroundResource(R.drawable.bg_common_card);

        // The discount strip is always shown and is bound to the same recommend data that is
        // cached in softData.
        binding.holderImportantGameDiscount.setVisibility(View.VISIBLE);
        binding.holderImportantGameDiscount.bindData(
                data.getData().getRecommendData(), 5, true);

        binding.holderImportantGameBottomDesc.setText(data.getTag());

        // Recommend type picks the bottom button's artwork: 0 hides it, 1 to 3 show the group,
        // order and welfare icons, and 4 shows the gift icon only when a reservation URL is
        // present. Any other value leaves the button's visibility and background untouched.
        switch (data.getRecommendType()) {
            case 0:
                binding.holderImportantGameBottomBtn.setVisibility(View.GONE);
                break;
            case 1:
                binding.holderImportantGameBottomBtn.setVisibility(View.VISIBLE);
                binding.holderImportantGameBottomBtn.setBackground(
                        AppContext.getContext().getResources().getDrawable(R.drawable.ic_import_game_group));
                break;
            case 2:
                binding.holderImportantGameBottomBtn.setVisibility(View.VISIBLE);
                binding.holderImportantGameBottomBtn.setBackground(
                        AppContext.getContext().getResources().getDrawable(R.drawable.ic_import_game_order));
                break;
            case 3:
                binding.holderImportantGameBottomBtn.setVisibility(View.VISIBLE);
                binding.holderImportantGameBottomBtn.setBackground(
                        AppContext.getContext().getResources().getDrawable(R.drawable.ic_import_game_welfare));
                break;
            case 4:
                if (mData.getReservationUrl().length() > 0) {
                    binding.holderImportantGameBottomBtn.setVisibility(View.VISIBLE);
                } else {
                    binding.holderImportantGameBottomBtn.setVisibility(View.GONE);
                }
                binding.holderImportantGameBottomBtn.setBackground(
                        AppContext.getContext().getResources().getDrawable(R.drawable.ic_import_game_gift));
            default:
                break;
        }

        // Status 1 also shows the holderNewGame view; any other status hides it.
        if (data.getStatus() == 1) {
            binding.holderNewGame.setVisibility(View.VISIBLE);
        } else {
            binding.holderNewGame.setVisibility(View.GONE);
        }

        // Widths are only known after layout, so the description's cap is computed just before the
        // first draw. The listener removes itself so that it runs once per binding.
        binding.holderImportantLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.holderImportantLayout.getViewTreeObserver().removeOnPreDrawListener(this);

                // 描述文字的最大宽度，按钮显示时给按钮留出位置
                int maxWidth = binding.holderImportantLayout.getWidth() - ScreenUtils.dp2px(mContext, 12.0F) * 2;
                // With the button shown, the cap also subtracts the button width and a 5dp gap.
                // For example, a 1000px layout at 3x density gives 1000 - 2*36 = 928px, and a
                // 200px button then leaves 928 - 200 - 15 = 713px.
                if (binding.holderImportantGameBottomBtn.getVisibility() == View.VISIBLE) {
                    binding.holderImportantGameBottomDesc.setMaxWidth(
                            maxWidth - binding.holderImportantGameBottomBtn.getWidth() - ScreenUtils.dp2px(mContext, 5.0F));
                } else {
                    binding.holderImportantGameBottomDesc.setMaxWidth(maxWidth);
                }
                // Returning true lets this frame draw.
                return true;
            }
        });
    }
}

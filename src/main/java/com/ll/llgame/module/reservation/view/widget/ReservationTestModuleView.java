/*
 * Renders a module of reservation and test games: a banner for one featured game, plus stacked
 * rows for the remaining groups. The constructor inflates the layout and calls initViews, which
 * registers the banner click and builds the layout params shared by every row. setData rebuilds
 * the container from a list of groups. A non-empty group of type 100 sends its first item to
 * bindSoftData, and every other group becomes a ReservationTestModuleItemView row. bindSoftData
 * stores topGameData, which onClick later reads to navigate and to report analytics, so a banner
 * click before any binding throws from requireNonNull.
 */
package com.ll.llgame.module.reservation.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ll.llgame.databinding.ViewReservationTestModuleBinding;
import com.quanquanyouxi.apk.R;

import app.base.util.Clock;
import app.base.util.ScreenUtils;
import app.base.util.TimeUtils;
import app.model.GameInfo;
import core.data.model.PackageFile;
import core.data.model.ReservationDetail;
import app.model.ReservationItem;
import core.data.model.ReservationSchedule;
import app.model.SoftBase;
import core.data.model.SoftGroup;
import app.model.SoftItem;
import app.init.ViewJumpManager;
import app.home.item.GameListItemData;
import app.core.main.util.TimeFormatUtils;
import app.eventbus.image.option.ImageOptions;
import shared.kit.image.loader.request.ImageLoadCallback;
import app.eventbus.Analytics;

import jp.wasabeef.blurry.Blurry;

import java.util.List;
import java.util.Objects;

/**
 * The view is its own click listener, and onClick filters by view id, so only the banner root
 * reacts.
 */
public final class ReservationTestModuleView extends FrameLayout implements View.OnClickListener {

    /**
     * Inflated with attachToRoot true, so the layout hierarchy is a child of this FrameLayout.
     */
    public ViewReservationTestModuleBinding binding;
    /**
     * Used for the blur, for creating row views, for navigation and for dp conversion in
     * initViews.
     */
    public Context context;

    /**
     * Created once in initViews and reused for every row added by setData; null before initViews
     * runs.
     */
    public LinearLayout.LayoutParams itemLayoutParams;
    /**
     * Game shown in the banner; stays null until bindSoftData receives a ReservationItem or
     * SoftItem.
     */
    public GameListItemData topGameData;

    public ReservationTestModuleView(Context context) {
        super(context);
        ViewReservationTestModuleBinding inflated = ViewReservationTestModuleBinding
                .inflate(LayoutInflater.from(getContext()), this, true);
        this.binding = inflated;
        this.context = context;
        // Runs after context is assigned, because initViews converts dp through this.context.
        initViews();
    }

    /**
     * Accepts any type, but only ReservationItem and SoftItem are bound; any other input returns
     * before the banner, labels or analytics change.
     */
    public final <E> void bindSoftData(E data) {
        ReservationDetail info;
        int state;
        GameInfo gameInfo;
        String description;
        String bannerUrl;
        // Stays 0 for a ReservationItem, so a ReservationItem whose test state is 4 shows a count
        // of 0.
        int reservationCount = 0;
        if (data instanceof ReservationItem) {
            ReservationItem reservationItem = (ReservationItem) data;
            gameInfo = reservationItem.getGameInfo();
            description = reservationItem.getDescription();
            bannerUrl = reservationItem.getBannerUrl();
            ReservationDetail detail = reservationItem.getInfo();
            // The detail must be non-null here, or this call throws before anything is bound.
            state = detail.getTestState();
            info = reservationItem.getInfo();
        } else if (data instanceof SoftItem) {
            SoftItem softItem = (SoftItem) data;
            gameInfo = softItem.getSoft();
            description = softItem.getDescription();
            bannerUrl = softItem.getBannerUrl();
            reservationCount = softItem.getReservationCount();
            // Soft items carry no reservation detail and always show the reservation state
            state = 4;
            info = null;
        } else {
            return;
        }
        GameListItemData gameListItemData = new GameListItemData();
        // A missing game info throws here, before any view is touched.
        Objects.requireNonNull(gameInfo);
        gameListItemData.setData(gameInfo);
        if (data != null) {
            Objects.requireNonNull(description);
            // A null description throws; an empty one keeps whatever setData(gameInfo) produced.
            if (description.length() > 0) {
                gameListItemData.setDescription(description);
            }
        }
        // Replaced before the analytics below and any later click read it.
        this.topGameData = gameListItemData;
        this.binding.gameInfoView.setData(gameListItemData);
        this.binding.bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.binding.bannerImage.setOverrideScaleType(false);
        // Converts a 10 dp radius to pixels for the screen density.
        this.binding.bannerImage.setCornerRadius(ScreenUtils.dp2pxFloat(getContext(), 10.0f));
        // Called even when the URL is empty, while the blurred background below is only requested
        // for a non-empty URL.
        this.binding.bannerImage.setImage(bannerUrl, ImageOptions.defaultOptions());
        if (!TextUtils.isEmpty(bannerUrl)) {
            // Loads asynchronously; once a non-null bitmap arrives, Blurry renders a blurred copy
            // into the same background view.
            this.binding.bannerBackground.loadBitmap(bannerUrl, new ImageLoadCallback() {
                @Override
                public final void onLoaded(Bitmap bitmap) {
                    if (bitmap != null) {
                        Blurry.Composer composer = Blurry.with(ReservationTestModuleView.this.context);
                        composer.radius(80);
                        // Downsamples by a factor of 2 before blurring, which lowers the cost of
                        // the radius-80 blur.
                        composer.sampling(2);
                        composer.from(bitmap).into(ReservationTestModuleView.this.binding.bannerBackground);
                    }
                }
            });
        }
        // Picks the label pair by state. State 1 uses the schedule start time, 2 the testing
        // count, 3 fixed texts and 4 the reservation count. Any other value leaves both text views
        // with their previous text.
        if (state != 1) {
            if (state != 2) {
                if (state != 3) {
                    if (state == 4) {
                        this.binding.widgetTestReservationBannerGameState.setText("首发预约");
                        // For example, a count of 25 gives "25" followed by the suffix.
                        this.binding.widgetTestReservationReleaseTime.setText(String.valueOf(reservationCount) + "已预约");
                    }
                } else {
                    this.binding.widgetTestReservationBannerGameState.setText("即将上线");
                    this.binding.widgetTestReservationReleaseTime.setText("游戏优化中");
                }
            } else {
                this.binding.widgetTestReservationBannerGameState.setText("正在测试");
                // State 2 can only come from a ReservationItem, whose detail was already read for
                // the state. A testing count of 300 gives "300" plus the suffix.
                this.binding.widgetTestReservationReleaseTime.setText(String.valueOf(info != null ? Long.valueOf(info.getTestingCount()) : null) + "人在测");
            }
        } else {
            // State 1 needs a detail with a schedule and a start time; if any of them is missing,
            // requireNonNull throws.
            Objects.requireNonNull(info);
            ReservationSchedule schedule = info.getSchedule();
            Long startTime = schedule != null ? schedule.getStartTime() : null;
            Objects.requireNonNull(startTime);
            // Start time is in seconds
            if (TimeUtils.isSameDay(startTime * 1000L, Clock.now())) {
                this.binding.widgetTestReservationBannerGameState.setText("今日开测");
            } else {
                this.binding.widgetTestReservationBannerGameState.setText("即将开测");
            }
            StringBuilder sb = new StringBuilder();
            Objects.requireNonNull(info);
            ReservationSchedule schedule2 = info.getSchedule();
            Long startTime2 = schedule2 != null ? schedule2.getStartTime() : null;
            Objects.requireNonNull(startTime2);
            // The same start time, again in milliseconds, is formatted as a date-time and followed
            // by a fixed suffix.
            sb.append(TimeFormatUtils.formatDateTime(startTime2.longValue() * 1000L));
            sb.append("开始");
            this.binding.widgetTestReservationReleaseTime.setText(sb.toString());
        }
        // Each key is added only when its value is non-empty, but the event is reported even if
        // neither key is added.
        Analytics.EventBuilder event = Analytics.getInstance().newEvent();
        GameListItemData gameListItemData2 = this.topGameData;
        GameInfo gameInfo2;
        SoftBase base2;
        String eventPkgName = null;
        // Null-safe walk from topGameData to the app name; the inner branch repeats the same
        // lookup for the value it puts.
        String name = (gameListItemData2 == null || (gameInfo2 = gameListItemData2.getData()) == null || (base2 = gameInfo2.getBase()) == null) ? null : base2.getAppName();
        if (!TextUtils.isEmpty(name)) {
            GameListItemData gameListItemData3 = this.topGameData;
            GameInfo gameInfo3;
            SoftBase base3;
            if (gameListItemData3 == null || (gameInfo3 = gameListItemData3.getData()) == null || (base3 = gameInfo3.getBase()) == null) {
                name = null;
            } else {
                name = base3.getAppName();
            }
            event.put("appName", name);
        }
        GameListItemData gameListItemData4 = this.topGameData;
        GameInfo gameInfo4;
        SoftBase base4;
        String pkgName = (gameListItemData4 == null || (gameInfo4 = gameListItemData4.getData()) == null || (base4 = gameInfo4.getBase()) == null) ? null : base4.getPkgName();
        if (!TextUtils.isEmpty(pkgName)) {
            GameListItemData gameListItemData5 = this.topGameData;
            GameInfo gameInfo5;
            SoftBase base5;
            if (!(gameListItemData5 == null || (gameInfo5 = gameListItemData5.getData()) == null || (base5 = gameInfo5.getBase()) == null)) {
                eventPkgName = base5.getPkgName();
            }
            event.put("pkgName", eventPkgName);
        }
        // Reported on every successful bind, so each setData call with a banner group reports once
        // per such group.
        event.report(1592);
    }

    /**
     * The banner root is the only view wired to onClick. Rows use match_parent width and
     * wrap_content height with a 15 dp top margin.
     */
    public final void initViews() {
        this.binding.widgetTestReservationBannerRoot.setOnClickListener(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ScreenUtils.dp2px(this.context, 15.0f), 0, 0);
        this.itemLayoutParams = layoutParams;
    }

    /**
     * Does nothing unless the view is the banner root. It needs topGameData with game info and a
     * base, or it throws.
     */
    @Override
    public void onClick(View view) {
        String eventPkgName = null;
        if (view != null && view.getId() == R.id.widget_test_reservation_banner_root) {
            GameListItemData gameListItemData = this.topGameData;
            GameInfo gameInfo = gameListItemData != null ? gameListItemData.getData() : null;
            Objects.requireNonNull(gameInfo);
            SoftBase base = gameInfo.getBase();
            // Type 103 opens the package file link in a web view instead of the game detail
            if (base.getType() == 103) {
                GameListItemData gameListItemData1 = this.topGameData;
                GameInfo gameInfo1 = gameListItemData1 != null ? gameListItemData1.getData() : null;
                Objects.requireNonNull(gameInfo1);
                SoftBase base1 = gameInfo1.getBase();
                PackageFile packageFile = base1.getPackageFile();
                // Passes an empty title and the package file URL, with the remaining arguments
                // fixed; the package file must be non-null.
                ViewJumpManager.openSimpleWebViewWithDefaults(this.context, "", packageFile.getUrl(), false, null, false, 0, 120, null);
            } else {
                // A null context skips navigation, but the click is still reported below.
                if (this.context != null) {
                    GameListItemData gameListItemData2 = this.topGameData;
                    GameInfo gameInfo2 = gameListItemData2 != null ? gameListItemData2.getData() : null;
                    Objects.requireNonNull(gameInfo2);
                    SoftBase base2 = gameInfo2.getBase();
                    String name = base2.getAppName();
                    GameListItemData gameListItemData3 = this.topGameData;
                    GameInfo gameInfo3 = gameListItemData3 != null ? gameListItemData3.getData() : null;
                    Objects.requireNonNull(gameInfo3);
                    SoftBase base3 = gameInfo3.getBase();
                    String pkgName = base3.getPkgName();
                    GameListItemData gameListItemData4 = this.topGameData;
                    GameInfo gameInfo4 = gameListItemData4 != null ? gameListItemData4.getData() : null;
                    Objects.requireNonNull(gameInfo4);
                    // Opens the game detail by name, package name and id, with -1 as the last
                    // argument.
                    ViewJumpManager.openGameDetail(this.context, name, pkgName, gameInfo4.getId(), -1);
                }
            }
            // Builds the same payload as in bindSoftData but reports 1593, and always after the
            // navigation call.
            Analytics.EventBuilder event = Analytics.getInstance().newEvent();
            GameListItemData gameListItemData5 = this.topGameData;
            GameInfo gameInfo5;
            SoftBase base5;
            String name2 = (gameListItemData5 == null || (gameInfo5 = gameListItemData5.getData()) == null || (base5 = gameInfo5.getBase()) == null) ? null : base5.getAppName();
            if (!TextUtils.isEmpty(name2)) {
                GameListItemData gameListItemData6 = this.topGameData;
                GameInfo gameInfo6;
                SoftBase base6;
                if (gameListItemData6 == null || (gameInfo6 = gameListItemData6.getData()) == null || (base6 = gameInfo6.getBase()) == null) {
                    name2 = null;
                } else {
                    name2 = base6.getAppName();
                }
                event.put("appName", name2);
            }
            GameListItemData gameListItemData7 = this.topGameData;
            GameInfo gameInfo7;
            SoftBase base7;
            String pkgName2 = (gameListItemData7 == null || (gameInfo7 = gameListItemData7.getData()) == null || (base7 = gameInfo7.getBase()) == null) ? null : base7.getPkgName();
            if (!TextUtils.isEmpty(pkgName2)) {
                GameListItemData gameListItemData8 = this.topGameData;
                GameInfo gameInfo8;
                SoftBase base8;
                if (!(gameListItemData8 == null || (gameInfo8 = gameListItemData8.getData()) == null || (base8 = gameInfo8.getBase()) == null)) {
                    eventPkgName = base8.getPkgName();
                }
                event.put("pkgName", eventPkgName);
            }
            event.report(1593);
        }
    }

    /**
     * The list must be non-null. Old children are removed first, so repeated calls replace rows
     * instead of stacking them.
     */
    public final void setData(List<SoftGroup> softs) {
        this.binding.reservationTestModule.removeAllViews();
        // With no groups, the whole module is hidden and no banner or row is bound.
        if (softs.isEmpty()) {
            this.binding.reservationTestModule.setVisibility(View.GONE);
            return;
        }
        this.binding.reservationTestModule.setVisibility(View.VISIBLE);
        // Groups are handled in list order. If several non-empty groups of type 100 appear, each
        // rebinds the banner and the last one wins.
        for (SoftGroup softGroup : softs) {
            // A non-empty group of type 100 fills the banner instead of adding a row
            if (softGroup.getType() != 100 || !(!softGroup.getSoftsList().isEmpty())) {
                ReservationTestModuleItemView reservationTestModuleItemView = null;
                if (this.context != null) {
                    reservationTestModuleItemView = new ReservationTestModuleItemView(this.context);
                }
                if (reservationTestModuleItemView != null) {
                    String titleUrl = softGroup.getTitleUrl();
                    List<ReservationItem> softsList = softGroup.getSoftsList();
                    reservationTestModuleItemView.setData(titleUrl, softsList);
                }
                // The shared itemLayoutParams give each row full width and the 15 dp top margin.
                this.binding.reservationTestModule.addView(reservationTestModuleItemView, this.itemLayoutParams);
            } else {
                // Only the first item of the banner group is shown; the rest of that group is not
                // displayed.
                ReservationItem reservationItem = softGroup.getSoftsList().get(0);
                bindSoftData(reservationItem);
            }
        }
    }
}

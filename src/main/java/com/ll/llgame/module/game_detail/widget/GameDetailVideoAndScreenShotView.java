/*
 * Fills one horizontal LinearLayout with a video tile, when the game has attributes, followed by
 * one tile per recommend-banner URL, all 200dp high. One ExoVideoView serves the tile and every
 * lifecycle call: the tile's playVideo callback binds it to the host activity, onAppear and onStop
 * resume and pause it, release unbinds or stops it, and interceptBackPressed asks it for the view
 * in full screen.
 */
package com.ll.llgame.module.game_detail.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ll.llgame.view.video.widget.DKVideoContainer;
import com.ll.llgame.view.video.widget.ExoVideoView;
import com.ll.llgame.view.video.widget.FavouriteVideoView;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;

import java.util.ArrayList;

import app.base.util.AppContext;
import app.base.util.ScreenUtils;
import app.client.core.video.player.data.VideoPlayData;
import app.client.core.video.player.option.VideoPlayOptions;
import app.game.detail.util.TagViewHelper;
import app.gamedetail.view.HostActivityProvider;
import app.gamedetail.view.LifecycleView;
import app.init.ViewJumpManager;
import app.model.GameInfo;
import app.model.Thumbnail;
import app.proto.model.SoftDataEx;

/**
 * Top section of the game detail page: the game's video (played in place with the page's player)
 * followed by its screenshots, in one row that scrolls sideways; a tapped screenshot opens the
 * picture viewer. Hidden when the game has neither.
 */
public final class GameDetailVideoAndScreenShotView extends FrameLayout implements LifecycleView {

    /**
     * Tile height, turned into pixels by both limit() and setSoftData, so the scroll limit matches
     * the row's height.
     */
    private static final float HEIGHT_DP = 200f;

    private final LinearLayout container;
    private final ExoVideoView player = new ExoVideoView();
    private HostActivityProvider host;

    public GameDetailVideoAndScreenShotView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.holder_game_detail_video_with_screenshot_video, this, true);
        container = findViewById(R.id.game_detail_video_screenshot_container);
    }

    /** How far the page may scroll before the video stops: the height of this section. */
    public static int limit() {
        // Static and uses the application context, so the page can ask for it before this view
        // exists.
        return ScreenUtils.dp2px(AppContext.getContext(), HEIGHT_DP);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setSoftData(GameInfo softData) {
        // Old tiles are dropped and the video stopped first, so a newly bound game does not keep
        // the previous game's video playing or its shots in the row.
        container.removeAllViews();
        player.stop();
        // Null data, or no attributes and no banners, hides the whole section; the row stays empty
        // because the clearing above has already run.
        if (softData == null || (softData.getAttributesCount() == 0 && softData.getRecommendBannersCount() == 0)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int height = ScreenUtils.dp2px(getContext(), HEIGHT_DP);
        int gap = ScreenUtils.dp2px(getContext(), 10f);
        if (softData.getAttributesCount() > 0) {
            DKVideoContainer video = new DKVideoContainer(getContext());
            VideoPlayData data = TagViewHelper.INSTANCE.createVideoInfo(softData, new VideoPlayOptions() {
                @Override
                public void playVideo(DKVideoContainer videoContainer) {
                    // The host is read when the tile is tapped, not when it is built, so setHost
                    // may come after setSoftData; with no activity the player plays without being
                    // bound.
                    Activity activity = host == null ? null : host.getActivity();
                    if (activity != null) {
                        player.bindActivity(activity);
                    }
                    player.playVideo(videoContainer, false);
                }
            });
            video.setVideoData(data, null);
            // The tile is 16:9 landscape: at 3 pixels per dp the height is 600 and the width is
            // 600 * 16 / 9 = 1066 after integer division.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(height * 16 / 9, height);
            params.rightMargin = gap;
            container.addView(video, params);
        }
        // Every screenshot listener shares this list, so the viewer receives all the shots plus
        // the index of the one tapped.
        final ArrayList<String> urls = new ArrayList<>();
        for (Thumbnail thumbnail : softData.getRecommendBannersList()) {
            urls.add(thumbnail.getUrl());
        }
        for (int i = 0; i < urls.size(); i++) {
            CommonImageView shot = new CommonImageView(getContext());
            shot.setScaleType(ImageView.ScaleType.CENTER_CROP);
            shot.setImage(urls.get(i), R.drawable.default_image);
            final int position = i;
            shot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewJumpManager.instance.openPictureViewer(getContext(), urls, position);
                }
            });
            // The tile is 9:16 portrait: a 600-pixel height gives 600 * 9 / 16 = 337 pixels of
            // width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(height * 9 / 16, height);
            params.rightMargin = gap;
            container.addView(shot, params);
        }
    }

    @Override
    public void setSoftDataEx(SoftDataEx softDataEx) {
    }

    @Override
    public void setHost(HostActivityProvider host) {
        this.host = host;
    }

    @Override
    public ViewGroup.LayoutParams getViewLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ScreenUtils.dp2px(getContext(), 10f);
        layoutParams.bottomMargin = ScreenUtils.dp2px(getContext(), 15f);
        return layoutParams;
    }

    @Override
    public void onAppear() {
        player.resume();
    }

    /** Pauses the video. */
    @Override
    public void onStop() {
        player.pause();
    }

    @Override
    public boolean isVisible() {
        // Needs both this view's own flag and isShown, which is false while this view or any
        // ancestor is hidden, or the view is detached.
        return getVisibility() == VISIBLE && isShown();
    }

    @Override
    public void release() {
        // Without an activity there is nothing to unbind from, so the player is only stopped.
        Activity activity = host == null ? null : host.getActivity();
        if (activity != null) {
            player.unbindActivity(activity);
        } else {
            player.stop();
        }
    }

    /** Leaves full screen when the video is in it. */
    @Override
    public boolean interceptBackPressed() {
        FavouriteVideoView video = player.getCurrentView();
        // Returns true, consuming the back press, only when it has just left full screen;
        // otherwise the page handles back as usual.
        if (video != null && video.isFullScreen()) {
            video.stopFullScreen();
            return true;
        }
        return false;
    }
}

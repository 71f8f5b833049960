package com.ll.llgame.view.video.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;

import app.base.util.ScreenUtils;
import app.client.core.video.player.data.VideoPlayData;
import app.client.core.video.player.option.VideoPlayOptions;
import app.eventbus.image.option.ImageOptions;
import lib.app.game.widget.video.model.VideoInfo;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Where a row shows its video: the cover, the video's label and a play button. Its tag is the
 * VideoInfo of a playable video (null when the data has no video URL). The play button hands the
 * container to the play options of the data (the page's player, which puts itself into this
 * container); a tap anywhere else goes to the row's listener.
 */
public final class DKVideoContainer extends FrameLayout {

    private final CommonImageView cover;
    private final TextView label;
    private final TextView playButton;

    public DKVideoContainer(Context context) {
        this(context, null);
    }

    public DKVideoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover = new CommonImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int padding = ScreenUtils.dp2px(context, 6f);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setBackgroundColor(0x99000000);
        label.setPadding(padding, padding / 3, padding, padding / 3);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.TOP));

        playButton = new TextView(context);
        playButton.setText(R.string.video_play);
        playButton.setTextColor(Color.WHITE);
        playButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        playButton.setGravity(Gravity.CENTER);
        playButton.setBackgroundResource(R.drawable.bg_video_play_button);
        int size = ScreenUtils.dp2px(context, 48f);
        addView(playButton, new LayoutParams(size, size, Gravity.CENTER));
    }

    /**
     * Shows the video and makes the container visible. A player still in the container with
     * another video is released and taken out.
     */
    public void setVideoData(final VideoPlayData data, View.OnClickListener listener) {
        setVisibility(VISIBLE);
        boolean playable = !TextUtils.isEmpty(data.getVideoUrl());
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof VideoView
                    && !TextUtils.equals(((VideoView) child).getUrl(), data.getVideoUrl())) {
                ((VideoView) child).release();
                removeViewAt(i);
            }
        }
        setTag(playable ? new VideoInfo(data) : null);
        cover.setImage(data.getImageUrl(), ImageOptions.baseOptions());

        String text = data.getTagInfo().getLabel();
        label.setText(text);
        label.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);

        final VideoPlayOptions options = data.getPlayOptions();
        playButton.setVisibility(playable && options != null ? VISIBLE : GONE);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options != null) {
                    options.playVideo(DKVideoContainer.this);
                }
            }
        });
        setOnClickListener(listener);
    }
}

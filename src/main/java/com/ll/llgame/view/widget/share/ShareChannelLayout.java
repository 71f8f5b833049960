/*
 * A horizontal row that setChannels fills with one inflated item per channel. Each icon is tinted
 * by getChannelColor and each item is named through ChannelUtil.getChannelName. Each item's click
 * listener reads the current listener at tap time and passes it the channel the item was built
 * for.
 */
package com.ll.llgame.view.widget.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanquanyouxi.apk.R;

import java.util.List;

import lib.common.share.ChannelUtil;

/**
 * A row of share channels (ChannelUtil.CHANNEL_ values), each an icon over its name; a tap tells
 * the listener which channel was chosen.
 */
public final class ShareChannelLayout extends LinearLayout {

    /** Told the channel the user tapped. */
    public interface OnShareChannelListener {
        void onChannelClick(int channel);
    }

    private OnShareChannelListener listener;

    public ShareChannelLayout(Context context) {
        this(context, null);
    }

    public ShareChannelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows these channels, in this order, in place of the ones shown before. */
    public void setChannels(List<Integer> channels) {
        // An empty list leaves the row empty.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final Integer channel : channels) {
            // Inflated with attachToRoot false so its layout params come from this LinearLayout;
            // addView below puts it last.
            View item = inflater.inflate(R.layout.widget_share_item, this, false);
            ImageView icon = item.findViewById(R.id.share_item_icon);
            // The tint is resolved against the current theme from the colour resource picked for
            // the channel.
            icon.setImageTintList(getResources().getColorStateList(getChannelColor(channel),
                    getContext().getTheme()));
            TextView name = item.findViewById(R.id.share_item_name);
            name.setText(ChannelUtil.getChannelName(channel));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, taps do nothing; setShareChannelClick can be called
                    // before or after setChannels.
                    if (listener != null) {
                        listener.onChannelClick(channel);
                    }
                }
            });
            addView(item);
        }
    }

    public void setShareChannelClick(OnShareChannelListener listener) {
        this.listener = listener;
    }

    /**
     * Maps each channel with a case here to its colour resource; any other value falls back to the
     * game-chat colour.
     */
    private static int getChannelColor(int channel) {
        switch (channel) {
            case ChannelUtil.CHANNEL_WECHAT_FRIEND:
                return R.color.share_channel_wechat;
            case ChannelUtil.CHANNEL_WECHAT_TIMELINE:
                return R.color.share_channel_wechat_time_line;
            case ChannelUtil.CHANNEL_QQ_FRIEND:
                return R.color.share_channel_qq;
            case ChannelUtil.CHANNEL_QQ_ZONE:
                return R.color.share_channel_qq_zone;
            default:
                return R.color.share_channel_game_chat;
        }
    }
}

/*
 * DKVideoPlayer stand-in (xyz.doikki.android.dkplayer is not served by any registry here): a
 * video view that keeps a player's state (URL, preparing, playing, paused, completed, error, mute,
 * full screen) and reports it to its controller and listeners, without fetching or decoding any
 * media. A started video counts as loaded on the next pass of the main looper and then plays; the
 * end of the media and a playback error arrive through onCompletion and onError, the entry points
 * the real player engine calls.
 */
package xyz.doikki.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public class VideoView extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    /** Told of every play state (STATE_) and player state (PLAYER_) change. */
    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    private final FrameLayout playerContainer;
    private final ArrayList<OnStateChangeListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable prepared = this::onPrepared;
    private BaseVideoController controller;
    private String url;
    private int playState = STATE_IDLE;
    private int playerState = PLAYER_NORMAL;
    private boolean mute;
    private boolean fullScreen;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        // The attributes only reach FrameLayout, unlike DKVideoPlayer's VideoView, which also
        // reads its own XML attributes such as looping and the player background colour; here the
        // background is always black.
        super(context, attrs);
        playerContainer = new FrameLayout(context);
        playerContainer.setBackgroundColor(Color.BLACK);
        addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** Lays the controller over the picture and hands it this player. */
    public void setVideoController(BaseVideoController videoController) {
        if (controller != null) {
            playerContainer.removeView(controller);
        }
        controller = videoController;
        if (videoController != null) {
            videoController.setMediaPlayer(this);
            playerContainer.addView(videoController, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        }
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnStateChangeListener(OnStateChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * From idle, loads and plays the URL; from prepared or paused, plays on. A finished or failed
     * video is started again with replay.
     */
    public void start() {
        if (playState == STATE_IDLE || playState == STATE_START_ABORT) {
            startPrepare();
        } else if (playState == STATE_PREPARED || playState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (isPlaying()) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (playState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    /** Loads the URL again and plays it from the start (the stand-in keeps no position). */
    public void replay(boolean resetPosition) {
        startPrepare();
    }

    /** Stops playing and goes back to idle; the URL stays. */
    public void release() {
        handler.removeCallbacks(prepared);
        if (playState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return playState;
    }

    public int getCurrentPlayerState() {
        return playerState;
    }

    public void setMute(boolean isMute) {
        // Only the flag is stored, unlike DKVideoPlayer's VideoView, which also sets the engine's
        // volume to zero when muting and back to full when unmuting.
        mute = isMute;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Moves the picture and its controller onto the whole window. */
    public void startFullScreen() {
        ViewGroup decorView = getDecorView();
        if (fullScreen || decorView == null) {
            return;
        }
        fullScreen = true;
        // The system bars are left as they are, unlike DKVideoPlayer's VideoView, which hides them
        // on entering full screen and shows them again when full screen stops.
        removeView(playerContainer);
        decorView.addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    /** Puts the picture back into this view. */
    public void stopFullScreen() {
        if (!fullScreen) {
            return;
        }
        fullScreen = false;
        ViewGroup parent = (ViewGroup) playerContainer.getParent();
        if (parent != null) {
            parent.removeView(playerContainer);
        }
        addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_NORMAL);
    }

    /** The media is loaded: the video plays. */
    public void onPrepared() {
        if (playState != STATE_PREPARING) {
            return;
        }
        setPlayState(STATE_PREPARED);
        setPlayState(STATE_PLAYING);
    }

    /** The media has played to its end. */
    public void onCompletion() {
        handler.removeCallbacks(prepared);
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    /** The media could not be loaded or played. */
    public void onError() {
        handler.removeCallbacks(prepared);
        setPlayState(STATE_ERROR);
    }

    private void startPrepare() {
        handler.removeCallbacks(prepared);
        if (TextUtils.isEmpty(url)) {
            onError();
            return;
        }
        setPlayState(STATE_PREPARING);
        handler.post(prepared);
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.setPlayState(state);
        }
        for (OnStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPlayStateChanged(state);
        }
    }

    private void setPlayerState(int state) {
        playerState = state;
        if (controller != null) {
            controller.setPlayerState(state);
        }
        for (OnStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(state);
        }
    }

    private ViewGroup getDecorView() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (ViewGroup) ((Activity) context).getWindow().getDecorView();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

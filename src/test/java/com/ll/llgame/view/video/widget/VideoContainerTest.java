/*
 * Checks DKVideoContainer and ExoVideoView together on a bare Robolectric activity. The container
 * gets VideoPlayData whose play options hand it to the player, and tapping the container's play
 * text makes the player attach a FavouriteVideoView inside the container. A stats listener records
 * each callback as a string, so the test can check order and content as the player moves through
 * preparing, playing, paused, muted, completed and stopped. The row click listener must stay
 * unused throughout.
 */
package com.ll.llgame.view.video.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.module.main.view.fragment.VideoStatsListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.client.core.video.player.data.VideoPlayData;
import app.client.core.video.player.option.VideoPlayOptions;
import lib.app.game.widget.video.manager.VideoManager;
import lib.app.game.widget.video.model.VideoInfo;
import xyz.doikki.videoplayer.player.VideoView;

/** A container given a video plays it in the page's stand-in player, which reports its state. */
@RunWith(RobolectricTestRunner.class)
public class VideoContainerTest {

    private static final String URL = "http://video.testsite.example/discover/101.mp4";

    /**
     * Searches direct children only, not nested views. It returns the first TextView whose text
     * equals the given text, or null.
     */
    private static TextView findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
        }
        return null;
    }

    @Test
    public void playButtonStartsThePlayerInTheContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        final ExoVideoView player = new ExoVideoView();
        // The player is bound to the activity before anything is played.
        player.bindActivity(activity);
        player.setAutoPlay(true);
        // The events are kept in arrival order, and the test reads them back by index 0, 1 and 2.
        final List<String> stats = new ArrayList<>();
        player.setStatsListener(new VideoStatsListener() {
            @Override
            public void onPlayStart(VideoInfo.Details details) {
                stats.add("start " + details.getAppName() + " " + details.getTitle());
            }

            @Override
            public void onPlayComplete(VideoInfo.Details details) {
                stats.add("complete " + details.getAppName());
            }

            @Override
            public void onFullScreen(VideoInfo.Details details) {
                stats.add("fullscreen");
            }

            @Override
            public void onMuteChange(boolean isMuted, VideoInfo.Details details) {
                stats.add("mute " + isMuted);
            }
        });

        // The URL is the key that the container's tag and the video map are checked against below.
        VideoPlayData data = new VideoPlayData("", URL);
        VideoPlayData.GameInfo game = new VideoPlayData.GameInfo();
        game.setAppName("Game A");
        data.setGameInfo(game);
        // The label comes back as the details title in the start event.
        data.getTagInfo().setLabel("重点游戏");
        // The play options route the container's play request to this player, with false as the
        // second argument.
        data.setPlayOptions(new VideoPlayOptions() {
            @Override
            public void playVideo(DKVideoContainer container) {
                player.playVideo(container, false);
            }
        });
        DKVideoContainer container = new DKVideoContainer(activity);
        // The container gets a fixed 320 by 180 size inside the activity's root.
        root.addView(container, new FrameLayout.LayoutParams(320, 180));
        final List<View> rowClicks = new ArrayList<>();
        container.setVideoData(data, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rowClicks.add(v);
            }
        });
        // setVideoData tags the container with a VideoInfo keyed by the URL, and no player view
        // exists until play.
        assertTrue(container.getTag() instanceof VideoInfo);
        assertEquals(URL, ((VideoInfo) container.getTag()).getKey());
        assertNull(player.getCurrentView());

        // Tapping the play text attaches the player's view to this container right away, in the
        // preparing state.
        findText(container, "播放").performClick();
        FavouriteVideoView view = player.getCurrentView();
        assertNotNull(view);
        assertSame(container, view.getParent());
        assertEquals(URL, view.getUrl());
        assertEquals(VideoView.STATE_PREPARING, view.getCurrentPlayState());

        // Idling the looper lets preparation finish, so playback starts and the start event fires.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isPlaying());
        assertEquals("start Game A 重点游戏", stats.get(0));

        // Pause and resume act through the player on the same attached view.
        player.pause();
        assertEquals(VideoView.STATE_PAUSED, view.getCurrentPlayState());
        player.resume();
        assertTrue(view.isPlaying());

        // Muting is reported through the listener as the second event.
        view.setMute(true);
        assertEquals("mute true", stats.get(1));

        // Calling onCompletion directly ends playback without a real stream and fires the complete
        // event.
        view.onCompletion();
        assertEquals(VideoView.STATE_PLAYBACK_COMPLETED, view.getCurrentPlayState());
        assertEquals("complete Game A", stats.get(2));
        // The finished video is kept in the manager's map under the URL's hashCode.
        assertNotNull(VideoManager.instance.getVideoMap().get(URL.hashCode()));

        // Stopping detaches the view from the container and returns it to idle.
        player.stop();
        assertNull(view.getParent());
        assertEquals(VideoView.STATE_IDLE, view.getCurrentPlayState());
        assertFalse(view.isPlaying());
        // None of these player actions counts as a click on the row.
        assertTrue(rowClicks.isEmpty());
    }
}

/*
 * DKVideoPlayer stand-in (xyz.doikki.android.dkplayer is not served by any registry here): what a
 * control component drives: the player and the controller it sits in.
 */
package xyz.doikki.videoplayer.controller;

import xyz.doikki.videoplayer.player.VideoView;

public class ControlWrapper {

    private final VideoView player;
    private final BaseVideoController controller;

    /**
     * Takes the concrete VideoView and BaseVideoController, where DKVideoPlayer's ControlWrapper
     * takes the MediaPlayerControl and IVideoController interfaces, so only these two classes can
     * be wrapped here.
     */
    public ControlWrapper(VideoView player, BaseVideoController controller) {
        this.player = player;
        this.controller = controller;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /** Pauses a playing video, otherwise starts or resumes it. */
    public void togglePlay() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    public void replay(boolean resetPosition) {
        player.replay(resetPosition);
    }

    public boolean isMute() {
        return player.isMute();
    }

    public void setMute(boolean isMute) {
        player.setMute(isMute);
    }

    public boolean isFullScreen() {
        return player.isFullScreen();
    }

    public void startFullScreen() {
        player.startFullScreen();
    }

    public void stopFullScreen() {
        player.stopFullScreen();
    }

    public boolean isShowing() {
        return controller.isShowing();
    }

    public boolean isLocked() {
        return controller.isLocked();
    }

    public boolean hasCutout() {
        return controller.hasCutout();
    }

    public int getCutoutHeight() {
        return controller.getCutoutHeight();
    }
}

/*
 * DKVideoPlayer stand-in (xyz.doikki.android.dkplayer is not served by any registry here): a view
 * laid over the player by its controller and told of its state changes.
 */
package xyz.doikki.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

public interface IControlComponent {

    /** Hands the component the wrapper it drives the player and controller through. */
    void attach(ControlWrapper controlWrapper);

    /** The view the controller lays over the player. */
    View getView();

    /** The controller's overlay was shown or hidden, with the animation to run. */
    void onVisibilityChanged(boolean isVisible, Animation anim);

    /** One of VideoView's STATE_ values. */
    void onPlayStateChanged(int playState);

    /** One of VideoView's PLAYER_ values. */
    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}

/*
 * A player control overlay that starts hidden, appears on top when the player reports play state
 * -1, and hides again on state 0. Its retry button hides the overlay and asks the attached
 * ControlWrapper to replay. Its touch dispatch keeps the parent from intercepting a press until
 * the finger moves past the touch slop.
 */
package com.ll.llgame.view.video.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.ll.llgame.databinding.ViewVideoErrorBinding;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * 【错误界面】
 */
public final class VideoErrorView extends FrameLayout implements IControlComponent {

  /**
   * Set by attach and null until then; before that, retry only hides the view.
   */
  public ControlWrapper controlWrapper;

  /**
   * 手指按下时的X坐标
   */
  public float downX;
  /**
   * 手指按下时的坐标
   */
  public float downY;
  public ViewVideoErrorBinding binding;

  public VideoErrorView(Context context) {
    this(context, null);
  }

  public VideoErrorView(Context context, AttributeSet set) {
    super(context, set);
    initView(context);

  }

  public final void initView(Context context){
    setVisibility(GONE);
    ViewVideoErrorBinding viewBinding = ViewVideoErrorBinding
        .inflate(LayoutInflater.from(context), this, true);
    this.binding = viewBinding;

    // Hides the overlay before replay(false), so it does not cover the player while playback
    // restarts.
    viewBinding.retryButton.setOnClickListener(new View.OnClickListener() {
      public final void onClick(View view) {
        setVisibility(GONE);
        ControlWrapper wrapper = controlWrapper;
        if (wrapper != null) {
          wrapper.replay(false);
        }

      }
    });
    setClickable(true);//防止点到底下的播放器
  }


  public View getView() {
    return this;
  }


  public void onVisibilityChanged(boolean isVisible, Animation anim) {

  }


  /**
   * Any other state leaves the visibility unchanged.
   */
  public void onPlayStateChanged(int playState) {
    switch (playState) {
      case -1:
        // Brings the overlay above the other controls so it is not hidden behind them.
        binding.getRoot().bringToFront();
        setVisibility(VISIBLE);
        break;
      case 0:
        setVisibility(GONE);
    }

  }


  public void attach(ControlWrapper controlWrapper) {
    this.controlWrapper = controlWrapper;
  }


  public void onPlayerStateChanged(int playerState) {

  }


  public void setProgress(int duration, int position) {

  }


  public void onLockStateChanged(boolean isLocked) {

  }

  /**
   * 解决滑动冲突
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // A null event goes straight to the superclass, without touching the saved press position.
    if (ev == null) {
      return super.dispatchTouchEvent(ev);
    }
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = ev.getX();
        downY = ev.getY();
        // The press is saved as a reference point. Until movement exceeds the slop, the parent may
        // not take the gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        break;
      case MotionEvent.ACTION_MOVE:
        //滑动使用 scaledTouchSlop 判断
        if (Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
          // Either axis alone can release the gesture. For example, with a slop of 16 px, a move
          // of 20 px sideways and 2 px down gives control back to the parent.
          getParent().requestDisallowInterceptTouchEvent(false);
        } else if (Math.abs(ev.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
          getParent().requestDisallowInterceptTouchEvent(false);
        }
        break;
    }
    return super.dispatchTouchEvent(ev);
  }
}

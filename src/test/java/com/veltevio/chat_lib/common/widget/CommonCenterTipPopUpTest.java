/*
 * Robolectric tests that show popups through XPopup.Builder over a live AppCompatActivity, then
 * check where each popup sits in the view tree and what its binding views hold. activity() gives
 * each test a themed, fully set-up activity, and idle() advances the main looper so the queued
 * show or dismiss work completes. Every test follows the same order: show, idle, assert, then act
 * (a click, a back key or dismiss()), idle again, and check whether the popup has left its parent.
 */
package com.veltevio.chat_lib.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ll.llgame.module.main.view.widget.popup.DetailDescBottomPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.quanquanyouxi.apk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.module.common.widget.dialog.CenterTipParams;

/** First-commit pop-ups shown through the XPopup stand-in over a live activity. */
@RunWith(RobolectricTestRunner.class)
public class CommonCenterTipPopUpTest {

    /**
     * The theme is set on the not-yet-created activity so that it is in place when setup() creates
     * it; the controller is not kept, so this activity is never paused or destroyed.
     */
    private static AppCompatActivity activity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    /**
     * Runs every main looper task due within one second of the looper's clock, so work posted with
     * a delay of up to a second runs before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void showsMessageRunsButtonAndDismisses() {
        AppCompatActivity activity = activity();
        List<View> clicks = new ArrayList<>();
        CenterTipParams params = new CenterTipParams();
        params.setTitle("确认退出群聊?");
        params.setMessage("退出后无法收到群消息");
        params.setPositiveButton(new CenterTipParams.ButtonSpec() {
            @Override
            public CharSequence getText() {
                return "确定退出";
            }

            @Override
            public View.OnClickListener getOnClickListener() {
                // Each click adds its view to the list, so the list's size counts how many times
                // the positive button's listener ran.
                return clicks::add;
            }
        });
        CommonCenterTipPopUp popUp = new CommonCenterTipPopUp(activity, params);
        new XPopup.Builder(activity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(true).isDestroyOnDismiss(true).asCustom(popUp).show();
        idle();

        // A shown popup is expected to be attached directly to the activity's content view.
        assertSame(activity.findViewById(android.R.id.content), popUp.getParent());
        assertEquals("退出后无法收到群消息", popUp.binding.tvMessage.getText().toString());
        assertEquals("确定退出", popUp.binding.tvPositive.getText().toString());
        // Only a positive button was set in the params, so the negative button is expected to be
        // hidden.
        assertEquals(View.GONE, popUp.binding.tvNegative.getVisibility());

        popUp.binding.tvPositive.performClick();
        idle();
        assertEquals(1, clicks.size());
        // The single click is expected both to run the listener once and to take the popup out of
        // the view tree.
        assertNull(popUp.getParent());
    }

    @Test
    public void aShownPopUpTakesBack() {
        // Builds the controller here rather than calling activity(), so that the activity can be
        // destroyed at the end.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        DetailDescBottomPopupView swallows = new DetailDescBottomPopupView(activity);
        // The first popup turns off dismissal on back; the second is shown without requesting
        // focus.
        new XPopup.Builder(activity).dismissOnBackPressed(false).asCustom(swallows).show();
        DetailDescBottomPopupView unfocused = new DetailDescBottomPopupView(activity);
        new XPopup.Builder(activity).isRequestFocus(false).asCustom(unfocused).show();
        idle();

        View window = activity.getWindow().getDecorView();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        // A back key pair sent through the decor view is expected to dismiss the popup that did
        // not request focus.
        assertNull(unfocused.getParent());
        activity.onBackPressed();
        idle();
        // The popup that ignores back is expected to stay attached and to keep the activity from
        // finishing when onBackPressed() runs.
        assertNotNull(swallows.getParent());
        assertFalse(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void bottomPopupShowsTitleAndContent() {
        AppCompatActivity activity = activity();
        DetailDescBottomPopupView popup = new DetailDescBottomPopupView(activity);
        // Title and content are set before show(), and the test expects them in the binding once
        // the popup is shown.
        popup.setTitle("任务说明");
        popup.setContent("下载并试玩游戏5分钟");
        new XPopup.Builder(activity).asCustom(popup).show();
        idle();

        assertNotNull(popup.getParent());
        assertEquals("任务说明", popup.binding.tvTitle.getText().toString());
        assertEquals("下载并试玩游戏5分钟", popup.binding.tvContent.getText().toString());
        popup.dismiss();
        idle();
        assertNull(popup.getParent());
    }
}

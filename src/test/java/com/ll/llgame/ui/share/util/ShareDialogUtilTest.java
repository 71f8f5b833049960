/*
 * Builds the share dialog on a bare Robolectric activity with a listener that records every
 * result. It then checks the channel row and what tapping its first entry does. With no WeChat
 * present, the tap must close the dialog, report exactly one failed result for channel 1 and show
 * the not-installed toast.
 */
package com.ll.llgame.ui.share.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.basic.share.params.ShareListener;
import com.basic.share.params.ShareResult;
import com.ll.llgame.view.widget.share.ShareChannelLayout;
import com.quanquanyouxi.apk.R;
import com.sdk.share.model.ShareContentBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The share sheet lists the outside channels; with no WeChat installed a share there fails. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogUtilTest {

    @Test
    public void shareToWeChatWithoutWeChatFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every result the listener receives is appended here, so the test can check both how many
        // arrived and their contents.
        final List<ShareResult> results = new ArrayList<>();
        Dialog dialog = ShareDialogUtil.createShareDialog(activity, ShareContentBuilder.build(
                "http://page.testsite.example/1", "title", null, "summary", new ShareListener() {
                    @Override
                    public void onResult(ShareResult result) {
                        results.add(result);
                    }
                }));
        dialog.show();

        ShareChannelLayout channels = dialog.findViewById(R.id.share_channel_layout);
        // The channel layout holds four items, with the WeChat friend entry first.
        assertEquals(4, channels.getChildCount());
        TextView name = channels.getChildAt(0).findViewById(R.id.share_item_name);
        assertEquals("微信好友", name.getText().toString());

        // The tap is handled synchronously: the dialog state, result and toast are checked right
        // after, with no looper idling.
        channels.getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, results.size());
        // The item at index 0 reports itself as channel 1.
        assertEquals(1, results.get(0).getChannel());
        assertEquals(ShareResult.STATE_FAILED, results.get(0).getState());
        assertTrue(ShadowToast.showedToast("未安装微信，无法分享"));
    }
}

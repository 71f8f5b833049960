/*
 * Click handler for a GroupChatListView that opens the red package list screen from the view's
 * context and then reports the click.
 */
package app.chat.group;

import android.content.Context;
import android.view.View;

import com.veltevio.chat_lib.module.contact_list.view.GroupChatListView;
import com.veltevio.chat_lib.module.red_package.view.RedPackageListActivity;

import app.chat.text.AnalyticsTracker.EventTracker;

import kotlin.jvm.internal.Intrinsics;

public final class RedPackageClickListener implements View.OnClickListener {
    public final GroupChatListView groupChatView;

    @Override
    public final void onClick(View it) {
        RedPackageListActivity.Companion companion = RedPackageListActivity.Companion;
        // The view's own context launches the activity; the Kotlin check throws on a null context
        // before start runs.
        Context context = this.groupChatView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        companion.start(context);
        // report the click with its event id
        EventTracker.getInstance().getReporter().report(2841);
    }

    public RedPackageClickListener(GroupChatListView groupChatListView) {
        this.groupChatView = groupChatListView;
    }
}

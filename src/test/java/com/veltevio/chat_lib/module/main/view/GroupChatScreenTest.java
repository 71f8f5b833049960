/*
 * Drives the group chat screens under Robolectric against a local server started by
 * StandIn.start(). Each test signs in from the home screen's chat tab, opens the group from the
 * tab's list, and acts on views found by their shown text. It checks both the screen and the first
 * group of the server's chat section. References to that group's JSON objects are taken before an
 * action and read after it, so the tests rely on the server changing those objects in place.
 * Messages from other members are injected through MsgService in receive(). Every activity started
 * goes into controllers, and tearDown closes them before it logs out and stops the server.
 */
package com.veltevio.chat_lib.module.main.view;

import static com.ll.llgame.Screens.findText;
import static com.ll.llgame.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.chat.view.fragment.MainChatFragment;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.module.attar.view.AitContactView;
import com.veltevio.chat_lib.module.setting.view.GroupChatSettingActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.chat.team.notice.TeamNoticeManager;
import app.chat.team.notice.listener.CountListener;
import app.client.core.common.navigator.ChatNavigator;
import app.init.ActivityHolder;
import app.team.member.model.MemberItem;
import app.team.member.model.SectionHeaderItem;
import app.team.member.ui.TeamMemberPresenter;
import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;
import app.init.UserInfoManager;
import chat.sdk.ChatSdkManager;
import stub.server.LocalServer;
import stub.server.StandIn;

/**
 * The group chat as a user meets it, with the server and IM stand-ins: signed in from the chat tab
 * of the home screen, the user opens their group 星海远征玩家群 from the tab's list and revokes a
 * message, leaves the group, turns its notices on and sees the @ counts, and @-mentions a member.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatScreenTest {

    private static final String GROUP = "星海远征玩家群";
    /**
     * The session id of the messages that receive() and the reply test build. It must name the
     * group that openMyGroup opens, or those messages would not show there.
     */
    private static final String TEAM_ID = "71101";

    private LocalServer server;
    /**
     * Filled in start order by start(). tearDown walks it backwards, so a screen is closed before
     * the one that launched it.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // An activity of an earlier test is no top context to start from.
        ActivityHolder.getInstance().activityRef = null;
        UserInfoManager.logout();
    }

    @After
    public void tearDown() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).pause().stop().destroy();
        }
        UserInfoManager.logout();
        server.stop();
    }

    /**
     * Depth-first search through each fragment and its child fragments, returning the first
     * instance of the type. It gives null when there is none, and chatTab would then fail on
     * getView().
     */
    private static Fragment find(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = type.isInstance(fragment) ? fragment : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list row that shows this text. */
    private static View row(View list, String text) {
        // Precondition: the text is shown and sits inside a RecyclerView row. Otherwise findText
        // gives null or the climb below never reaches a RecyclerView.
        View row = findText(list, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume. The controller is kept so
        // tearDown can close it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Signs in from the chat tab of the home screen and returns the tab once it lists my group. */
    private View chatTab() throws Exception {
        LLMainActivity main = start(LLMainActivity.class, null);
        View tab = find(main.getSupportFragmentManager(), MainChatFragment.class).getView();
        // Starts sign-in. The wait needs both the chat SDK's login state to read 1 and the group
        // to appear in the tab, because the tab's view can exist before either holds.
        ChatNavigator.getInstance().requireLogin(main, null);
        idleUntil(() -> ChatSdkManager.Companion.getInstance().getLoginStateValue() == 1 && findText(tab, GROUP) != null);
        return tab;
    }

    /** Opens my group from the chat tab's list; returns it once its messages show. */
    private GroupChatSessionActivity openMyGroup(View tab) throws Exception {
        // Robolectric only records an activity start, so the recorded intent is taken with
        // getNextStartedActivity and the session is built from it.
        row(tab, GROUP).performClick();
        GroupChatSessionActivity session = start(GroupChatSessionActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The list shows the latest messages: an earlier test's may have pushed the group's first ones up.
        RecyclerView messages = session.findViewById(R.id.message_list_view);
        idleUntil(() -> messages.getChildCount() > 0);
        // Repeats the wait's condition as an assertion. If idleUntil returns while the list is
        // still empty, the test fails here and not at a later, less clear step.
        assertTrue(messages.getChildCount() > 0);
        return session;
    }

    private JSONObject myGroup() {
        // The tests treat the section's first group as GROUP, and its fourth member entry as the
        // signed-in user.
        return server.getData().section("chat").optJSONArray("groups").optJSONObject(0);
    }

    private static void send(GroupChatSessionActivity session, String text) {
        ((EditText) session.findViewById(R.id.chat_message_edit)).setText(text);
        session.findViewById(R.id.chat_message_send_button).performClick();
    }

    @Test
    public void revokingMyMessageShowsTheRevokeNotice() throws Exception {
        GroupChatSessionActivity session = openMyGroup(chatTab());
        View screen = session.getWindow().getDecorView();
        send(session, "我来晚了");
        JSONArray kept = myGroup().optJSONArray("messages");
        // Sent: the server answers with the message's place in the group (its fourth), shown as 活跃值.
        idleUntil(() -> findText(screen, "活跃值 +4") != null);
        assertNotNull(findText(screen, "活跃值 +4"));

        findText(screen, "我来晚了").performLongClick();
        // Idles the main looper so the long-press menu is laid out before its 撤回 item is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        findText(screen, "撤回").performClick();
        idleUntil(() -> findText(screen, "你撤回了一条消息") != null);

        assertNotNull(findText(screen, "你撤回了一条消息"));
        // The revoked message's own text must be gone, not merely joined by the notice.
        assertNull(findText(screen, "我来晚了"));
        assertTrue(kept.optJSONObject(kept.length() - 1).optBoolean("revoked"));
    }

    @Test
    public void leavingTheGroupTakesItOffTheChatTab() throws Exception {
        View tab = chatTab();
        GroupChatSessionActivity session = openMyGroup(tab);
        session.findViewById(R.id.chat_session_more).performClick();
        // The more button recorded the start of the settings screen on the session, so its intent
        // is taken from the session's shadow.
        GroupChatSettingActivity settings = start(GroupChatSettingActivity.class, shadowOf(session).getNextStartedActivity());
        settings.findViewById(R.id.group_chat_exit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The exit button only opens a confirm dialog, idled in above; this taps its confirm text.
        findText(settings.getWindow().getDecorView(), "确定退出").performClick();
        idleUntil(() -> settings.isFinishing() && findText(tab, GROUP) == null);

        assertTrue(settings.isFinishing());
        assertNull(findText(tab, GROUP));
        // Another listed session must stay, which shows that only the group left was removed and
        // the list was not just emptied.
        assertNotNull(findText(tab, "极速赛道官方通知"));
    }

    @Test
    public void theNoticeSwitchTappedOfflineIsTurnedOnByTheNextTap() throws Exception {
        JSONObject me = myGroup().optJSONArray("members").optJSONObject(3);
        GroupChatSessionActivity session = openMyGroup(chatTab());
        session.findViewById(R.id.chat_session_more).performClick();
        GroupChatSettingActivity settings = start(GroupChatSettingActivity.class, shadowOf(session).getNextStartedActivity());
        ImageView notifySwitch = settings.findViewById(R.id.group_set_top);
        // The current network info is kept so it can be restored after the offline tap.
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        notifySwitch.performClick();
        shadowOf(network).setActiveNetworkInfo(online);
        // If the offline tap had flipped the switch, this second tap would turn it back off. The
        // switch ending on chat_ic_switch_on, with a sequence of 1 on the member entry, shows the
        // offline tap changed nothing.
        notifySwitch.performClick();
        idleUntil(() -> me.has("sequence"));

        assertEquals(1, me.optInt("sequence"));
        assertEquals(R.drawable.chat_ic_switch_on, shadowOf(notifySwitch.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void noticesOnCountTheMentionsOfMe() throws Exception {
        JSONObject me = myGroup().optJSONArray("members").optJSONObject(3);
        me.put("receiveStatus", 1);
        GroupChatSessionActivity session = openMyGroup(chatTab());
        View notice = session.findViewById(R.id.group_notice_view);
        ((ViewGroup) notice).getChildAt(0).performClick();
        idleUntil(() -> findText(notice, "提醒") != null);
        assertNotNull(findText(notice, "提醒"));
        assertEquals(0, me.optInt("receiveStatus"));

        List<Integer> mentions = new ArrayList<>();
        TeamNoticeManager.Companion.instance().addCountListener(new CountListener() {
            @Override
            public void onMentionCount(int count) {
                mentions.add(count);
            }

            @Override
            public void onAt(int count) {
            }

            @Override
            public void onClear(int count) {
            }
        });
        // The messages below arrive after the session has been left.
        session.onBackPressed();
        receive("@玩家一号 来开黑", Collections.singletonList("ll10001"), false);
        receive("好的", null, false);
        receive("@所有人 今晚8点发红包", null, true);
        // One callback is expected per message, in order. The mention forced to ll10001 gives 1,
        // the plain message gives 2, and the forced @所有人 gives 1.
        assertEquals(List.of(1, 2, 1), mentions);
    }

    @Test
    public void aMessageToAllColoursOnlyTheMention() throws Exception {
        View screen = openMyGroup(chatTab()).getWindow().getDecorView();
        receive("今晚开会@所有人", null, true);
        idleUntil(() -> findText(screen, "今晚开会@所有人") != null);
        Spanned shown = (Spanned) findText(screen, "今晚开会@所有人").getText();
        // The text may carry other colour spans, so the test takes the last one as the mention.
        ForegroundColorSpan[] spans = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        ForegroundColorSpan mention = spans[spans.length - 1];
        assertEquals(0xFF3CA0E6, mention.getForegroundColor());
        // In 今晚开会@所有人 the first four characters come before the @, so the span is expected to run
        // from 4 to 8 and cover exactly @所有人.
        assertEquals("@所有人", shown.subSequence(shown.getSpanStart(mention), shown.getSpanEnd(mention)).toString());
    }

    @Test
    public void aManagerMayRevokeAnotherMembersMessage() throws Exception {
        // Role 2 is set on my member entry before the group opens. The test then expects the
        // long-press menu on another member's message to offer 撤回.
        myGroup().optJSONArray("members").optJSONObject(3).put("role", 2);
        View screen = openMyGroup(chatTab()).getWindow().getDecorView();
        receive("有人组队吗", null, false);
        idleUntil(() -> findText(screen, "有人组队吗") != null);
        findText(screen, "有人组队吗").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(findText(screen, "撤回"));
    }

    @Test
    public void replyingToAMessageWithoutTextLeavesTheNextMessageNoReply() throws Exception {
        GroupChatSessionActivity session = openMyGroup(chatTab());
        // A text message with empty content from ll20001 becomes the reply target before 收到 is
        // sent.
        IMMessage empty = MessageBuilder.createTextMessage(TEAM_ID, SessionTypeEnum.Team, "");
        empty.setFromAccount("ll20001");
        session.onReplyMessage(empty);
        send(session, "收到");
        View screen = session.getWindow().getDecorView();
        idleUntil(() -> findText(screen, "活跃值 +4") != null);
        assertNotNull(findText(screen, "活跃值 +4"));
        JSONArray kept = myGroup().optJSONArray("messages");
        assertEquals("收到", kept.optJSONObject(kept.length() - 1).optString("content"));
        // optString gives "" for a missing key as well, so this passes whether the server left
        // replyMsgId out or stored it empty.
        assertEquals("", kept.optJSONObject(kept.length() - 1).optString("replyMsgId"));
    }

    @Test
    public void aManagersMemberSectionsAreFoundBelowTheAllMembersRow() throws Exception {
        myGroup().optJSONArray("members").optJSONObject(3).put("role", 2);
        openMyGroup(chatTab());
        // Built directly, after the group has loaded, for the same team id. The listener does
        // nothing and is only there to be registered.
        TeamMemberPresenter presenter = new TeamMemberPresenter(TEAM_ID);
        presenter.addListener((account, name, isTeam) -> { });
        List<ItemData> rows = new ArrayList<>();
        presenter.setCallback(new DataCallback<ItemData>() {
            @Override
            public void onDataLoaded(List<ItemData> list) {
                rows.addAll(list);
            }

            @Override
            public void onLoadFailed(int code, String message) {
            }
        });
        idleUntil(() -> !rows.isEmpty());
        assertEquals("所有人", ((MemberItem) rows.get(0)).getName());
        // Row 0 must be the 所有人 member row, and the index that getUnreadCount("管") returns must
        // point at the 管理员 section header.
        assertEquals("管理员", ((SectionHeaderItem) rows.get(presenter.getUnreadCount("管"))).getTitle());
    }

    /** A text message from the group's owner as the IM cloud delivers it, with the push it set. */
    private static void receive(String text, List<String> forcePushList, boolean forceAll) {
        IMMessage message = MessageBuilder.createTextMessage(TEAM_ID, SessionTypeEnum.Team, text);
        message.setFromAccount("ll20001");
        // Plain messages carry no push option at all. A force-push list or a push-to-all flag each
        // add one.
        if (forcePushList != null || forceAll) {
            MemberPushOption option = new MemberPushOption();
            option.setForcePush(forceAll);
            option.setForcePushList(forcePushList);
            message.setMemberPushOption(option);
        }
        NIMClient.getService(MsgService.class).receive(message);
        // Idles the main looper so observers of the message run before the caller checks counts or
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAtPickerListsMyMembersAndInsertsTheMention() throws Exception {
        GroupChatSessionActivity session = openMyGroup(chatTab());
        EditText input = session.findViewById(R.id.chat_message_edit);
        input.getText().insert(0, "@");
        View screen = session.getWindow().getDecorView();
        idleUntil(() -> findText(screen, "小行星") != null);
        // Climbs four parents from the row to reach the AitContactView, so this depends on the
        // picker's current view nesting.
        AitContactView picker = (AitContactView) row(screen, "小行星").getParent().getParent().getParent().getParent();
        for (String shown : new String[] {"管理员", "舰长老K", "星际漫游者", "X", "小行星"}) {
            assertNotNull(shown, findText(picker, shown));
        }
        // The picker is expected to leave this member out of its list.
        assertNull(findText(picker, "玩家一号"));

        EditText search = picker.findViewById(R.id.ait_search_input_edit);
        search.setText("zzz");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(findText(picker, "没有找到“zzz”相关的成员"));
        search.setText("jz");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(findText(picker, "星际漫游者"));
        row(picker, "舰长老K").performClick();
        // Picking a member is expected to detach the picker. The input then holds the mention with
        // a trailing space.
        idleUntil(() -> picker.getParent() == null);
        assertEquals("@舰长老K ", input.getText().toString());

        session.findViewById(R.id.chat_message_send_button).performClick();
        idleUntil(() -> findText(screen, "活跃值 +4") != null);
        assertNotNull(findText(screen, "活跃值 +4"));
        JSONArray kept = myGroup().optJSONArray("messages");
        // Looks up the sent message by the msgId the server kept. The mention of 舰长老K must set
        // ll20001 as the message's only forced push target.
        IMMessage relayed = NIMClient.getService(MsgService.class)
                .queryMessageListByUuidBlock(Collections.singletonList(kept.optJSONObject(kept.length() - 1).optString("msgId"))).get(0);
        assertEquals(List.of("ll20001"), relayed.getMemberPushOption().getForcePushList());
    }
}

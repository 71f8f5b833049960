// Part of the app-server stand-in (see LocalServer): answers the chat requests (packet 11000, a
// ChatDataProto whose cmd names the request): the user's groups, rules, announcements, members,
// entering and leaving a group, group messages with their sequence, revoke and report, receive
// status, chat init, red packets with their results and records, the user's lucky money, reminders,
// active values and posts to the community, from chat.json; and the chat's picture uploads (packet
// 11001). It also stands in for the IM cloud the groups live in: entering a group puts its team,
// members and kept messages into the IM SDK stand-in, and a message the user sends is relayed there
// (MsgService.receive) as the team's message, carrying the sender's id in {"MsgId": ...} and the
// push the sender set; a revoked message's copy is revoked there too.
package stub.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Collections;
import java.util.HashMap;

import app.model.ChatDataProto;
import app.model.FileUploadProto;
import app.model.FileUploadReq;
import app.model.GroupMessage;
import app.model.RedPacketRecordModel;
import app.model.RedPacketResultModel;
import app.model.Thumbnail;
import app.model.proto.GroupMsgSendReq;
import app.model.proto.LuckyMoneyResultReq;
import app.model.proto.UserLuckyMoneyListReq;
import app.model.proto.UserLuckyMoneySendReq;
import com.proto.group.EnterGroupResponse;
import com.server.proto.GameItem;
import stub.server.LocalServer.Reply;
import stub.server.LocalServer.Request;

final class ChatService {

    /** Packet type of every chat request. */
    static final int CHAT = 11000;
    /** Packet type of a chat picture upload (a FileUploadReq, answered by a FileUploadProto). */
    static final int UPLOAD = 11001;
    /** Where the uploaded pictures are said to be. */
    private static final String PICTURE_BASE_URL = "http://img.testsite.example/chat/";

    /** Type of a kou-ling red packet claim, which names no packet. */
    static final int KOU_LING = 2;
    /** Message type of a shared account (the goods id in its sequence). */
    static final int SHARE_ACCOUNT = 2;

    static final int GROUP_CHAT_LIST = 1;
    static final int GROUP_RULES = 3;
    static final int LUCKY_MONEY_RESULT = 5;
    static final int GROUP_MSG_SEND = 7;
    static final int REPORT_MSG = 9;
    static final int REVOKE_MSG = 11;
    static final int GROUP_ANNOUNCEMENT = 13;
    static final int GROUP_SEQUENCE = 15;
    static final int ENTER_GROUP = 17;
    static final int EXIT_GROUP = 19;
    static final int CHAT_INIT = 21;
    static final int UPDATE_RECEIVE_STATUS = 23;
    static final int NOTICE_LIST = 25;
    static final int REMIND_ME = 27;
    static final int GROUP_STATUS = 29;
    static final int LUCKY_MONEY_GAIN_RECORD = 31;
    static final int USER_LUCKY_MONEY_LIST = 33;
    static final int USER_LUCKY_MONEY_GROUP = 35;
    static final int USER_LUCKY_MONEY_SEND = 37;
    static final int ACTIVE_VALUE = 39;
    static final int KOU_LING_RED_PACKAGE = 41;
    static final int SYNC_TO_COMMUNITY = 43;

    /** Requests about the user's own data or acts of the user: they need a signed-in user. */
    private static final Set<Integer> USER_COMMANDS = new HashSet<>(Arrays.asList(GROUP_CHAT_LIST,
            LUCKY_MONEY_RESULT, GROUP_MSG_SEND, REPORT_MSG, REVOKE_MSG, GROUP_SEQUENCE, ENTER_GROUP,
            EXIT_GROUP, CHAT_INIT, UPDATE_RECEIVE_STATUS, REMIND_ME, USER_LUCKY_MONEY_LIST,
            USER_LUCKY_MONEY_GROUP, USER_LUCKY_MONEY_SEND, ACTIVE_VALUE, SYNC_TO_COMMUNITY));

    /** Result code in the reply: the group is dismissed, or no lucky money of that type is left. */
    static final int GONE = 1001;
    /** Result code in the reply: the user is not a member of the group. */
    static final int NOT_MEMBER = 2001;

    /** Role of a member who is neither the owner (1) nor a manager (2). */
    private static final int ROLE_MEMBER = 0;
    /** Receive status 2: the user leaves the group. */
    private static final int LEAVE = 2;
    /** Member status 0: online. */
    private static final int ONLINE = 0;

    private ChatService() {
    }

    static void register(LocalServer s) {
        s.handle(UPLOAD, request -> request.loggedIn() ? upload(FileUploadReq.parseFrom(request.body))
                : Reply.error(LocalServer.CODE_NEED_LOGIN));
        s.handle(CHAT, request -> {
            ChatDataProto chat = ChatDataProto.parseFrom(request.body);
            if (USER_COMMANDS.contains(chat.getCmd()) && !request.loggedIn()) {
                return Reply.error(LocalServer.CODE_NEED_LOGIN);
            }
            switch (chat.getCmd()) {
                case GROUP_CHAT_LIST:
                    return groupChatList(request, chat);
                case GROUP_RULES:
                    return groupInfo(request, chat, chat.getGroupRulesReq().getGroupId(), "rules");
                case LUCKY_MONEY_RESULT:
                    return luckyMoneyResult(request, chat);
                case GROUP_MSG_SEND:
                    return sendMessage(request, chat);
                case REPORT_MSG:
                    return reportMessage(request, chat);
                case REVOKE_MSG:
                    return revokeMessage(request, chat);
                case GROUP_ANNOUNCEMENT:
                    return groupInfo(request, chat, chat.getGroupAnnouncementReq().getGroupId(), "announcements");
                case GROUP_SEQUENCE:
                    return groupSequence(request, chat);
                case ENTER_GROUP:
                    return enterGroup(request, chat);
                case EXIT_GROUP:
                    return exitGroup(request, chat);
                case CHAT_INIT:
                    return chatInit(request, chat);
                case UPDATE_RECEIVE_STATUS:
                    return updateReceiveStatus(request, chat);
                case NOTICE_LIST:
                    return userList(request, chat);
                case REMIND_ME:
                    return remindMe(request, chat);
                case GROUP_STATUS:
                    return groupStatus(request, chat);
                case LUCKY_MONEY_GAIN_RECORD:
                    return gainRecords(request, chat);
                case USER_LUCKY_MONEY_LIST:
                    return userLuckyMoneyList(request, chat);
                case USER_LUCKY_MONEY_GROUP:
                    return userLuckyMoneyGroups(request, chat);
                case USER_LUCKY_MONEY_SEND:
                    return sendLuckyMoney(request, chat);
                case ACTIVE_VALUE:
                    return activeValue(request, chat);
                case KOU_LING_RED_PACKAGE:
                    return packetTakers(request, chat);
                case SYNC_TO_COMMUNITY:
                    return syncToCommunity(request, chat);
                default:
                    return Reply.error(LocalServer.CODE_UNKNOWN_REQUEST);
            }
        });
    }

    // ---- groups ----

    /** type = group type (0 all): the groups the user is in, dismissed ones left out. */
    private static Reply groupChatList(Request request, ChatDataProto chat) {
        int type = chat.getGroupChatListReq().getType();
        ChatDataProto.GroupChatListRes.Builder list = ChatDataProto.GroupChatListRes.newBuilder();
        JSONArray groups = section(request).optJSONArray("groups");
        for (int i = 0; i < groups.length(); i++) {
            JSONObject group = groups.optJSONObject(i);
            if (group.optBoolean("dismissed") || member(group, request.uin) == null
                    || (type != 0 && group.optInt("type") != type)) {
                continue;
            }
            ChatDataProto.GroupChatItem.Builder item = ChatDataProto.GroupChatItem.newBuilder()
                    .setGroupId(group.optLong("groupId")).setType(group.optInt("type"))
                    .setGroupName(group.optString("name")).setGroupIcon(group.optString("icon"))
                    .setYxSessionId(group.optString("yxSessionId"));
            JSONObject game = request.data.gameJson(group.optLong("gameId"));
            if (game != null) {
                item.setGameData(gameData(game));
            }
            list.addItems(item);
        }
        return Reply.ok(ok(chat).setGroupChatListRes(list).build());
    }

    /** group_id: the group's rules or announcements (key "rules" / "announcements"). */
    private static Reply groupInfo(Request request, ChatDataProto chat, long groupId, String key) {
        JSONObject group = group(request, groupId);
        if (group == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        List<ChatDataProto.GroupInfoItem> items = new ArrayList<>();
        JSONArray entries = group.optJSONArray(key);
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.optJSONObject(i);
            items.add(ChatDataProto.GroupInfoItem.newBuilder().setTitle(entry.optString("title"))
                    .setContent(entry.optString("content")).setLinkText(entry.optString("linkText"))
                    .setLink(entry.optString("link")).build());
        }
        ChatDataProto.Builder reply = ok(chat);
        if (key.equals("rules")) {
            reply.setGroupRulesRes(ChatDataProto.GroupRulesRes.newBuilder().addAllRules(items));
        } else {
            reply.setGroupAnnouncementRes(ChatDataProto.GroupAnnouncementRes.newBuilder().addAllAnnouncements(items));
        }
        return Reply.ok(reply.build());
    }

    /** group_id: the members' roles, join times (seconds) and online status. */
    private static Reply userList(Request request, ChatDataProto chat) {
        JSONObject group = group(request, chat.getNoticeListReq().getGroupId());
        if (group == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        ChatDataProto.UserList.Builder users = ChatDataProto.UserList.newBuilder();
        JSONArray members = group.optJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            JSONObject member = members.optJSONObject(i);
            users.addUsers(ChatDataProto.User.newBuilder().setRole(member.optInt("role"))
                    .setJoinTime(member.optLong("joinTime")).setStatus(member.optInt("status")));
        }
        return Reply.ok(ok(chat).setUserList(users).build());
    }

    /** group_id (user_id: not used): whether the group still exists, with its last message sequence. */
    private static Reply groupStatus(Request request, ChatDataProto chat) {
        JSONObject group = group(request, chat.getGroupStatusReq().getGroupId());
        Reply refused = refusal(request, chat, group, false);
        if (refused != null) {
            return refused;
        }
        return Reply.ok(ok(chat).setPosition(position(group)).build());
    }

    /**
     * group_id, sequence = the group state the user sets for the group (kept on the user's member
     * entry); answers the group's last message sequence.
     */
    private static Reply groupSequence(Request request, ChatDataProto chat) {
        JSONObject group = group(request, chat.getGroupSequenceReq().getGroupId());
        if (group == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        JSONObject member = member(group, request.uin);
        if (member == null) {
            return fail(chat, NOT_MEMBER, "你不在该群");
        }
        set(member, "sequence", chat.getGroupSequenceReq().getSequence());
        return Reply.ok(ok(chat).setPosition(position(group)).build());
    }

    /** group_id (user_id: not used, the user is the signed-in one): joins the group. */
    private static Reply enterGroup(Request request, ChatDataProto chat) {
        JSONObject group = group(request, chat.getEnterGroupReq().getGroupId());
        Reply refused = refusal(request, chat, group, false);
        if (refused != null) {
            return refused;
        }
        if (member(group, request.uin) == null) {
            group.optJSONArray("members").put(object("uid", request.uin,
                    "nickname", request.data.user().optString("nickName"), "role", ROLE_MEMBER,
                    "joinTime", System.currentTimeMillis() / 1000, "status", ONLINE, "receiveStatus", 0));
        }
        putTeamIntoIm(request, group);
        return Reply.ok(ok(chat).setEnterGroupRes(EnterGroupResponse.newBuilder()
                .setGroupId(group.optLong("groupId")).setTeamId(group.optLong("teamId"))
                .setOurSessionId(group.optLong("groupId")).setYxSessionId(group.optString("yxSessionId"))
                .setGroupName(group.optString("name")).setGroupIcon(group.optString("icon"))).build());
    }

    /** group_id: leaves the group. */
    private static Reply exitGroup(Request request, ChatDataProto chat) {
        JSONObject group = group(request, chat.getExitGroupReq().getGroupId());
        if (group == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        leave(group, request.uin);
        return Reply.ok(ok(chat).build());
    }

    private static void leave(JSONObject group, long uin) {
        JSONArray members = group.optJSONArray("members");
        for (int i = members.length() - 1; i >= 0; i--) {
            if (members.optJSONObject(i).optLong("uid") == uin) {
                members.remove(i);
            }
        }
    }

    /**
     * group_id, status (user_id: not used): the user's receive status of the group's messages;
     * status 2 is how the app leaves the group (the settings screen's 退出).
     */
    private static Reply updateReceiveStatus(Request request, ChatDataProto chat) {
        JSONObject group = group(request, chat.getUpdateGroupReceiveStatusReq().getGroupId());
        if (group == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        JSONObject member = member(group, request.uin);
        if (member == null) {
            return fail(chat, NOT_MEMBER, "你不在该群");
        }
        set(member, "receiveStatus", chat.getUpdateGroupReceiveStatusReq().getStatus());
        if (chat.getUpdateGroupReceiveStatusReq().getStatus() == LEAVE) {
            leave(group, request.uin);
        }
        return Reply.ok(ok(chat).build());
    }

    /** group_id: reminds the user of the group's red packets. */
    private static Reply remindMe(Request request, ChatDataProto chat) {
        JSONObject group = group(request, chat.getRemindMeReq().getGroupId());
        if (group == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        JSONArray reminders = section(request).optJSONArray("reminders");
        for (int i = 0; i < reminders.length(); i++) {
            JSONObject reminder = reminders.optJSONObject(i);
            if (reminder.optLong("uin") == request.uin && reminder.optLong("groupId") == group.optLong("groupId")) {
                return Reply.ok(ok(chat).build());
            }
        }
        reminders.put(object("uin", request.uin, "groupId", group.optLong("groupId")));
        return Reply.ok(ok(chat).build());
    }

    /** group_id: the user's active value in the group. */
    private static Reply activeValue(Request request, ChatDataProto chat) {
        JSONObject group = group(request, chat.getGroupChatActiveValueReq().getGroupId());
        if (group == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        int value = 0;
        JSONArray values = section(request).optJSONArray("activeValues");
        for (int i = 0; i < values.length(); i++) {
            JSONObject entry = values.optJSONObject(i);
            if (entry.optLong("uin") == request.uin && entry.optLong("groupId") == group.optLong("groupId")) {
                value = entry.optInt("value");
            }
        }
        return Reply.ok(ok(chat).setMessage(ChatDataProto.ActiveValueRes.newBuilder().setContent(value)).build());
    }

    /** No parameters: the user's IM account and token. */
    private static Reply chatInit(Request request, ChatDataProto chat) {
        // The IM token: a name-based UUID of the user's id and salt.
        String token = UUID.nameUUIDFromBytes((request.uin + ":" + request.data.user().optString("salt"))
                .getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        return Reply.ok(ok(chat).setChatInitRes(ChatDataProto.ChatInitRes.newBuilder()
                .setYxAccount(imAccountOf(request.uin)).setYxUserToken(token)).build());
    }

    // ---- group messages ----

    /**
     * group_id, message: keeps the message under the group's next sequence and answers it; a shared
     * account (sequence = the goods id) is kept with the goods' share fields.
     */
    private static Reply sendMessage(Request request, ChatDataProto chat) {
        GroupMsgSendReq send = chat.getGroupMsgSendReq();
        JSONObject group = group(request, send.getGroupId());
        Reply refused = refusal(request, chat, group, true);
        if (refused != null) {
            return refused;
        }
        GroupMessage message = send.getMessage();
        int sequence = group.optInt("lastSequence") + 1;
        set(group, "lastSequence", sequence);
        JSONObject kept = object("sequence", sequence, "msgId", message.getMsgId(),
                "serverMsgId", group.optLong("groupId") + "-" + sequence,
                "account", imAccountOf(request.uin),
                "time", message.getTime(), "msgType", message.getMsgType(), "content", message.getContent(),
                "picUrl", message.getPicUrl(), "revoked", false,
                "replyMsgId", message.getReplyExtension().getReplyMsgId(),
                "replyServerMsgId", message.getReplyExtension().getReplyServerMsgId(),
                "replyAccount", message.getReplyExtension().getAccount(),
                "pushType", message.getPushConfig().getPushType(),
                "forcePushList", new JSONArray(message.getPushConfig().getForcePushListList()));
        JSONObject goods = message.getMsgType() == SHARE_ACCOUNT ? goods(request, message.getSequence()) : null;
        if (goods != null) {
            JSONObject game = request.data.gameJson(goods.optLong("gameId"));
            set(kept, "data", object("share_type", goods.optInt("type"), "share_mode", goods.optLong("id"),
                    "share_scene", goods.optLong("price"), "title", game != null ? game.optString("icon") : "",
                    "share_text", goods.optString("title"), "summary", game != null ? game.optString("name") : "",
                    "status", 1, "msg", message.getContent()));
        }
        group.optJSONArray("messages").put(kept);
        relayToIm(group, kept);
        return Reply.ok(ok(chat).setPosition(position(group)).build());
    }

    /**
     * group_id, message: marks the kept message (by server id, client id or sequence) revoked, and
     * revokes its IM copy in the team.
     */
    private static Reply revokeMessage(Request request, ChatDataProto chat) {
        JSONObject group = group(request, chat.getRevokeMsgReq().getGroupId());
        if (group == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        GroupMessage message = chat.getRevokeMsgReq().getMessage();
        JSONArray messages = group.optJSONArray("messages");
        for (int i = 0; i < messages.length(); i++) {
            JSONObject kept = messages.optJSONObject(i);
            if ((!message.getServerMsgId().isEmpty() && message.getServerMsgId().equals(kept.optString("serverMsgId")))
                    || (!message.getMsgId().isEmpty() && message.getMsgId().equals(kept.optString("msgId")))
                    || (message.getSequence() != 0 && message.getSequence() == kept.optLong("sequence"))) {
                set(kept, "revoked", true);
                MsgService msgService = NIMClient.getService(MsgService.class);
                for (IMMessage copy : msgService.queryMessageListByUuidBlock(Collections.singletonList(kept.optString("msgId")))) {
                    msgService.revokeMessage(copy);
                }
                return Reply.ok(ok(chat).build());
            }
        }
        return Reply.error(LocalServer.CODE_NOT_FOUND);
    }

    /** group_id, message: keeps the user's report of the message. */
    private static Reply reportMessage(Request request, ChatDataProto chat) {
        JSONObject group = group(request, chat.getReportMsgReq().getGroupId());
        if (group == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        GroupMessage message = chat.getReportMsgReq().getMessage();
        section(request).optJSONArray("reports").put(object("uin", request.uin,
                "groupId", group.optLong("groupId"), "msgId", message.getMsgId(),
                "serverMsgId", message.getServerMsgId(), "sequence", message.getSequence(),
                "account", message.getSender().getAccount(), "content", message.getContent(),
                "time", System.currentTimeMillis() / 1000));
        return Reply.ok(ok(chat).setTips("举报成功，我们会尽快处理").build());
    }

    /** user_id (not used, the user is the signed-in one), content, pic_list: posts to the community. */
    private static Reply syncToCommunity(Request request, ChatDataProto chat) {
        section(request).optJSONArray("communityPosts").put(object("uin", request.uin,
                "content", chat.getChatMessageSyncToCommunityReq().getContent(),
                "pics", new JSONArray(chat.getChatMessageSyncToCommunityReq().getPicListList()),
                "time", System.currentTimeMillis() / 1000));
        return Reply.ok(ok(chat).setTips("已同步到社区").build());
    }

    // ---- red packets ----

    /**
     * user_id = the group, group_id = the red packet's id, type (packet_id = the group's game: not
     * used): opens the red packet for the user; a kou-ling claim (type 2) carries no packet id but
     * the kou-ling's banner position in group_id, and opens the group's kou-ling there (see kouLing),
     * the group being kept for the records. The first open takes the next share; later ones show the
     * share taken, or that none was left.
     */
    private static Reply luckyMoneyResult(Request request, ChatDataProto chat) {
        LuckyMoneyResultReq ask = chat.getLuckyMoneyResultReq();
        JSONObject group = group(request, ask.getUserId());
        JSONObject packet = group == null ? null : ask.getType() == KOU_LING
                ? kouLing(request, group, ask.getGroupId()) : packet(request, ask.getGroupId());
        if (packet == null || packet.optLong("groupId") != group.optLong("groupId")) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        if (ask.getType() == KOU_LING) {
            set(section(request), "kouLingGroup" + request.uin, group.optLong("groupId"));
        }
        String unit = packet.optString("unit");
        JSONArray records = packet.optJSONArray("records");
        JSONObject mine = null;
        for (int i = 0; i < records.length(); i++) {
            if (records.optJSONObject(i).optLong("uid") == request.uin) {
                mine = records.optJSONObject(i);
            }
        }
        RedPacketResultModel.Builder result = RedPacketResultModel.newBuilder().setType(packet.optInt("type"));
        JSONArray shares = packet.optJSONArray("shares");
        if (mine != null) {
            result.setMoney(mine.optInt("money")).setTips("你已领取过该红包，获得" + mine.optInt("money") + unit);
        } else if (records.length() < shares.length()) {
            int money = shares.optInt(records.length());
            JSONObject user = request.data.user();
            records.put(object("uid", request.uin, "nickName", user.optString("nickName"),
                    "userIcon", user.optString("headImgUrl"), "money", money));
            result.setMoney(money).setTips("恭喜获得" + money + unit);
        } else {
            result.setTips("手慢了，红包已被领完");
        }
        if (result.getMoney() > 0) {
            JSONArray replies = packet.optJSONArray("replies");
            for (int i = 0; i < replies.length(); i++) {
                result.addReplies(replies.optString(i));
            }
        }
        return Reply.ok(ok(chat).setLuckyMoneyResultRes(ChatDataProto.LuckyMoneyResultRes.newBuilder()
                .setContent(result)).build());
    }

    /**
     * group_id = the red packet's id, or for a kou-ling (type 2) its banner position in the group the
     * user last claimed a kou-ling in: who got what from it.
     */
    private static Reply gainRecords(Request request, ChatDataProto chat) {
        long id = chat.getLuckyMoneyGainRecordReq().getGroupId();
        JSONObject group = group(request, section(request).optLong("kouLingGroup" + request.uin));
        JSONObject packet = chat.getLuckyMoneyGainRecordReq().getType() != KOU_LING ? packet(request, id)
                : group == null ? null : kouLing(request, group, id);
        if (packet == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        ChatDataProto.LuckyMoneyGainRecordRes.Builder gains = ChatDataProto.LuckyMoneyGainRecordRes.newBuilder();
        JSONArray records = packet.optJSONArray("records");
        for (int i = 0; i < records.length(); i++) {
            JSONObject record = records.optJSONObject(i);
            gains.addGainList(RedPacketRecordModel.newBuilder().setNickName(record.optString("nickName"))
                    .setUserIcon(record.optString("userIcon"))
                    .setGainAward(record.optInt("money") + packet.optString("unit")));
        }
        return Reply.ok(ok(chat).setLuckyMoneyGainRecordRes(gains).build());
    }

    /** packet_id (user_id, group_id: not used): the members who took the (kou-ling) red packet. */
    private static Reply packetTakers(Request request, ChatDataProto chat) {
        JSONObject packet = packet(request, chat.getChatKouLingRedPackageReq().getPacketId());
        if (packet == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        ChatDataProto.MemberList.Builder members = ChatDataProto.MemberList.newBuilder();
        JSONArray records = packet.optJSONArray("records");
        for (int i = 0; i < records.length(); i++) {
            JSONObject record = records.optJSONObject(i);
            members.addMembers(ChatDataProto.Member.newBuilder().setUid(record.optLong("uid"))
                    .setNickname(record.optString("nickName")));
        }
        return Reply.ok(ok(chat).setMemberList(members).build());
    }

    // ---- the user's lucky money ----

    /** page (from 0), page_size: the user's lucky money not sent yet, with its game and time range. */
    private static Reply userLuckyMoneyList(Request request, ChatDataProto chat) {
        UserLuckyMoneyListReq ask = chat.getUserLuckyMoneyListReq();
        List<JSONObject> held = heldLuckyMoney(request);
        int from = Math.min(held.size(), ask.getPage() * ask.getPageSize());
        ChatDataProto.UserLuckyMoneyListRes.Builder list = ChatDataProto.UserLuckyMoneyListRes.newBuilder();
        for (JSONObject money : held.subList(from, Math.min(held.size(), from + ask.getPageSize()))) {
            ChatDataProto.LuckyMoney.Builder item = ChatDataProto.LuckyMoney.newBuilder()
                    .setDuration(money.optLong("endTime") - money.optLong("startTime"));
            JSONObject game = request.data.gameJson(money.optLong("gameId"));
            if (game != null) {
                item.setGameData(gameData(game).setTimestamp(money.optLong("startTime")));
            }
            list.addLuckyMoney(item);
        }
        return Reply.ok(ok(chat).setUserLuckyMoneyListRes(list).build());
    }

    /** user_id (not used, the user is the signed-in one): the user's unsent lucky money by type. */
    private static Reply userLuckyMoneyGroups(Request request, ChatDataProto chat) {
        Map<Integer, GameItem.Builder> byType = new LinkedHashMap<>();
        for (JSONObject money : heldLuckyMoney(request)) {
            GameItem.Builder group = byType.get(money.optInt("type"));
            if (group == null) {
                group = GameItem.newBuilder().setType(money.optInt("type"));
                byType.put(money.optInt("type"), group);
            }
            group.addItem(GameItem.Item.newBuilder().setStartTime(money.optLong("startTime"))
                    .setEndTime(money.optLong("endTime")));
        }
        ChatDataProto.UserLuckyMoneyGroupRes.Builder groups = ChatDataProto.UserLuckyMoneyGroupRes.newBuilder();
        for (GameItem.Builder group : byType.values()) {
            groups.addGroup(group);
        }
        return Reply.ok(ok(chat).setUserLuckyMoneyGroupRes(groups).build());
    }

    /**
     * group_id, type, count = shares, greetings (user_id: not used): sends the user's oldest unsent
     * lucky money of that type for the group's game into the group as a red packet of count shares.
     */
    private static Reply sendLuckyMoney(Request request, ChatDataProto chat) {
        UserLuckyMoneySendReq send = chat.getUserLuckyMoneySendReq();
        JSONObject group = group(request, send.getGroupId());
        Reply refused = refusal(request, chat, group, true);
        if (refused != null) {
            return refused;
        }
        JSONObject money = null;
        for (JSONObject held : heldLuckyMoney(request)) {
            if (money == null && held.optInt("type") == send.getType()
                    && held.optLong("gameId") == group.optLong("gameId")) {
                money = held;
            }
        }
        if (money == null) {
            return fail(chat, GONE, "该类型的红包已经发完了");
        }
        set(money, "sent", true);
        int count = Math.max(1, send.getCount());
        JSONArray shares = new JSONArray();
        for (int i = 0; i < count; i++) {
            shares.put(money.optInt("money") / count + (i < money.optInt("money") % count ? 1 : 0));
        }
        JSONArray packets = section(request).optJSONArray("redPackets");
        long packetId = 0;
        for (int i = 0; i < packets.length(); i++) {
            packetId = Math.max(packetId, packets.optJSONObject(i).optLong("packetId"));
        }
        packets.put(object("packetId", packetId + 1, "groupId", group.optLong("groupId"),
                "type", send.getType(), "unit", money.optString("unit"), "greetings", send.getGreetings(), "shares", shares,
                "replies", new JSONArray(), "records", new JSONArray(), "uin", request.uin));
        return Reply.ok(ok(chat).build());
    }

    // ---- pictures ----

    /** images: one URL per picture, named after its md5 (or its index when it has none). */
    private static Reply upload(FileUploadReq upload) {
        FileUploadProto.UploadResult.Builder result = FileUploadProto.UploadResult.newBuilder();
        for (int i = 0; i < upload.getImagesCount(); i++) {
            Thumbnail image = upload.getImages(i);
            String name = image.getMd5().isEmpty() ? String.valueOf(i) : image.getMd5();
            result.addUrls(PICTURE_BASE_URL + name + (image.getFileType() == app.model.FileType.FT_PNG ? ".png" : ".jpg"));
        }
        return Reply.ok(FileUploadProto.newBuilder().setCode(0).setResult(result).build());
    }

    // ---- the IM cloud ----

    /**
     * Puts the group's IM team (id yxSessionId), its members with their roles and names, their IM
     * profiles and the group's kept messages into the IM SDK stand-in, as the IM cloud holds them.
     */
    private static void putTeamIntoIm(Request request, JSONObject group) {
        String teamId = group.optString("yxSessionId");
        NIMClient.getService(TeamService.class).putTeam(new Team(teamId, group.optString("name"), TeamTypeEnum.Advanced));
        JSONArray members = group.optJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            JSONObject member = members.optJSONObject(i);
            String account = imAccountOf(member.optLong("uid"));
            int role = member.optInt("role");
            NIMClient.getService(TeamService.class).putTeamMember(new TeamMember(teamId, account,
                    role == 1 ? TeamMemberType.Owner : role == 2 ? TeamMemberType.Manager : TeamMemberType.Normal,
                    member.optString("nickname"), null));
            NIMClient.getService(UserService.class).putUserInfo(new NimUserInfo(account, member.optString("nickname"), null));
        }
        JSONArray messages = group.optJSONArray("messages");
        for (int i = 0; i < messages.length(); i++) {
            relayToIm(group, messages.optJSONObject(i));
        }
    }

    /**
     * The kept message as the IM cloud delivers it to the team (once; a revoked one not at all),
     * under the sender's message id: a text message, or a custom one whose attachment JSON is of
     * type attachType (else msgType) with the kept data (else one built from the kept fields).
     */
    private static void relayToIm(JSONObject group, JSONObject kept) {
        String uuid = kept.optString("msgId");
        MsgService msgService = NIMClient.getService(MsgService.class);
        if (kept.optBoolean("revoked") || !msgService.queryMessageListByUuidBlock(Collections.singletonList(uuid)).isEmpty()) {
            return;
        }
        int msgType = kept.optInt("msgType");
        boolean text = msgType == 0 && !kept.has("attachType");
        IMMessage message = new IMMessage(uuid, group.optString("yxSessionId"), SessionTypeEnum.Team,
                text ? MsgTypeEnum.text : MsgTypeEnum.custom, kept.optString("account"), kept.optLong("time"));
        if (text) {
            message.setContent(kept.optString("content"));
        } else {
            JSONObject data = kept.has("data") ? kept.optJSONObject("data")
                    : object("msg", kept.optString("content"), "pic", kept.optString("picUrl"));
            if (!kept.optString("replyMsgId").isEmpty()) {
                set(data, "msg_id", kept.optString("replyMsgId"));
                set(data, "local_server_msg_id", kept.optString("replyServerMsgId"));
                set(data, "account", kept.optString("replyAccount"));
            }
            String type = kept.optString("attachType", String.valueOf(msgType));
            message.setAttachment(new WireAttachment(object("type", type, "data", data).toString()));
        }
        Map<String, Object> extension = new HashMap<>();
        extension.put("MsgId", kept.optString("msgId"));
        message.setRemoteExtension(extension);
        // The push the sender set: forced to every member (@所有人, push type 1) or to those named.
        JSONArray pushList = kept.optJSONArray("forcePushList");
        if (kept.optInt("pushType") == 1 || (pushList != null && pushList.length() > 0)) {
            MemberPushOption option = new MemberPushOption();
            option.setForcePush(kept.optInt("pushType") == 1);
            if (pushList != null && pushList.length() > 0) {
                List<String> accounts = new ArrayList<>();
                for (int i = 0; i < pushList.length(); i++) {
                    accounts.add(pushList.optString(i));
                }
                option.setForcePushList(accounts);
            }
            message.setMemberPushOption(option);
        }
        msgService.receive(message);
    }

    /** The IM account of a user, which chat init gives: "ll" and the user's id. */
    private static String imAccountOf(long uin) {
        return "ll" + uin;
    }

    /** A custom message's attachment as it travels: its JSON, which the app's parser reads. */
    private static final class WireAttachment implements MsgAttachment {
        private final String json;

        WireAttachment(String json) {
            this.json = json;
        }

        @Override
        public String toJson(boolean send) {
            return json;
        }
    }

    // ---- data ----

    private static JSONObject section(Request request) {
        return request.data.section("chat");
    }

    /**
     * The group with this id; else the group whose IM team has it (the member lists are asked by
     * team id); else the group of the game with it (the gift popup enters a game's group by the
     * game id). Null when none.
     */
    private static JSONObject group(Request request, long id) {
        JSONArray groups = section(request).optJSONArray("groups");
        for (String key : new String[] {"groupId", "teamId", "gameId"}) {
            for (int i = 0; i < groups.length(); i++) {
                if (groups.optJSONObject(i).optLong(key) == id) {
                    return groups.optJSONObject(i);
                }
            }
        }
        return null;
    }

    private static JSONObject goods(Request request, long id) {
        JSONArray all = request.data.section("goods").optJSONArray("goods");
        for (int i = 0; i < all.length(); i++) {
            if (all.optJSONObject(i).optLong("id") == id) {
                return all.optJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject member(JSONObject group, long uin) {
        JSONArray members = group.optJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            if (members.optJSONObject(i).optLong("uid") == uin) {
                return members.optJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject packet(Request request, long packetId) {
        JSONArray packets = section(request).optJSONArray("redPackets");
        for (int i = 0; i < packets.length(); i++) {
            if (packets.optJSONObject(i).optLong("packetId") == packetId) {
                return packets.optJSONObject(i);
            }
        }
        return null;
    }

    /**
     * The group's kou-ling red packet at this banner position, the newest first (the banner puts
     * each arriving kou-ling in front), or null.
     */
    private static JSONObject kouLing(Request request, JSONObject group, long position) {
        List<JSONObject> kouLings = new ArrayList<>();
        JSONArray packets = section(request).optJSONArray("redPackets");
        for (int i = 0; i < packets.length(); i++) {
            JSONObject packet = packets.optJSONObject(i);
            if (packet.optLong("groupId") == group.optLong("groupId") && packet.optInt("type") == KOU_LING) {
                kouLings.add(0, packet);
            }
        }
        return position < kouLings.size() ? kouLings.get((int) position) : null;
    }

    /** The user's lucky money not sent yet, in file order. */
    private static List<JSONObject> heldLuckyMoney(Request request) {
        List<JSONObject> held = new ArrayList<>();
        JSONArray all = section(request).optJSONArray("luckyMoney");
        for (int i = 0; i < all.length(); i++) {
            JSONObject money = all.optJSONObject(i);
            if (money.optLong("uin") == request.uin && !money.optBoolean("sent")) {
                held.add(money);
            }
        }
        return held;
    }

    private static ChatDataProto.GameData.Builder gameData(JSONObject game) {
        return ChatDataProto.GameData.newBuilder().setGameId(game.optLong("id"))
                .setPackageName(game.optString("pkg")).setAppName(game.optString("name"))
                .setThumbnail(Thumbnail.newBuilder().setUrl(game.optString("icon")));
    }

    private static ChatDataProto.Position position(JSONObject group) {
        return ChatDataProto.Position.newBuilder().setPosition(group.optInt("lastSequence")).build();
    }

    private static ChatDataProto.Builder ok(ChatDataProto chat) {
        return ChatDataProto.newBuilder().setCmd(chat.getCmd()).setCode(0);
    }

    /** A refused request: the reply carries the result code and the text the app shows. */
    /**
     * Why a request on the group is refused: the group is unknown or dismissed or, when the
     * request is for members only, the user is not in it; null when it is not refused.
     */
    private static Reply refusal(Request request, ChatDataProto chat, JSONObject group, boolean membersOnly) {
        if (group == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        if (group.optBoolean("dismissed")) {
            return fail(chat, GONE, "该群已解散");
        }
        if (membersOnly && member(group, request.uin) == null) {
            return fail(chat, NOT_MEMBER, "请先加入群聊");
        }
        return null;
    }

    private static Reply fail(ChatDataProto chat, int code, String tips) {
        return Reply.ok(ChatDataProto.newBuilder().setCmd(chat.getCmd()).setCode(code).setTips(tips).build());
    }

    private static JSONObject object(Object... keysAndValues) {
        JSONObject object = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            set(object, (String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    private static void set(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

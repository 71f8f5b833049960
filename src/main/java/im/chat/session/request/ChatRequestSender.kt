/*
 * Builds and sends the group chat, announcement, message and lucky money requests of the chat
 * module. Each public method fills one typed protobuf builder, and buildRequest stores it in the
 * matching field of a ChatDataProto tagged with a command code. buildPackage serializes that and
 * wraps it with RequestBase.buildCommonPkg under code 11000, and one of two senders hands the
 * bytes to RequestManager on the default or alternate ChatChannel together with the current
 * ChatSdkManager request header. Every method returns the Boolean from RequestManager.send at
 * once, while the reply arrives later through the given ResponseCallback.
 */
package im.chat.session.request

import chat.sdk.ChatSdkManager
import app.model.ChatDataProto
import app.model.proto.ChatInitReq
import app.model.proto.ChatKouLingRedPackageReq
import app.model.proto.ChatMessageSyncToCommunityReq
import app.model.proto.EnterGroupReq
import app.model.proto.ExitGroupReq
import app.model.proto.GroupAnnouncementReq
import app.model.proto.GroupChatActiveValueReq
import app.model.proto.GroupChatListReq
import app.model.GroupMessage
import app.model.proto.GroupMsgSendReq
import app.model.proto.GroupRulesReq
import app.model.proto.GroupSequenceReq
import app.model.proto.GroupStatusReq
import app.model.proto.LuckyMoneyGainRecordReq
import app.model.proto.LuckyMoneyResultReq
import app.model.proto.NoticeListReq
import app.model.proto.RemindMeReq
import app.model.proto.ReportMsgReq
import app.model.proto.RevokeMsgReq
import app.model.proto.UpdateGroupReceiveStatusReq
import app.model.proto.UserLuckyMoneyGroupReq
import app.model.proto.UserLuckyMoneyListReq
import app.model.proto.UserLuckyMoneySendReq
import app.model.net.RequestManager
import app.model.net.ResponseCallback

object ChatRequestSender : RequestBase() {
    /** The sender itself, for callers that reach it as `ChatRequestSender.instance` or `instance()`. */
    val instance: ChatRequestSender
        get() = this

    fun instance(): ChatRequestSender = this

    @JvmStatic
    fun enterGroup(
        groupId: Long,
        userId: Long,
        callback: ResponseCallback,
    ): Boolean {
        // Traced: groupId 5 and userId 9 give a ChatDataProto with cmd 17 and an EnterGroupReq
        // holding those ids, which is then packaged under 11000 and sent on the default channel.
        return sendOnChannel(buildRequest(17, EnterGroupReq.newBuilder().setGroupId(groupId).setUserId(userId)), callback)
    }

    private fun buildPackage(proto: ChatDataProto): ByteArray {
        // The ChatDataProto bytes become the body of a common package, and that package is itself
        // turned into bytes, so the payload nests one serialized message inside another.
        return RequestBase.buildCommonPkg(11000, proto.toByteArray()).toByteArray()
    }

    // puts the typed request into the matching field of the common wrapper
    private fun buildRequest(cmd: Int, req: Any): ChatDataProto {
        val builder = ChatDataProto.newBuilder()
        builder.setCmd(cmd)
        // Each command code must come with the builder type its branch casts to. Passing, say, a
        // GroupRulesReq.Builder with cmd 1 throws ClassCastException before anything is sent. All
        // codes used here are odd, from 1 to 43.
        when (cmd) {
            1 -> builder.setGroupChatListReq(req as GroupChatListReq.Builder)
            3 -> builder.setGroupRulesReq(req as GroupRulesReq.Builder)
            5 -> builder.setLuckyMoneyResultReq(req as LuckyMoneyResultReq.Builder)
            7 -> builder.setGroupMsgSendReq(req as GroupMsgSendReq.Builder)
            9 -> builder.setReportMsgReq(req as ReportMsgReq.Builder)
            11 -> builder.setRevokeMsgReq(req as RevokeMsgReq.Builder)
            13 -> builder.setGroupAnnouncementReq(req as GroupAnnouncementReq.Builder)
            15 -> builder.setGroupSequenceReq(req as GroupSequenceReq.Builder)
            17 -> builder.setEnterGroupReq(req as EnterGroupReq.Builder)
            19 -> builder.setExitGroupReq(req as ExitGroupReq.Builder)
            21 -> builder.setChatInitReq(req as ChatInitReq.Builder)
            23 -> builder.setUpdateGroupReceiveStatusReq(req as UpdateGroupReceiveStatusReq.Builder)
            25 -> builder.setNoticeListReq(req as NoticeListReq.Builder)
            27 -> builder.setRemindMeReq(req as RemindMeReq.Builder)
            29 -> builder.setGroupStatusReq(req as GroupStatusReq.Builder)
            31 -> builder.setLuckyMoneyGainRecordReq(req as LuckyMoneyGainRecordReq.Builder)
            33 -> builder.setUserLuckyMoneyListReq(req as UserLuckyMoneyListReq.Builder)
            35 -> builder.setUserLuckyMoneyGroupReq(req as UserLuckyMoneyGroupReq.Builder)
            37 -> builder.setUserLuckyMoneySendReq(req as UserLuckyMoneySendReq.Builder)
            39 -> builder.setGroupChatActiveValueReq(req as GroupChatActiveValueReq.Builder)
            41 -> builder.setChatKouLingRedPackageReq(req as ChatKouLingRedPackageReq.Builder)
            43 -> builder.setChatMessageSyncToCommunityReq(req as ChatMessageSyncToCommunityReq.Builder)
            else -> {
            }
        }
        // A code outside the table reaches build with only cmd set, so the request goes out with
        // no payload field.
        return builder.build()
    }

    fun chatInit(callback: ResponseCallback): Boolean {
        return sendOnChannel(buildRequest(21, ChatInitReq.newBuilder()), callback)
    }

    /**
     * The requests for entering groups, chat init, rules, announcements, status, sequence,
     * messages, reports, revokes, active value, community sync and receive status go out here, and
     * the header is fetched anew on every call.
     */
    private fun sendOnChannel(proto: ChatDataProto, callback: ResponseCallback): Boolean {
        return RequestManager.getInstance().send(
            ChatChannel.defaultChannel(),
            buildPackage(proto),
            callback,
            ChatSdkManager.getInstance().requestHeader()
        )
    }

    fun getGroupAnnouncement(
        groupId: Long,
        callback: ResponseCallback,
    ): Boolean {
        return sendOnChannel(buildRequest(13, GroupAnnouncementReq.newBuilder().setGroupId(groupId)), callback)
    }

    fun getGroupChatList(
        tag: Int,
        callback: ResponseCallback,
    ): Boolean {
        return sendOnChannel(buildRequest(1, GroupChatListReq.newBuilder().setType(tag)), callback)
    }

    fun getGroupRules(
        groupId: Long,
        callback: ResponseCallback,
    ): Boolean {
        return sendOnChannel(buildRequest(3, GroupRulesReq.newBuilder().setGroupId(groupId)), callback)
    }

    fun getGroupSequence(
        groupId: Long,
        sequence: Int,
        callback: ResponseCallback,
    ): Boolean {
        // ChatSessionManager.refreshGroupStatus calls this with its status argument as sequence
        // and reads the reply's code to flip the cached notification flag.
        return sendOnChannel(buildRequest(15, GroupSequenceReq.newBuilder().setGroupId(groupId).setSequence(sequence)), callback)
    }

    fun getGroupStatus(
        groupId: Long,
        userId: Long,
        callback: ResponseCallback,
    ): Boolean {
        return sendOnChannel(buildRequest(29, GroupStatusReq.newBuilder().setGroupId(groupId).setUserId(userId)), callback)
    }

    fun getLuckyMoneyResult(
        groupId: Long,
        userId: Long,
        tag: Int,
        packet: Long,
        callback: ResponseCallback,
    ): Boolean {
        // Like the notice, remind-me and other lucky money requests, this goes out on the
        // alternate channel rather than the default one.
        return sendOnAltChannel(
            buildRequest(5, LuckyMoneyResultReq.newBuilder().setUserId(groupId).setType(tag).setPacketId(packet).setGroupId(userId)),
            callback
        )
    }

    fun getLuckyMoneyGainRecord(
        groupId: Long,
        type: Int,
        callback: ResponseCallback,
    ): Boolean {
        return sendOnAltChannel(
            buildRequest(
                31,
                LuckyMoneyGainRecordReq.newBuilder().setGroupId(groupId).setType(type)
            ), callback
        )
    }

    fun getUserLuckyMoneyGroup(
        userId: Long,
        callback: ResponseCallback,
    ): Boolean {
        return sendOnAltChannel(
            buildRequest(
                35,
                UserLuckyMoneyGroupReq.newBuilder().setUserId(userId)
            ), callback
        )
    }

    fun getUserLuckyMoneyList(
        page: Int,
        limit: Int,
        callback: ResponseCallback,
    ): Boolean {
        // page and limit are passed straight into page and page size, so zero or negative values
        // reach the server as given.
        return sendOnAltChannel(
            buildRequest(
                33,
                UserLuckyMoneyListReq.newBuilder().setPage(page).setPageSize(limit)
            ), callback
        )
    }

    fun getNoticeList(
        groupId: Long,
        callback: ResponseCallback,
    ): Boolean {
        return sendOnAltChannel(
            buildRequest(
                25,
                NoticeListReq.newBuilder().setGroupId(groupId)
            ), callback
        )
    }

    /**
     * Same as sendOnChannel except for ChatChannel.altChannel(); the lucky money queries and
     * sends, notice list, remind-me and kou-ling red package requests use it.
     */
    private fun sendOnAltChannel(proto: ChatDataProto, callback: ResponseCallback): Boolean {
        return RequestManager.getInstance().send(
            ChatChannel.altChannel(),
            buildPackage(proto),
            callback,
            ChatSdkManager.getInstance().requestHeader()
        )
    }

    fun remindMe(
        groupId: Long,
        callback: ResponseCallback,
    ): Boolean {
        return sendOnAltChannel(
            buildRequest(
                27,
                RemindMeReq.newBuilder().setGroupId(groupId)
            ), callback
        )
    }

    fun reportMessage(
        msg: GroupMessage,
        type: Long,
        callback: ResponseCallback,
    ): Boolean {
        return sendOnChannel(
            buildRequest(9, ReportMsgReq.newBuilder().setGroupId(type).setMessage(msg)),
            callback
        )
    }

    fun getGroupActiveValue(
        groupId: Long,
        callback: ResponseCallback,
    ): Boolean {
        return sendOnChannel(
            buildRequest(
                39,
                GroupChatActiveValueReq.newBuilder().setGroupId(groupId)
            ), callback
        )
    }

    fun sendKouLingRedPackage(
        groupId: Long,
        userId: Long,
        packet: Long,
        callback: ResponseCallback,
    ): Boolean {
        return sendOnAltChannel(
            buildRequest(41, ChatKouLingRedPackageReq.newBuilder().setUserId(groupId).setGroupId(userId).setPacketId(packet)),
            callback
        )
    }

    fun syncMessageToCommunity(
        userId: Long,
        postContent: String,
        picList: ArrayList<String>,
        callback: ResponseCallback,
    ): Boolean {
        // addAllPicList copies every entry of picList into the repeated field in order, and an
        // empty list leaves the field empty. Protobuf's addAll throws NullPointerException if any
        // entry is null.
        return sendOnChannel(
            buildRequest(
                43,
                ChatMessageSyncToCommunityReq.newBuilder().setUserId(userId).setContent(postContent).addAllPicList(picList)
            ), callback
        )
    }

    fun revokeMessage(
        msg: GroupMessage,
        groupId: Long,
        callback: ResponseCallback,
    ): Boolean {
        // The whole GroupMessage is placed into the request next to groupId, so the message's own
        // fields are sent as the caller built them.
        return sendOnChannel(
            buildRequest(11, RevokeMsgReq.newBuilder().setGroupId(groupId).setMessage(msg)),
            callback
        )
    }

    fun sendGroupMessage(
        groupId: Long,
        msg: GroupMessage,
        callback: ResponseCallback,
    ): Boolean {
        return sendOnChannel(
            buildRequest(7, GroupMsgSendReq.newBuilder().setGroupId(groupId).setMessage(msg)),
            callback
        )
    }

    fun sendUserLuckyMoney(
        groupId: Long,
        type: Int,
        count: Int,
        greetings: String,
        userId: Long,
        callback: ResponseCallback,
    ): Boolean {
        // count and type are sent as given, with no range check in this method.
        return sendOnAltChannel(
            buildRequest(
                37,
                UserLuckyMoneySendReq.newBuilder().setGroupId(groupId).setType(type)
                    .setCount(count).setGreetings(greetings).setUserId(userId)
            ), callback
        )
    }

    fun updateGroupReceiveStatus(
        groupId: Long,
        userId: Long,
        status: Int,
        callback: ResponseCallback,
    ): Boolean {
        // ChatSessionManager.updateGroupReceiveStatus sends through here. On a zero reply code, it
        // stores status as the group's receive mode and notifies chat listeners.
        return sendOnChannel(
            buildRequest(
                23,
                UpdateGroupReceiveStatusReq.newBuilder().setGroupId(groupId).setStatus(status).setUserId(userId)
            ), callback
        )
    }
}

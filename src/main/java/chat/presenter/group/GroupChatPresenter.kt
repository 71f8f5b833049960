/*
 * Backs the group chat screen. Each contract method issues a ChatRequestSender request and turns
 * the callback into view updates or toasts. Opening a chat is a chain: openGroupChat may check the
 * group's status first. enterGroupChat then shows group info and calls loadMemberList, whose
 * member items go to showMemberList. showMemberList fetches a user list and hands both lists to
 * view.showMembers. publishToCommunity, remindMe and enterGroupChat check the boolean a request
 * returns and show chat_no_net when it is false.
 */
package chat.presenter.group

import android.text.TextUtils
import com.veltevio.chat_lib.R
import app.chat.message.GroupMemberItem
import app.model.ChatDataProto
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import app.util.ToastUtils
import app.base.util.log.Logger
import app.chat.content.ContentConverter
import app.team.member.model.MemberItem
import app.chat.contract.GroupChatContract
import app.chat.contract.GroupChatView
import im.chat.session.request.ChatRequestSender

 /**
  * Holds only the view, so nothing is kept between calls.
  */
 class GroupChatPresenter(private val view: GroupChatView) :
    GroupChatContract {
     override fun publishToCommunity(flockId: Long, postContent: String, postImage: String) {
         // The single image path is wrapped in a list and the text is converted by
         // ContentConverter. A successful publish is silent; TipCallback only shows server tips on
         // failure.
         val images = arrayListOf(postImage)
         val content = ContentConverter.convertContent(postContent)
         val result: Boolean = ChatRequestSender.syncMessageToCommunity(
             flockId,
             content,
             images,
             TipCallback()
         )
         if (!result) ToastUtils.show(R.string.chat_no_net)
     }

     /**
      * 提醒我
      *
      * @param id 要提醒的群/战队id
      */
     override fun remindMe(id: Long) {
         val result: Boolean = ChatRequestSender.remindMe(id, object : ResponseCallback {
             override fun onSuccess(wrapper: ResponseWrapper?) {
                 // If data is missing, onFailure runs and then the return inside run exits
                 // onSuccess, since onFailure yields Unit.
                 val response = wrapper?.data as ChatDataProto? ?: onFailure(wrapper).run { return }
                 if (response.code == 0) {
                     //提醒成功
                     view.setRemindState(true)
                 } else {
                     onFailure(wrapper)
                 }
             }

             override fun onFailure(wrapper: ResponseWrapper?) {
                 // The remind state is reset before any tips are read, so missing data or a
                 // non-zero code both leave it off.
                 view.setRemindState(false)
                 val response = wrapper?.data as ChatDataProto? ?: return
                 if (!TextUtils.isEmpty(response.tips)) {
                     ToastUtils.show(response.tips)
                 }
             }

             override fun onProgress(current: Int, total: Int) {}
         })
         // A false return means no callback result is used; the toast and the reset stand in for
         // onFailure.
         if (!result) {
             ToastUtils.show(R.string.chat_no_net)
             view.setRemindState(false)
         }
     }

     /**
      * 打开群聊天
      *
      * @param id       群id
      */
     override fun openGroupChat(id: Long, uid: Long) {
         // With uid 0 the status check runs, passing uid first and id second to getGroupStatus.
         if (uid != 0L) {
             //uid 不为 0 时直接进入
             enterGroupChat(id, uid, isDel = false)
             return
         }
         //先查询群状态，再进入群聊
         ChatRequestSender.getGroupStatus(uid, id, object : ResponseCallback {
             override fun onSuccess(wrapper: ResponseWrapper?) {
                 val response = wrapper?.data as ChatDataProto? ?: onFailure(wrapper).run { return }
                 if (response.code == 0) {
                     //群存在
                     enterGroupChat(id, uid, isDel = false)
                 } else {
                     onFailure(wrapper)
                 }
             }

             override fun onFailure(wrapper: ResponseWrapper?) {
                 // Every outcome still enters the chat; only code 1001 sets isDel. Missing data or
                 // any other code enters with isDel false.
                 val response = wrapper?.data as ChatDataProto?
                 if (response == null) {
                     enterGroupChat(id, uid, isDel = false)
                     return
                 }
                 if (response.code == 1001) {
                     //群已经被删除了
                     enterGroupChat(id, uid, isDel = true)
                 } else {
                     enterGroupChat(id, uid, isDel = false)
                 }
             }

             override fun onProgress(current: Int, total: Int) {

             }
         })

     }

     private fun enterGroupChat(flockId: Long, uid: Long, isDel: Boolean) {
         // On code 0, enterGroupRes is shown with isDel and members are loaded. Missing data is
         // ignored silently, and other codes are only logged.
         val isSendSuccess: Boolean = ChatRequestSender.enterGroup(flockId, uid, object : ResponseCallback {
             override fun onSuccess(wrapper: ResponseWrapper?) {
                 val response = wrapper?.data as ChatDataProto? ?: return
                 if (response.code == 0) {
                     //进入成功
                     val result = response.enterGroupRes
                     view.showGroupInfo(result, isDel)
                     // result.teamId becomes loadMemberList's id and flockId its uid.
                     loadMemberList(result.teamId, flockId)
                 } else {
                     onFailure(wrapper)
                 }
             }

             override fun onFailure(wrapper: ResponseWrapper?) {
                 val response = wrapper?.data as ChatDataProto? ?: return
                 Logger.e("GroupChatPresenter", "enter group chat fail:" + response.code)
             }

             override fun onProgress(current: Int, total: Int) {

             }
         })
         if (!isSendSuccess) {

             ToastUtils.show(R.string.chat_no_net)
         }
     }

     //加载成员列表
     private fun loadMemberList(id: Long, uid: Long) {
         // Passes id, 0L and uid. onFailure is empty, so failures, non-zero codes and missing data
         // leave the view unchanged.
         ChatRequestSender.sendKouLingRedPackage(id, 0L, uid, object : ResponseCallback {
             override fun onSuccess(wrapper: ResponseWrapper?) {
                 val response = wrapper?.data as ChatDataProto? ?: onFailure(wrapper).run { return }
                 if (response.code == 0) {
                     val memberList = response.memberList
                     memberList?.let {
                         val members: MutableList<MemberItem> =
                             ArrayList()
                         for (proto in memberList.membersList) {
                             val member = MemberItem()
                             member.account = proto.uid.toString()
                             // A proto with uid 42 and a null nickname becomes account "42" with
                             // name "".
                             member.name = if (proto.nickname == null) "" else proto.nickname
                             members.add(member)
                         }
                         // The cast holds because members was created as an ArrayList.
                         showMemberList(id, members as ArrayList<MemberItem>?)
                     } ?: onFailure(wrapper)
                 }
             }

             override fun onFailure(wrapper: ResponseWrapper?) {}
             override fun onProgress(current: Int, total: Int) {}
         })
     }

     /**
      * 展示成员列表
      *
      * @param members 成员列表
      */
     private fun showMemberList(
         id: Long,
         members: ArrayList<MemberItem>?
     ) {
         // Requests by the id received from loadMemberList, which is the team id from
         // enterGroupChat.
         ChatRequestSender.getNoticeList(id, object : ResponseCallback {
             override fun onSuccess(wrapper: ResponseWrapper?) {
                 val response = wrapper?.data as ChatDataProto? ?: onFailure(wrapper).run { return }
                 if (response.code == 0) {
                     //显示成员列表
                     val list = response.userList
                     val users: MutableList<GroupMemberItem> =
                         ArrayList()
                     for (user in list.usersList) {
                         val item = GroupMemberItem()
                         item.role = user.role.toInt()
                         // joinTime is scaled by 1000, so a value of 12 is stored as 12000.
                         item.joinTime = user.joinTime * 1000
                         // isOnline is true only when status is 0.
                         item.isOnline = 0 == user.status
                         users.add(item)
                     }
                     view.showMembers(users, members)
                 } else {
                     onFailure(wrapper)
                 }
             }

             override fun onFailure(wrapper: ResponseWrapper?) {
                 val response = wrapper?.data as ChatDataProto? ?: return
                 if (!TextUtils.isEmpty(response.tips)) {
                     ToastUtils.show(response.tips)
                 }
             }

             override fun onProgress(current: Int, total: Int) {}
         })
     }

     /**
      * 发布到社区的回调，失败时提示错误信息
      */
     private class TipCallback : ResponseCallback {
         override fun onSuccess(wrapper: ResponseWrapper?) {}
         /**
          * Shows server tips only when data is present and tips is non-empty. onSuccess does
          * nothing.
          */
         override fun onFailure(wrapper: ResponseWrapper?) {
             val response = wrapper?.data as ChatDataProto? ?: return
             if (!TextUtils.isEmpty(response.tips)) {
                 ToastUtils.show(response.tips)
             }
         }

         override fun onProgress(current: Int, total: Int) {}
     }

}

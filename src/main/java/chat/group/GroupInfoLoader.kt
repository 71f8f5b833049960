/*
 * Fetches a group's announcements and its rules through ChatRequestSender and hands each set to a
 * GroupInfoCallback as a list of ChatItem. Both fetches follow one path. A response whose payload
 * is a ChatDataProto with code 0 is converted item by item and delivered through onSuccess. Every
 * other outcome ends in callback.onFailure, including a missing payload, a non-zero code and a
 * request that was never dispatched.
 */
package chat.group

import app.model.ChatDataProto
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import chat.group.callback.GroupInfoCallback
import app.chat.message.ChatItem
import im.chat.session.request.ChatRequestSender
import app.im.chat.core.AppContext
import com.veltevio.chat_lib.R

class GroupInfoLoader {
    fun fetchAnnouncement(groupId: Long, callback: GroupInfoCallback) {
        // The Boolean returned here only says whether the request went out; it is checked after
        // the call so that a send that never happens still reaches the caller.
        val isSuccess = ChatRequestSender.getGroupAnnouncement(groupId, object : ResponseCallback {
            override fun onSuccess(result: ResponseWrapper?) {
                // A null result, a null payload or a payload of another type all go to
                // onFailure(null), which reports code 1999 with the no-network text.
                val data = result?.data as? ChatDataProto ?: return this.onFailure(null)
                if (data.code == 0) {
                    val data1 = data.groupAnnouncementRes
                    val announcementItems = arrayListOf<ChatItem>()
                    // Each announcement becomes one ChatItem in list order, so an empty list from
                    // the server still reaches onSuccess as an empty list.
                    for (index in data1.announcementsList.indices) {
                        val value = ChatItem(data1.announcementsList[index])
                        announcementItems.add(value)
                    }
                    callback.onSuccess(announcementItems)
                } else {
                    this.onFailure(result)
                }
            }

            override fun onFailure(result: ResponseWrapper?) {
                if (result?.data == null) {
                    callback.onFailure(1999, AppContext.getContext().getString(R.string.chat_no_net))
                } else {
                    // Here the server did answer, but with a non-zero code, and that code and its
                    // tips text are passed on unchanged.
                    val data = result.data as ChatDataProto
                    callback.onFailure(data.code, data.tips)
                }
            }

            override fun onProgress(uploadSize: Int, current: Int) {

            }
        })

        if (!isSuccess) {
            callback.onFailure(1999, AppContext.getContext().getString(R.string.chat_no_net))
        }
    }

    fun fetchGroupRules(groupId: Long, callback: GroupInfoCallback) {
        val isSuccess = ChatRequestSender.getGroupRules(groupId, object : ResponseCallback {
            override fun onSuccess(result: ResponseWrapper?) {
                // As in the announcement loader, a success with no payload is reported
                // through onFailure.
                if (result?.data == null) {
                    // Passing the original result keeps the same path, because onFailure also
                    // treats a null payload as the no-network case.
                    return this.onFailure(result)
                }
                val data = result.data as ChatDataProto
                if (data.code == 0) {
                    val data1 = data.groupRulesRes
                    val ruleItems = ArrayList<ChatItem>()
                    for (item in data1.rulesList) {
                        val ruleItem = ChatItem(item)
                        ruleItems.add(ruleItem)
                    }
                    callback.onSuccess(ruleItems)

                } else {
                    this.onFailure(result)
                }
            }

            override fun onFailure(result: ResponseWrapper?) {
                if (result?.data == null) {
                    callback.onFailure(1999, AppContext.getContext().getString(R.string.chat_no_net))
                } else {
                    val data = result.data as ChatDataProto
                    callback.onFailure(data.code, data.tips)
                }
            }

            override fun onProgress(uploadSize: Int, current: Int) {

            }
        })

        // When the request is not dispatched, the callback gets the same no-network failure as
        // when the response is empty.
        if (!isSuccess) {
            callback.onFailure(1999, AppContext.getContext().getString(R.string.chat_no_net))
        }
    }
}

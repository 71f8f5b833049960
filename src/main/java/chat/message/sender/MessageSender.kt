/*
 * Queues chat messages and sends them one at a time to the server through ChatRequestSender,
 * uploading an image attachment first when it has a local path. The public entry points build or
 * timestamp a MessageHolder and pass it to enqueueMessages, which reports each message to the
 * listener, adds it to a shared concurrent queue and calls sendNext. sendNext takes the head of
 * the queue only when the isSending flag is clear. The upload and send callbacks end through
 * finishAndSendNext, which clears the flag and pulls the next message, so the queue drains
 * serially. Callers learn results only through MessageListener callbacks and toasts.
 */
package chat.message.sender

import android.text.TextUtils
import com.veltevio.chat_lib.R
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import app.chat.attachment.ImageAttachment
import app.chat.listener.MessageListener
import app.chat.message.MessageConverter
import app.chat.message2.MessageHolder
import app.chat.message2.PositionedMessage
import app.model.ChatDataProto
import app.model.ChatMsgType
import app.model.FileUploadProto
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import app.util.ToastUtils
import app.base.util.NetworkUtils
import im.chat.session.request.ChatRequestSender
import im.chat.session.request.FileUploader
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The constructor is private, so instances come from getInstance. The queue and the isSending flag
 * live in the companion and are shared process-wide.
 */
class MessageSender private constructor(){

    companion object{

        /**
         * Kotlin's default lazy mode is synchronized, so the single instance is created once, on
         * the first getInstance call.
         */
        val lazyInstance= lazy { MessageSender()}

        fun getInstance():MessageSender{
            return lazyInstance.value
        }

        /**
         * sendNext sets this when it takes a message; finishAndSendNext and the offline drain
         * clear it. While it is true, sendNext returns without polling.
         */
        var isSending = false

        /**
         * Messages are kept in FIFO order; poll returns null once the queue is empty.
         */
        private val pendingQueue = ConcurrentLinkedQueue<MessageHolder>()
    }

    /**
     * Returns true only for an ImageAttachment with a non-empty originPath or thumbnailPath,
     * treating null as empty. For example, originPath "" with thumbnailPath "a.jpg" gives true.
     */
    private fun hasPictureContent(messageHolder: MessageHolder): Boolean {
        if(messageHolder.message.attachment!=null && messageHolder.message.attachment is ImageAttachment){
            var imageAttachment = messageHolder.message.attachment as ImageAttachment
            val hasPic = !TextUtils.isEmpty(imageAttachment.originPath) || !TextUtils.isEmpty(imageAttachment.thumbnailPath)
            return hasPic
        }
        return false
    }

    /**
     * Starts at most one send. When offline, the whole backlog fails at once; otherwise the polled
     * message is routed to the image upload or sent directly.
     */
    private fun sendNext(listener:MessageListener?){
        if(isSending){
            return
        }
        val message = pendingQueue.poll()
        if(message!=null){
            isSending = true
            //发现网络未连接的时候 清空待发消息 并提示
            if(!NetworkUtils.isNetworkAvailable()){
                ToastUtils.show("网络异常，请稍后再试")
                // The loop starts with the message already polled, so it is reported too, then
                // polls until null. With three queued messages, onSendFailed(…, 1005) is called
                // three times and one toast is shown.
                var nextMessage: MessageHolder? = message
                do {
                    nextMessage?.let { listener?.onSendFailed(it,1005) }
                    nextMessage = pendingQueue.poll()
                } while (nextMessage != null)
                isSending = false
                return
            }

            if (hasPictureContent(message)) {
                uploadPicturesAndSend(message,listener)
            } else {
                sendMessageToServer(message,listener)
            }
        }else{
            // Nothing was queued, so the sender stays idle until the next enqueue.
            isSending = false
        }
    }

    private fun finishAndSendNext(listener:MessageListener?){
        // The flag must be cleared before sendNext runs, or its guard would return at once and the
        // remaining messages would never be sent.
        isSending = false
        sendNext(listener)
    }

    fun sendMessageAt(customTime:Long,messageHolder: MessageHolder,listener:MessageListener?){
        // This timestamp is later passed as the first argument to sendGroupMessage.
        messageHolder.timestamp = customTime
        enqueueMessages(listOf(messageHolder),listener)
    }

    /**
     * Each message is reported to onMessageQueued before it is queued. Sending starts only if
     * nothing is already in flight.
     */
    private fun enqueueMessages(messages: List<MessageHolder>,listener:MessageListener?) {
        if (messages.isNullOrEmpty()) {
            return
        }
        for (msg in messages) {
            listener?.onMessageQueued(msg.message)
            pendingQueue.add(msg)
        }
        sendNext(listener)
    }

    /**
     * A holder whose progress is null is skipped without any listener call. Otherwise
     * holder.timestamp and progress go to sendGroupMessage.
     */
    private fun sendMessageToServer(holder: MessageHolder,listener:MessageListener?) {


        if (holder.progress == null) {
            //没有请求数据，直接发送下一条
            finishAndSendNext(listener)
            return
        }
        val socketSend = ChatRequestSender.sendGroupMessage(holder.timestamp, holder.progress!!, object : ResponseCallback {
            override fun onSuccess(wrapper: ResponseWrapper?) {
                // When there is no ChatDataProto, the flow goes to onFailure, which shows
                // chat_no_net and reports 1999.
                val response = wrapper?.data as ChatDataProto?
                if (response == null) {
                    onFailure(wrapper)
                    return
                }

                if (response.code == 0) {
                    val msg = PositionedMessage()
                    msg.message = holder.message
                    if (response.position != null) {
                        // The position is copied only when the response carries one; otherwise the
                        // PositionedMessage keeps its default.
                        msg.position = response.position.position
                    }
                    listener?.onMessageSent(msg)

                    //发送成功 继续发送下一条
                    finishAndSendNext(listener)
                } else {
                    onFailure(wrapper)
                }
            }

            override fun onProgress(current: Int, total: Int) {
                // Passes total before current, in that order, to onSendProgress.
                listener?.onSendProgress(holder.message, total, current)
            }

            override fun onFailure(wrapper: ResponseWrapper?) {
                // The queue is advanced before the outcome is reported. Wrapper code 1001 reports
                // 1999 with no toast. Response code 1002 or 1003 marks the message a success and
                // reports no failure. Any other code reaches onSendFailed with the server's code,
                // plus its tips or the generic string.
                finishAndSendNext(listener)
                if (wrapper != null && wrapper.code == 1001) {
                    listener?.onSendFailed(holder, 1999)
                    return
                }

                val response = wrapper?.data as ChatDataProto?
                if (response == null) {
                    ToastUtils.show(R.string.chat_no_net)
                    listener?.onSendFailed(holder, 1999)
                    return
                }
                if (response.code == 1002 || response.code == 1003) {
                    holder.message.status = MsgStatusEnum.success
                    //按发送成功处理：写入本地并清空未读数
                    NIMClient.getService(MsgService::class.java).saveMessageToLocal(holder.message, true)
                    NIMClient.getService(MsgService::class.java).clearUnreadCount(holder.message.sessionId, SessionTypeEnum.Team)
                    if (!response.tips.isBlank()) {
                        ToastUtils.show(response.tips)
                    }
                } else {
                    listener?.onSendFailed(holder, response.code)
                    if (!response.tips.isBlank()) {
                        ToastUtils.show(response.tips)
                    } else {
                        ToastUtils.show(R.string.chat_no_net)
                    }
                }
            }
        })
        // A false return reports 1999 and advances the queue here.
        if (!socketSend) {
            listener?.onSendFailed(holder,1999)
            finishAndSendNext(listener)
        }
    }

    private fun uploadPicturesAndSend(holder: MessageHolder,listener: MessageListener?) {
        // This method is reached only after hasPictureContent returned true, so the cast holds.
        val imageAttachment = holder.message.attachment as ImageAttachment
        // The path prefers originPath and falls back to thumbnailPath; a null or empty originPath
        // picks the thumbnail.
        val imagePath = if(imageAttachment.originPath?.isNotEmpty() == true) imageAttachment.originPath else imageAttachment.thumbnailPath  //使用原始图片地址
        val imageInfos = MessageConverter.instance.buildImageInfos(arrayListOf(imagePath))
        val result = FileUploader.uploadImages(imageInfos, object : ResponseCallback {

            override fun onSuccess(wrapper: ResponseWrapper?) {
                val response = wrapper?.data as FileUploadProto?
                if (response == null) {
                    onFailure(wrapper)
                    return
                }
                // With code 0 and at least one URL, withPicUrl is applied and sendMessageToServer
                // is called once for each URL. Code 0 with no URLs reports 1999 instead.
                if (response.code == 0 && !response.result?.urlsList.isNullOrEmpty()) {
                    for (url in response.result.urlsList) {
                        MessageConverter.instance.withPicUrl(holder, url)
                        sendMessageToServer(holder,listener) //图片上传没问题就直接发送
                    }
                } else if (response.code == 0) {
                    listener?.onSendFailed(holder, 1999)
                    finishAndSendNext(listener)
                } else {
                    onFailure(wrapper)
                }
            }

            override fun onFailure(wrapper: ResponseWrapper?) {
                // The failure code is 1999 when there is no data, else the upload response's own
                // code.
                val code = if (wrapper?.data == null) 1999 else (wrapper?.data as FileUploadProto).code
                listener?.onSendFailed(holder, code)
                finishAndSendNext(listener)
            }

            override fun onProgress(current: Int, total: Int) {

            }
        })

        if (!result) {
            listener?.onSendFailed(holder,1999)
            finishAndSendNext(listener)
        }
    }

    /**
     * Null or empty content returns without any listener call. Otherwise a text message is built
     * with build2 and queued through sendMessageAt.
     */
    fun sendTextMessage(customTime:Long,sessionId:String,content:String,listener: MessageListener?){
        if (TextUtils.isEmpty(content)) {
            // 内容为空
            return
        }
        val param= MessageConverter.instance.createParams()
        param.setMsgType(ChatMsgType.MsgType_Text)
        param.setSessionId(sessionId)
        param.setContent(content)
        val holder=param.build2()
        sendMessageAt(customTime,holder,listener)

    }


}

/*
 * Turns chat send requests into pairs of an SDK IMMessage and a GroupMessage protobuf, wrapped in
 * a MessageHolder. Callers fill a MessageParams builder and call build2 or createMessageData. That
 * call picks a text or custom message, building an attachment through createAttachment when none
 * was supplied, then copies content, push options, sequence, reply data and expire time onto both
 * objects. convertMessage runs the reverse path for an existing IMMessage: resolveMsgType,
 * fillContent and fillPushAndAttachment refill fresh params before the same createMessageData
 * call. toGroupMessage, toCommonMessage and withPicUrl derive or patch the protobuf side, and
 * buildImageInfos turns local image paths into Thumbnail records.
 */
package app.chat.message

import android.text.TextUtils
import app.chat.attachment.Attachment
import app.chat.attachment.FlaggedImageAttachment
import app.chat.attachment.ImageAttachment
import app.chat.attachment.PostAttachment
import app.chat.attachment.ReferencedMessageAttachment
import app.chat.attachment.ShareAccountAttachment
import app.chat.attachment.Type1ImageAttachment
import app.chat.attachment.Type3ImageAttachment
import app.im.chat.core.AppContext
import app.chat.filter.CategoryItem
import app.chat.message2.MessageHolder
import app.chat.text.AccountCache
import app.chat.file.FileUtils
import app.lib.util.ImageCompressor
import app.model.ChatMsgType
import app.model.FileType
import app.model.GroupMessage
import app.model.PushConfig
import app.model.ReplyExtension
import app.model.SenderInfo
import app.model.Thumbnail
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MemberPushOption
import java.io.File

/**
 * 工具类,用来构建云信消息和对应的群消息
 */
class MessageConverter {
    companion object {
        /**
         * Lazily created shared instance that MessageParams.build2 goes through; the converter
         * holds no state of its own.
         */
        val instance:MessageConverter by lazy { MessageConverter() }
    }


    /**
     * Only image, ask, reply and image-with-text types get an attachment; every other type returns
     * null, which createMessageData passes on to createCustomMessage. The inner when repeats the
     * type check, so its else branch is reached only for MsgType_Ask, which gets a
     * FlaggedImageAttachment carrying the silent flag.
     */
    fun createAttachment(params: MessageParams):Attachment?{
        var attachment :Attachment?=null
        when(params.getMsgType()){
            ChatMsgType.MsgType_Image,ChatMsgType.MsgType_Ask,ChatMsgType.MsgType_Reply,ChatMsgType.MsgType_Image_With_Text ->{
                val imageAttachment = when (params.getMsgType()) {
                    ChatMsgType.MsgType_Image -> {
                        Type1ImageAttachment()
                    }
                    ChatMsgType.MsgType_Reply -> {
                        val provider = ReferencedMessageAttachment()
                        // The referenced message is looked up only when a reply id is set; with an
                        // empty id the attachment is returned without msgId or server id.
                        if (!TextUtils.isEmpty(params.getReplyMsgId())) {
                            provider.setMsgId(params.getReplyMsgId())
                            provider.setLocalServerMsgId(params.getReplyServerMsgId())
                            provider.queryMessage()
                        }
                        provider
                    }
                    ChatMsgType.MsgType_Image_With_Text->{
                        Type3ImageAttachment()
                    }
                    else -> {
                        FlaggedImageAttachment().apply {
                            flagged = params.isSilent()
                        }
                    }
                }
                if (params.getQuote() != null) {
                    //关联引用信息
                    val quote = params.getQuote()
                    // The quote field is only ever set through setQuote, which stores a copy, so
                    // filling in the key here leaves the caller's CategoryItem alone. A missing
                    // key is looked up by title in AccountCache, and a null lookup gives an empty
                    // key: title "abc" with nothing cached gives key "".
                    if (TextUtils.isEmpty(quote!!.getKey())) {
                        //如果没有 这里尝试再次获取一次
                        quote.key = AccountCache.instance.findKey(quote.title) ?: ""
                    }
                    imageAttachment.updateInfo(quote.title, quote.key, quote.subtitle)
                }
                // Empty content leaves the attachment's message as it was rather than clearing it.
                if (!TextUtils.isEmpty(params.getContent())) {
                    imageAttachment.setMsg(params.getContent())
                }
                attachment = imageAttachment
            }
            else->{

            }
        }

        return attachment
    }


    /**
     * Text messages go straight to a team text message; any other type uses the attachment already
     * set on params, falling back to createAttachment. The GroupMessage built here is stored as
     * the holder's progress value.
     */
    fun createMessageData(params: MessageParams): MessageHolder {

        val  imMessage = if (params.getMsgType() == ChatMsgType.MsgType_Text) {
            MessageBuilder.createTextMessage(params.getSessionId(), SessionTypeEnum.Team, params.getContent())
        }else{
            var attachment = params.getAttachment2()
            if(attachment == null) {
               attachment =  createAttachment(params)
            }
            MessageBuilder.createCustomMessage(params.getSessionId(),SessionTypeEnum.Team,attachment)
        }
        imMessage.setStatus(MsgStatusEnum.sending)
        //构造消息内容
        val builder = buildBaseBuilder(imMessage)
        builder.setMsgType(params.getMsgType().number)
        if (!TextUtils.isEmpty(params.getContent())) {
            imMessage.setContent(params.getContent())
            builder.setContent(params.getContent())
        }
        // Push settings are written only when push type is 1 or a non-empty force-push list
        // exists. For example pushType 0 with list ["a"] gives a PushConfig with pushType 0 and an
        // option whose isForcePush is never set but whose forcePushList is ["a"].
        if (params.getPushType() == 1 || params.getForcePushList()?.isNotEmpty() == true) {
            val b = PushConfig.newBuilder()
            val forcePush = params.getPushType() == 1
            b.setPushType(if (forcePush) 1 else 0)
            val option = MemberPushOption()
            if (forcePush) {
                option.isForcePush = true
            }
            if (params.getForcePushList() != null) {
                params.getForcePushList()?.let {
                    if (it.isNotEmpty()) {
                        // The SDK option gets its own new list, so later changes to the params
                        // list do not reach it, while the same entries also go into the protobuf
                        // config.
                        option.forcePushList = ArrayList()
                        val arrayList = option.forcePushList!!
                        arrayList.addAll(it)
                        b.addAllForcePushList(params.getForcePushList()!!)
                    }
                }

            }
            imMessage.memberPushOption = option
            // buildPartial skips the required-field check, so an incomplete PushConfig is still
            // accepted.
            builder.setPushConfig(b.buildPartial())
        }
        // Zero means unset for both sequence and, further down, expire time; those fields then
        // keep their protobuf defaults.
        if (params.getSequence() != 0L) {
            builder.setSequence(params.getSequence())
        }
        // The reply extension is added only when a reply id is present; the server id and account
        // are copied as they are, even if empty.
        if (!TextUtils.isEmpty(params.getReplyMsgId())) {
            //拼接回复的参数
            val extension = ReplyExtension.newBuilder()
            extension.setReplyMsgId(params.getReplyMsgId())
            extension.setReplyServerMsgId(params.getReplyServerMsgId())
            extension.setAccount(params.getAccount())
            builder.setReplyExtension(extension.build())
        }
        if(params.getExpireTime()!=0L){
            builder.setExpireTime(params.getExpireTime())
        }
        // The holder timestamp comes from params, not from the SDK message time that
        // buildBaseBuilder put into the protobuf.
        val  data = MessageHolder()
        data.setTimestamp(params.getTimestamp())
        data.setMessage(imMessage)
        data.setProgress(builder.build())
        return data
    }

    /**
     * Starts a GroupMessage from an IMMessage: sender account (empty if null), time, uuid, server
     * id as text and session id. As a side effect it sets the message's remote extension to
     * {"MsgId": uuid}, so every caller here mutates the IMMessage it passes in.
     */
    fun buildBaseBuilder(msg: IMMessage): GroupMessage.Builder {
        val sender = SenderInfo.newBuilder()
        sender.setAccount(msg.fromAccount ?: "")
        val map = HashMap<String, Any>()
        map["MsgId"] = msg.uuid
        msg.remoteExtension = map
        val builder = GroupMessage.newBuilder()
        builder.setSender(sender)
        builder.setTime(msg.time)
        builder.setMsgId(msg.uuid)
        builder.setServerMsgId(msg.serverId.toString())
        builder.setSessionId(msg.sessionId)
        return builder
    }

    /**
     * A Type1ImageAttachment takes precedence: msg type 1 with its picture URL; otherwise
     * non-empty content gives type 0; with neither, msg type stays at the protobuf default.
     */
    fun toGroupMessage(nimMessage: IMMessage): GroupMessage {
        val builder = buildBaseBuilder(nimMessage)
        if (nimMessage.attachment != null && nimMessage.attachment is Type1ImageAttachment) {
            val attachment = nimMessage.attachment as Type1ImageAttachment
            builder.setPicUrl(attachment.picUrl)
            builder.setMsgType(1)
        } else if (!TextUtils.isEmpty(nimMessage.content)) {
            builder.setContent(nimMessage.content)
            builder.setMsgType(0)
        }
        val message = builder.build()
        return message
    }

    /**
     * Carries only the shared base fields, with no content or msg type.
     */
    fun toCommonMessage(nimMessage: IMMessage): GroupMessage {
        val builder = buildBaseBuilder(nimMessage)
        return builder.build()
    }


    /**
     * Each non-empty path yields one Thumbnail and empty paths are skipped, so the result can be
     * shorter than the input; every thumbnail gets index 0.
     */
    fun buildImageInfos(filePathList: ArrayList<String>): ArrayList<Thumbnail> {
        val imageInfos = ArrayList<Thumbnail>()
        for (path in filePathList) {

            var format = FileType.FT_None
            if (!TextUtils.isEmpty(path)) {
                val file = File(path)
                // The format is judged by substring anywhere in the lowercased path, tested in the
                // order jpg, jpeg, png; "/a/png/x.jpg" counts as JPG, and a path matching none
                // stays FT_None.
                if (path.lowercase().contains("jpg")) {
                    format = FileType.FT_JPG
                } else if (path.lowercase().contains("jpeg")) {
                    format = FileType.FT_JPG
                } else if (path.lowercase().contains("png")) {
                    format = FileType.FT_PNG
                }
                // If compression throws, the thumbnail data stays empty instead of failing the
                // whole list.
                var bytes = ByteArray(0)
                try {
                    bytes = ImageCompressor.compress(AppContext.getContext(), path, 960, 80)
                } catch (e: Exception) {
                    e.printStackTrace()
                }


                // A thrown exception leaves md5 empty; appending "" turns a null result into the
                // text "null".
                var md5 = ""
                try {
                    md5 = FileUtils.getFileMd5(file) + ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val info = Thumbnail.newBuilder()
                info.setIndex(0)
                info.setFileType(format)
                // File.length returns 0 for a missing file, so such a path still yields a
                // thumbnail with size 0.
                info.setSize(file.length())
                info.setMd5(md5)
                info.setData(com.google.protobuf.ByteString.copyFrom(bytes))
                imageInfos.add(info.build())
            }
        }
        return imageInfos
    }

    /**
     * Mutable builder for one message; setters return this so calls chain. Defaults are text type,
     * empty strings, zeros and no list, attachment or quote, and createMessageData reads zero
     * sequence, zero expire time and push type 0 without a force-push list as absent.
     */
    class MessageParams {
        private var expireTime = 0L
        private var timestamp:Long = 0
        private var sequence:Long = 0
        private var pushType:Int = 0
        private var forcePushList : ArrayList<String>?=null
        private var attachment :Attachment?=null
        private var silent:Boolean =false
        private var quote:CategoryItem?=null
        private var msgType = ChatMsgType.MsgType_Text
        private var sessionId = ""
        private var content = ""
        private var replyMsgId = ""
        private var replyServerMsgId = ""
        private var account = ""
        fun setReplyMsgId(replyMsgId: String): MessageParams {
            this.replyMsgId = replyMsgId
            return this
        }

        fun setReplyServerMsgId(replyServerMsgId: String): MessageParams {
            this.replyServerMsgId = replyServerMsgId
            return this
        }

        fun setSessionId(sessionId: String): MessageParams {
            this.sessionId = sessionId
            return this
        }


        /**
         * Goes through the shared converter; each call creates a new SDK message.
         */
        fun build2():MessageHolder{
            return MessageConverter.instance.createMessageData(this)
        }

        fun getForcePushList(): ArrayList<String>? {
            return forcePushList
        }

        fun getPushType(): Int {
            return pushType
        }

        fun getContent(): String {
            return content
        }

        fun getAttachment2(): Attachment? {
            return attachment
        }

        fun getSequence(): Long {
            return sequence
        }

        fun getTimestamp(): Long {
            return timestamp
        }

        fun getQuote(): CategoryItem? {
            return quote
        }

        fun getMsgType(): ChatMsgType {
            return msgType
        }

        fun getExpireTime(): Long {
            return expireTime
        }

        fun getAccount(): String {
            return account
        }

        fun getReplyMsgId(): String {
            return replyMsgId
        }

        fun getReplyServerMsgId(): String {
            return replyServerMsgId
        }

        fun getSessionId(): String {
            return sessionId
        }

        fun setSilent(silent: Boolean): MessageParams {
            this.silent = silent
            return this
        }

        fun isSilent(): Boolean {
            return silent
        }

        /**
         * Appends rather than replaces, so calls with ["a"] then ["b"] give ["a","b"]; null or
         * empty lists are ignored and duplicates are kept.
         */
        fun addForcePushList(list: ArrayList<String>?): MessageParams {
            if (list == null || list.isEmpty()) {
                return this
            }
            if(this.forcePushList == null){
                this.forcePushList = ArrayList()
            }
            this.forcePushList!!.addAll(list)
            return this
        }

        fun setPushType(pushType: Int): MessageParams {
            this.pushType = pushType
            return this
        }

        fun setContent(content: String): MessageParams {
            this.content = content
            return this
        }

        fun setAttachment(attachment: Attachment?): MessageParams {
            this.attachment = attachment
            return this
        }

        fun setSequence(sequence: Long): MessageParams {
            this.sequence = sequence
            return this
        }





        fun setTimestamp(timestamp: Long): MessageParams {
           this.timestamp = timestamp
           return this
        }

        
        /**
         * Copies title, subtitle and key into a new item; passing null keeps any quote already
         * set.
         */
        fun setQuote(quote: CategoryItem?): MessageParams {
            if(quote == null){
                return this
            }
            val newQuote = CategoryItem()
            this.quote = newQuote
            newQuote.title = quote.title
            newQuote.subtitle = quote.subtitle
            newQuote.key = quote.key
            return this
        }

        fun setMsgType(msgType: ChatMsgType): MessageParams {
                 this.msgType = msgType
            return this
        }

        fun setExpireTime(expireTime: Long): MessageParams {
                this.expireTime = expireTime
            return this
        }

        fun setAccount(account: String):MessageParams {
                 this.account = account
            return this
        }
    }


    fun createParams(): MessageParams {
        return MessageParams()
    }

    /**
     * Text messages keep the text type; for others resolveMsgType chooses, and when it returns
     * null the params keep the default text type, so createMessageData builds a text message from
     * whatever content fillContent found.
     */
    fun convertMessage(timestamp: Long, oldMessage: IMMessage):MessageHolder{
        val params = createParams()
        if (oldMessage.getMsgType() === MsgTypeEnum.text) {
            params.setMsgType(ChatMsgType.MsgType_Text)
        } else {
            resolveMsgType(oldMessage)?.let {
                params.setMsgType(it)
            }
        }
        params.setSessionId(oldMessage.sessionId)
        params.setTimestamp(timestamp)
        fillContent(oldMessage, params)
        fillPushAndAttachment(oldMessage, params)
        return createMessageData(params)
    }

    /**
     * For non-text messages a ShareAccount, Post or Image attachment supplies its msg; any other
     * attachment sets empty content, and no attachment leaves content unchanged.
     */
    fun fillContent(message: IMMessage, params: MessageParams) {
        if (message.getMsgType() === MsgTypeEnum.text) {
            params.setContent(message.content)
        } else if (message.attachment != null) {
            params.setContent(
                if (message.attachment is ShareAccountAttachment) {
                    (message.attachment as ShareAccountAttachment).msg
                } else if (message.attachment is PostAttachment) {
                    (message.attachment as PostAttachment).msg
                } else if (message.attachment is ImageAttachment) {
                    (message.attachment as ImageAttachment).msg
                } else {
                    ""
                }
            )
        }
    }

    fun fillPushAndAttachment(message: IMMessage, params: MessageParams) {
        //处理推送配置
        val forcePushList = ArrayList<String>()
        // A force-push list on the old message takes precedence, giving push type 0 plus the list;
        // only without a list does isForcePush give type 1. An empty list still takes this branch,
        // and addForcePushList ignores it, so no push config is written.
        if (message.memberPushOption?.forcePushList != null) {
            forcePushList.addAll(message.memberPushOption.forcePushList)
            params.setPushType(0).addForcePushList(forcePushList)
        } else if (message.memberPushOption != null && message.memberPushOption.isForcePush) {
            params.setPushType(1)
        }
        if (message.attachment != null) {
            val  attachment= message.attachment
            // Tested before ImageAttachment, so a reply attachment takes this branch even if it
            // also is an ImageAttachment.
            if (attachment is ReferencedMessageAttachment) {
                // The fields are copied into a new attachment, the old origin and thumbnail paths
                // become the quote's title and key, and the reply ids and account are set so
                // createMessageData writes a reply extension.
                val newAttachment = ReferencedMessageAttachment()
                newAttachment.setMsgId(attachment.getMsgId())
                newAttachment.setLocalServerMsgId(attachment.getLocalServerMsgId())
                newAttachment.setAccount(attachment.getAccount())
                newAttachment.setMessage(attachment.getMessage())
                newAttachment.setMsg(attachment.msg)

                val quote = CategoryItem()
                quote.setTitle(attachment.getOriginPath())
                quote.setKey(attachment.getThumbnailPath())
                params.setQuote(quote).setReplyMsgId(attachment!!.getMsgId())
                    .setReplyServerMsgId(attachment.getLocalServerMsgId()).setAccount(
                        attachment.getAccount()
                    )
                        .setAttachment(newAttachment)
            } else if (attachment is ImageAttachment) {
                // Only the quote is carried over; no attachment is set, so createAttachment builds
                // a fresh one from the resolved type and this quote.
                val quote = CategoryItem()
                quote.setTitle(attachment.getOriginPath())
                quote.setKey(attachment.getThumbnailPath())
                params.setQuote(quote)
            } else if (attachment is ShareAccountAttachment) {
                // Share and post attachments are copied with copyFrom into new objects so old and
                // new messages share no attachment; the share copy passes its sequence, the post
                // copy passes localPostId into the expire time field.
                val newAttachment: ShareAccountAttachment = ShareAccountAttachment()
                newAttachment.copyFrom(attachment)
                params.setAttachment(newAttachment)
                    .setSequence(attachment.sequence)
            } else if (attachment is PostAttachment) {
                    val newAttachment = PostAttachment()
                    newAttachment.copyFrom(attachment)
                    params.setAttachment(newAttachment)
                        .setExpireTime(attachment.localPostId)
            }
        }
    }

    /**
     * The order of checks decides the result when an attachment matches several classes;
     * FlaggedImageAttachment is tested first and maps to MsgType_Ask. No attachment or an unlisted
     * class gives null.
     */
    fun resolveMsgType(message: IMMessage): ChatMsgType? {
        var msgType:ChatMsgType?=null
        if (message.attachment != null) {
            val attachment = message.attachment
             msgType = if (attachment is FlaggedImageAttachment) {
                ChatMsgType.MsgType_Ask
            } else if (attachment is ReferencedMessageAttachment) {
                ChatMsgType.MsgType_Reply
            } else if (attachment is Type1ImageAttachment) {
                ChatMsgType.MsgType_Image
            } else if (attachment is Type3ImageAttachment) {
                ChatMsgType.MsgType_Image_With_Text
            } else if (attachment is PostAttachment) {
                ChatMsgType.MsgType_Post
            }else if(attachment is ShareAccountAttachment) {
                ChatMsgType.MsgType_SmallAccountExchange_Share
            } else {
                null
            }
        }
       return msgType
    }

    /**
     * With no protobuf yet, one is built from the SDK message with msg type 1, which must then be
     * non-null or the !! throws; otherwise the existing GroupMessage is copied with only picUrl
     * changed, keeping its msg type.
     */
    fun withPicUrl(messageData: MessageHolder, picUrl: String): MessageHolder {
        if (messageData.getProgress() == null) {
            val builder = buildBaseBuilder(messageData.getMessage()!!)
            builder.setMsgType(1)
            builder.setPicUrl(picUrl)
            messageData.setProgress(builder.build())
        } else {
            val message = messageData.getProgress()!!
            val builder = GroupMessage.newBuilder(message)
            builder.setPicUrl(picUrl)
            messageData.setProgress(builder.build())
        }
        // An ImageAttachment on the SDK message has its picUrl changed in place, so the change
        // also shows on the IMMessage itself.
        if (messageData.getMessage()?.attachment!= null && messageData.getMessage()?.attachment is ImageAttachment) {
            val attachment = messageData.getMessage()?.attachment as ImageAttachment
            attachment.picUrl = picUrl
        }
        return messageData
    }


}

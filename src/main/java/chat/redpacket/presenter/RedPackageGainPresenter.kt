/*
 * Opens red packets and loads their gain records for a MessageActionListener view. Server results
 * are written into the RedPacketBaseAttachment it is given, and the view is notified with that
 * same object. Opening chains into record loading, so a successful open reaches the view as
 * onGainRecordsLoaded, while a failed open reaches it as onOpenFailed. When the sender returns
 * false, each method falls back to a no-network toast.
 */
package chat.redpacket.presenter

import android.text.TextUtils
import app.chat.attachment.RedPacketBaseAttachment
import app.chat.action.ChatActionListener
import app.chat.action.MessageActionListener
import im.chat.session.request.ChatRequestSender
import app.util.ToastUtils
import com.veltevio.chat_lib.R
import app.model.ChatDataProto
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper

/**
 * The view is set by attachView and cleared by detachView. After clearing, responses only
 * show toasts.
 */
class RedPackageGainPresenter : ChatActionListener {
    /**
     * Every use is a safe call, so a response that arrives after detachView updates the attachment
     * but calls no view method.
     */
    private var view: MessageActionListener? = null

    override fun detachView() {
        view = null
    }

    override fun attachView(view: MessageActionListener) {
        this.view = view
    }

    /**
     * This loads gain records by status and rewardType into the attachment. The view gets
     * onGainRecordsLoaded on success and on every failure, so it always refreshes.
     */
    override fun loadGainRecords(redPackage: RedPacketBaseAttachment) {
        val status = redPackage.status
        val random = redPackage.rewardType

        // A false return is treated as not sent: the code toasts and notifies the view here, and
        // the attachment keeps whatever records it already had.
        if (!ChatRequestSender.instance.getLuckyMoneyGainRecord(
                status.toLong(),
                random,
                object : ResponseCallback {
                    override fun onSuccess(backward: ResponseWrapper?) {
                        // Missing data is routed to onFailure so the view is still notified
                        // instead of being left waiting.
                        if (backward?.data == null) {
                            onFailure(backward)
                            return
                        }
                        val response = backward.data as ChatDataProto
                        when (response.code) {
                            0 -> {
                                val gains = response.luckyMoneyGainRecordRes
                                val bonusList = gains.gainListList
                                // Records are written into the attachment before the view call, so
                                // the listener reads the updated object.
                                redPackage.fillRecords(bonusList)
                                view?.onGainRecordsLoaded(redPackage)
                            }
                            else -> onFailure(backward)
                        }
                    }

                    override fun onFailure(backward: ResponseWrapper?) {
                        // The view is notified before the early return below, so a failure with no
                        // response body still refreshes it.
                        view?.onGainRecordsLoaded(redPackage)
                        // The nullable cast lets a null wrapper or null data end here; data of any
                        // other type would make the cast throw.
                        val response = backward?.data as ChatDataProto? ?: return
                        if (!TextUtils.isEmpty(response.tips)) {
                            ToastUtils.show(response.tips)
                        }
                    }

                    override fun onProgress(classification: Int, errorCode: Int) {}
                }
            )
        ) {
            ToastUtils.show(R.string.chat_no_net)
            view?.onGainRecordsLoaded(redPackage)
        }
    }

    /**
     * Success marks the result with 1 and content, then chains into loadGainRecords. Every failure
     * path ends in onOpenFailed.
     */
    override fun openRedPacket(redPackage: RedPacketBaseAttachment) {
        val status = redPackage.status
        val random = redPackage.redPacketId
        val time = redPackage.rewardType
        val anInt: Long = redPackage.money

        // Arguments go in the order money, status as Long, rewardType, then redPacketId; a false
        // return toasts and calls onOpenFailed below.
        if (!ChatRequestSender.instance.getLuckyMoneyResult(
                anInt,
                status.toLong(),
                time,
                random,
                object : ResponseCallback {
                    override fun onSuccess(backward: ResponseWrapper?) {
                        // Missing data goes through onFailure, so the view receives onOpenFailed
                        // rather than nothing.
                        if (backward?.data == null) {
                            onFailure(backward)
                            return
                        }
                        val response = backward.data as ChatDataProto
                        when (response.code) {
                            0 -> {
                                val result = response.luckyMoneyResultRes
                                val content = result.content
                                redPackage.applyResult(
                                    1,
                                    content
                                )
                                // The view is notified only through this chained call, by
                                // onGainRecordsLoaded.
                                loadGainRecords(redPackage)
                            }
                            else -> onFailure(backward)
                        }
                    }

                    override fun onFailure(backward: ResponseWrapper?) {
                        // onOpenFailed comes before the tips check, so it fires even when the
                        // wrapper or its data is null.
                        view?.onOpenFailed(redPackage)
                        val response = backward?.data as ChatDataProto? ?: return
                        if (!TextUtils.isEmpty(response.tips)) {
                            ToastUtils.show(response.tips)
                        }
                    }

                    override fun onProgress(classification: Int, errorCode: Int) {}
                }
            )
        ) {
            ToastUtils.show(R.string.chat_no_net)
            view?.onOpenFailed(redPackage)
        }
    }
}

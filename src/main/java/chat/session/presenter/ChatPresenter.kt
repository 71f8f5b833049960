/*
 * Presenter for a chat view. It requests a group's active value through ChatRequestSender and
 * shows the returned message content, or an error, on the attached view. The view is held between
 * attachView and detachView, and every callback reaches it through a null-safe call, so a response
 * that arrives after detach changes nothing. Marking a session read is handed to
 * ChatSessionManager.
 */
package chat.session.presenter

import android.text.TextUtils
import app.model.ChatDataProto
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import app.util.ToastUtils
import chat.sdk.ChatSdkManager
import chat.sdk.ChatSessionManager
import im.chat.session.request.ChatRequestSender
import chat.session.contract.ChatPresenterContract
import chat.session.contract.ChatView

class ChatPresenter : ChatPresenterContract {

    private var view: ChatView? = null

    override fun attachView(view: ChatView) {
        this.view = view
    }

    override fun requestMessages(sessionId: Long) {
        // ret says only whether the request was dispatched; when it is false the view shows an
        // error without any callback firing.
        val ret = ChatRequestSender.getGroupActiveValue(sessionId, object : ResponseCallback {

            override fun onSuccess(result: ResponseWrapper?) {

                // A response with no payload returns here without updating the view.
                if (result?.data == null) {
                    return
                }

                val data = result.data as ChatDataProto
                if (data.code == 0) {
                    data.message?.apply {
                        view?.showContent(this.content)
                    }

                } else this.onFailure(result)
            }

            override fun onFailure(result: ResponseWrapper?) {
                // Wrapper code 1001 goes to the SDK's event listener instead of the view, so
                // neither a toast nor the error state is shown for it.
                if (result != null && result.code == 1001) {
                    ChatSdkManager.getInstance().chatEventListener?.onResponseCode(result.code)
                } else {
                    if (result?.data != null) {
                        val data = result.data as ChatDataProto
                        // Tips text, when there is any, is shown as a toast, and the error state
                        // is shown either way.
                        if (!TextUtils.isEmpty(data.tips)) {
                            ToastUtils.show(data.tips)
                        }
                    }
                    view?.showError()
                }
            }

            override fun onProgress(uploadSize: Int, current: Int) {

            }
        })

        if (!ret) {
            view?.showError()
        }
    }

    override fun markSessionRead(sessionId: Long, activeValue: Long) {
        // Forwards the active value with the fixed status 2 for this session.
        ChatSessionManager.getInstance().updateGroupReceiveStatus(sessionId, activeValue, 2)
    }

    override fun detachView() {
        view = null
    }
}

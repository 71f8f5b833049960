/*
 * Turns a lucky-money list response into adapter items for a DataCallback: each entry becomes a
 * FileItem filled from its game data and media fields. An empty first page gets a single enabled
 * ActionButtonItem instead. A non-zero response code is handled the same way as a transport
 * failure.
 */
package chat.redpacket.presenter

import android.text.TextUtils
import app.chat.item.ActionButtonItem
import app.chat.item.FileItem
import chat.sdk.ChatSdkManager
import app.util.ToastUtils
import com.veltevio.chat_lib.R
import app.model.ChatDataProto
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import com.chad.library.adapter.base.DataCallback
import com.chad.library.adapter.base.entity.ItemData

/**
 * offset is only checked against 0, so the empty-state button is added to the first page only;
 * GameListPresenter passes its sequenceId here.
 */
internal class GameListCallback(
    private val offset: Int,
    private val callback: DataCallback<ItemData>
) : ResponseCallback {

    override fun onSuccess(backward: ResponseWrapper?) {
        if (backward?.data == null) return
        val response = backward.data as ChatDataProto
        if (response.code == 0) {
            val luckyMoneys = response.userLuckyMoneyListRes
            val outList = ArrayList<ItemData>()
            // A null list or a zero count both take the empty branch; with offset 5 this delivers
            // an empty list, with offset 0 a one-button list.
            if (luckyMoneys != null && luckyMoneys.luckyMoneyCount > 0) {
                luckyMoneys.luckyMoneyList.forEach {
                    val item = FileItem()
                    item.title = it.gameData.appName
                    item.path = it.gameData.thumbnail.url
                    item.timestamp = it.gameData.timestamp
                    item.duration = it.duration
                    item.width = it.width
                    item.height = it.height
                    item.rotation = it.rotation
                    outList.add(item)
                }
            } else {
                if (offset == 0) {
                    outList.add(
                        ActionButtonItem().apply {
                            enabled = true
                        }
                    )
                }
            }
            callback.onDataLoaded(outList)
        } else {
            onFailure(backward)
        }
    }

    override fun onFailure(backward: ResponseWrapper?) {
        // The callback is told first, then the wrapper's code goes to the SDK-wide listener, and
        // any non-empty tips are toasted.
        callback.onLoadFailed()
        if (backward != null) {
            ChatSdkManager.instance.chatEventListener?.onResponseCode(backward.code)
            val response = backward.data as ChatDataProto?
            if (!TextUtils.isEmpty(response?.tips)) {
                ToastUtils.show(response?.tips)
            }
        } else {
            // A null wrapper carries no code or tips, so only the generic no-network toast is
            // shown.
            ToastUtils.show(R.string.chat_no_net)
        }
    }

    override fun onProgress(classification: Int, errorCode: Int) {}
}

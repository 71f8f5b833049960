/*
 * Starts a paged lucky-money list request and hands the result to GameListCallback, which uses the
 * sequence id as its page offset. When the sender returns false, it shows the no-network toast and
 * reports the load as failed.
 */
package chat.redpacket.presenter

import im.chat.session.request.ChatRequestSender
import app.util.ToastUtils
import com.veltevio.chat_lib.R
import com.chad.library.adapter.base.DataCallback
import com.chad.library.adapter.base.entity.ItemData

class GameListPresenter {

    fun loadGames(
        sequenceId: Int,
        limit: Int,
        callback: DataCallback<ItemData>
    ) {
        if (!ChatRequestSender.instance.getUserLuckyMoneyList(
                sequenceId,
                limit,
                GameListCallback(sequenceId, callback)
            )
        ) {
            ToastUtils.show(R.string.chat_no_net)
            callback.onLoadFailed()
        }
    }

    fun release() {

    }
}

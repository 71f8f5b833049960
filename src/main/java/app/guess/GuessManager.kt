/*
 * Requests batches of recommended games for several entry points and turns them into
 * GuessYouLikeData items. requestRecommend picks and advances an offset for each entry point,
 * shows a loading indicator and sends the request. AiRecommendCallback dismisses the indicator,
 * wraps each returned game with a click listener and passes a nonempty list to the
 * RefreshCallback. The offsets and tabName are held in the companion object, so every GuessManager
 * shares them and they persist between calls.
 */
package app.guess

import android.util.Log
import android.view.View
import app.eventbus.Analytics
import app.eventbus.loading.LoadingManager
import app.core.game.module.recommend.data.GuessYouLikeData
import app.init.ViewJumpManager
import app.model.AiRecommendResponse
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import app.model.GameInfo
import app.net.NetRequest
import app.base.util.AppContext
import app.util.ToastUtils
import com.quanquanyouxi.apk.R

class GuessManager {
    companion object {

        val instance by lazy { GuessManager() }

        /**
         * This is the next offset for cate 1. requestRecommend advances it by num on each call,
         * and markLoaded overwrites it.
         */
        var discoverOffset = 4
        private var myTabOffset = 4
        var gameDetailOffset = 8
        /**
         * requestRecommend sets this for cate 1, 2 and 4, and it is read when an item is clicked.
         * The reported page is therefore that of the most recent request, not of the request that
         * produced the item.
         */
        var tabName = ""

        /**
         * The discover page already shows its first count games, so its next batch starts after
         * them.
         */
        fun markLoaded(count: Int) {
            discoverOffset = count
        }
    }

    interface RefreshCallback {
        fun onRefresh(list: ArrayList<GuessYouLikeData>)
    }

    fun requestRecommend(cate: Int, num:Int, gameId: Long, refreshCallback: RefreshCallback) {

        // 每个入口各自维护偏移量，请求后按本次数量后移
        val offset = when(cate) {
            1 -> {
                tabName = "发现tab"
                // also returns the old value, then stores old + num. The offset moves forward even
                // when the request below is not sent or later fails.
                discoverOffset.also { discoverOffset = it + num }
            }
            2 -> {
                tabName = "我的tab"
                myTabOffset.also { myTabOffset = it + num }
            }
            4 -> {
                tabName = "游戏详情tab"
                gameDetailOffset.also { gameDetailOffset = it + num }
            }
            else -> 0
        }

        // 加载Loading...
        LoadingManager.getInstance().show("加载推荐中...")

        // 请求数据
        if (!NetRequest.requestAiRecommend(cate, gameId, offset, num, AiRecommendCallback(refreshCallback))) {
            // When the request cannot be sent, a toast is shown and the loading indicator from
            // above is dismissed here.
            ToastUtils.show(R.string.gp_game_no_net)
            LoadingManager.getInstance().dismiss()

            Log.d("GuessManager","GuessManager is no net!")

        }

    }

    class AiRecommendCallback(private val callback: RefreshCallback) : ResponseCallback {

        class GameItemClickListener(private val gameItem: GameInfo): View.OnClickListener {

            override fun onClick(v: View) {

                // This uses the context from AppContext, not the clicked view's context.
                ViewJumpManager.openGameDetail(AppContext.getContext(), gameItem.base.appName, gameItem.base.pkgName,
                        gameItem.id)

                val builder = Analytics.getInstance().newEvent()
                with(builder) {
                    put("appName", gameItem.base.appName)
                    put("pkgName", gameItem.base.pkgName)
                    put("gameID", gameItem.id.toString())
                    put("page", tabName)
                }

                builder.report(1569)
            }
        }

        override fun onProgress(progress: Int, total: Int) {
        }

        override fun onSuccess(response: ResponseWrapper?) {
            // The indicator is dismissed first, so it closes for every response, including those
            // that end in onFailure or an empty list.
            LoadingManager.getInstance().dismiss()

            if (response?.data == null) {
                onFailure(response)
                return
            }

            val list = ArrayList<GuessYouLikeData>()
            val value = response.data as AiRecommendResponse
            // A nonzero code produces no list, no toast and no onRefresh call.
            if (value.code == 0) {
                val res = value.aiRecommendRes
                for (gameItem in res.gameList) {

                    val item = GuessYouLikeData()
                    item.gameItem = gameItem
                    item.clickListener = GameItemClickListener(gameItem)

                    list.add(item)
                }

                // An empty batch shows a toast instead of calling onRefresh, so the caller's list
                // is left unchanged.
                if (!list.isEmpty()) {
                    callback.onRefresh(list)
                } else {
                    ToastUtils.show("没有更多推荐了")
                }
            }
        }

        override fun onFailure(response: ResponseWrapper?) {
            // A failure only closes the loading indicator; the RefreshCallback is not told.
            LoadingManager.getInstance().dismiss()
        }
    }

}

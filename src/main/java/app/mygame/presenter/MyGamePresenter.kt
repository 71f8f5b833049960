/*
 * Builds the "my games" list page by page. loadRightsGames requests rights games and, on page 0,
 * puts a top tab and a title first, with the title's flag saying whether any games came back. When
 * a page is empty and hasData is false, it chains into loadMyGames, which appends the user's games
 * to the same list before delivering it. hasData is shared between pages: it is set only on page 0
 * and read on every empty page. Failures other than login call onLoadFailed, with a toast when a
 * payload exists.
 */
package app.mygame.presenter

import android.text.TextUtils
import app.api.GameApi
import app.home.item.SoftDownloadItem
import app.model.LiuLiuXGameProto
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import app.game.core.module.mygame.adapter.data.MyRightsGameData
import app.game.core.module.mygame.adapter.data.MyRightsGameTitleData
import app.game.core.module.mygame.adapter.data.MyRightsGameTopTabData
import app.view.dialog.DialogHelper
import com.chad.library.adapter.base.DataCallback
import com.ll.llgame.view.activity.BaseActivity
import com.quanquanyouxi.apk.R
import com.chad.library.adapter.base.entity.ItemData
import app.eventbus.Analytics
import app.util.ToastUtils
import app.base.util.log.Logger

class MyGamePresenter(private val mActivity: BaseActivity) : BasePresenter<ItemData>() {

    private val tag: String = "MyGamePresenter"

    /**
     * Starts true and changes only when a page 0 response arrives. An empty page seen before any
     * page 0 result is therefore delivered as is.
     */
    private var hasData: Boolean = true

    /**
     * The base signature gives size before page, while loadRightsGames takes page first.
     */
    override fun loadGamesByType(size: Int, page: Int, callBack: DataCallback<*>) {
        loadRightsGames(page, size, callBack)
    }

    override fun loadFirstRightsPage(size: Int, callBack: DataCallback<*>) {
        loadRightsGames(0, size, callBack)
    }

    /**
     * Both arguments are ignored; the method only refreshes the adapter when a view and an adapter
     * exist.
     */
    fun notifyAdapter(msg: String?, type: Int) {
        mView?.adapter?.notifyDataSetChanged()
    }


    private fun loadRightsGames(page: Int, size: Int, callback: DataCallback<*>) {
        val task = GameApi.rightsGames(page, size, object : ResponseCallback {
            override fun onFailure(result: ResponseWrapper?) {
                // result is nullable, so a null result or a null code falls through to the
                // onLoadFailed branch.
                val code = result?.code
                if (code != null && code == 1001) {
                    // 显示登录对话框
                    DialogHelper.showLoginDialog(mActivity)
                } else {
                    // A toast is shown only when a payload is present. A null payload fails
                    // without any message.
                    if (result?.data != null) {
                        val proto = result.data as LiuLiuXGameProto
                        if (!TextUtils.isEmpty(proto.errorMsg)) {
                            Logger.e(tag, "errorMsg : ${proto.errorMsg}")
                            ToastUtils.show(proto.errorMsg)
                        } else {
                            ToastUtils.show(R.string.load_no_net)
                        }
                        callback.onLoadFailed()
                    } else {
                        callback.onLoadFailed()
                    }
                }
            }

            override fun onSuccess(result: ResponseWrapper?) {
                val proto = result?.data
                if (proto == null) {
                    onFailure(result)
                    return
                }
                val homeProtoData: LiuLiuXGameProto = proto as LiuLiuXGameProto
                if (homeProtoData.code == 0) {
                    val responseHomeData = homeProtoData.data
                    val myGameList = responseHomeData.listList
                    val newList = ArrayList<ItemData>()

                    // Page 0 always starts with the top tab, so even an empty first page delivers
                    // the tab and a title.
                    if (page == 0) {
                        newList.add(MyRightsGameTopTabData())
                    }

                    if (myGameList.isNotEmpty()) {
                        if (page == 0) {
                            val title = MyRightsGameTitleData()
                            title.setHasData(true)
                            newList.add(title)
                            hasData = true
                        }

                        // This event is reported on every page that has rights games, not only the
                        // first.
                        Analytics.getInstance().reporter.report(3000)

                        myGameList.forEach {

                            val data = MyRightsGameData()
                            data.setMyRightsGameData(it)
                            newList.add(data)
                        }
                        callback.onDataLoaded(newList as List<Nothing>)
                    } else {
                        if (page == 0) {
                            val title = MyRightsGameTitleData()
                            title.setHasData(false)
                            newList.add(title)
                            hasData = false
                        }

                        // Example: page 0 comes back empty, so hasData becomes false and the tab
                        // and a no-data title go to loadMyGames. Later, page 2 comes back empty
                        // after page 0 had data; hasData is true, so an empty list is delivered.
                        if (hasData) {
                            callback.onDataLoaded(newList as List<Nothing>)
                            return
                        } else {
                            // 加载我的游戏
                            Analytics.getInstance().reporter.report(3001)
                            // The same page and size go to the my-games request, so its paging
                            // follows the rights page number while hasData stays false.
                            loadMyGames(page, size, callback, newList)
                        }

                    }
                } else {
                    onFailure(result)
                }
            }

            override fun onProgress(progress: Int, total: Int) {
            }
        })
        if (!task) {
            callback.onLoadFailed()
        }
    }

    /**
     * newList is added to in place, so header items built by loadRightsGames stay ahead of the
     * game rows.
     */
    private fun loadMyGames(page: Int, size: Int, callback: DataCallback<*>, newList: MutableList<ItemData>) {
        val task = GameApi.myGames(page, size, object : ResponseCallback {
            override fun onFailure(result: ResponseWrapper?) {
                val code = result?.code
                if (code != null && code == 1001) {
                    // 显示登录对话框
                    DialogHelper.showLoginDialog(mActivity)
                } else {
                    if (result?.data != null) {
                        val proto = result.data as LiuLiuXGameProto
                        if (!TextUtils.isEmpty(proto.errorMsg)) {
                            Logger.e(tag, "errorMsg : ${proto.errorMsg}")
                            ToastUtils.show(proto.errorMsg)
                        } else {
                            ToastUtils.show(R.string.load_no_net)
                        }
                        // On failure, any header items already in newList are dropped; the
                        // callback gets only onLoadFailed.
                        callback.onLoadFailed()
                    } else {
                        callback.onLoadFailed()
                    }
                }
            }

            override fun onSuccess(result: ResponseWrapper?) {
                val proto = result?.data
                if (proto == null) {
                    onFailure(result)
                    return
                }
                val homeProtoData: LiuLiuXGameProto = proto as LiuLiuXGameProto
                if (homeProtoData.code == 0) {
                    val responseHomeData = homeProtoData.myGames
                    val myGameList = responseHomeData.listList
                    myGameList.forEach {
                        val gameInfo = it.soft
                        val data = SoftDownloadItem(gameInfo)
                        data.viewType = 104
                        newList.add(data)
                    }
                    // An empty my-games response still delivers newList, which on page 0 holds the
                    // tab and the no-data title.
                    callback.onDataLoaded(newList as List<Nothing>)
                } else {
                    onFailure(result)
                }
            }

            override fun onProgress(progress: Int, total: Int) {
            }
        })
        if (!task) {
            // If the my-games request cannot start, the headers built for this page are dropped as
            // well.
            callback.onLoadFailed()
        }
    }
}

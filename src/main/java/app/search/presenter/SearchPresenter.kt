/*
 * Drives a search screen: it builds a home list of recommended games, hot keywords and saved
 * history, runs keyword searches and fuzzy suggestions, and keeps up to ten recent keywords in
 * shared preferences as a JSON array. setPresenter must run first, because it stores the lateinit
 * view and registers for EventBus events; showLoading unregisters again. hideLoading starts a
 * chain where requestAiRecommend fills aiRecommendItem and then calls loadHomeData, which adds hot
 * words and history before handing the list to view.setItems. Search results go to
 * view.insertItems and suggestions to view.appendItems, while historyKeywords, historyItem and
 * historyTitle are shared by the history writer, the home loader and the delete dialog.
 */
package app.search.presenter

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import app.eventbus.Analytics
import app.config.AppConstants
import app.client.core.module.data.model.DeleteSearchHistoryEvent
import app.data.model.SoftShareData
import app.data.model.TextHolder
import app.home.item.MoreItem
import app.home.item.SoftDownloadItem
import app.init.ActivityHolder
import app.model.AiRecommendRes
import app.model.CommRes
import app.model.GameDataResponse
import app.model.GameList
import app.model.HotSearchResult
import app.model.HotWord
import app.model.PlatformType
import app.model.GameInfo
import app.model.SearchResult
import app.model.net.RequestCallbackWrapper2
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import app.request.RequestUtils
import app.search.model.AiRecommendItem
import app.search.model.HistoryTitleItem
import app.search.model.KeywordGroupItem
import app.search.model.SearchGameItem
import app.search.model.SearchKeywordItem
import app.tryplay.request.TaskRequests
import app.util.SpanUtil
import app.widget.dialog.CommonDialog
import app.view.dialog.DialogHelper
import com.chad.library.adapter.base.entity.ItemData
import com.ll.llgame.view.widget.download.DownloadProgressBar
import com.quanquanyouxi.apk.R
import app.base.util.AppContext
import app.base.util.ScreenUtils
import app.base.util.log.Logger
import app.base.util.prefs.SpUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.CopyOnWriteArrayList

class SearchPresenter : TaskListView {
    /**
     * Set by requestAiRecommend only when the recommended game list is non-empty; loadHomeData
     * adds the recommend heading and this row only when it is not null.
     */
    private var aiRecommendItem: AiRecommendItem? = null
    /**
     * In-memory copy of the saved history, newest first; stays null until showToast or
     * loadHomeData first reads it from preferences.
     */
    private var historyKeywords: CopyOnWriteArrayList<String?>? = null
    private lateinit var view: TaskListAdapterView
    /**
     * The history keyword group and its title row as last added to the list, kept so clearHistory
     * can find them in the adapter data by identity.
     */
    private var historyItem: ItemData? = null
    private var historyTitle: ItemData? = null

    /**
     * Stops delivery to onDeleteSearchHistoryEvent and onFuzzySearchEvent; it undoes the register
     * call in setPresenter.
     */
    override fun showLoading() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Saves keyWords as the newest history entry, loading the stored list on first use; a JSON
     * error while parsing keeps any entries read before it.
     */
    override fun showToast(keyWords: String?) {
        if (historyKeywords == null) {
            historyKeywords = CopyOnWriteArrayList()
            val jsonArrayString: String? = SpUtil.getString("KEY_SEARCH_HISTORY_LIST")
            if (!TextUtils.isEmpty(jsonArrayString)) {
                try {
                    val array = JSONArray(jsonArrayString)
                    val length = array.length()
                    for (i in 0 until length) {
                        historyKeywords!!.add(array.getString(i))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        val size: Int = historyKeywords!!.size
        // Only the first equal entry is removed, and the loop breaks right after removeAt so the
        // index no longer walks past the shortened list.
        for (i in 0 until size) {
            if (historyKeywords!![i] == keyWords) {
                historyKeywords!!.removeAt(i)
                break
            }
        }
        // Example: with [a, b, c] and keyWords c, the removal leaves [a, b] and this insert gives
        // [c, a, b], so a repeated search moves to the front rather than duplicating.
        historyKeywords!!.add(0, keyWords)
        // keep only the 10 most recent keywords
        val tempSize: Int = historyKeywords!!.size
        if (tempSize > 10) {
            // Walks from the last index down to 10 so each removal leaves lower indices unchanged;
            // 11 entries after an insert lose only index 10, the oldest.
            for (i in tempSize - 1 downTo 10) {
                historyKeywords!!.removeAt(i)
            }
        }
        // The whole list is written back each time, so preferences always match the in-memory
        // order after a call.
        SpUtil.putString("KEY_SEARCH_HISTORY_LIST", JSONArray(historyKeywords).toString())
    }

    /**
     * Each call clears the old recommendation and rebuilds the home list through
     * requestAiRecommend.
     */
    override fun hideLoading() {
        requestAiRecommend()
    }

    override fun showTaskError(pl: Int, keyWord: String?) {
        // Sends the keyword search with pl and the constant 15; the callback builds one row per
        // returned game and passes them to view.insertItems.
        val sendSuccess: Boolean = TaskRequests.instance.sendTaskOperation(pl, 15, keyWord, RequestCallbackWrapper2(object : ResponseCallback {
            override fun onSuccess(wrapper: ResponseWrapper) {
                // A response without data is handled as a failure, which passes null instead of a
                // list.
                if (wrapper.data == null) {
                    onFailure(wrapper)
                    return
                }
                val items: MutableList<ItemData> = ArrayList()
                val rsp: CommRes = wrapper.data as CommRes
                // A non-zero code skips the game loop, so the view receives an empty list rather
                // than null.
                if (rsp.getCode() == 0) {
                    val gameList: GameList = rsp.getGameList()
                    if (gameList.getGameListList() != null && gameList.getGameListCount() > 0) {
                        val apiList: MutableList<GameInfo> = gameList.getGameListList()
                        for (i in apiList.indices) {
                            val api: GameInfo = gameList.getGameList(i)
                            val item: ItemData
                            val appType: PlatformType? = AppConstants.appType
                            // The two community platform types get a share row with a 10 dp value
                            // converted to pixels; every other type gets a download row with
                            // analytics listeners.
                            if (appType == PlatformType.PI_LiuLiu_Community || appType == PlatformType.PI_GPGAME_Community) {
                                item = SoftShareData(api, 0)
                                item.setShareStatus(ScreenUtils.dp2px(AppContext.getContext(), 10f))
                            } else {
                                item = SoftDownloadItem(api)
                                (item as SoftDownloadItem).setProgressState(DownloadStateListener(api))
                                item.setClickListener(ItemClickReporter(api))
                            }
                            items.add(item)
                        }
                    }
                }
                view.insertItems(items)
            }

            override fun onFailure(wrapper: ResponseWrapper) {
                view.insertItems(null)
            }

            override fun onProgress(p0: Int, p1: Int) {
            }
        }, view.getPresenter()))
        // If the request could not be sent, the view is told at once with null, since no callback
        // will follow.
        if (!sendSuccess) {
            view.insertItems(null)
        }
    }

    override fun setPresenter(view: TaskListAdapterView) {
        this.view = view
        EventBus.getDefault().register(this)
    }

    /**
     * Builds the home list in a fixed order: recommend heading and row, hot keyword heading and
     * group, then history title and group.
     */
    private fun loadHomeData() {
        val items: MutableList<ItemData> = ArrayList()
        aiRecommendItem?.let {
            // The recommend heading label is picked by platform type, with a separate label for
            // each community type and a default for the rest.
            val entry: String = if(PlatformType.PI_LiuLiu_Community ==AppConstants.appType){
                "推荐圈子"
            }else if(PlatformType.PI_GPGAME_Community ==AppConstants.appType){
                "推荐社区"
            }else{
                "推荐游戏"
            }
            items.add(MoreItem().apply {
                marginLeft=ScreenUtils.dp2px(AppContext.getContext(), 5f)
                marginRight=ScreenUtils.dp2px(AppContext.getContext(), 15f)
                title = SpanUtil.getBoldString(entry)
                marginTop=ScreenUtils.dp2px(AppContext.getContext(), 0f)
                iconId=android.R.color.transparent
            })
            items.add(it)
        }
        // items already holds the recommend rows, and both callbacks below add to or show that
        // same list.
        val sendSuccess = TaskRequests.instance.sendGetTaskList(RequestCallbackWrapper2(object : ResponseCallback {
            override fun onSuccess(wrapper: ResponseWrapper) {
                if (wrapper.data == null) {
                    onFailure(wrapper)
                    return
                }
                val rsp: CommRes = wrapper.data as CommRes
                val keywords: ArrayList<String> = ArrayList()
                val recommends: MutableList<GameInfo> = ArrayList()
                if (rsp.getCode() == 0) {
                    val result: HotSearchResult = rsp.getHotSearchResult()
                    if (result.getHotWordsList() != null && result.getHotWordsCount() > 0) {
                        val list: List<HotWord> = result.getHotWordsList()
                        for (keyword in list) {
                            keywords.add(keyword.getWord())
                        }
                    }
                    if (result.getRecommendList() != null && result.getRecommendCount() > 0) {
                        recommends.addAll(result.getRecommendList())
                    }
                }
                // The hot keyword heading and group are added only when at least one hot word came
                // back; the heading label has one value for both community types.
                if (keywords.size > 0) {
                    val ts = if(PlatformType.PI_LiuLiu_Community ==AppConstants.appType||PlatformType.PI_GPGAME_Community ==AppConstants.appType){
                        "热搜圈子"
                    }else{
                        "热搜游戏"
                    }

                    items.add(MoreItem().apply {
                        marginLeft=ScreenUtils.dp2px(AppContext.getContext(), 25f)
                        marginRight=ScreenUtils.dp2px(AppContext.getContext(), 15f)
                        iconId=android.R.color.transparent
                        marginTop=ScreenUtils.dp2px(AppContext.getContext(), 0f)
                        title = SpanUtil.getBoldString(ts)
                    })
                    // hot search keyword group
                    items.add(KeywordGroupItem().apply {
                        this.keywords = keywords
                        // 500001 marks the hot keyword group and 500002 the history group, so the
                        // two KeywordGroupItem rows can be told apart.
                        type = 500001
                    })
                }
                val temp = SpUtil.getString("KEY_SEARCH_HISTORY_LIST")
                if (!TextUtils.isEmpty(temp)) {
                    // Parsed keywords replace whatever historyKeywords already holds.
                    if (historyKeywords == null) {
                        historyKeywords = CopyOnWriteArrayList()
                    }
                    // The stored list replaces anything already in memory, so the shown history
                    // matches preferences.
                    historyKeywords!!.clear()
                    try {
                        val array = JSONArray(temp)
                        val length = array.length()
                        for (i in 0 until length) {
                            historyKeywords!!.add(array.getString(i))
                        }
                        if (historyKeywords!!.size > 0) {
                            historyTitle = HistoryTitleItem()
                            // search history keyword group
                            historyItem = KeywordGroupItem().apply {
                                // The group gets its own copy of the keywords, so later changes to
                                // historyKeywords do not alter the row already shown.
                                this.keywords = arrayListOf()
                                this.keywords!!.addAll(historyKeywords!!)
                                type = 500002
                            }
                            items.add(historyTitle!!)
                            items.add(historyItem!!)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                view.setItems(items)
            }

            override fun onFailure(wrapper: ResponseWrapper) {
                // On failure the recommend rows built before the request are still shown; only an
                // empty list becomes null.
                if (items.size > 0) {
                    view.setItems(items)
                } else {
                    view.setItems(null)
                }
            }

            override fun onProgress(p0: Int, p1: Int) {

            }

        }, view.getPresenter()))
        // A request that could not be sent sets the list to null, even if recommend rows were
        // prepared.
        if (!sendSuccess) {
            view.setItems(null)
        }
    }

    /**
     * Asks the current activity for confirmation before deleting; confirming clears memory,
     * removes both history rows from the adapter and deletes the stored key.
     */
    private fun clearHistory() {
        val context: Context? = ActivityHolder.getInstance().getActivity()
        val dialog: CommonDialog = CommonDialog()
        dialog.isCancelable = true
        dialog.title = context!!.getString(R.string.tips)
        dialog.content = context.getString(R.string.gp_game_search_search_history_delete_all_content)
        dialog.positiveText = context.getString(R.string.ok)
        dialog.negativeText = context.getString(R.string.cancel)
        dialog.setClickListener(object : CommonDialog.DialogClickListener {
            override fun onConfirm(dialog: Dialog, context: Context) {
                dialog.dismiss()
                historyKeywords!!.clear()
                // The group row is removed before its title, each by looking up its current index
                // in the adapter data.
                view.searchKeyAdapter!!.remove(view.searchKeyAdapter!!.data.indexOf(historyItem))
                view.searchKeyAdapter!!.remove(view.searchKeyAdapter!!.data.indexOf(historyTitle))
                // When removing the history leaves the adapter empty, the view is asked to
                // refresh.
                if (view.searchKeyAdapter!!.data.size <= 0) {
                    view.refresh()
                }
                SpUtil.remove("KEY_SEARCH_HISTORY_LIST")
            }

            override fun onCancel(dialog: Dialog, context: Context) {
                dialog.dismiss()
            }
        })
        DialogHelper.show(context, dialog)
    }

    fun requestAiRecommend(){
        // Cleared first so a stale recommendation is not shown if this request fails.
        aiRecommendItem = null
        // Asks for type 3 starting at offset 0 with at most 6 games; success, failure and a failed
        // send each end in loadHomeData, so the home list loads either way.
        val success = RequestUtils.request(
            type = 3,
            offset = 0,
            count = 6,
            callback = object : ResponseCallback {
                override fun onSuccess(wrapper: ResponseWrapper?) {
                    if (wrapper?.data == null) {
                        onFailure(wrapper)
                        return
                    }
                    val gameDataResponse: GameDataResponse =
                        wrapper.data as GameDataResponse
                    // A non-zero code goes through onFailure, which loads the home list without a
                    // recommend row.
                    if (gameDataResponse.code == 0) {
                        val recommend: AiRecommendRes = gameDataResponse.aiRecommendRes
                        val list: List<GameInfo> = recommend.gameList
                        if (!list.isEmpty()) {
                            aiRecommendItem = AiRecommendItem().apply {
                                games = arrayListOf()
                                games.addAll(gameDataResponse.aiRecommendRes.gameList)
                            }
                        }
                        loadHomeData()
                    } else {
                        onFailure(wrapper)
                    }
                }

                override fun onFailure(wrapper: ResponseWrapper?) {
                    loadHomeData()
                }

                override fun onProgress(progress: Int, len: Int) {

                }
            }
        )
        if (!success) {
            loadHomeData()
        }
    }

    /**
     * Runs on the main thread because clearHistory shows a dialog and changes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteSearchHistoryEvent(event: DeleteSearchHistoryEvent?) {
        clearHistory()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFuzzySearchEvent(holder: TextHolder?) {
        if (holder == null) {
            return
        }
        // Empty text passes null to appendItems instead of querying the server.
        if (TextUtils.isEmpty(holder.text)) {
            view.appendItems(null)
        } else {
            loadSuggestions(holder.text)
        }
    }

    /**
     * Adds game rows first and keyword rows after them, in server order; null data or failure
     * passes null to appendItems.
     */
    fun loadSuggestions(s: String?) {
        TaskRequests.instance.sendStringRequest(s, RequestCallbackWrapper2(object : ResponseCallback {
            override fun onSuccess(wrapper: ResponseWrapper) {
                if (wrapper.data == null) {
                    onFailure(wrapper)
                    return
                }
                val items: MutableList<ItemData> = ArrayList()
                val rsp: CommRes = wrapper.data as CommRes
                if (rsp.getCode() == 0) {
                    val result: SearchResult = rsp.getSearchResult()
                    if (result.getGamesList() != null && result.getGamesCount() > 0) {
                        for (api in result.getGamesList()) {
                            items.add(SearchGameItem().apply {
                                softData = api
                            })
                        }
                    }
                    if (result.getKeywordsList() != null && result.getKeywordsCount() > 0) {
                        for (keyword in result.getKeywordsList()) {
                            items.add(SearchKeywordItem().apply {
                                this.keyword= keyword
                            })
                        }
                    }
                }
                view.appendItems(items)
            }

            override fun onFailure(wrapper: ResponseWrapper) {
                view.appendItems(null)
            }

            override fun onProgress(p0: Int, p1: Int) {
            }

        }, view.getPresenter()))
    }

    /**
     * Reports a download button click for softData; the event always carries appName, and pkgName
     * only for state 2002.
     */
    internal inner class DownloadStateListener(private val softData: GameInfo?) : DownloadProgressBar.ClickListener {
        override fun onButtonClick(downloadState: Int) {
            if (softData != null) {
                val builder: Analytics.EventBuilder = Analytics.getInstance().newEvent()
                builder.put("appName", softData.base.appName)
                var value = -1
                // Example: state 2005 reports 1210 without pkgName; a state not listed logs an
                // error, leaves value at -1 and returns without reporting.
                when (downloadState) {
                    2002 -> {
                        value = 1208
                        builder.put("pkgName", softData.base.pkgName)
                    }
                    2005 -> value = 1210
                    2007 -> value = 1211
                    else -> Logger.e("SearchPresenter", "downloadState $downloadState has no report")
                }
                if (value == -1) {
                    return
                }
                builder.report(value)
            }
        }

    }

    /**
     * Reports event 1207 with the app name and package name on each click; a null softData reports
     * nothing.
     */
    internal class ItemClickReporter(private val softData: GameInfo?) : View.OnClickListener {
        override fun onClick(v: View) {
            if (softData != null) {
                val builder: Analytics.EventBuilder = Analytics.getInstance().newEvent()
                builder.put("appName", softData.base.appName)
                builder.put("pkgName", softData.base.pkgName)
                builder.report(1207)
            }
        }
    }
}

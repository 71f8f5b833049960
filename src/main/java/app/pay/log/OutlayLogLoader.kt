/*
 * Fetches one page of outlay log records with RequestUtils.getOutlayLog and delivers them to the
 * DataCallback as ShareItemType1 rows, in the order the response lists them. Null response data is
 * routed into onFailure, and a request call that returns false fails the load at once. A non-empty
 * first page also posts a CountHolder carrying getLogType() on the default EventBus.
 */
package app.pay.log

import com.chad.library.adapter.base.DataCallback
import com.chad.library.adapter.base.entity.ItemData
import app.init.ActivityHolder
import app.model.PayProto
import app.model.net.RequestCallbackWrapper2
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import app.request.RequestUtils
import app.share.contract.ShareInfo
import app.share.item.ShareItemType1
import app.data.model.CountHolder
import app.view.dialog.DialogHelper
import org.greenrobot.eventbus.EventBus

// 支出记录
class OutlayLogLoader(holder: ShareInfo) : ShareHolderBase(holder) {

    override fun getLogType(): Int = 2

    override fun load(start: Int, limit: Int, callback: DataCallback<*>) {
        val ret = RequestUtils.getOutlayLog(start, limit, RequestCallbackWrapper2(object : ResponseCallback {
            override fun onSuccess(result: ResponseWrapper) {
                val data = result.data
                if (data == null) {
                    onFailure(result)
                    return
                }

                // Assumes the response data is a PayProto; any other type throws
                // ClassCastException here.
                val chatDataProto = data as PayProto
                val items = ArrayList<ItemData>()
                val outlayLogRes = chatDataProto.outlayLogRes
                val list = outlayLogRes.itemsList
                // A null item list still yields an empty list for onDataLoaded rather than a
                // failure.
                if (list != null) {
                    for (item in list) {
                        items.add(ShareItemType1(item))
                    }
                }

                callback.onDataLoaded(items)

                // 首页有数据时发送记录类型事件
                if (start == 0 && items.size > 0) {
                    val x = CountHolder()
                    x.count = getLogType()
                    EventBus.getDefault().post(x)
                }
            }

            override fun onFailure(result: ResponseWrapper) {
                // 登录过期
                if (result.code == 1001) {
                    DialogHelper.showLoginDialog(ActivityHolder.getInstance().activity)
                } else {
                    callback.onLoadFailed()
                }
            }

            override fun onProgress(max: Int, progress: Int) {
            }
        }, holder.shareData))
        if (!ret) {
            callback.onLoadFailed()
        }

    }

}

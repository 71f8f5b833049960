/*
 * Loads one page of gifts for an app with request type argument 2 and wraps each gift in a
 * GiftHeaderItem row. ReservedGiftCallback delivers the rows, fails on missing data, and shows the
 * login dialog for code 1001 instead of failing. When appID is 0 and at least one row came back,
 * it also posts ExpiredGiftLoadSuccessEvent on the default EventBus after the rows are delivered.
 */
package gift.list.presenter

import app.init.ActivityHolder
import app.anchor.callback.AnchorMarker
import app.gift.model.GiftHeaderItem
import app.client.core.module.data.model.ExpiredGiftLoadSuccessEvent
import core.client.app.request.GiftDataLoader
import app.view.dialog.DialogHelper
import core.data.proto.GiftProto
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import com.chad.library.adapter.base.DataCallback
import com.chad.library.adapter.base.entity.ItemData
import org.greenrobot.eventbus.EventBus

class ReservedGiftPresenter(view: AnchorMarker) : BaseGiftPresenter(view) {

    /**
     * A false return from requestGifts fails the load directly.
     */
    override fun loadGifts(appID: Long, page: Int, callback: DataCallback<*>) {
        val result = GiftDataLoader.requestGifts(appID, page, 2, ReservedGiftCallback(callback, appID))
        if (!result) {
            callback.onLoadFailed()
        }
    }

    /**
     * appID is kept only to decide whether to post ExpiredGiftLoadSuccessEvent.
     */
    class ReservedGiftCallback(private val callback: DataCallback<*>, private val appID: Long) : ResponseCallback {
        override fun onProgress(current: Int, total: Int) {}

        override fun onSuccess(response: ResponseWrapper?) {
            if (response?.data == null) {
                this.onFailure(response)
                return
            }

            val res = (response.data as GiftProto).myGiftListRes
            val list = res.giftsList
            val dataList = mutableListOf<ItemData>()
            // A null gift list still counts as success and delivers an empty list, which then
            // posts no event.
            if (list != null) {
                for (gift in list) {
                    val item = GiftHeaderItem(gift!!)
                    dataList.add(item)
                }
            }
            callback.onDataLoaded(dataList)
            if (appID == 0L && dataList.size > 0) {
                EventBus.getDefault().post(ExpiredGiftLoadSuccessEvent())
            }
        }

        /**
         * A null response ends in onLoadFailed, as its code is then null and cannot equal 1001.
         */
        override fun onFailure(response: ResponseWrapper?) {
            // Code 1001 shows the login dialog instead of failing the load
            if (response?.code == 1001) {
                DialogHelper.showLoginDialog(ActivityHolder.getInstance().activity)
                return
            }
            callback.onLoadFailed()
        }
    }
}

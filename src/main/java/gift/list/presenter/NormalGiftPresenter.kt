/*
 * Loads one page of gifts for an app with request type argument 1 and turns each gift into a
 * GiftDataItem row for the callback. NormalGiftCallback handles the response: missing data counts
 * as failure, and failures other than code 1001 end in onLoadFailed.
 */
package gift.list.presenter

import app.init.ActivityHolder
import app.anchor.callback.AnchorMarker
import app.gift.model.GiftDataItem
import core.client.app.request.GiftDataLoader
import app.view.dialog.DialogHelper
import core.data.proto.GiftProto
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import com.chad.library.adapter.base.DataCallback
import com.chad.library.adapter.base.entity.ItemData

class NormalGiftPresenter(view: AnchorMarker) : BaseGiftPresenter(view) {

    /**
     * A false return from requestGifts fails the load directly.
     */
    override fun loadGifts(appID: Long, page: Int, callback: DataCallback<*>) {
        val result = GiftDataLoader.requestGifts(appID, page, 1, NormalGiftCallback(callback))
        if (!result) {
            callback.onLoadFailed()
        }
    }

    class NormalGiftCallback(private val callback: DataCallback<*>) : ResponseCallback {
        override fun onProgress(current: Int, total: Int) {
        }

        override fun onSuccess(response: ResponseWrapper?) {
            if (response?.data == null) {
                this.onFailure(response)
                return
            }

            val res = (response.data as GiftProto).myGiftListRes
            val list = res.giftsList
            val dataList = mutableListOf<ItemData>()
            // A missing gift list is not a failure: the callback still gets an empty list.
            if (list != null) {
                for (gift in list) {
                    val item = GiftDataItem(gift!!)
                    dataList.add(item)
                }
            }
            callback.onDataLoaded(dataList)
        }

        /**
         * A null response also reaches onLoadFailed, since its code is then null and cannot equal
         * 1001.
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

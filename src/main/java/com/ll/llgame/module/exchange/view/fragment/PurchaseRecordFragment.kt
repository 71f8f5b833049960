/*
 * Purchase-record tab of the exchange records. It overrides BaseExchangeRecordFragment hooks to
 * supply the presenter, the page-load listener, row and button clicks, the empty text and the top
 * bar. Tapping a row opens the order detail. The cancel, comment, detail and pay buttons open a
 * confirm dialog or go to the matching screen. The fragment registers with EventBus in
 * onPageLazyStart and unregisters in onDestroyView. While registered, an
 * AccountCommentSuccessEvent reloads the list through refreshList.
 */
package com.ll.llgame.module.exchange.view.fragment

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import app.eventbus.Analytics
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.model.net.PageView
import app.init.ViewJumpManager
import app.config.UrlConfig
import app.client.core.module.data.model.AccountCommentSuccessEvent
import com.ll.llgame.module.exchange.contract.PurchaseRecordPresenter
import com.ll.llgame.module.exchange.contract.PurchaseRecordView
import com.ll.llgame.module.exchange.model.HolderPurchaseRecordItemData
import com.ll.llgame.module.exchange.presenter.PurchaseRecordPresenterImpl
import app.widget.dialog.CommonDialog
import app.view.dialog.DialogHelper
import com.quanquanyouxi.apk.R
import com.chad.library.adapter.base.DataCallback
import com.chad.library.adapter.base.LoadDataListener
import com.chad.library.adapter.base.entity.ItemData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PurchaseRecordFragment : BaseExchangeRecordFragment(), PurchaseRecordView {
    private var presenter: PurchaseRecordPresenter? = null

    /**
     * A single stateless listener shared by every instance. It reads the tapped item from the
     * adapter passed to each call.
     */
    private object ItemClickListener : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(
                adapter: BaseQuickAdapter<ItemData, BaseViewHolder<*>>,
                view: View,
                position: Int
        ) {
            // Every adapter item is cast to HolderPurchaseRecordItemData. An item of any other
            // type throws ClassCastException here and in the child-click handler.
            val item = adapter.getData()[position] as HolderPurchaseRecordItemData
            val buyItem = item.buyItem

            ViewJumpManager.openOrderDetailForItem(buyItem.orderNumber, buyItem)

            Analytics.getInstance()
                    .newEvent()
                    .report(2927)
        }
    }

    override fun onPageLazyStart() {
        super.onPageLazyStart()
        // This registration is paired with the unregister in onDestroyView, so events reach this
        // fragment only between lazy start and view destruction.
        EventBus.getDefault().register(this)
    }

    /**
     * The adapter must already exist when this hook runs, and the presenter must be created before
     * the first page is loaded, because both are dereferenced with !!.
     */
    override fun bindLoadCallback() {
        adapter!!.setOnLoadDataListener(
                object : LoadDataListener<ItemData> {
                    override fun onLoadData(start: Int, count: Int, callback: DataCallback<ItemData>) {
                        presenter!!.loadList(start, count, callback)
                    }
                })
    }

    override fun bindItemClicks() {
        adapter!!.setOnItemChildClickListener(
                object : BaseQuickAdapter.OnItemChildClickListener {
                    override fun onItemChildClick(
                            adapter: BaseQuickAdapter<ItemData, BaseViewHolder<*>>,
                            view: View,
                            position: Int
                    ) {
                        val item = adapter.getData()[position] as HolderPurchaseRecordItemData

                        when (view.id) {
                            R.id.purchase_record_item_btn_cancel -> showCancelDialog(item)
                            R.id.purchase_record_item_btn_comment -> {

                                val buyItem = item.buyItem

                                // Status 1 opens the order detail instead of the comment screen.
                                // Any other status opens the comment screen and reports an
                                // analytics event with the goodsId.
                                when (buyItem.status) {
                                    1 -> ViewJumpManager.openOrderDetailForItem(
                                            buyItem.orderNumber, buyItem
                                    )
                                    else -> {
                                        ViewJumpManager.openAccountComment(buyItem.orderNumber, buyItem.item.id)
                                        val event = Analytics.getInstance().newEvent()
                                        event.put("goodsId", buyItem.item.id.toString())
                                        event.report(2952)
                                    }
                                }
                            }
                            R.id.purchase_record_item_btn_detail -> {
                                val buyItem = item.buyItem

                                ViewJumpManager.openOrderDetailForItem(buyItem.orderNumber, buyItem)
                            }
                            R.id.purchase_record_item_btn_pay -> {
                                val buyItem = item.buyItem

                                ViewJumpManager.openPayAccount(buyItem)
                            }
                        }
                    }
                })
        // Taps on a row outside these buttons go to the shared ItemClickListener, which opens the
        // order detail.
        adapter!!.setOnItemClickListener(ItemClickListener)
    }

    override fun getEmptyText(): String {
        return getString(R.string.buy_list_no_data)
    }

    override fun createPresenter() {
        presenter = PurchaseRecordPresenterImpl()
        presenter?.attachView(this)
    }

    /**
     * Each TextView is set only when it is non-null, but the top bar is made visible in either
     * case.
     */
    override fun bindTopBar(txtTop: TextView?, txtTopAction: TextView?) {
        if (txtTop != null) {
            txtTop.text = getString(R.string.exchange_record_purchase_top_tip)
        }

        if (txtTopAction != null) {
            txtTopAction.text = getString(R.string.exchange_record_purchase_top_btn)
            txtTopAction.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ViewJumpManager.openSimpleWebView(context, "", UrlConfig.instance.getTransactionIntroUrl())
                }
            })
        }

        setTopBarVisibility(View.VISIBLE)
    }

    /**
     * A null item shows no dialog at all.
     */
    private fun showCancelDialog(item: HolderPurchaseRecordItemData?) {
        item?.let {
            val dialog = CommonDialog()
            dialog.apply {
                setCanceledOnTouchOutside(true)
                setTitle(getString(R.string.tips))
                setContent(getString(R.string.buy_list_cancel_order_notice))
                negativeText = getString(R.string.cancel)
                positiveText = getString(R.string.ok)

                setClickListener(
                        object : CommonDialog.DialogClickListener {
                            // The dialog is dismissed first, and then cancelOrder is sent with the
                            // order number of the item captured when the dialog was built.
                            override fun onConfirm(dialog: Dialog, context: Context) {
                                dialog.dismiss()
                                presenter!!.cancelOrder(it.buyItem.orderNumber)
                            }

                            override fun onCancel(dialog: Dialog, context: Context) {
                                dialog.dismiss()
                            }
                        }
                )
            }
            DialogHelper.show(context, dialog)
        }
    }

    /**
     * Reloads the adapter from the start. If no adapter has been created yet, nothing happens.
     */
    override fun refreshList() {
        if (adapter != null) {
            adapter!!.reload()
        }
    }

    /**
     * Delivered on the main thread, so refreshList touches the adapter on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountCommentSuccessEvent(event: AccountCommentSuccessEvent?) {
        // A null event is ignored and does not trigger a reload.
        if (event == null) {
            return
        }

        refreshList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here stops comment events from reloading an adapter whose view is gone.
        EventBus.getDefault().unregister(this)
    }

    override fun getPageView(): PageView {
        return this
    }
}

/*
 * Wraps a SoftDownloadItem's softData in a new GameListItemData for an LLCommonGameListItemView,
 * passing mode and progressState along. It sets the view's start and end margins from maxProgress
 * and progress. A single click listener, attached in init, opens either a web view or the game
 * detail page, then forwards the click to the item's own clickListener.
 */
package com.ll.llgame.module.common.view.widget

import android.view.View
import android.view.ViewGroup
import app.init.ViewJumpManager
import app.home.item.GameListItemData
import app.home.item.SoftDownloadItem
import app.model.GameInfo
import com.chad.library.adapter.base.BaseViewHolder
import com.quanquanyouxi.apk.R

/**
 * 普通盒子列表，在普通盒子列表上加上了点击事件
 */
open class LLCommonGameListHolder(itemView: View) : BaseViewHolder<SoftDownloadItem?>(itemView) {
    private val gameListItemView: LLCommonGameListItemView =
        itemView.findViewById<LLCommonGameListItemView>(R.id.ll_holder_common_game_list_item)!!

    /**
     * This must be set by setData before any click, because the click listener reads it.
     */
    lateinit var mSoftData: GameInfo

    override fun setData(item: SoftDownloadItem?) {
        super.setData(item)

        // A null item or null softData returns early, leaving mSoftData and the view as they were
        // after the last successful bind.
        if (item == null) return
        mSoftData = item.softData ?: return

        val data = GameListItemData()
        data.softData = mSoftData
        data.mode = item.mode

        gameListItemView.setData(data)
        gameListItemView.setDownloadClickCallback(item.progressState)

        // Positive values are used as pixel margins, and anything else resets the margin to 0. For
        // example, maxProgress 12 gives marginStart 12, and progress 0 gives marginEnd 0.
        if (item.maxProgress > 0) {
            (gameListItemView.layoutParams as ViewGroup.MarginLayoutParams).setMarginStart(item.maxProgress)
        } else {
            (gameListItemView.layoutParams as ViewGroup.MarginLayoutParams).setMarginStart(0)
        }

        if (item.progress > 0) {
            (gameListItemView.layoutParams as ViewGroup.MarginLayoutParams).setMarginEnd(item.progress)
        } else {
            (gameListItemView.layoutParams as ViewGroup.MarginLayoutParams).setMarginEnd(0)
        }
    }

    private val clickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            // Base type 103 opens the package file URL in a web view. Any other type opens the
            // detail page with the name, package, id and -1.
            if (mSoftData.base.type == 103) {
                ViewJumpManager.openSimpleWebView(mContext, "", mSoftData.base.packageFile.url)
            } else {
                ViewJumpManager.openGameDetail(
                    view.context,
                    mSoftData.base.appName,
                    mSoftData.base.pkgName,
                    mSoftData.id,
                    -1
                )
            }
            // This runs after navigation, and only when the bound item supplies a listener.
            mData?.clickListener?.onClick(view)
        }
    }

    /**
     * The init block comes after clickListener's declaration because Kotlin runs initializers in
     * order, and the listener would not yet be assigned any earlier.
     */
    init {
        itemView.setOnClickListener(clickListener)
    }

}

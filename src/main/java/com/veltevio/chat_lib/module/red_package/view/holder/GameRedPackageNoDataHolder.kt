/*
 * Binds an ActionButtonItem into a RecyclerView row that shows an empty-state image and a tappable
 * text below it. setData first calls applyStyle, which chooses between the game-SDK look and the
 * default look. It then overrides the row margin and the image size from any of the item's
 * positive fields. Next it shows or hides the text according to isEnabled. Finally it routes the
 * text's click either to the item's own listener or to a built-in rule popup that also reports an
 * analytics event.
 */
package com.veltevio.chat_lib.module.red_package.view.holder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.base.util.ScreenUtils
import app.chat.item.ActionButtonItem
import chat.sdk.ChatSdkManager
import app.chat.text.AnalyticsTracker.EventTracker
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.HolderGameRedPackageNoDataBinding
import com.veltevio.chat_lib.module.red_package.view.widget.RedPackageRulePopUp
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup

class GameRedPackageNoDataHolder(view: View): BaseViewHolder<ActionButtonItem>(view) {
    private val binding = HolderGameRedPackageNoDataBinding.bind(itemView)

    /**
     * A null item returns before anything is touched, so the row keeps whatever was bound to it
     * before.
     */
    override fun setData(item: ActionButtonItem?) {
        if (item == null) return
        super.setData(item)
        applyStyle()
        // A zero or negative value leaves the existing margin untouched. The cast requires the
        // root to be laid out directly by a RecyclerView.
        if (item.paddingTop > 0) {
            val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
            layoutParams.topMargin = ScreenUtils.dp2px(mContext, item.paddingTop)
        }
        // paddingStart sets the image width in dp and paddingEnd sets its height; for example,
        // paddingStart 80 gives dp2px(80) pixels of width.
        if (item.paddingStart > 0) {
            val layoutParams = binding.ivChatNoData.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = ScreenUtils.dp2px(mContext, item.paddingStart)
        }
        if (item.paddingEnd > 0) {
            val layoutParams = binding.ivChatNoData.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = ScreenUtils.dp2px(mContext, item.paddingEnd)
        }
        if (item.isEnabled) {
            binding.tvHowGetRedPackage.visibility = View.VISIBLE
        } else {
            binding.tvHowGetRedPackage.visibility = View.GONE
        }
        // A listener supplied on the item takes priority over the default popup behaviour.
        if (item.clickListener != null) {
            binding.tvHowGetRedPackage.setOnClickListener { item.clickListener?.onClick(it) }
        } else {
            binding.tvHowGetRedPackage.setOnClickListener {
                // The popup closes on an outside touch and is destroyed when dismissed, so every
                // tap builds a fresh instance.
                val builder = XPopup.Builder(mContext)
                builder.dismissOnTouchOutside(true)
                builder.isDestroyOnDismiss(true)
                val ruleDialog: BasePopupView = RedPackageRulePopUp(mContext)
                builder.asCustom(ruleDialog)
                ruleDialog.show()
                EventTracker.getInstance().newEvent()
                    .report(2843)
            }
        }
    }

    /**
     * The game-SDK branch gives the text a pill background, 24dp by 6dp padding and an 18dp top
     * margin. The other branch only adds 65dp of bottom padding to the root.
     */
    fun applyStyle() {
        if (ChatSdkManager.getInstance().isGameSdk()) {
            val dpHorizontal = ScreenUtils.dp2px(mContext, 24f)
            val dpVertical = ScreenUtils.dp2px(mContext, 6f)
            binding.tvHowGetRedPackage.setBackgroundResource(R.drawable.bg_sdk_how_get_red_package)
            binding.tvHowGetRedPackage.setPadding(dpHorizontal, dpVertical, dpHorizontal, dpVertical)
            val layoutParams = binding.tvHowGetRedPackage.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = ScreenUtils.dp2px(mContext, 18f)
        } else {
            binding.root.setPadding(0, 0, 0, ScreenUtils.dp2px(mContext, 65f))
        }
    }
}

/*
 * Binds a MenuItem as an expandable red-package group card. The click listener is registered once
 * in init, and on each tap it reads the currently bound mData and adapterPosition. It then asks
 * the adapter to collapse or expand that position, swaps the label, arrow and backgrounds, and
 * reports a tracking event. setData repaints the same expanded or collapsed look from isExpanded,
 * so a recycled row matches its item's state. It also builds a two-colour count line and hands the
 * item's listener to the send button. applyGroupSizes sets a fixed set of dimensions and is
 * applied only for selected items.
 */
package com.veltevio.chat_lib.module.red_package.view.holder

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.util.ScreenUtils
import app.chat.item.MenuItem
import app.chat.text.AnalyticsTracker.EventTracker
import app.chat.text.TrackingEvents
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.HolderRedPackageGroupBinding

class RedPackageGroupHolder(itemView: View): BaseViewHolder<MenuItem>(itemView) {
    val binding = HolderRedPackageGroupBinding.bind(itemView)

    /**
     * This listener lives for the whole life of the holder, so it must read mData at tap time
     * rather than capture the item it was first bound with.
     */
    init {
        binding.redPackageSend.text = mContext.resources.getString(R.string.bt_send_red_package_text)
        binding.cardLayout.setOnClickListener {
            // The position is read on each tap because the row's adapter position can change after
            // binding.
            val currentPosition = adapterPosition
            // Collapsing calls the adapter first and applies the collapsed styling 50 ms later
            // through postDelayed on the root. Expanding applies the expanded styling first and
            // then calls the adapter.
            if (mData.isExpanded) {
                mAdapter.collapse(currentPosition, true)
                binding.root.postDelayed({
                    binding.redPackageCollapseExpendContent.text = "查看详情"
                    binding.redPackageGroupArrow.setImageResource(R.drawable.ic_down_arrow)
                    binding.cardLayout.setBackgroundResource(R.drawable.bg_common_card)
                    binding.expandLayout.setBackgroundColor(Color.TRANSPARENT)
                }, 50)
            } else {
                binding.redPackageCollapseExpendContent.text = "收起详情"
                binding.redPackageGroupArrow.setImageResource(R.drawable.ic_up_arrow)
                binding.cardLayout.setBackgroundResource(R.drawable.bg_red_package_group_expend)
                binding.expandLayout.setBackgroundResource(R.drawable.bg_red_package_group_expend_root)
                mAdapter.expand(currentPosition, true)
            }
            // The event carries menuId as appId, hint as gameName and label as type. The event id
            // comes from TrackingEvents.
            val event = EventTracker.getInstance().newEvent()
            event.put("appId", mData.menuId.toString())
            event.put("gameName", mData.hint)
            event.put("type", mData.label)
            event.report(TrackingEvents.redPackageGroupClick.eventId())
        }
    }

    override fun setData(data: MenuItem) {
        super.setData(data)
        // The compact sizes are applied only when isSelected is true; nothing in setData changes
        // these sizes back.
        if (data.isSelected) {
            applyGroupSizes()
        }
        binding.redPackageGroupName.text = data.label
        // These styles are the same pairs the click handler sets, so rebinding reproduces the
        // state the user last toggled.
        if (data.isExpanded) {
            binding.redPackageCollapseExpendContent.text = "收起详情"
            binding.redPackageGroupArrow.setImageResource(R.drawable.ic_up_arrow)
            binding.cardLayout.setBackgroundResource(R.drawable.bg_red_package_group_expend)
            binding.expandLayout.setBackgroundResource(R.drawable.bg_red_package_group_expend_root)
        } else {
            binding.redPackageCollapseExpendContent.text = "查看详情"
            binding.redPackageGroupArrow.setImageResource(R.drawable.ic_down_arrow)
            binding.cardLayout.setBackgroundResource(R.drawable.bg_common_card)
            binding.expandLayout.setBackgroundColor(Color.TRANSPARENT)
        }
        // The first part of the count line is formatted from iconRes. The expired-count part is
        // added only when badgeCount is positive, separated by one space.
        val leftCountText = mContext.resources.getString(R.string.red_package_left_count, data.iconRes)
        val stringBuilder = StringBuilder(leftCountText)
        if (data.badgeCount > 0) {
            val expiredCountText = mContext.resources.getString(R.string.red_package_expired_count, data.badgeCount)
            stringBuilder.append(" ").append(expiredCountText)
        }
        // Grey covers [0, leftCountText.length) and red covers the rest. For example, a left-count
        // text of 8 chars plus " " plus a 6-char expired text gives 15 chars: grey over 0–8 and
        // red over 8–15, including the space. With no expired text, the red range starts and ends
        // at the same index.
        val countSpannableString = SpannableString(stringBuilder)
        countSpannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#5F6672")),
            0, leftCountText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        countSpannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FC564C")),
            leftCountText.length, stringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvRedPackageCount.text = countSpannableString
        // The send button takes the item's listener directly, so a null listener clears any click
        // handler left over from an earlier binding.
        binding.redPackageSend.setOnClickListener(data.clickListener)
    }

    /**
     * The casts require the icon, expand label and arrow to sit in a ConstraintLayout and the send
     * button in a LinearLayout. textSize assignments are in sp, while padding and sizes go through
     * dp2px.
     */
    fun applyGroupSizes() {
        val layoutParams = binding.iconGroupRedPackage.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = ScreenUtils.dp2px(mContext, 50f)
        layoutParams.height = ScreenUtils.dp2px(mContext, 50f)
        binding.cardLayout.setPadding(
            ScreenUtils.dp2px(mContext, 12f),
            ScreenUtils.dp2px(mContext, 7f),
            ScreenUtils.dp2px(mContext, 15f),
            ScreenUtils.dp2px(mContext, 8f)
        )
        binding.redPackageGroupName.textSize = 15f
        binding.redPackageGroupName.setPadding(
            ScreenUtils.dp2px(mContext, 5f),
            ScreenUtils.dp2px(mContext, 2f),
            0,0
        )
        binding.tvRedPackageCount.textSize = 10f
        binding.tvRedPackageCount.setPadding(
            ScreenUtils.dp2px(mContext, 5f),
            ScreenUtils.dp2px(mContext, 3f),
            0,0
        )
        binding.redPackageCollapseExpendContent.textSize = 10f
        binding.redPackageSend.textSize = 10f
        val redPackageSendLayout = binding.redPackageSend.layoutParams as LinearLayout.LayoutParams
        redPackageSendLayout.width = ScreenUtils.dp2px(mContext, 30f)
        val expandContentLayout = binding.redPackageCollapseExpendContent.layoutParams as ConstraintLayout.LayoutParams
        expandContentLayout.topMargin = ScreenUtils.dp2px(mContext, 8f)
        val groupArrowLayout = binding.redPackageGroupArrow.layoutParams as ConstraintLayout.LayoutParams
        groupArrowLayout.width = ScreenUtils.dp2px(mContext, 10f)
        groupArrowLayout.topMargin = ScreenUtils.dp2px(mContext, 12f)
    }
}

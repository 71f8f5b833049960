/*
 * Binds a ReadStatusItem as one red-package entry inside a group. setData applies compact sizes
 * when isPinned, then fills the expiry and gain lines from endTime and startTime through
 * formatTime. The gain line is grey, followed by a red suffix that is added only when isRead is
 * true. The root background is chosen from isRevoked and the shadow visibility from isDelivered.
 * When either time is null, its text view keeps the content from the previous binding.
 */
package com.veltevio.chat_lib.module.red_package.view.holder

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.util.ScreenUtils
import app.chat.item.ReadStatusItem
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.HolderRedPackageItemBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RedPackageItemHolder(itemView: View): BaseViewHolder<ReadStatusItem>(itemView) {
    private val binding = HolderRedPackageItemBinding.bind(itemView)

    override fun setData(data: ReadStatusItem) {
        super.setData(data)
        if (data.isPinned) {
            applySubItemSizes()
        }
        data.endTime?.let {
            val timeStr = formatTime(it)
            binding.redPackageInvalidTime.text = mContext.resources.getString(
                R.string.red_package_time_expired, timeStr
            )
        }
        val stringBuilder = StringBuilder()
        data.startTime?.let {
            val timeStr = formatTime(it)
            val labelText = mContext.resources.getString(R.string.red_package_time_gain, timeStr)
            stringBuilder.append(labelText)
            // The red span covers just this appended suffix, including its leading space. Without
            // the suffix, the red range starts and ends at labelText.length and colours nothing.
            if (data.isRead) {
                stringBuilder.append(" (即将过期)")
            }
            val gainString = SpannableString(stringBuilder)
            gainString.setSpan(
                ForegroundColorSpan(Color.parseColor("#5F6672")),
                0, labelText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            gainString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FC564C")),
                labelText.length, stringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.redPackageGainTime.text = gainString
        }

        // isRevoked gives the row a drawable background; otherwise the row gets plain white,
        // replacing any drawable left from reuse.
        if (data.isRevoked) {
            binding.root.setBackgroundResource(R.drawable.bg_last_red_package_item)
        } else {
            binding.root.setBackgroundColor(Color.WHITE)
        }
        if (data.isDelivered) {
            binding.ivExpendShadow.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the shadow's space in the layout, so the row height does not change
            // with isDelivered.
            binding.ivExpendShadow.visibility = View.INVISIBLE
        }

    }

    /**
     * This sets a 30dp square icon with a 12dp top margin, 10sp time texts, 16dp start padding on
     * the card, and 22dp start plus 12dp bottom padding on the root. The cast requires the icon's
     * parent to be a ConstraintLayout.
     */
    fun applySubItemSizes() {
        val layoutParams = binding.ivSubRedPackage.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = ScreenUtils.dp2px(mContext, 30f)
        layoutParams.height = ScreenUtils.dp2px(mContext, 30f)
        layoutParams.topMargin = ScreenUtils.dp2px(mContext, 12f)
        binding.redPackageGainTime.textSize = 10f
        binding.redPackageInvalidTime.textSize = 10f
        binding.cardLayout.setPadding(ScreenUtils.dp2px(mContext, 16f), 0, 0, 0)
        binding.root.setPadding(ScreenUtils.dp2px(mContext, 22f), 0, 0, ScreenUtils.dp2px(mContext, 12f))
    }

    /**
     * time is treated as epoch milliseconds, as Date(long) expects. The result uses the device's
     * default time zone and a new formatter on every call. Locale.ENGLISH fixes the digit style
     * while the pattern supplies the literal separators.
     */
    fun formatTime(time: Long): String {
        val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.ENGLISH)
        return simpleDateFormat.format(Date(time))
    }
}

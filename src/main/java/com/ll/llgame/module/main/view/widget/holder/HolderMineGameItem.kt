/*
 * Shows one game row on the mine page from a ServiceItem; a tap opens a web view or the game
 * detail page and reports an analytics event chosen by mode and serviceType. setData fills the
 * icon, name and discount badge, then picks one of three state layouts: mode 1 uses
 * bindReservationState without the online mark, position 0 uses it with the mark, and the rest use
 * bindPreorderState. The category text is written last because its " · " separator depends on
 * visibilities the state methods have just set. Tag chips wait for a one-shot pre-draw listener,
 * because bindTags needs the middle layout's measured width.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderMineGameItemBinding
import com.quanquanyouxi.apk.R
import app.model.PlatformType
import app.model.GameInfo
import app.model.TagInfo
import app.home.item.ServiceItem
import app.init.ViewJumpManager
import app.config.AppConstants
import app.eventbus.image.option.ImageOptions
import app.eventbus.Analytics
import app.base.util.AppContext
import app.base.util.ScreenUtils
import app.base.utils.ViewUtils
import app.core.main.util.TimeFormatUtils

/**
 * 我的页APP item
 */
class HolderMineGameItem(itemView: View) : BaseViewHolder<ServiceItem>(itemView) {
    val binding = HolderMineGameItemBinding.bind(itemView)

    /**
     * The listener is set once per holder and reads mData when tapped rather than capturing data
     * here, so one listener serves every rebind.
     */
    init {
        binding.root.setOnClickListener {
            // Rows without softData ignore taps and report nothing.
            if (mData.softData != null) {
                if (mData.softData!!.base.type == 103) {
                    // 类型 103 直接打开安装包文件地址
                    ViewJumpManager.openSimpleWebView(mContext, "", mData.softData!!.base.packageFile.url)
                } else {
                    ViewJumpManager.openGameDetail(mContext, mData.softData!!.base.appName, mData.softData!!.base.pkgName, mData.softData!!.id, -1)
                }

                // appName and pkgName go into every event, and "page" is added only for mode 1
                // with serviceType 1.
                val builder = Analytics.instance.newEvent().apply {
                    put("appName", mData.softData!!.base.appName)
                    put("pkgName", mData.softData!!.base.pkgName)
                }
                // 按模式与服务类型决定上报的事件，未匹配时不上报
                val eventId = when (mData.mode) {
                    1 -> {
                        when (mData.serviceType) {
                            1 -> {
                                builder.put("page", "我的Tab")
                                1569
                            }
                            2 -> {
                                2227
                            }
                            else -> -1
                        }
                    }
                    2 -> {
                        2223
                    }
                    else -> -1
                }
                // Example: mode 1 with serviceType 2 gives 2227 and is reported; mode 2 gives 2223
                // whatever the serviceType; mode 1 with serviceType 3, or mode 0, gives -1 and the
                // built event is dropped.
                if (eventId > 0) {
                    builder.report(eventId)
                }
            }
        }
    }

    override fun setData(data: ServiceItem?) {
        super.setData(data)
        // With no softData the method returns early, so a recycled holder keeps whatever its views
        // showed from the previous bind.
        if (data?.softData == null) {
            return
        }
        binding.mineGameListItemIcon.setImage(data.softData!!.base.thumbnail.url, ImageOptions.defaultOptions())
        binding.mineGameListItemName.text = data.softData!!.base.appName

        if (AppConstants.appType == PlatformType.PI_XXAppStore) {
            binding.mineGameListItemDiscount.visibility = View.GONE
        }else {
            binding.mineGameListItemDiscount.visibility = View.VISIBLE
            binding.mineGameListItemDiscount.bindData(data.softData!!, 6)
        }
        // This reads the visibility set just above: the middle layout ends 5dp from a visible
        // badge, or 12dp from the edge when the badge is gone.
        if (binding.mineGameListItemDiscount.visibility==View.VISIBLE){
            (binding.mineGameListItemMidLayout.layoutParams as ConstraintLayout.LayoutParams).marginEnd = ScreenUtils.dp2px(mContext, 5f)
        }else{
            (binding.mineGameListItemMidLayout.layoutParams as ConstraintLayout.LayoutParams).marginEnd = ScreenUtils.dp2px(mContext, 12f)
        }
        // mode is checked before position. For example, mode 1 at position 0 still gets no online
        // mark, mode 2 at position 0 gets it, and mode 2 at position 3 goes to bindPreorderState.
        if (data.mode == 1) {
            bindReservationState(data, false)
        } else if (data.position == 0) {
            bindReservationState(data, true)
        } else {
            bindPreorderState(data)
        }
        // Example: category "RPG" with the server name or state text visible shows "RPG · ", so it
        // reads as one line with the text after it; otherwise it shows just "RPG".
        if (data.softData!!.categorysCount > 0) {
            binding.mineGameListItemInfo.visibility = View.VISIBLE
            if (binding.mineGameListItemServerName.visibility == View.VISIBLE || binding.mineGameListReservationState.visibility==View.VISIBLE) {
                binding.mineGameListItemInfo.text = data.softData!!.categorysList[0].name + " · "
            } else {
                binding.mineGameListItemInfo.text = data.softData!!.categorysList[0].name
            }
        } else {
            binding.mineGameListItemInfo.visibility = View.GONE
        }
    }

    /**
     * Clears the chips, then adds at most the first three tags while their running width, each
     * measured width plus the horizontal padding, stays below width. Example: with width 300 and
     * tags of 120, 120 and 90, the third makes 330 and the loop stops with two chips. A later,
     * narrower tag is never tried after the first overflow. An empty list uses INVISIBLE, so the
     * row keeps its height.
     */
    private fun bindTags(data: GameInfo, width: Int) {
        binding.mineGameListLabelLayout.removeAllViews()
        val tagList = data.tagsList
        if (tagList.isNullOrEmpty()) {
            binding.mineGameListLabelLayout.visibility = View.INVISIBLE
            return

        }


        var tempWidth = 0
        binding.mineGameListLabelLayout.visibility = View.VISIBLE
        val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(mContext, 15f))

        for ((index, temp) in data.tagsList.withIndex()) {
            if (index >= 3) {
                break
            }
            val v = createTagView(temp)
            val tagWidth = ViewUtils.measureWidth(v) +
                    mContext.resources.getDimension(R.dimen.flow_layout_horizontal_padding).toInt()
            tempWidth += tagWidth
            if(tempWidth>=width){
                break;
            }else{
                binding.mineGameListLabelLayout.addView(v, layoutParams)
            }
        }

    }

    /**
     * Builds one single-line chip: 10sp text converted to pixels, 3dp padding on each side,
     * ellipsized at the end, on a rounded light background.
     */
    private fun createTagView(item: TagInfo): View {
        val textView = TextView(mContext)
        textView.gravity = Gravity.CENTER
        textView.setTextColor(mContext.resources.getColor(R.color.common_979ca5))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.sp2px(AppContext.getContext(), 10f).toFloat())
        textView.setSingleLine()
        val paddingLeft = ScreenUtils.dp2px(mContext, 3f)
        val paddingTop = ScreenUtils.dp2px(mContext, 1f)
        textView.setPadding(paddingLeft, 0, paddingLeft, 0)
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.text = item.name
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(mContext.resources.getColor(R.color.color_f2f5f8))
        gradientDrawable.cornerRadius =mContext.resources.getDimension(R.dimen.flow_layout_label_radius)
        textView.background = gradientDrawable

        return textView
    }

    /**
     * Fills the server-name slot from serviceText and, when isPreOrder is true, the "已上线" state.
     * On PI_XXAppStore the state is shown as a separate button and the middle layout's end is tied
     * to that button. Elsewhere the state is inline text, prefixed with " · " only when the server
     * name is visible. When isPreOrder is false, both state views are hidden.
     */
    private fun bindReservationState(data: ServiceItem, isPreOrder: Boolean) {
        binding.mineGameListLabelLayout.visibility = View.VISIBLE
        if (TextUtils.isEmpty(data.serviceText)) {
            binding.mineGameListItemServerName.visibility = View.GONE

        } else {
            binding.mineGameListItemServerName.visibility = View.VISIBLE
            binding.mineGameListItemServerName.text = data.serviceText
        }
        if (isPreOrder) {
            binding.mineGameListReservationState.visibility = View.VISIBLE
            binding.tvMineGameReservationBt.visibility = View.VISIBLE
            if (AppConstants.appType == PlatformType.PI_XXAppStore) {
                binding.mineGameListReservationState.visibility = View.GONE
                (binding.mineGameListItemMidLayout.layoutParams as ConstraintLayout.LayoutParams).endToStart = binding.tvMineGameReservationBt.id
                binding.tvMineGameReservationBt.text = "已上线"
            } else {
                binding.tvMineGameReservationBt.visibility = View.GONE
                binding.mineGameListReservationState.text = if (binding.mineGameListItemServerName.visibility== View.VISIBLE) " · 已上线" else "已上线"
            }


        } else {
            binding.mineGameListReservationState.visibility = View.GONE
            binding.tvMineGameReservationBt.visibility = View.GONE
        }

        // A view that has not been laid out reports width 0, so tags are bound just before
        // drawing. The listener removes itself first, so it runs once per bind.
        binding.mineGameListItemMidLayout.viewTreeObserver.addOnPreDrawListener(object:ViewTreeObserver.OnPreDrawListener{
            override fun onPreDraw():Boolean {
                binding.mineGameListItemMidLayout.viewTreeObserver.removeOnPreDrawListener(this)
                // softData is not null here because setData returned earlier when it was.
                bindTags(data.softData!!,binding.mineGameListItemMidLayout.width)
                return true
            }

        })
    }

    /**
     * Replaces any chips with a single 11sp line of shortDesc. Unlike bindTags, an empty text uses
     * GONE, so the label row takes no space.
     */
    private fun bindLabel(shortDesc: String) {
        binding.mineGameListLabelLayout.removeAllViews()
        if (TextUtils.isEmpty(shortDesc)) {
            binding.mineGameListLabelLayout.visibility = View.GONE

        } else {
            binding.mineGameListLabelLayout.visibility = View.VISIBLE
            val textView = TextView(mContext)
            textView.gravity = Gravity.CENTER
            textView.setTextColor(mContext.resources.getColor(R.color.common_979ca5))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            textView.setSingleLine()
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.text = shortDesc
            val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(mContext, 15f))
            binding.mineGameListLabelLayout.addView(textView, layoutParams)
        }

    }

    /**
     * The server-name slot shows "首发 " plus the formatted timestamp only when timestamp is above
     * zero; zero or negative hides it.
     */
    private fun bindPreorderState(data: ServiceItem) {
        if (data.timestamp <= 0) {
            binding.mineGameListItemServerName.visibility = View.GONE

        } else {
            binding.mineGameListItemServerName.visibility = View.VISIBLE
            binding.mineGameListItemServerName.text = "首发 ${TimeFormatUtils.format(data.timestamp)}"
        }
        // The "已预约" state follows the same split as bindReservationState: a button on
        // PI_XXAppStore, otherwise inline text with " · " when the server name is visible.
        if (AppConstants.appType == PlatformType.PI_XXAppStore) {
            binding.mineGameListReservationState.visibility = View.GONE
            binding.tvMineGameReservationBt.visibility=View.VISIBLE
            (binding.mineGameListItemMidLayout.layoutParams as ConstraintLayout.LayoutParams).endToStart = binding.tvMineGameReservationBt.id
            binding.tvMineGameReservationBt.text = "已预约"
        } else {
            binding.mineGameListReservationState.visibility = View.VISIBLE
            binding.tvMineGameReservationBt.visibility = View.GONE
            binding.mineGameListReservationState.text = if (binding.mineGameListItemServerName.visibility== View.VISIBLE) " · 已预约" else "已预约"
        }

        // Preorder rows show the short description rather than tag chips, and they add no pre-draw
        // listener.
        bindLabel(data.softData!!.base.shortDesc)
    }
}

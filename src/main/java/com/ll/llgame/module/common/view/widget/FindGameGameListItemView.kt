/*
 * Binds one GameListItemData to an inflated row that shows an icon, a name, an info line, a server
 * line, a discount view and a tag row. setData fills in the texts and visibilities at once. It
 * leaves the width work to a one-shot pre-draw listener on the middle layout, because widths are
 * only known after layout. That listener caps the name by the space the discount view leaves and
 * caps the server name by what the info text and both views' margins leave. It then shows the name
 * and adds tags sized to the middle layout's width.
 */
package com.ll.llgame.module.common.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.base.util.ScreenUtils
import app.game.detail.util.TagViewHelper
import app.home.item.GameListItemData
import app.eventbus.image.option.ImageOptions
import app.model.GameInfo
import com.ll.llgame.databinding.FindGameWidgetGameListItemBinding

open class FindGameGameListItemView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    /**
     * The binding is inflated with attachToParent set to true, so the layout's views become
     * children of this FrameLayout. This happens during construction, before the init block runs.
     */
    private val binding =
        FindGameWidgetGameListItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This is lateinit and is assigned only by setData, which then passes it to the discount view.
     */
    private lateinit var softData: GameInfo
    var weeklyCardListener: WeeklyCardListener? = null

    init {
        initLayout()
    }

    fun initLayout() {
        // the created params are not applied to any view
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(context, 15f))
    }

    /**
     * The method sets both text and visibility for info and for the server name on every path, so
     * a reused view keeps no earlier values. Each call registers a fresh pre-draw listener, which
     * removes itself after one pass.
     */
    fun setData(data: GameListItemData) {
        softData = data.softData
        data.softData.id

        binding.findGameWidgetGameListItemIcon.setImage(
            data.thumbnailUrl, ImageOptions.defaultOptions()
        )
        // The name stays hidden until the pre-draw pass has set its maxWidth, then the listener
        // makes it visible.
        binding.findGameWidgetGameListItemName.visibility = View.GONE
        binding.findGameWidgetGameListItemName.text = data.appName

        if (!TextUtils.isEmpty(data.info)) {
            binding.findGameWidgetGameListItemInfo.visibility = View.VISIBLE
            binding.findGameWidgetGameListItemInfo.text = data.info
        } else {
            // The text is cleared as well as hidden, because the separator check further down
            // tests the text and not the visibility.
            binding.findGameWidgetGameListItemInfo.text = ""
            binding.findGameWidgetGameListItemInfo.visibility = View.GONE
        }

        //服务器名
        if (TextUtils.isEmpty(data.serverName)) {
            // This reached only when serverName is empty. openServerDate is then used with a fixed
            // suffix, then serverNameFallback; if neither is set, the line is emptied and hidden.
            if (!TextUtils.isEmpty(data.openServerDate)) {
                binding.findGameWidgetGameListItemServerName.text = String.format("%s开服", data.openServerDate)
                binding.findGameWidgetGameListItemServerName.visibility = View.VISIBLE
            } else if (!TextUtils.isEmpty(data.serverNameFallback)) {
                binding.findGameWidgetGameListItemServerName.text = data.serverNameFallback
                binding.findGameWidgetGameListItemServerName.visibility = View.VISIBLE
            } else {
                binding.findGameWidgetGameListItemServerName.text = ""
                binding.findGameWidgetGameListItemServerName.visibility = View.GONE
            }
        } else {
            binding.findGameWidgetGameListItemServerName.text = data.serverName
            binding.findGameWidgetGameListItemServerName.visibility = View.VISIBLE
        }
        // The info gets a trailing separator only when both texts are non-empty. For example, info
        // "A" with server "S1" shows "A ·" before "S1"; if either is empty, no separator appears.
        if (binding.findGameWidgetGameListItemServerName.text.isNotEmpty() && binding.findGameWidgetGameListItemInfo.text.isNotEmpty()) {
            binding.findGameWidgetGameListItemInfo.text = String.format("%s ·", data.info)
        }

        //信息和区服都隐藏时，将信息控件设为占位
        if (binding.findGameWidgetGameListItemInfo.visibility == View.GONE && binding.findGameWidgetGameListItemServerName.visibility == View.GONE) {
            // INVISIBLE still takes up layout space, whereas GONE does not, so the row keeps its
            // height.
            binding.findGameWidgetGameListItemInfo.visibility = View.INVISIBLE
        }
        binding.findGameWidgetGameListItemDiscount.visibility = View.VISIBLE
        binding.findGameWidgetGameListItemDiscount.bindData(softData, 7)
        binding.findGameWidgetGameListItemMidLayout.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener is removed first, so the measuring runs once per setData call.
                    binding.findGameWidgetGameListItemMidLayout.viewTreeObserver.removeOnPreDrawListener(this)
                    val viewWidth = binding.findGameWidgetGameListItemMidLayout.width
                    var nameMaxWidth = 0
                    nameMaxWidth = viewWidth
                    // Example: a middle layout 300 px wide with a visible 60 px discount view
                    // gives the name a cap of 240 px.
                    if (binding.findGameWidgetGameListItemDiscount.visibility == View.VISIBLE) {
                        nameMaxWidth -= binding.findGameWidgetGameListItemDiscount.width
                    }
                    binding.findGameWidgetGameListItemName.maxWidth = nameMaxWidth
                    binding.findGameWidgetGameListItemName.visibility = View.VISIBLE
                    // This adds the start and end margins of the info and server-name views, read
                    // as LinearLayout params.
                    val inForTwo =
                        ((binding.findGameWidgetGameListItemInfo.layoutParams as LinearLayout.LayoutParams).marginStart + (binding.findGameWidgetGameListItemInfo.layoutParams as LinearLayout.LayoutParams).marginEnd
                                + (binding.findGameWidgetGameListItemServerName.layoutParams as LinearLayout.LayoutParams).marginStart + (binding.findGameWidgetGameListItemServerName.layoutParams as LinearLayout.LayoutParams).marginEnd)
                    // Example: width 300, info width 100 and margins totalling 16 let the server
                    // name take at most 184 px. The info width here already includes any separator
                    // appended above.
                    val serverNameMaxWidth =
                        viewWidth - binding.findGameWidgetGameListItemInfo.width - inForTwo
                    binding.findGameWidgetGameListItemServerName.maxWidth = serverNameMaxWidth
                    TagViewHelper.addTagsFromData(binding.findGameWidgetGameListItemTagLayout, data, viewWidth)
                    // Returning true lets the current frame go ahead and draw.
                    return true
                }
            }
        )
    }

    interface WeeklyCardListener

}

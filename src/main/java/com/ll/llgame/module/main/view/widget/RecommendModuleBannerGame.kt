/*
 * Builds a recommendation card for one game from a BannerGameData: an icon, name, optional
 * discount label, category and server line, a row of tag chips, and a banner image sized from the
 * screen width. setData fills all text and image views at once, then registers a one-shot pre-draw
 * listener on the name row. When that row has its real width, the listener caps the name and
 * server text widths and only then builds the tag chips, so tag fitting waits for a completed
 * layout pass. Both chip builders share the tag styling constants kept in the companion.
 */
package com.ll.llgame.module.main.view.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import common.app.core.module.main.data.BannerGameData
import app.model.TagInfo
import app.eventbus.image.option.ImageOptions
import com.ll.llgame.databinding.WidgetRecommendModuleBannerGameBinding
import com.quanquanyouxi.apk.R
import app.base.util.AppContext
import app.base.util.ScreenUtils
import app.base.utils.ViewUtils
import app.base.utils.color.ColorUtils

/**
 * Inflates its own layout as a child in the init block, so the view needs no extra setup call
 * whether it is created from code or XML.
 */
class RecommendModuleBannerGame(
    private val context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    companion object {
        /**
         * Companion values are read from AppContext when the class is first loaded, so that
         * context must already be available before any instance is created; sizes are converted
         * from dp to pixels once.
         */
        val tagTextColor: Int = AppContext.getContext().resources.getColor(R.color.common_979ca5)
        val tagBackgroundColor: Int = Color.parseColor("#F2F5F8")

        val tagTextSize = ScreenUtils.dp2pxFloat(AppContext.getContext(), 10F)
        val tagHorizontalPadding = ScreenUtils.dp2px(AppContext.getContext(), 3F)
        val tagCornerRadius = ScreenUtils.dp2pxFloat(AppContext.getContext(), 1f)

        /**
         * Added to the running width after every chip in addTagViews; it counts in the width
         * check, but no margin is set on the added views here.
         */
        val tagSpacing = ScreenUtils.dp2px(AppContext.getContext(), 5F)
    }

    /**
     * Set in init and read with !! everywhere afterwards; it is never cleared.
     */
    private var binding: WidgetRecommendModuleBannerGameBinding? = null

    init {
        initBinding()
    }

    /**
     * Builds a single-line, end-ellipsized chip whose text and background colours come from the
     * tag, falling back to the companion defaults through ColorUtils.getColorOrDefault; its height
     * is left to the layout params the caller passes.
     */
    private fun createTagView(tag: TagInfo): View {

        val textView = TextView(context)

        textView.gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
        textView.setTextColor(ColorUtils.getColorOrDefault(tag.textColor, tagTextColor))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize)
        textView.setSingleLine()
        textView.setPadding(tagHorizontalPadding, 0, tagHorizontalPadding, 0)
        textView.setEllipsize(TextUtils.TruncateAt.END)

        textView.text = tag.name
        val drawable = GradientDrawable().apply {
            setColor(ColorUtils.getColorOrDefault(tag.backgroundColor, tagBackgroundColor))
            setCornerRadius(tagCornerRadius)
        }
        textView.background = drawable
        return textView
    }

    /**
     * Same chip as createTagView except the TextView itself is given a 14dp height; addTagViews
     * still adds it with a 15dp layout height.
     */
    private fun createFixedHeightTagView(tag: TagInfo): View {

        val textView = TextView(context)
        textView.gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
        textView.setTextColor(ColorUtils.getColorOrDefault(tag.textColor, tagTextColor))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize)
        textView.setSingleLine()
        textView.height = ScreenUtils.dp2px(AppContext.getContext(), 14F)
        textView.setPadding(tagHorizontalPadding, 0, tagHorizontalPadding, 0)
        textView.setEllipsize(TextUtils.TruncateAt.END)

        textView.text = tag.name
        val drawable = GradientDrawable().apply {
            setColor(ColorUtils.getColorOrDefault(tag.backgroundColor, tagBackgroundColor))
            setCornerRadius(tagCornerRadius)
        }
        textView.background = drawable
        return textView
    }

    private fun initBinding() {
        val layoutInflater = LayoutInflater.from(context)
        // attachToParent true adds the inflated root to this FrameLayout immediately.
        binding = WidgetRecommendModuleBannerGameBinding.inflate(layoutInflater, this, true)
    }

    /**
     * Clears and refills the tag row with as many chips, in order, as fit in maxWidth. Each chip
     * is measured before it is added and its width plus tagSpacing is summed; the first chip that
     * brings the sum to maxWidth or beyond ends the loop and is not added, and no later, shorter
     * tag is tried.
     */
    private fun addTagViews(bannerGameData: BannerGameData, maxWidth: Int) {
        // Removing first keeps repeated setData calls from stacking chips from earlier data.
        binding!!.gameModuleBannerBottomLayout.removeAllViews()
        binding!!.gameModuleBannerBottomLayout.visibility = View.VISIBLE

        var width = 0
        // A null or empty tagsList selects the indexed path with tagsCount and getTags and plain
        // chips; a non-empty list uses the list with fixed-height chips.
        if (bannerGameData.softData.tagsList.isNullOrEmpty()) {
            if (bannerGameData.softData.tagsCount > 0) {
                for (i in 0 until bannerGameData.softData.tagsCount) {
                    val tag = bannerGameData.softData.getTags(i)
                    val tagView = createTagView(tag)
                    width += ViewUtils.measureWidth(tagView)
                    width += tagSpacing

                    // Example: maxWidth 300, chips 100px wide and spacing 15: sums of 115 and 230
                    // add two chips, and 345 breaks before the third.
                    if (width >= maxWidth) {
                        break
                    }
                    binding!!.gameModuleBannerBottomLayout.addView(tagView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(context, 15F)))
                }
            }
        } else if (bannerGameData.softData.tagsList.isNotEmpty()) {
            for (i in 0 until bannerGameData.softData.tagsList.size) {
                val tag = bannerGameData.softData.tagsList[i]
                val tagView = createFixedHeightTagView(tag)
                width += ViewUtils.measureWidth(tagView)
                width += tagSpacing

                if (width >= maxWidth) {
                    break
                }
                binding!!.gameModuleBannerBottomLayout.addView(tagView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(context, 15F)))
            }
        }
    }

    fun setData(bannerGameData: BannerGameData?) {
        // A null argument leaves the view showing whatever it had before.
        bannerGameData ?: return

        Log.i("setData", bannerGameData.gameName)
        binding!!.gameModuleBannerGameIcon.setImage(bannerGameData.iconUrl, ImageOptions.defaultOptions())

        val rebateInfo = bannerGameData.softData.metadata
        val isSpecialServer = rebateInfo.type
        // Metadata type 1 is the only value that shows the discount label; the pre-draw listener
        // repeats this check to cap the name width.
        if (isSpecialServer == 1) {
            binding!!.gameModuleBannerGameDiscount.visibility = View.VISIBLE
            binding!!.gameModuleBannerGameDiscount.setFanliLabel(true)
        } else {
            binding!!.gameModuleBannerGameDiscount.visibility = View.GONE
        }

        binding!!.gameModuleBannerGameName.text = bannerGameData.gameName

        if (!TextUtils.isEmpty(bannerGameData.category)) {
            var text = bannerGameData.category
            // The separator is appended only when a server line will follow, so the category never
            // ends with a dangling separator.
            if (!TextUtils.isEmpty(bannerGameData.openServerTime) || !TextUtils.isEmpty(bannerGameData.openServerDesc)) {
                text += " \u00b7"
            }

            binding!!.gameModuleBannerGameCategory.text = text
            binding!!.gameModuleBannerGameCategory.visibility = View.VISIBLE
        } else {
            binding!!.gameModuleBannerGameCategory.visibility = View.GONE
        }

        // openServerTime takes priority over openServerDesc; the time is shown with a fixed suffix
        // appended, while the description is shown as is.
        if (!TextUtils.isEmpty(bannerGameData.openServerTime)) {
            binding!!.gameModuleBannerGameNewServer.text = String.format("%s%s", bannerGameData.openServerTime, "\u5f00\u670d")
            binding!!.gameModuleBannerGameNewServer.visibility = View.VISIBLE
        } else if (!TextUtils.isEmpty(bannerGameData.openServerDesc)) {
            binding!!.gameModuleBannerGameNewServer.text = bannerGameData.openServerDesc
            binding!!.gameModuleBannerGameNewServer.visibility = View.VISIBLE
        } else {
            // Text is reset as well as hidden, so a later setData without server data does not
            // keep old text.
            binding!!.gameModuleBannerGameNewServer.text = ""
            binding!!.gameModuleBannerGameNewServer.visibility = View.GONE
        }

        // Once the name row is laid out, cap the text widths and fill the tag row
        binding!!.gameModuleBannerGameNameLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed first so the work runs once per setData call rather than on every frame;
                // returning true lets this draw proceed.
                binding!!.gameModuleBannerGameNameLayout.viewTreeObserver.removeOnPreDrawListener(this)
                val containerWidth = binding!!.gameModuleBannerGameNameLayout.width

                val rebateInfo = bannerGameData.softData.metadata
                val isSpecialServer = rebateInfo.type
                if (isSpecialServer == 1) {
                    val lWidth = ViewUtils.measureWidth(binding!!.gameModuleBannerGameDiscount)
                    val layoutParams = binding!!.gameModuleBannerGameDiscount.layoutParams as ConstraintLayout.LayoutParams
                    val lMargin = layoutParams.leftMargin
                    // The name may use the row width minus the discount label and its left margin.
                    val width = containerWidth - lWidth - lMargin
                    binding!!.gameModuleBannerGameName.maxWidth = width
                }

                val dWidth = ViewUtils.measureWidth(binding!!.gameModuleBannerGameCategory)
                val dLeftMargin = (binding!!.gameModuleBannerGameCategory.layoutParams as ConstraintLayout.LayoutParams).leftMargin
                val dRightMargin = (binding!!.gameModuleBannerGameCategory.layoutParams as ConstraintLayout.LayoutParams).rightMargin
                val jLeftMargin = (binding!!.gameModuleBannerGameNewServer.layoutParams as ConstraintLayout.LayoutParams).leftMargin
                val jRightMargin = (binding!!.gameModuleBannerGameNewServer.layoutParams as ConstraintLayout.LayoutParams).rightMargin
                // Server text gets what remains after the category's measured width and the
                // horizontal margins of both views; for example, a 600px row with a 120px category
                // and four 10px margins leaves 440px.
                val width = containerWidth - dWidth - dLeftMargin - dRightMargin - jLeftMargin - jRightMargin
                binding!!.gameModuleBannerGameNewServer.maxWidth = width

                // Tags are fitted to the full name-row width, not to the space left beside the
                // text.
                addTagViews(bannerGameData, containerWidth)
                return true
            }
        })

        val imgContainerHorizontalPadding = ScreenUtils.dp2px(context, 27F);
        val imageContainerWidth = ScreenUtils.getScreenWidth() - imgContainerHorizontalPadding * 2
        // Example at density 3 on a 1080px screen: padding of 81px per side gives a 918px
        // container, image width 918 * 145 / 321 = 414px after truncation, and imageHeight 414 +
        // 60 = 474px.
        val imageWidth = (imageContainerWidth * 145f / 321).toInt()
        val imageHeight = imageWidth + ScreenUtils.dp2px(context, 20F)


        binding!!.gameModuleBannerGameBanner.layoutParams.width = imageContainerWidth
        // Same value as imageHeight; the banner spans the whole container width and CENTER_CROP
        // fills that box.
        binding!!.gameModuleBannerGameBanner.layoutParams.height = imageWidth + ScreenUtils.dp2px(context, 20F)

        binding!!.gameModuleBannerGameBanner.scaleType = (ImageView.ScaleType.CENTER_CROP)
        // The description area takes half the image height, 237px in the example above.
        binding!!.gameModuleBannerGameDesc.layoutParams.height = (imageHeight / 2)

        // Root height is the image height plus 45dp, 474 + 135 = 609px in the example.
        binding!!.gameModuleBannerGameRoot.layoutParams.height = (imageHeight + ScreenUtils.dp2px(context, 45F))
        binding!!.gameModuleBannerGameBanner.setImage(bannerGameData.bannerUrl, ImageOptions.defaultOptions())
    }
}

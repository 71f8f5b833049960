/*
 * A list holder that shows a reservation image next to a recommendation area and handles clicks on
 * them. The recommendation area is either one ad image or a multi-banner view, depending on the
 * app type and whether the data has banners. setData loads the images, sizes every view from the
 * screen width, and then stores the data in the item view's tag. onClick reads that tag back, so
 * clicks only work once setData has run. Each click navigates and reports an analytics event.
 */
package com.ll.llgame.module.main.view.widget

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderTopBannerBinding
import com.quanquanyouxi.apk.R
import app.config.AppConstants
import app.model.PlatformType
import app.init.ViewJumpManager
import app.home.item.BannerData
import com.ll.llgame.module.main.model.HolderTopBannerData
import app.eventbus.image.option.ImageOptions
import app.eventbus.Analytics
import app.base.util.ScreenUtils
import com.ll.llgame.helper.AdJumpHelper

class HolderTopBanner(itemView: View) :
    BaseViewHolder<HolderTopBannerData>(itemView), View.OnClickListener {

    /**
     * Shared listener given to the multi-banner view. It reads a String map from the clicked
     * view's tag and reports event 1578 with its url, title and dataId entries. It does nothing
     * when the tag is missing or is not a Map, and it does not navigate.
     */
    object MapTagClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            if (view.tag != null && view.tag is Map<*, *>) {
                val m = view.tag as Map<String, String>
                val eventBuilder = Analytics.getInstance().newEvent()
                eventBuilder.put("url", m["url"])
                eventBuilder.put("title", m["title"])
                eventBuilder.put("id", m["dataId"])
                eventBuilder.report(1578)
            }
        }
    }

    private val binding = HolderTopBannerBinding.bind(itemView)

    init {
        binding.holderReservationIv.setOnClickListener(this)
        binding.holderTopBannerRight.setOnClickListener(this)
        binding.holderTopBannersRight.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The cast fails if the item is clicked before setData has stored the data in the tag.
        val data = itemView.tag as HolderTopBannerData
        when (v.id) {
            R.id.holder_top_banner_right -> {
                if (data.mineBanner != null) {
                    // A banner whose id converts to 0 is ignored: there is no jump and no event.
                    if (data.mineBanner!!.id.toInt() == 0) {
                        return
                    }
                    AdJumpHelper.jump(mContext, data.mineBanner)
                    val eventBuilder = Analytics.getInstance().newEvent()
                    eventBuilder.put("url", data.mineBanner?.gameInfo?.url)
                    eventBuilder.put("title", data.mineBanner?.title)
                    // If gameInfo or appId is null, Kotlin's nullable toString sends the text
                    // "null" rather than omitting the field.
                    eventBuilder.put("id", data.mineBanner?.gameInfo?.appId.toString())
                    eventBuilder.report(1578)
                }
            }
            R.id.holder_reservation_iv -> {
                ViewJumpManager.openTestReservationList()
                // Event 1577 is reported without any parameters, after the list is opened.
                Analytics.getInstance().newEvent().report(1577)
            }
        }
    }

    override fun setData(data: HolderTopBannerData) {
        super.setData(data)
        // The multi-banner path needs both the PI_XXAppStore app type and a non-empty list. In
        // every other case the single image is used, and it falls back to the default options when
        // mineBanner or its imageUrl is null or empty.
        if (AppConstants.appType == PlatformType.PI_XXAppStore && data.bannerList != null && data.bannerList!!.isNotEmpty()) {
            val bannerData = BannerData()
            bannerData.bannerList = data.bannerList
            bannerData.clickListener = MapTagClickListener
            binding.holderTopBannersRight.setData(bannerData)
        } else {
            if (TextUtils.isEmpty(data.mineBanner?.imageUrl)) {
                binding.holderTopBannerRight.setImageResource(ImageOptions.defaultOptions())
            } else {
                binding.holderTopBannerRight.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.holderTopBannerRight.setImage(
                    data.mineBanner?.imageUrl,
                    ImageOptions.defaultOptions()
                )
            }
        }
        // 设置预约按钮
        if (TextUtils.isEmpty(data.reservationUrl)) {
            binding.holderReservationIv.visibility = View.GONE
        } else {
            binding.holderReservationIv.visibility = View.VISIBLE
            binding.holderReservationIv.setImage(
                data.reservationUrl, ImageOptions.defaultOptions()
            )
        }
        // 调整宽度及相对比例
        val screenWidth = ScreenUtils.getScreenWidth()
        // 预约图
        binding.holderReservationIv.layoutParams.width =
            (screenWidth - ScreenUtils.dp2px(mContext, 15f) * 2 - ScreenUtils.dp2px(
                mContext,
                8f
            )) * 100 / 337
        // The reservation width is 100/337 of the content width, which is the screen minus two
        // 15dp margins and an 8dp gap. Its height is 105% of that width. For example, at 1080px
        // and 3x density: 1080-90-24=966, so width=966*100/337=286 and height=286*105/100=300,
        // using integer division.
        binding.holderReservationIv.layoutParams.height =
            binding.holderReservationIv.layoutParams.width * 105 / 100
        binding.holderReservationIv.scaleType = ImageView.ScaleType.FIT_XY
        // 推荐图
        binding.holderTopBannerRight.layoutParams.height =
            binding.holderReservationIv.layoutParams.height
        // The right view takes the remaining content width (966-286=680 in the example), so the
        // two views and the gap fill the row.
        binding.holderTopBannerRight.layoutParams.width =
            (screenWidth - ScreenUtils.dp2px(mContext, 15f) * 2 - ScreenUtils.dp2px(
                mContext,
                8f
            )) - binding.holderReservationIv.layoutParams.width
        binding.holderTopBannerRight.scaleType = ImageView.ScaleType.FIT_XY
        // This repeats the earlier condition so that only one of the two right-hand views is
        // visible.
        if (AppConstants.appType == PlatformType.PI_XXAppStore && data.bannerList != null && data.bannerList?.size!! > 0) {
            binding.holderTopBannerRight.visibility = View.GONE
            binding.holderTopBannersRight.visibility = View.VISIBLE
        } else {
            binding.holderTopBannerRight.visibility = View.VISIBLE
            binding.holderTopBannersRight.visibility = View.GONE
        }
        // 根布局高度与预约图一致
        binding.holderTopBannerRoot.layoutParams.height =
            binding.holderReservationIv.layoutParams.height
        // The tag is stored last, and onClick depends on it.
        itemView.tag = data
    }
}

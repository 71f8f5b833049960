/*
 * Binds one SoftShareData to a community game card with an icon, a name, either reward labels or a
 * short description, a follow button and root margins. Clicking the root opens the item's
 * community URL in a web view. For position 0 or 1 it also reports an analytics event with the app
 * and package names; any other position reports nothing. The follow button first checks for a
 * logged-in user, then toggles favorite state based on its own selected flag and reports state "0"
 * or "1" under a code chosen by position. The root's start, end and bottom margins come straight
 * from shareMode, shareScene and shareStatus.
 */
package com.ll.llgame.module.common.view.widget

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.init.UserInfoManager
import app.init.ViewJumpManager
import app.client.core.common.navigator.ChatNavigator
import app.data.model.SoftShareData
import app.game.detail.util.TagViewHelper
import app.core.main.feature.favorite.manager.GoodsFavoriteHelper
import app.download.codes.DownloadStatusCodes
import app.eventbus.Analytics
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderMjCommonItemBinding
import com.quanquanyouxi.apk.R

class HolderMJCommonItem(itemView: View) : BaseViewHolder<SoftShareData>(itemView) {

    /**
     * The binding is made from the holder's own itemView, so it is created once per holder and
     * reused across setData calls.
     */
    val binding: HolderMjCommonItemBinding = HolderMjCommonItemBinding.bind(itemView)

    override fun setData(data: SoftShareData) {
        super.setData(data)
        // Listeners are reassigned on every setData call, so a recycled holder's lambdas capture
        // the current data.
        binding.holderMjRoot.setOnClickListener {
            ViewJumpManager.openSimpleWebView(
                mContext,
                "",
                data.communityUrl
            )
            when (data.position) {
                0 -> {
                    Analytics.getInstance().newEvent().apply {
                        put("appName", data.appName)
                        put("pkgName", data.packageName)
                        report(1207)
                    }
                }
                1 -> {
                    Analytics.getInstance().newEvent().apply {
                        put("appName", data.appName)
                        put("pkgName", data.packageName)
                        report(DownloadStatusCodes.CODE_MJ_ITEM_CLICK)
                    }
                }
                else -> {}
            }
        }
        binding.tvGameName.text = data.appName
        binding.ivGameIcon.setImage(
            data.thumbnailUrl,
            R.drawable.default_icon
        )
        // With null or empty rewards, the label container hides and the description shows only
        // when shortDesc is non-empty. With rewards, the description hides and labels are added
        // once the name has been measured.
        if (data.rewards.isNullOrEmpty()) {
            binding.flGameLabelContainer.visibility = View.GONE
            if (TextUtils.isEmpty(data.shortDesc)) {
                binding.tvGameDescription.visibility = View.GONE
            } else {
                binding.tvGameDescription.visibility = View.VISIBLE
                binding.tvGameDescription.text = data.shortDesc
            }
        } else {
            binding.flGameLabelContainer.visibility = View.VISIBLE
            binding.tvGameDescription.visibility = View.GONE
            // This is deferred to pre-draw because tvGameName has no measured width before layout.
            // The listener removes itself, so tags are added once per setData call.
            binding.tvGameName.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        binding.tvGameName.viewTreeObserver.removeOnPreDrawListener(this)
                        // Example: three or more rewards show only the first one, while one or two
                        // rewards are all passed on.
                        val labels = if (data.rewards!!.size > 2)
                            data.rewards!!.subList(0, 1)
                        else
                            data.rewards!!
                        // The name's measured width is passed to TagViewHelper as the available
                        // width for the label row.
                        TagViewHelper.addTags(
                            binding.flGameLabelContainer,
                            labels,
                            binding.tvGameName.width,
                            false
                        )
                        return true
                    }
                }
            )
        }

        // Sets the button's follow data for this appId with type 1; the click handler below then
        // branches on the button's isSelected flag.
        binding.tvGameFollowButton.setFollowData(data.appId, 1)
        binding.tvGameFollowButton.setOnClickListener {
            val user = UserInfoManager.getUserInfo()
            // If the user is not logged in, the handler asks for a login and returns before any
            // favorite change or analytics event.
            if (!user.isLogined) {
                ChatNavigator.getInstance().requireLogin(mContext, null)
                return@setOnClickListener
            }
            // A selected button triggers unfavorite and reports state "0", and an unselected one
            // triggers favorite and reports "1". Each is reported under 1217 for position 0 and
            // under CODE_MJ_FOLLOW_CLICK for position 1.
            if (binding.tvGameFollowButton.isSelected) {
                GoodsFavoriteHelper.getInstance().unfavorite(mData.appId, 1)
                when (data.position) {
                    0 -> {
                        Analytics.getInstance().newEvent().apply {
                            put("appName", data.appName)
                            put("state", "0")
                            report(1217)
                        }
                    }
                    1 -> {
                        Analytics.getInstance().newEvent().apply {
                            put("appName", data.appName)
                            put("state", "0")
                            report(DownloadStatusCodes.CODE_MJ_FOLLOW_CLICK)
                        }
                    }
                    else -> {}
                }
            } else {
                GoodsFavoriteHelper.getInstance().favorite(mData.appId, 1)
                when (data.position) {
                    0 -> {
                        Analytics.getInstance().newEvent().apply {
                            put("appName", data.appName)
                            put("state", "1")
                            report(1217)
                        }
                    }
                    1 -> {
                        Analytics.getInstance().newEvent().apply {
                            put("appName", data.appName)
                            put("state", "1")
                            report(DownloadStatusCodes.CODE_MJ_FOLLOW_CLICK)
                        }
                    }
                    else -> {}
                }
            }
        }
        // Values above zero become the margin in pixels; zero or below resets it to 0, so a
        // recycled holder keeps no old margin. For example, shareMode 24 gives marginStart 24, and
        // shareMode -5 gives 0.
        if (data.shareMode > 0) {
            (binding.holderMjRoot.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                data.shareMode
        } else {
            (binding.holderMjRoot.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 0
        }
        // The same rule sets marginEnd from shareScene.
        if (data.shareScene > 0) {
            (binding.holderMjRoot.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                data.shareScene
        } else {
            (binding.holderMjRoot.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
        }
        // The same rule sets bottomMargin from shareStatus.
        if (data.shareStatus > 0) {
            (binding.holderMjRoot.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                data.shareStatus
        } else {
            (binding.holderMjRoot.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
        }
    }

}

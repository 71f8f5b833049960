/*
 * Binds one "playing game" row from a PromoItem's mySoftData and wires the row's click actions.
 * The init block registers three listeners once per holder: the row opens a web page or the game
 * detail page, the more button builds and shows a bottom sheet, and the recharge button opens the
 * recharge page. Each action then reports an Analytics event with the app and package names. The
 * listeners read mData when clicked, so they act on whatever item setData last bound. Which views
 * show depends on AppConstants.appType, fixed in init, while text and images change on each
 * setData call.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.DialogMinePlayingGameBinding
import com.ll.llgame.databinding.HolderMinePlayingItemBinding
import com.quanquanyouxi.apk.R
import app.support.util.StringUtils
import app.base.util.TimeUtils
import app.config.AppConstants
import app.config.UrlConfig
import app.home.item.PromoItem
import app.init.ViewJumpManager
import app.core.main.util.PriceFormatter
import app.download.codes.DownloadStatusCodes
import app.eventbus.Analytics
import app.lib.ui.dialog.SheetDialogHelper
import app.eventbus.image.option.ImageOptions
import app.model.PlatformType

/**
 * Holder for one list row; it implements View.OnClickListener, but its own onClick is empty and
 * all clicks are handled by the lambdas registered in init.
 */
class HolderMinePlayingGame(itemView: View) :
    BaseViewHolder<PromoItem>(itemView),
    View.OnClickListener {

    /**
     * Binding over the given itemView, created once and reused by every setData call on this
     * holder.
     */
    private val binding = HolderMinePlayingItemBinding.bind(itemView)

    init {
        binding.root.setOnClickListener {
            // Rows whose item has no soft data ignore taps and report nothing.
            if (mData.mySoftData == null) {
                return@setOnClickListener
            }
            // Type 103 opens the package file URL in a web view instead of the game detail page
            if (mData.mySoftData!!.soft.base.type == 103) {
                ViewJumpManager.openSimpleWebView(
                    mContext, "",
                    mData.mySoftData!!.soft.base.packageFile.url
                )
            } else {
                ViewJumpManager.openGameDetail(
                    mContext,
                    mData.mySoftData!!.soft.base.appName,
                    mData.mySoftData!!.soft.base.pkgName,
                    mData.mySoftData!!.soft.id,
                    -1
                )
            }

            // Reported after the navigation call, whichever branch ran.
            val event = Analytics.getInstance().newEvent()
            event.put("appName", mData.mySoftData!!.soft.base.appName)
            event.put("pkgName", mData.mySoftData!!.soft.base.pkgName)
            event.report(2217)
        }

        // On the PI_XXAppStore app type, the more button and protection text are hidden and the
        // recharge button is shown. The middle layout's end is re-anchored to the recharge
        // button's start. Other app types only hide the recharge button. This is decided once per
        // holder, not per item.
        if (PlatformType.PI_XXAppStore == AppConstants.appType) {
            binding.minePlayingGameMore.visibility = View.GONE
            binding.mineGameListItemProtectValue.visibility = View.GONE
            binding.minePlayingGameRecharge.visibility = View.VISIBLE
            val params = binding.minePlayingGameMiddleLayout.layoutParams as ConstraintLayout.LayoutParams
            params.endToStart = binding.minePlayingGameRecharge.id
        } else {
            binding.minePlayingGameRecharge.visibility = View.GONE
        }

        binding.minePlayingGameMore.setOnClickListener {
            if (mData?.mySoftData == null) {
                return@setOnClickListener
            }
            // A fresh sheet layout is inflated on every tap, so its visibility and listeners come
            // from the current item each time.
            val dialog =
                DialogMinePlayingGameBinding.inflate(LayoutInflater.from(mContext))

            // The protection rule and return entries appear only when both discountRate and
            // renewRate are at least 1. For example, rates of 1.0 and 1.0 show them, while 0.8 and
            // 1.0 hide them along with both separators. setData uses the same test to choose the
            // row text.
            if (mData.mySoftData!!.soft.discount.discountRate >= 1f && mData.mySoftData!!.soft.discount.renewRate >= 1f) {
                dialog.apply {
                    minePlayingGameProtectRule.visibility = View.VISIBLE
                    minePlayingGameApplyReturn.visibility = View.VISIBLE
                    minePlayingGameItemSplit1.visibility = View.VISIBLE
                    minePlayingGameItemSplit2.visibility = View.VISIBLE

                    minePlayingGameProtectRule.setOnClickListener {
                        SheetDialogHelper.getInstance().reportClick()
                        ViewJumpManager.openSimpleWebView(
                            mContext, "",
                            UrlConfig.instance.insuranceRuleUrl
                        )

                        val event = Analytics.getInstance().newEvent()
                        event.put("appName", mData.mySoftData?.soft?.base?.appName)
                        event.put("pkgName", mData.mySoftData?.soft?.base?.pkgName)
                        event.report(2219)
                    }

                    // Reports event 3009 before opening the stats page and 2221 after it, both
                    // with the same app and package names.
                    minePlayingGameApplyReturn.setOnClickListener {
                        SheetDialogHelper.getInstance().reportClick()
                        val event = Analytics.getInstance().newEvent()
                        event.put("appName", mData!!.mySoftData!!.soft.base.appName)
                        event.put("pkgName", mData!!.mySoftData!!.soft.base.pkgName)
                        event.report(3009)
                        ViewJumpManager.openStatsPage(mContext, "我的tab正在玩游戏")
                        val applyEvent = Analytics.getInstance().newEvent()
                        applyEvent.put("appName", mData.mySoftData?.soft?.base?.appName)
                        applyEvent.put("pkgName", mData.mySoftData?.soft?.base?.pkgName)
                        applyEvent.report(2221)
                    }
                }
            } else {
                dialog.minePlayingGameProtectRule.visibility = View.GONE
                dialog.minePlayingGameApplyReturn.visibility = View.GONE
                dialog.minePlayingGameItemSplit1.visibility = View.GONE
                dialog.minePlayingGameItemSplit2.visibility = View.GONE
            }
            // The charge record and cancel entries are wired whatever the rates are.
            dialog.chargeRecordText.setOnClickListener {
                SheetDialogHelper.getInstance().reportClick()
                ViewJumpManager.openBill(mContext)

                val event = Analytics.getInstance().newEvent()
                event.put("appName", mData.mySoftData?.soft?.base?.appName)
                event.put("pkgName", mData.mySoftData?.soft?.base?.pkgName)
                event.report(2220)
            }
            dialog.cancelText.setOnClickListener {
                SheetDialogHelper.getInstance().reportClick()
            }
            SheetDialogHelper.getInstance()
                .show(mContext, dialog.root, R.drawable.bg_sheet_dialog_white)

            // Reported when the sheet is shown, separately from the events of the entries inside
            // it.
            val event = Analytics.getInstance().newEvent()
            event.put("appName", mData.mySoftData?.soft?.base?.appName)
            event.put("pkgName", mData.mySoftData?.soft?.base?.pkgName)
            event.report(2218)
        }

        // Does nothing when the item lacks soft data.
        binding.minePlayingGameRecharge.setOnClickListener {
            if (mData.mySoftData != null) {
                ViewJumpManager.openRechargeWelfare(mContext, mData.mySoftData!!.soft)

                val event = Analytics.getInstance().newEvent()
                event.put("appName", mData.mySoftData?.soft?.base?.appName)
                event.put("pkgName", mData.mySoftData?.soft?.base?.pkgName)
                event.report(DownloadStatusCodes.XC_MINE_GAME_RECHARGE_CLICK)
            }
        }
    }

    override fun onClick(v: View?) {

    }

    /**
     * An item without soft data returns before super.setData and before touching any view, so the
     * row keeps what it showed before.
     */
    override fun setData(data: PromoItem?) {
        if (data?.mySoftData == null) {
            return
        }

        super.setData(data)

        binding.mineGameListItemIcon.setImage(data.mySoftData!!.soft.base.thumbnail.url, ImageOptions.defaultOptions())
        binding.mineGameListItemName.text = data.mySoftData!!.soft.base.appName

        // A zero lastLoginTime hides the login line instead of formatting time zero.
        if (data.mySoftData!!.lastLoginTime != 0L) {
            binding.mineGameListItemLastLoginTime.visibility = View.VISIBLE
            binding.mineGameListItemLastLoginTime.text =
                mContext.resources.getString(
                    R.string.my_rights_game_login_time,
                    TimeUtils.formatDate(data.mySoftData!!.lastLoginTime)
                )
        } else {
            binding.mineGameListItemLastLoginTime.visibility = View.GONE
        }

        // Sums priceProtectAmount over every account. For example, 1.5 and 2.25 give 3.75, which
        // is passed to PriceFormatter with 2 as its second argument. An empty list gives 0.0.
        var totalAmount = 0.0
        data.mySoftData!!.accountGameUinList.forEach { mAccountGameUin ->
            totalAmount += mAccountGameUin.priceProtectAmount.toDouble()
        }
        // Same rate test as the sheet: the price protection total, as HTML, when both rates are at
        // least 1, otherwise a fixed rebate string.
        if (data.mySoftData!!.soft.discount.discountRate >= 1f
            && data.mySoftData!!.soft.discount.renewRate >= 1f
        ) {
            binding.mineGameListItemProtectValue.text = StringUtils.fromHtml(
                mContext.getString(
                    R.string.my_rights_game_price_protect_content,
                    PriceFormatter.format(totalAmount, 2)
                )
            )
        } else {
            binding.mineGameListItemProtectValue.text =
                mContext.getString(R.string.my_rights_game_rebate_content)
        }

        // The discount view is set visible on every bind that reaches this point, then given the
        // soft data.
        binding.minePlayingGameDiscount.visibility = View.VISIBLE
        binding.minePlayingGameDiscount.bindData(data.mySoftData!!.soft, 6)
    }
}

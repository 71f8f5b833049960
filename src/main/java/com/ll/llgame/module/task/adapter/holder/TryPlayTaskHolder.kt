/*
 * Binds one trial-play task row and turns taps on its status button into task requests whose
 * replies change the row in place. setData fills the row and calls updateStatus, which maps the
 * integer data.status and the remaining count and expiry to the button's text and background. A
 * status-button tap goes through onClick and handleStatusClick to requestTask, which shows a
 * loading event first; each callback path hides it again. A successful reply edits the shared
 * HolderTryPlayTaskData (status, leftCount) and then calls updateStatus again, so the row redraws
 * without a new bind.
 */
package com.ll.llgame.module.task.adapter.holder

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.base.util.AppContext
import app.base.util.Clock
import app.base.util.GiftHelper
import app.util.ToastUtils
import app.config.AppConstants
import app.init.ActivityHolder
import app.init.UserInfoManager
import app.init.ViewJumpManager
import app.client.core.common.navigator.ChatNavigator
import app.client.core.module.data.model.ShowLoadingViewEvent
import app.game.core.request.RequestHelper
import app.core.main.util.TimeFormatUtils
import app.widget.dialog.CommonDialog
import app.view.dialog.DialogHelper
import app.eventbus.image.option.ImageOptions
import app.eventbus.Analytics
import app.model.PlatformType
import app.model.TaskOperationArgs
import app.model.TaskOperationType
import app.model.TaskResponse
import app.proto.model.TaskReward
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderTryPlayTaskItemBinding
import com.ll.llgame.module.main.view.activity.LLMainActivity
import com.ll.llgame.module.main.view.widget.popup.DetailDescBottomPopupView
import com.ll.llgame.module.task.adapter.data.HolderTryPlayTaskData
import com.quanquanyouxi.apk.R
import org.greenrobot.eventbus.EventBus

/**
 * 描述：试玩任务Holder
 */
class TryPlayTaskHolder(itemView: View) : BaseViewHolder<HolderTryPlayTaskData>(itemView),
    View.OnClickListener {

    /**
     * The view binding is created once per holder and reused for every item bound to this recycled
     * view.
     */
    private val binding = HolderTryPlayTaskItemBinding.bind(itemView)

    init {
        binding.itemTryPlayTaskStatus.setOnClickListener(this)
        // Registering a null listener still marks the container clickable in Android, so taps on
        // it are consumed and do nothing.
        binding.itemTryPlayTaskContentContainer.setOnClickListener(null)
    }

    /**
     * 展示过期文本
     */
    private fun showExpireText(data: HolderTryPlayTaskData) {
        // The expire time is multiplied by 1000 before formatting, so it is treated as seconds;
        // the format string takes the formatted time and then the remaining count, in that order.
        binding.itemTryPlayTaskExpire.text = String.format(
            getString(
                R.string.try_play_task_list_expire
            ), TimeFormatUtils.formatTime(data.expireTime * 1000L),
            data.leftCount
        )
    }

    /*
    显示失败提示
     */
    private fun showErrorMessage(response: TaskResponse?) {
        // A missing response or an empty retMsg falls back to the generic no-network text. A
        // non-empty server message is shown as is.
        if (response == null || TextUtils.isEmpty(response.retMsg)) {
            ToastUtils.show(AppContext.getContext().getString(R.string.gp_game_no_net))
        } else {
            ToastUtils.show(response.retMsg)
        }
    }

    override fun onClick(view: View) {
        val id = view.id

        if (id == R.id.item_try_play_task_status) {
            // The login check runs only for this platform type. On other platforms a logged-out
            // user reaches handleStatusClick, and the server's 1001 reply in onFailure brings up
            // the login dialog instead.
            if (AppConstants.appType == PlatformType.PI_LiuLiu_APP) {
                val userInfo = UserInfoManager.getUserInfo()
                if (!userInfo.isLogined()) {
                    // 没有登录，先跳转到首页去登录
                    ViewJumpManager.instance.startActivityIfLoggedIn(
                        view.context,
                        LLMainActivity::class.java, null
                    )
                    return
                }
            }

            handleStatusClick()
        }
        // The tag only receives this listener from setData, and the post block there may turn its
        // clickability off again.
        if (id == R.id.item_try_play_task_tag) {
            //弹窗显示说明
            val builder = com.lxj.xpopup.XPopup.Builder(mContext)
            builder.dismissOnTouchOutside(true)
            // The popup is destroyed on dismiss, so each tap builds a new
            // DetailDescBottomPopupView.
            builder.isDestroyOnDismiss(true)

            val detailDescPopupView = DetailDescBottomPopupView(mContext).apply {
                setTitle("任务说明")
                // An empty or null taskDetail falls back to taskDesc, so the popup always has some
                // text.
                setContent(if (mData.taskDetail.isNullOrEmpty()) mData.taskDesc else mData.taskDetail)
            }
            builder.asCustom(detailDescPopupView)
            detailDescPopupView.show()
        }
    }

    /**
     * 打开游戏详情页面
     */
    private fun openGameDetail() {
        // Each entry into the game detail page from this row records an analytics event with app
        // name, package name and task type.
        val reportEntity = Analytics.getInstance().newEvent()

        reportEntity.put("appName", mData!!.llxSoftData.base.appName)
        reportEntity.put("pkgName", mData!!.llxSoftData.base.pkgName)
        reportEntity.put(
            "type",
            mData!!.type.toString()
        )
        reportEntity.report(2146)

        ViewJumpManager.openGameDetail(
            mContext,
            mData!!.llxSoftData.base.appName,
            mData!!.llxSoftData.base.pkgName,
            mData!!.llxSoftData.id
        )
    }

    /**
     * 发送任务请求
     */
    private fun requestTask(
        data: HolderTryPlayTaskData,
        operationType: TaskOperationType,
        taskType: TaskOperationArgs
    ) {
        // requestTaskOperation returns whether the request was sent; the callback only fires in
        // that case, and the false case is handled after the call.
        val sendStatus = RequestHelper.requestTaskOperation(
            data.taskId,
            operationType,
            taskType,
            object : ResponseCallback {
                // Progress updates are ignored; the loading state is cleared only in onSuccess,
                // onFailure or the not-sent branch.
                override fun onProgress(failCode: Int, failStr: Int) {

                }

                override fun onSuccess(result: ResponseWrapper) {
                    // Hiding the loading view first pairs it with the setLoading(true) posted in
                    // handleStatusClick before each request.
                    EventBus.getDefault().post(ShowLoadingViewEvent().apply { setLoading(false) })

                    val response = result.data as TaskResponse
                    // Codes 0, 1999, 1010 and 1011 are handled here; any other code is routed
                    // through onFailure, which hides the loading view again and shows the message.
                    when (response.retCode) {

                        0 -> {
                            // A successful grab opens the game detail page and moves the task on
                            // locally. Category 1 goes to status 6 (upload screenshot) and other
                            // categories go to status 1.
                            if (operationType == TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTask) {
                                // 领取任务成功
                                val reportEntity = Analytics.getInstance().newEvent()

                                reportEntity.put(
                                    "appName",
                                    mData!!.llxSoftData.base.appName
                                )
                                reportEntity.put(
                                    "pkgName",
                                    mData!!.llxSoftData.base.pkgName
                                )
                                reportEntity.report(2148)

                                ViewJumpManager.openGameDetail(
                                    mContext,
                                    data.llxSoftData.base.appName,
                                    data.llxSoftData.base.pkgName,
                                    data.llxSoftData.id
                                )

                                //修改状态
                                data.status = if (data.taskCategory == 1) 6 else 1
                                //修改剩余数量
                                data.leftCount = if (data.leftCount > 0) data.leftCount - 1 else 0

                                // The new status is written into the bound data object so a later
                                // rebind shows the same state. Example: leftCount 3 becomes 2, and
                                // 0 stays 0.
                                updateStatus(data, false)

                                // An empty server message chooses a per-category success text;
                                // category 1 gets the recommend wording.
                                if (TextUtils.isEmpty(response.retMsg)) {
                                    ToastUtils.show(if (data.taskCategory == 1) R.string.try_play_task_list_get_success_toast_recommend else R.string.try_play_task_list_get_success_toast_normal)
                                } else {
                                    ToastUtils.show(response.retMsg)
                                }
                            } else if (operationType == TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTaskReward) {
                                // 领取任务奖励成功
                                val tasResult: TaskReward = response.rewardData

                                val dialog = CommonDialog()
                                dialog.content =
                                    mContext.getString(
                                        R.string.try_play_task_get_award,
                                        GiftHelper.formatNumber(tasResult.rewardMoney / 100.0f)
                                    )
                                dialog.negativeText = "我知道了"
                                dialog.positiveText = "立即点评"
                                // Both buttons dismiss the dialog and report an event; the confirm
                                // button also opens the game detail page. The null checks leave
                                // app and package name empty when the soft data or its base is
                                // missing.
                                dialog.clickListener =
                                    object : CommonDialog.DialogClickListener {
                                        override fun onConfirm(dialog: Dialog, context: Context) {
                                            // 打开游戏详情页
                                            openGameDetail()
                                            dialog.dismiss()
                                            var appName = ""
                                            var pkgName = ""
                                            if (data.llxSoftData != null && data.llxSoftData.base != null) {
                                                appName = data.llxSoftData.base.appName
                                                pkgName = data.llxSoftData.base.pkgName
                                            }
                                            val reportEntity = Analytics.getInstance().newEvent()
                                            reportEntity.put("appName", appName)
                                            reportEntity.put("pkgName", pkgName)
                                            reportEntity.report(2162)
                                        }

                                        override fun onCancel(dialog: Dialog, context: Context) {
                                            dialog.dismiss()
                                            var appName = ""
                                            var pkgName = ""
                                            if (data.llxSoftData != null && data.llxSoftData.base != null) {
                                                appName = data.llxSoftData.base.appName
                                                pkgName = data.llxSoftData.base.pkgName
                                            }
                                            val reportEntity = Analytics.getInstance().newEvent()
                                            reportEntity.put("appName", appName)
                                            reportEntity.put("pkgName", pkgName)
                                            reportEntity.report(2163)
                                        }
                                    }

                                // The dialog is shown on the activity held by ActivityHolder, not
                                // on the holder's own context.
                                DialogHelper.show(
                                    ActivityHolder.getInstance().activity,
                                    dialog
                                )

                                // Status 3 makes updateStatus show the claimed text with a
                                // non-interactive background and return early.
                                data.status = 3
                                updateStatus(data, false)

                            }
                        }

                        1999 -> {
                            showErrorMessage(response)
                        }
                        // Zeroing leftCount only changes the button when the status falls through
                        // in updateStatus, that is status 4 or an unknown status; status 2 with
                        // force false returns before the count check.
                        1010 -> {
                            data.leftCount = 0
                            updateStatus(data, false)
                            showErrorMessage(response)
                        }
                        1011 -> {
                            // force=true replaces the text of a status-2 or status-4 row with the
                            // expired text, whatever the clock says.
                            updateStatus(data, true)
                            showErrorMessage(response)
                        }
                        else -> {
                            onFailure(result)
                        }
                    }
                }

                override fun onFailure(result: ResponseWrapper) {
                    EventBus.getDefault().post(ShowLoadingViewEvent().apply { setLoading(false) })

                    // Code 1001 shows the login dialog and no toast.
                    if (result.code == 1001) {
                        // 没有进行登录
                        DialogHelper.showLoginDialog(ActivityHolder.getInstance().activity)
                        return
                    }

                    //如果收到了服务器的失败，显示返回的信息
                    if (result.data != null) {
                        val response = result.data as TaskResponse
                        showErrorMessage(response)
                    } else {
                        ToastUtils.show(AppContext.getContext().getString(R.string.gp_game_no_net))
                    }
                }
            })
        // When nothing was sent, no callback will run, so the loading view is hidden here and the
        // no-network toast is shown.
        if (!sendStatus) {
            EventBus.getDefault().post(ShowLoadingViewEvent().apply { setLoading(false) })
            ToastUtils.show(AppContext.getContext().getString(R.string.gp_game_no_net))
        }
    }

    /**
     * 设置状态显示
     */
    private fun updateStatus(data: HolderTryPlayTaskData, force: Boolean) {
        // The expire line is refreshed on every status update, so a changed leftCount shows up
        // immediately.
        showExpireText(data)
        //根据任务的状态，显示不一样的文本
        when (data.status) {
            // Statuses 1, 3, 5, 6, 7 and 8 return here. Status 2 returns unless force is set.
            // Status 4 and unknown values fall through to the count and expiry overrides below.
            1 -> {
                binding.itemTryPlayTaskStatus.setText(R.string.try_play_task_list_status_1)
                binding.itemTryPlayTaskStatus.setBackgroundResource(R.drawable.bg_btn_try_play_task_orange_not_interact)
                return
            }
            2 -> {
                binding.itemTryPlayTaskStatus.setText(R.string.try_play_task_list_status_2)
                binding.itemTryPlayTaskStatus.setBackgroundResource(R.drawable.bg_btn_try_play_task_pink)
                if (!force) return
            }
            3 -> {
                binding.itemTryPlayTaskStatus.setText(R.string.try_play_task_list_status_3)
                binding.itemTryPlayTaskStatus.setBackgroundResource(R.drawable.bg_btn_try_play_task_pink_not_interact)
                return
            }
            4 -> {
                binding.itemTryPlayTaskStatus.setText(R.string.try_play_task_list_status_0)
                binding.itemTryPlayTaskStatus.setBackgroundResource(R.drawable.bg_btn_try_play_task_orange)
            }
            5 -> {
                binding.itemTryPlayTaskStatus.text = "已玩过"
                binding.itemTryPlayTaskStatus.setBackgroundResource(R.drawable.bg_btn_try_play_task_orange_not_interact)
                return
            }
            6 -> {
                binding.itemTryPlayTaskStatus.text = "上传截图"
                binding.itemTryPlayTaskStatus.setBackgroundResource(R.drawable.bg_btn_try_play_task_blue)
                return
            }
            7 -> {
                binding.itemTryPlayTaskStatus.text = "审核中"
                binding.itemTryPlayTaskStatus.setBackgroundResource(R.drawable.bg_btn_try_play_task_blue_not_interact)
                return
            }
            8 -> {
                binding.itemTryPlayTaskStatus.text = "未通过"
                binding.itemTryPlayTaskStatus.setBackgroundResource(R.drawable.bg_btn_try_play_task_blue_not_interact)
                return
            }
            else -> {
                // 未知！
                binding.itemTryPlayTaskStatus.text = ""
                // An unknown status gets empty text and a transparent background, but may still
                // pick up override text below.
                binding.itemTryPlayTaskStatus.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        // The sold-out check runs before the expiry check, so when both hold the expired text is
        // the one that stays.
        if (data.leftCount == 0) {
            binding.itemTryPlayTaskStatus.setText(R.string.try_play_task_list_status_4)
            binding.itemTryPlayTaskStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            binding.itemTryPlayTaskStatus.setBackgroundResource(R.drawable.bg_btn_try_play_task_orange_not_interact)
        }

        // Example: expireTime 1,700,000,000 is compared as 1,700,000,000,000 against Clock.now(),
        // so any later now() value marks the task expired.
        if (Clock.now() > data.expireTime * 1000L || force) {
            binding.itemTryPlayTaskStatus.setText(R.string.try_play_task_list_status_5)
            binding.itemTryPlayTaskStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            binding.itemTryPlayTaskStatus.setBackgroundResource(R.drawable.bg_btn_try_play_task_orange_not_interact)
        }

    }

    /*
    处理状态按钮点击
     */
    private fun handleStatusClick() {
        // 根据内容进行改变
        val taskTypeInfo = TaskOperationArgs.LiuLiuXTaskTaskType_TryPlay

        // Only statuses 1, 2, 4 and 6 act on a tap; the others, which updateStatus draws as
        // non-interactive, do nothing.
        when (mData!!.status) {

            1 -> {
                //打开游戏详情页
                openGameDetail()
            }
            2 -> {
                // 可领取
                val userInfo = UserInfoManager.getUserInfo()
                // The phone binding is only demanded while leftCount is above 0; a sold-out task
                // skips straight to the next check.
                if (userInfo.getPhoneNum().isNullOrEmpty() && mData!!.leftCount > 0) {
                    // 强行判断绑定手机号
                    ChatNavigator.getInstance().bindPhone(mContext, null)
                    return
                }
                // Claiming a reward also needs a real name, which the status-4 grab path does not
                // check.
                if (UserInfoManager.getUserInfo().getRealName().isNullOrEmpty()) {
                    ChatNavigator.getInstance().verifyRealName(null)
                    return
                }
                val reportEntity = Analytics.getInstance().newEvent()

                reportEntity.put("appName", mData!!.llxSoftData.base.appName)
                reportEntity.put("pkgName", mData!!.llxSoftData.base.pkgName)
                reportEntity.put(
                    "type",
                    mData!!.type.toString()
                )
                reportEntity.report(2147)

                // Status 2 claims the reward; on success the callback shows the reward dialog and
                // sets status 3.
                val operationType =
                    TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTaskReward
                // The loading view is shown before the request, and every callback path and the
                // not-sent branch in requestTask hide it again.
                EventBus.getDefault().post(ShowLoadingViewEvent().apply { setLoading(true) })
                requestTask(mData!!, operationType, taskTypeInfo)
            }
            4 -> {
                // 可赚钱
                // 判断自己有没有手机号
                val userInfo = UserInfoManager.getUserInfo()
                if (userInfo.getPhoneNum().isNullOrEmpty() && mData!!.leftCount > 0) {
                    // 强行判断绑定手机号
                    ChatNavigator.getInstance().bindPhone(mContext, null)
                    return
                }

                val reportEntity = Analytics.getInstance().newEvent()

                reportEntity.put("appName", mData!!.llxSoftData.base.appName)
                reportEntity.put("pkgName", mData!!.llxSoftData.base.pkgName)
                reportEntity.put(
                    "type",
                    mData!!.type.toString()
                )
                reportEntity.report(2145)

                // Status 4 grabs the task; on success the callback opens the detail page and sets
                // status 6 or 1.
                val operationType = TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTask
                EventBus.getDefault().post(ShowLoadingViewEvent().apply { setLoading(true) })
                requestTask(
                    mData!!,
                    operationType,
                    taskTypeInfo
                )
            }
            6 -> {
                //上传截图
                val reportEntity = Analytics.getInstance().newEvent()

                reportEntity.put("appName", mData!!.llxSoftData.base.appName)
                reportEntity.put("pkgName", mData!!.llxSoftData.base.pkgName)
                reportEntity.report(2250)
                // The screenshot upload page is a simple web view loaded with the task's
                // uploadUrl.
                ViewJumpManager.openSimpleWebView(
                    mContext, "上传截图", mData.uploadUrl
                )
            }
        }
    }

    override fun setData(data: HolderTryPlayTaskData) {
        super.setData(data)


        // Tapping the row background opens the game detail page and records the same analytics
        // event as the other entry points.
        binding.viewBg.setOnClickListener {
            openGameDetail()
        }

        // 任务信息
        binding.itemTryPlayTaskTag.text = "任务：${data.taskDesc}"
        // 查看详情按钮
        binding.itemTryPlayTaskTag.setOnClickListener(this)

        binding.itemTryPlayTaskTag.post {
            // A tips icon and clickability are given when the first line is ellipsized or the task
            // is category 2; otherwise both are removed, so short text cannot open the popup.
            if (binding.itemTryPlayTaskTag.layout.getEllipsisCount(0) > 0 || mData.taskCategory == 2) {
                binding.itemTryPlayTaskTag.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    getDrawable(R.drawable.ic_tips),
                    null
                )
                binding.itemTryPlayTaskTag.isClickable = true
            } else {
                binding.itemTryPlayTaskTag.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                binding.itemTryPlayTaskTag.isClickable = false
            }
        }

        binding.itemTryPlayTaskIconView.setImage(
            data.llxSoftData.base.thumbnail.url,
            ImageOptions.defaultOptions()
        )

        // Only the first tag is used, with a separator added. Example: "RPG" becomes "RPG · ". An
        // empty list or a blank name clears the text.
        if (data.llxSoftData.tagsList.size > 0 && data.llxSoftData.tagsList[0].name.isNotEmpty()) {
            binding.itemTryPlayTaskReleaseTime.text =
                String.format("%s · ", data.llxSoftData.tagsList[0].name)
        } else {
            binding.itemTryPlayTaskReleaseTime.text = ""
        }

        // 奖励金币
        binding.itemTryPlayTaskAwardCoin.text = data.awardCoin

        // 更新状态显示
        updateStatus(data, false)


        // 游戏标题
        binding.itemTryPlayTaskTitle.visibility = View.GONE
        // The title stays hidden until the pre-draw pass below has given it a width limit, so it
        // never shows unbounded text.
        binding.itemTryPlayTaskTitle.text = data.llxSoftData.base.appName
        binding.commonWidgetTryPlayGameItemDiscount.visibility = View.VISIBLE
        binding.commonWidgetTryPlayGameItemDiscount.bindData(
            data.llxSoftData,
            1
        )

        // The listener removes itself on the first pre-draw, so the width is computed once per
        // bind, after the label and discount widget have been measured.
        binding.tryPlayTitleDiscountLabel
            .viewTreeObserver
            .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.tryPlayTitleDiscountLabel.viewTreeObserver.removeOnPreDrawListener(
                        this
                    )
                    // Example: a label width of 300 with a discount widget of width 80 and a start
                    // margin of 8 leaves 212 as the title's maxWidth.
                    var w = binding.tryPlayTitleDiscountLabel.width
                    if (binding.commonWidgetTryPlayGameItemDiscount.visibility == View.VISIBLE) {
                        // 折扣标签显示
                        w -= binding.commonWidgetTryPlayGameItemDiscount.width +
                                (binding.commonWidgetTryPlayGameItemDiscount.layoutParams as ViewGroup.MarginLayoutParams).marginStart
                    }
                    binding.itemTryPlayTaskTitle.maxWidth = w
                    binding.itemTryPlayTaskTitle.visibility = View.VISIBLE
                    // Returning true lets this frame draw, with the title now visible.
                    return true
                }

            })
    }

}

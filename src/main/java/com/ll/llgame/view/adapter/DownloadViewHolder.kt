/*
 * Renders one row of a download management list: the game's title and icon, download progress,
 * speed or size text, the version change and a close button that opens a delete dialog. setData
 * unwraps a DownloadItem and hands its DownloadInfo and hide-close flag to bindInfo. bindInfo
 * parses the stored game data into mSoftData, wires the click and analytics listeners, then draws
 * either live task state through updateDownloadState or static version and size text through
 * bindVersionAndSize. The action button's task listener keeps calling updateDownloadState
 * afterwards. That method reads boundInfo, downloadInfo, closeHidden and mSoftData, so bindInfo
 * must have set them first.
 */
package com.ll.llgame.view.adapter

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageInfo
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.GpGameDownloadManItemBinding
import com.ll.llgame.model.DownloadInfo
import com.ll.llgame.view.widget.download.DownloadProgressBar
import com.quanquanyouxi.apk.R
import app.model.GameInfo
import app.base.util.AppContext
import common.base.util.FormatUtils
import app.base.util.ScreenUtils
import app.support.util.StringUtils
import app.base.util.TimeUtils
import app.eventbus.Analytics
import app.main.core.module.download.task.TaskGroup
import app.main.core.module.download.record.TaskRecordDto
import download.persist.TaskConverter
import install.manager.InstallManager
import app.init.ViewJumpManager
import app.download.task.DownloadUtils
import com.chad.library.adapter.base.entity.ItemData
import app.eventbus.image.option.ImageOptions

class DownloadViewHolder(itemView: View) :
    BaseViewHolder<DownloadViewHolder.DownloadItem>(itemView) {

    /**
     * Wraps a nullable DownloadInfo and a flag for hiding the close button; it is item type 1,
     * clickable and long-clickable but not expandable. The no-argument constructor leaves info
     * null and hideClose false, and bindInfo then returns early for that item.
     */
    class DownloadItem : ItemData {
        constructor(info: DownloadInfo?, closeHidden: Boolean) {
            this.info = info
            this.hideClose = closeHidden
        }

        constructor()

        fun getInfo(): DownloadInfo? {
            return info
        }

        fun isHideClose(): Boolean {
            return hideClose
        }

        override fun getItemType(): Int {
            return 1
        }

        override fun isClickable(): Boolean {
            return true
        }

        override fun isExpandable(): Boolean {
            return false
        }

        override fun isLongClickable(): Boolean {
            return true
        }

        private var info: DownloadInfo? = null
        private var hideClose = false

    }

    /**
     * Parsed in bindInfo from the stored bytes of the DownloadInfo; if parsing throws, the value
     * from the previous binding is kept.
     */
    private var mSoftData: GameInfo? = null
    private val binding = GpGameDownloadManItemBinding.bind(itemView)

    /**
     * Updated only when bindInfo receives a non-null info. The delete button, the finished state
     * and action 1005 read it with !!.
     */
    private var downloadInfo: DownloadInfo? = null
    private var closeHidden = false
    /**
     * Set on every bind, even to null. updateDownloadState returns at once when it is null.
     */
    private var boundInfo: DownloadInfo? = null

    /**
     * A null item is ignored, so the row keeps whatever the previous binding drew.
     */
    override fun setData(item: DownloadItem?) {
        if (item == null) {
            return
        }
        super.setData(item)
        bindInfo(item.getInfo(), item.isHideClose())
    }

    fun bindInfo(info: DownloadInfo?, closeHidden: Boolean) {
        this.boundInfo = info
        this.closeHidden = closeHidden
        // A null info returns after storing the fields above, leaving the earlier listeners, texts
        // and downloadInfo in place.
        val downloadInfo = info ?: return
        this.downloadInfo = downloadInfo
        try {
            mSoftData = GameInfo.parseFrom(downloadInfo.mSoftData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The dialog's own event 1309 is reported inside showThreeButtonDialog, before this
        // listener reports 1301.
        binding.gpGameDownloadMainItemClose.setOnClickListener {
            showThreeButtonDialog(it.context)
            //展示三个按键的对话框
            val event = Analytics.getInstance().newEvent()
            event.put("appName", mSoftData!!.base.appName)
            event.put("pkgName", mSoftData!!.base.pkgName)
            event.report(1301)
        }
        binding.gpGameDownloadManItemName.text = downloadInfo.mTitleName
        binding.icon.setImage(downloadInfo.mIconUrl, ImageOptions.defaultOptions())

        binding.actionButton.setNeedShowProgress(false)
        binding.actionButton.setButtonTextSize(13)
        binding.actionButton.bindSoftData(mSoftData, false)
        binding.container.setOnClickListener {
            ViewJumpManager.openGameDetail(
                binding.gpGameDownloadMainItemClose.context,
                mSoftData!!.base.appName,
                mSoftData!!.base.pkgName,
                mSoftData!!.id
            )
        }
        // If the task group still holds a task for this id, its converted record drives the row
        // with action -1, which matches no action branch. Otherwise the row shows the
        // installed-to-new version and the package size.
        val task = TaskGroup.getInstance().getTask(downloadInfo.mTaskId)
        if (task != null) {
            updateDownloadState(TaskConverter.toDto(task), -1)
        } else {
            bindVersionAndSize(mSoftData)
        }

        // Runs after the state render above, so on this bind the close button follows only
        // closeHidden and overrides any hiding done by updateDownloadState.
        if (closeHidden) {
            binding.gpGameDownloadMainItemClose.visibility = View.GONE
        } else {
            binding.gpGameDownloadMainItemClose.visibility = View.VISIBLE
        }
        // Later task changes reach updateDownloadState with the record and action code supplied by
        // the button.
        binding.actionButton.setTaskListener(object : DownloadProgressBar.TaskStateListener {
            override fun onTaskStateChanged(taskRecord: TaskRecordDto?, action: Int) {
                updateDownloadState(taskRecord, action)
            }
        })
        binding.actionButton.mDownloadClickCallback =
            object : DownloadProgressBar.ClickListener {
                override fun onButtonClick(state: Int) {
                    // maps the clicked button state to the reported event id
                    val actionType = when (state) {
                        // For example, state 2 or 4 reports 1302, while any state not listed maps
                        // to 0 and reports nothing because of the check below.
                        1 -> 1303
                        2, 4 -> 1302
                        6 -> 1304
                        2001 -> 1314
                        else -> 0
                    }
                    if (actionType > 0) {
                        val event = Analytics.getInstance().newEvent()
                        event.put("appName", mSoftData!!.base.appName)
                        event.put("pkgName", mSoftData!!.base.pkgName)
                        event.report(actionType)
                    }
                }
            }
    }

    /**
     * 展示三个按钮的对话框，
     */
    private fun showThreeButtonDialog(context: Context) {
        // The custom layout is set only after show, so it replaces the alert's default content. A
        // failed show is only logged, and setup continues.
        val dialog: Dialog = AlertDialog.Builder(context).create()
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Back and outside touches do nothing. Only the cancel and delete buttons dismiss the
        // dialog; the feedback button leaves it open.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.gp_game_three_btn_dialog)
        dialog.findViewById<TextView>(R.id.gp_game_dialog_title)!!.text =
            context.resources.getText(R.string.tips)
        dialog.findViewById<TextView>(R.id.gp_game_dialog_content)!!.text =
            context.resources.getText(R.string.gp_game_download_delete_wording)

        val posButton = dialog.findViewById<TextView>(R.id.gp_game_dialog_btn_pos)!!
        //取消
        dialog.findViewById<TextView>(R.id.gp_game_dialog_btn_neg)!!.setOnClickListener {
            dialog.dismiss()
            val event = Analytics.getInstance().newEvent()
            event.put("appName", mSoftData!!.base.appName)
            event.put("pkgName", mSoftData!!.base.pkgName)
            event.report(1310)
        }
        //删除
        posButton.setOnClickListener {
            // The action button's listeners are unregistered before the task's files are deleted,
            // then event 1311 is reported.
            dialog.dismiss()
            binding.actionButton.unregisterListeners()
            DownloadUtils.deleteDownloadFiles(downloadInfo!!.mTaskId)
            val event = Analytics.getInstance().newEvent()
            event.put("appName", mSoftData!!.base.appName)
            event.put("pkgName", mSoftData!!.base.pkgName)
            event.report(1311)
        }
        //反馈
        val thirdButton = dialog.findViewById<TextView>(R.id.gp_game_dialog_btn_third)!!
        // Opens the feedback screen with the app name and reports 1312.
        thirdButton.setOnClickListener {
            val context = thirdButton.context
            ViewJumpManager.openFeedback(context, mSoftData!!.base.appName)
            val event = Analytics.getInstance().newEvent()
            event.put("appName", mSoftData!!.base.appName)
            event.put("pkgName", mSoftData!!.base.pkgName)
            event.report(1312)
        }
        // Reported each time the dialog is built, that is, on every tap of the close button.
        val event = Analytics.getInstance().newEvent()
        event.put("appName", mSoftData!!.base.appName)
        event.put("pkgName", mSoftData!!.base.pkgName)
        event.report(1309)
    }


    /**
     * Chooses one of three cases in priority order: a package pending install, then a non-null
     * task record, then the bare action code.
     */
    fun updateDownloadState(taskRecord: TaskRecordDto?, action: Int) {
        val info = boundInfo ?: return
        // While the package is pending install, the description is cleared and the size and
        // progress are hidden. The close button is hidden unless closeHidden already hid it.
        if (InstallManager.getInstance().pendingPackages.contains(info.mTaskId)) {
            binding.gpGameDownloadManItemDesc.text = ""
            binding.gpGameDownloadManItemFinishSize.visibility = View.GONE
            binding.gpGameDownloadManItemProgress.visibility = View.GONE
            if (!closeHidden) {
                binding.gpGameDownloadMainItemClose.visibility = View.GONE
            }
        } else if (taskRecord != null) {
            // Worked example: 52428800 of 104857600 bytes gives 0.5 × 100 = 50. With totalSize 0
            // the float result is NaN, which toInt turns into 0, or Infinity, which becomes
            // Int.MAX_VALUE.
            val finishProgress = taskRecord.downloadedSize * 1.0f / taskRecord.totalSize * 100
            binding.gpGameDownloadManItemProgress.progress = finishProgress.toInt()
            setSizeText(
                binding.gpGameDownloadManItemFinishSize,
                taskRecord.downloadedSize,
                taskRecord.totalSize
            )
            binding.gpGameDownloadManItemProgress.visibility = View.VISIBLE
            binding.gpGameDownloadManItemDesc.visibility = View.VISIBLE
            binding.gpGameDownloadManItemDesc.compoundDrawablePadding = 0
            binding.gpGameDownloadManItemDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.gpGameDownloadManItemDesc.setTextColor(mContext.resources.getColor(R.color.common_979ca5))
            binding.gpGameDownloadManItemFinishSize.visibility = View.VISIBLE
            // The defaults above are restored before the switch, so a row reused after a finished
            // or pending state shows its progress views again.
            if (!closeHidden) {
                binding.gpGameDownloadMainItemClose.visibility = View.VISIBLE
                binding.downloadManItemBottomDesc.visibility = View.GONE
            }
            // Codes follow the comments below: 1 paused, 4 waiting, 2 downloading, 6 finished. Any
            // other state sets the waiting text but makes it INVISIBLE, so it still takes up
            // layout space.
            when (taskRecord.state) {
                // paused
                1 -> {
                    binding.downloadManItemBottomDesc.visibility = View.GONE
                    binding.gpGameDownloadManItemDesc.setText(R.string.gp_game_paused)
                }
                // waiting
                4 -> {
                    binding.gpGameDownloadManItemDesc.setText(R.string.waiting)
                    binding.gpGameDownloadManItemDesc.visibility = View.VISIBLE
                    binding.downloadManItemBottomDesc.visibility = View.GONE
                }
                // downloading
                2 -> {
                    binding.downloadManItemBottomDesc.visibility = View.GONE
                    binding.gpGameDownloadManItemDesc.text = FormatUtils.formatSpeed(taskRecord.speed)
                }
                // finished
                6 -> {
                    binding.downloadManItemBottomDesc.visibility = View.GONE
                    // The finish time is stamped only the first time a finished record is seen.
                    // After that, the saved record is rewritten with the same time on every update
                    // in this state.
                    if (TextUtils.isEmpty(downloadInfo!!.mFinishTime)) {
                        downloadInfo!!.mFinishTime = TimeUtils.format(
                            System.currentTimeMillis(),
                            TimeUtils.DEFAULT_FORMAT
                        )
                        downloadInfo!!.mFinishTimeMili = System.currentTimeMillis()
                    }
                    DownloadInfo.saveXxSoftDataInFile(
                        mSoftData,
                        downloadInfo!!.mTaskId,
                        downloadInfo!!.mFinishTime,
                        downloadInfo!!.mFinishTimeMili,
                        downloadInfo!!.mIsAuto,
                        downloadInfo!!.mIsUserStop
                    )
                    // A finished row shows only the total size, formatted with one decimal place,
                    // in the bottom text, and hides the progress and size views.
                    binding.gpGameDownloadManItemDesc.visibility = View.GONE
                    binding.downloadManItemBottomDesc.text =
                        FormatUtils.formatSize(taskRecord.totalSize, 1)
                    binding.downloadManItemBottomDesc.visibility = View.VISIBLE
                    binding.gpGameDownloadManItemFinishSize.visibility = View.GONE
                    binding.gpGameDownloadManItemProgress.visibility = View.GONE
                }
                else -> {
                    binding.gpGameDownloadManItemDesc.setText(R.string.waiting)
                    binding.downloadManItemBottomDesc.visibility = View.GONE
                    binding.gpGameDownloadManItemDesc.visibility = View.INVISIBLE
                }
            }
        } else {
            // Action 1002 clears the row the same way a pending install does, and 1005 shows the
            // stored finish time. Any other action, including the -1 sent from bindInfo, leaves
            // the views unchanged.
            when (action) {
                1002 -> {
                    binding.gpGameDownloadManItemDesc.text = ""
                    binding.gpGameDownloadManItemFinishSize.visibility = View.GONE
                    binding.gpGameDownloadManItemProgress.visibility = View.GONE
                    if (!closeHidden) {
                        binding.gpGameDownloadMainItemClose.visibility = View.GONE
                    }
                }
                1005 -> {
                    binding.gpGameDownloadManItemDesc.text = downloadInfo!!.mFinishTime
                    binding.gpGameDownloadManItemDesc.visibility = View.VISIBLE
                    binding.gpGameDownloadManItemFinishSize.visibility = View.GONE
                    binding.gpGameDownloadManItemProgress.visibility = View.GONE
                    if (!closeHidden) {
                        binding.gpGameDownloadMainItemClose.visibility = View.VISIBLE
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Shows the "installed->new" version text and the package size when no live task exists.
     */
    fun bindVersionAndSize(softData: GameInfo?) {
        binding.gpGameDownloadManItemFinishSize.visibility = View.GONE
        binding.gpGameDownloadManItemProgress.visibility = View.GONE
        binding.gpGameDownloadManItemDesc.visibility = View.VISIBLE
        var packageInfo: PackageInfo? = null
        // getPackageInfo throws when the package is not installed. That exception is caught, so
        // packageInfo stays null.
        try {
            packageInfo = if (softData!!.base != null) {
                val packageManager = AppContext.getContext().packageManager
                packageManager.getPackageInfo(softData.base.pkgName, 0)
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Example: installed 1.2.0 and offered 1.3.0 gives "1.2.0->1.3.0"; if the game is not
        // installed it gives "0.0.0->1.3.0".
        val oldVersion = if (packageInfo == null) "0.0.0" else packageInfo.versionName
        binding.downloadManItemBottomDesc.visibility = View.VISIBLE
        if (softData!!.base == null) {
            binding.gpGameDownloadManItemDesc.text = StringUtils.format("%s->%s", oldVersion, "0")
            binding.downloadManItemBottomDesc.text = "0B"
        } else {
            binding.gpGameDownloadManItemDesc.text =
                StringUtils.format("%s->%s", oldVersion, softData.base.versionName)
            // The speed-up package size takes precedence over the regular package file. If neither
            // applies, the text is "0B".
            if (softData.base.isSpeedUp) {
                binding.downloadManItemBottomDesc.text =
                    FormatUtils.formatFileSize(softData.base.speedUpPackageFile.size)
            } else if (softData.base.packageFile != null) {
                binding.downloadManItemBottomDesc.text =
                    FormatUtils.formatFileSize(softData.base.packageFile.size)
            } else {
                binding.downloadManItemBottomDesc.text = "0B"
            }
        }
        // The cast requires a RelativeLayout parent. Only the top margin is changed, to 4dp, and
        // the other margins keep their values.
        var lp = binding.downloadManItemBottomDesc
            .layoutParams as RelativeLayout.LayoutParams
        lp.setMargins(
            lp.leftMargin,
            ScreenUtils.dp2px(mContext, 4f),
            lp.rightMargin,
            lp.bottomMargin
        )
        binding.downloadManItemBottomDesc.layoutParams = lp
    }

    companion object {

        /**
         * Writes "downloadedM/totalM" into the given TextView, cutting each megabyte value after
         * its first decimal digit instead of rounding it.
         */
        fun setSizeText(percent: TextView, downloadedSize: Long, totalSize: Long) {
            val mb = 1024.0 * 1024.0
            // Example: 1572864 bytes is 1.5 MB, giving "1.5", and 3000000 bytes is 2.861… MB,
            // giving "2.8"; the text is then "1.5M/2.8M". Zero bytes gives "0.0".
            var temp = (downloadedSize / mb).toString()
            val indexDownload = temp.indexOf(".")
            val downLoadMb = temp.substring(0, indexDownload + 2);
            temp = (totalSize / mb).toString()
            val indexTotal = temp.indexOf(".")
            val totalMb = temp.substring(0, indexTotal + 2);

            percent.text = StringUtils.format("%sM/%sM", downLoadMb, totalMb)
        }
    }
}

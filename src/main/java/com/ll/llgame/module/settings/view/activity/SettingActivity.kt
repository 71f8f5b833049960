/*
 * Settings screen that routes its rows' clicks through one `onClick` by view id. The rows cover
 * back, about us, a manual update check and feedback, and the update row carries a red dot
 * mirroring `UpdateManager.hasUpdate()`. A manual check goes to `UpdateManager.checkForUpdate`,
 * whose listener later dismisses the loading state and hands the response to `handleUpdateResult`.
 * When `DevFlags.testSwitchEnabled` is set, a toggle stores `KEY_TEST_SWITCH_URL` and restarts the
 * process through `restartProcess`.
 */
package com.ll.llgame.module.settings.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.ll.llgame.databinding.ActivitySettingBinding
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.activity.SplashActivity
import com.quanquanyouxi.apk.R

import app.base.util.AppContext
import app.util.ToastUtils
import app.base.util.prefs.SpUtil

import app.eventbus.Analytics
import app.storage.DevFlags
import app.init.CloudSwitchManager
import app.init.UpdateManager
import app.init.UserInfoManager
import app.init.ViewJumpManager
import base.game.app.module.events.bus.MineUserUpdateEvent
import base.proto.api.AppAPIProto
import app.model.net.ResponseWrapper

import org.greenrobot.eventbus.EventBus

class SettingActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in `onCreate` before `initViews` runs, so every helper below depends on that order,
     * and reading it earlier throws.
     */
    private lateinit var settingBinding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingBinding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(settingBinding.root)
        initViews()
    }

    /**
     * `left_img` reaches this method because `initTitleBar` registers this activity on the title
     * bar's left image; ids not listed here are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.left_img -> finish()
            R.id.more_about_us -> {
                val intent = Intent(this, AboutUsActivity::class.java)
                startActivity(intent)
                Analytics.getInstance().newEvent().report(2114)
            }
            R.id.more_update -> {
                checkUpdate()
                // Reported whether or not `checkUpdate` managed to start a request.
                Analytics.getInstance().newEvent().report(2113)
            }
            R.id.setting_feedback_suggest -> {
                ViewJumpManager.openFeedbackSimple(this)
                val event = Analytics.getInstance().newEvent()
                event.put("page", "设置页")
                event.report(2126)
            }
            else -> {
            }
        }
    }

    private fun initViews() {
        initTitleBar()
        initSwitchUrlSetting()
        hideChannelLayout()
        settingBinding.moreUpdate.apply {
            this.setDarkMode(AppContext.isDarkMode(this@SettingActivity), false)
            this.setOnClickListener(this@SettingActivity)
        }
        settingBinding.moreAboutUs.setOnClickListener(this)
        settingBinding.settingFeedbackSuggest.setOnClickListener(this)

        // Reflects `UpdateManager` state at creation; `handleUpdateResult` refreshes it after each
        // successful check.
        updateRedDot(UpdateManager.hasUpdate())
        // With self-update blocked, the row is hidden outright, leaving no click path to
        // `checkUpdate`.
        if (CloudSwitchManager.isBlockSelfUpdate) {
            settingBinding.moreUpdate.visibility = View.GONE
        }
    }

    private fun hideChannelLayout() {
        settingBinding.settingChannelLayout.visibility = View.GONE
    }

    private fun updateRedDot(hasUpdate: Boolean) {
        if (hasUpdate) {
            settingBinding.moreUpdate.showRedDot()
        } else {
            settingBinding.moreUpdate.hideRedDot()
        }
    }

    private fun initTitleBar() {
        val titleBar = settingBinding.titleBar
        titleBar.getMidTitle().text = getText(R.string.main_mine_setting)
        titleBar.setLeftImgOnClickListener(this)
    }

    private fun initSwitchUrlSetting() {
        if (DevFlags.testSwitchEnabled) {
            settingBinding.moreSwitchUrl.visibility = View.VISIBLE
            // The stored flag falls back to `DevFlags.useTestUrls` when nothing has been saved
            // yet.
            if (SpUtil.getBoolean("KEY_TEST_SWITCH_URL", DevFlags.useTestUrls)) {
                settingBinding.moreSwitchUrlText.text = "现在是测试服"
            } else {
                settingBinding.moreSwitchUrlText.text = "现在是正式服"
            }
        } else {
            settingBinding.moreSwitchUrl.visibility = View.GONE
        }
        // The checked state is set before the listener is attached, so restoring it here does not
        // fire the restart.
        settingBinding.moreSwitchUrlTb.isChecked = SpUtil.getBoolean("KEY_TEST_SWITCH_URL", DevFlags.useTestUrls)
        settingBinding.moreSwitchUrlTb.setOnCheckedChangeListener { buttonView, isChecked ->
            SpUtil.putBoolean("KEY_TEST_SWITCH_URL", isChecked)
            if (SpUtil.getBoolean("KEY_TEST_SWITCH_URL", DevFlags.useTestUrls)) {
                settingBinding.moreSwitchUrlTb.text = "现在是测试服"
                restartProcess()
            } else {
                settingBinding.moreSwitchUrlTb.text = "现在是正式服"
                restartProcess()
            }
        }
    }

    private fun checkUpdate() {
        // `r` tells whether the request was started: if true, loading shows until the listener
        // dismisses it; if false, the error shows immediately.
        val r = UpdateManager.checkForUpdate(object : UpdateManager.Listener() {
            override fun onResult(success: Boolean, updateResult: ResponseWrapper) {
                dismissLoading()
                handleUpdateResult(success, updateResult)
            }
        })
        if (r) {
            showLoading()
        } else {
            showError()
        }
    }

    private fun handleUpdateResult(success: Boolean, updateResult: ResponseWrapper) {
        if (success) {
            // Assumes the wrapper's `data` is an `AppAPIProto`; any other type throws
            // `ClassCastException` here.
            val app = updateResult.data as AppAPIProto
            when (app.appUpdateRes.code) {
                // Codes 101, 102 and 103 open the update dialog, 0 toasts that the app is current,
                // and any other code shows nothing, though the dot refresh and event below still
                // run.
                101, 102, 103 -> {
                    UpdateManager.dialog.showUpdateDialog(this@SettingActivity, app)
                }
                0 -> {
                    ToastUtils.show("当前已是最新版本")
                }
                else -> {
                }
            }
            updateRedDot(UpdateManager.hasUpdate())
            // Lets subscribers elsewhere refresh after a completed check.
            EventBus.getDefault().post(MineUserUpdateEvent())
        } else {
            showError()
        }
    }

    /**
     * Logs out, starts `SplashActivity` from the application context (hence
     * `FLAG_ACTIVITY_NEW_TASK`), then kills this process so app state is rebuilt in a fresh one.
     */
    private fun restartProcess() {
        UserInfoManager.logout()
        val intent = Intent(AppContext.getContext(), SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppContext.getContext().startActivity(intent)
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}

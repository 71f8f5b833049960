/*
 * Handles clicks on the user info guide highlight by opening the my-info page and reporting the
 * USER_INFO_GUIDE_CLICK analytics event.
 */
package com.ll.llgame.module.main.view.fragment

import android.view.View
import app.download.codes.DownloadStatusCodes
import app.init.ViewJumpManager
import app.eventbus.Analytics

object MineAdClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        ViewJumpManager.openMyInfo()
        Analytics.getInstance().newEvent().report(DownloadStatusCodes.USER_INFO_GUIDE_CLICK)
    }
}

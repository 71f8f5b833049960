/*
 * Lets the user write a comment for a game, and optionally for one of its boards, then posts it to
 * the server. onCreate reads ids and display strings from the intent, then sets up the title bar
 * and the input. Submitting checks the text, shows a loading state and sends a CommentRequest. The
 * reply either opens an in-layout success panel with sharing, when a board is set, or shows a
 * toast and finishes. The hardware back button and the title-bar back button both go through
 * exitOrConfirm.
 */
package com.ll.llgame.module.comment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.support.util.StringUtils
import app.util.ToastUtils
import app.config.UrlConfig
import app.init.UserInfoManager
import app.init.ViewJumpManager
import com.ll.llgame.databinding.ActivityCommentBinding
import app.game.core.request.RequestHelper
import app.widget.dialog.CommonDialog
import app.view.dialog.DialogHelper
import com.ll.llgame.ui.share.util.ShareDialogUtil
import com.ll.llgame.view.activity.BaseActivity
import com.net.proto.CommentProto
import com.net.proto.CommentRequest
import app.model.net.RequestCallbackWrapper2
import app.model.net.ResponseCallback
import app.model.net.ResponseWrapper
import com.quanquanyouxi.apk.R
import com.sdk.share.model.ShareContentBuilder

class CommentActivity : BaseActivity() {

    private lateinit var binding: ActivityCommentBinding

    /**
     * Both ids stay 0 when their extras are missing. boardId > 0 decides whether a successful post
     * shows the share panel or just finishes.
     */
    private var gameId = 0L
    private var boardId = 0L
    private var boardTitle: String? = null
    private var gameName: String? = null
    private var gameIcon : String? = null

    override fun onBackPressed() {
        exitOrConfirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before setupCommentInput, because the tip line depends on boardTitle.
        readIntentExtras()
        initViews()
        setupCommentInput()
    }

    private fun initViews() {
        setupTitleBar()
    }

    /**
     * A field changes only when its extra is present; getStringExtra can still return null, which
     * the later isEmpty checks handle.
     */
    private fun readIntentExtras() {
        intent?.let {
            if (it.hasExtra("INTENT_KEY_OF_GAME_ID")) {
                gameId = it.getLongExtra("INTENT_KEY_OF_GAME_ID", 0)
            }
            if (it.hasExtra("INTENT_KEY_OF_BOARD_ID")) {
                boardId = it.getLongExtra("INTENT_KEY_OF_BOARD_ID", 0)
            }
            if (it.hasExtra("INTENT_KEY_OF_BOARD_TITLE")) {
                boardTitle = it.getStringExtra("INTENT_KEY_OF_BOARD_TITLE")
            }
            if (it.hasExtra("INTENT_KEY_OF_GAME_NAME")) {
                gameName = it.getStringExtra("INTENT_KEY_OF_GAME_NAME")
            }
            if (it.hasExtra("INTENT_KEY_OF_GAME_ICON")) {
                gameIcon = it.getStringExtra("INTENT_KEY_OF_GAME_ICON")
            }
        }
    }

    private fun setupTitleBar() {
        val titleBar = binding.titleBar
        titleBar.setTitle("发表评论")

        titleBar.setLeftImgOnClickListener {
            exitOrConfirm()
        }
        titleBar.setRightText("点评规则")
        titleBar.setRightTextOnClickListener {
            ViewJumpManager.openSimpleWebView(this, "", UrlConfig.instance.getReviewRuleUrl())
        }
    }

    private fun exitOrConfirm() {
        // Tests the raw, untrimmed text, so whitespace-only input still asks for confirmation.
        if (!TextUtils.isEmpty(binding.commentEdit.text)) {
            showExitConfirm()
        } else {
            finish()
        }
    }

    private fun setupCommentInput() {
        if (TextUtils.isEmpty(boardTitle)) {
            binding.commentTips.visibility = View.GONE
        } else {
            binding.commentTips.text = getString(R.string.game_board_comment_tips, boardTitle)
            binding.commentTips.visibility = View.VISIBLE
        }

        binding.submitButton.setOnClickListener {
            submitComment(binding.commentEdit.text.toString())
        }
    }

    private fun submitComment(text: String) {
        // Trimming only gates the empty check: "  " shows the prompt toast, while "  hi " passes
        // and the original text is what gets posted.
        val trimmedText = text.trim()
        if (TextUtils.isEmpty(trimmedText)) {
            ToastUtils.show("请输入点评内容")
        } else {
            // The loading state is dismissed on every path: in onSuccess, in onFailure, or below
            // when the request is not sent.
            showLoading(false, "正在提交……", null)
            requestPostComment(text)
        }
    }

    private fun showExitConfirm() {
        val dialog = CommonDialog()
        dialog.setCancelable(true)
        dialog.setTitle(getString(R.string.tips))
        dialog.setContent("已输入的内容将不会被保留，是否确认返回？")
        dialog.setPositiveText(getString(R.string.ok))
        dialog.setNegativeText(getString(R.string.cancel))

        dialog.setClickListener(object : CommonDialog.DialogClickListener {
            // Confirming discards the typed text by finishing the activity; cancel only closes the
            // dialog.
            override fun onConfirm(dialog: Dialog, context: Context) {
                dialog.dismiss()
                this@CommentActivity.finish()
            }

            override fun onCancel(dialog: Dialog, context: Context) {
                dialog.dismiss()
            }
        })
        DialogHelper.show(this, dialog)
    }

    private fun requestPostComment(text: String) {
        val req = CommentRequest.newBuilder()
        req.setGameId(gameId)
        req.setBoardId(boardId)
        req.setUin(UserInfoManager.getUserInfo().uin)
        req.setUserName(UserInfoManager.getUserInfo().userName)
        req.setContent(text)
        // A false return is treated the same as a network failure: loading is dismissed and the
        // no-network toast is shown.
        val sent = RequestHelper.postComment(req.build(), RequestCallbackWrapper2(
            object : ResponseCallback {
                override fun onProgress(current: Int, total: Int) {
                }

                override fun onSuccess(result: ResponseWrapper) {
                    // A reply with no data is sent to onFailure, so it gets the same loading
                    // dismissal and error handling as a failed request.
                    if (result.data == null) {
                        onFailure(result)
                        return
                    }

                    dismissLoading()
                    // The cast assumes the reply data is always a CommentProto. Error code 0 means
                    // success; any other code shows the server's message, or the no-network string
                    // when that message is empty.
                    val responseInfo = result.data as CommentProto
                    if (responseInfo.errorCode == 0) {
                        if (boardId > 0) {
                            showSuccessDialog()
                        } else {
                            ToastUtils.show("点评发布成功")
                            finish()
                        }

                        // Emptying the input means a later back press finishes at once instead of
                        // asking for confirmation.
                        binding.commentEdit.setText("")
                    } else {
                        if (!TextUtils.isEmpty(responseInfo.errorMessage)) {
                            ToastUtils.show(responseInfo.errorMessage)
                        } else {
                            ToastUtils.show(R.string.gp_game_no_net)
                        }
                    }
                }

                override fun onFailure(result: ResponseWrapper) {
                    dismissLoading()
                    // Result code 1001 opens the login-expired dialog; every other failure code
                    // gets the generic no-network toast.
                    if (result.code == 1001) {
                        DialogHelper.showLoginExpiredDialog(this@CommentActivity)
                    } else {
                        ToastUtils.show(R.string.gp_game_no_net)
                    }
                }
            }, this
        ))

        if (!sent) {
            dismissLoading()
            ToastUtils.show(R.string.gp_game_no_net)
        }
    }

    /**
     * The success panel is a view inside the layout, not a separate dialog. Its share button
     * builds the title and content, using "游戏" when gameName is empty, and its close button
     * finishes the activity.
     */
    private fun showSuccessDialog() {
        binding.commentSuccessDialog.visibility = View.VISIBLE
        binding.commentSuccessDialog.findViewById<TextView>(R.id.comment_success_dialog_share_btn)!!.setOnClickListener {
            val title = getString(R.string.share_comment_title, if (TextUtils.isEmpty(gameName)) "游戏" else gameName)
            val content = getString(R.string.share_comment_content, boardTitle, if (TextUtils.isEmpty(gameName)) "游戏" else gameName)
            // An empty icon string becomes a null image URL instead of an empty one.
            val imageUrl = if (TextUtils.isEmpty(gameIcon)) {
                null
            } else {
                gameIcon
            }

            // The community URL is formatted with boardId, gameId and the user's uin in that
            // order. The trailing lambda finishes this activity when the builder invokes it.
            val shareContent = ShareContentBuilder.build(StringUtils.format(UrlConfig.instance.getCommunityUrl(), boardId, gameId, UserInfoManager.getUserInfo().uin), title, imageUrl, content) {
                finish()
            }
            ShareDialogUtil.createShareDialog(this, shareContent).show()

            // The panel hides right after the share dialog opens, so that dialog is what stays on
            // screen.
            binding.commentSuccessDialog.visibility = View.GONE
        }

        binding.commentSuccessDialog.findViewById<ImageView>(R.id.comment_success_dialog_close_btn)!!.setOnClickListener {
            finish()
        }
    }
}

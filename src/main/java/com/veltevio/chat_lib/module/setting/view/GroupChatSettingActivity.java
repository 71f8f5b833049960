/*
 * Shows the settings screen of one group chat: the group's name, icon and active value, links to
 * the active rules and exchange pages, a group-rules popup and an exit dialog. onCreate runs the
 * steps in a fixed order: inflate the binding, read the intent extras, fill the views, wire the
 * clicks, start the presenter, then register as a chat listener. readIntentExtras must come before
 * setupViews and initPresenter, because both read groupId, groupName and groupIcon. The presenter
 * is attached with this activity as its ChatView and reports back through showContent or
 * showError. The listener registered in onCreate is removed in onDestroy, and a status change with
 * action 2 finishes the screen with RESULT_OK.
 */
package com.veltevio.chat_lib.module.setting.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.common.widget.CommonCenterTipPopUp;
import com.veltevio.chat_lib.databinding.ChatGroupSettingActivityBinding;
import com.veltevio.chat_lib.module.announce.view.AnnounceAndRulePopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import app.module.common.widget.dialog.CenterTipParams;
import chat.group.GroupInfoLoader;
import chat.group.callback.GroupInfoCallback;
import chat.sdk.ChatListener;
import chat.sdk.ChatSdkManager;
import chat.sdk.ChatSessionManager;
import im.chat.session.request.ChatChannel;
import app.chat.message.ChatItem;
import app.im.chat.session.list.model.ChatListState;
import chat.session.contract.ChatPresenterContract;
import chat.session.contract.ChatView;
import chat.session.presenter.ChatPresenter;
import app.chat.text.AnalyticsTracker;

import java.util.List;

public final class GroupChatSettingActivity extends AppCompatActivity
  implements ChatView, ChatListener {

  /**
   * Stays null until initPresenter runs, which is why onDestroy and the exit-confirm click check
   * it before use.
   */
  public ChatPresenterContract presenter;
  public ChatGroupSettingActivityBinding binding;
  /**
   * Both ids stay 0 when the matching extra is absent; they feed the web URLs, the analytics
   * events, the presenter request and the rules fetch.
   */
  public long groupId = 0;
  public long gameId = 0;
  /**
   * These two strings never hold null, because readIntentExtras maps a null extra to an empty
   * string.
   */
  public String groupIcon = "";
  public String groupName = "";

  @Override
  public void showError() {
    // Called by the presenter on failure; "?" replaces the count so the old or empty value is not
    // mistaken for a real one.
    binding.myActiveValueText.setText("?");
  }

  @Override
  public void showContent(int activeCount) {
    // The count is shown as plain text, so activeCount 15 displays "15".
    binding.myActiveValueText.setText(String.valueOf(activeCount));
  }

  public void bindClickListeners() {
    binding.myActiveQuestionIcon.setOnClickListener(v -> {
      // The format string gets the group id and then the game id, both as decimal strings; with
      // groupId 42 and gameId 7 it is filled with "42" and "7" in that order.
      String url = String.format(ChatChannel.ChannelType.getActiveRuleUrlFormat(),
        String.valueOf(groupId), String.valueOf(gameId));
      ChatSdkManager.Companion.getInstance().getWebViewDelegate().openUrl(url);
    });

    binding.activeConvertEntrance.setOnClickListener(v -> {
      String url = String.format(ChatChannel.ChannelType.getActiveExchangeUrlFormat(),
        String.valueOf(groupId), String.valueOf(gameId));
      ChatSdkManager.Companion.getInstance().getWebViewDelegate().openUrl(url);
    });

    binding.groupChatExitText.setOnClickListener(v -> {
      showExitDialog();
      // showExitDialog reports its own show event first, so one tap here yields the show event
      // followed by this click event.
      reportEvent(USER_CLICK_GROUP_CHAT_EXIT);
    });
  }

  public void setupViews() {
    // Back closes the screen without setting any result.
    binding.settingBackIcon.setOnClickListener(v -> finish());
    binding.groupName.setText(groupName);
    binding.groupIcon.setImage(groupIcon,
      R.drawable.chat_default_image
    );
    binding.groupRulesText.setOnClickListener(v -> showAnnouncementPopup());
    // The setting view gets the group id, the name and a fixed page label as its third argument.
    binding.groupSettingView.setGroupInfo(groupId,
      groupName, "群聊会话页"
    );
  }

  public void readIntentExtras() {
    // 群聊相关数据
    Intent intent = getIntent();
    // hasExtra keeps the default of 0 when the key is missing; a key holding a non-long value
    // still reads as 0 through the getLongExtra default.
    if (intent.hasExtra("INTENT_KEY_OF_GROUP_ID")) {
      groupId = intent.getLongExtra("INTENT_KEY_OF_GROUP_ID", 0);
    }
    if (intent.hasExtra("INTENT_KEY_OF_GAME_ID")) {
      gameId = intent.getLongExtra("INTENT_KEY_OF_GAME_ID", 0);
    }
    if (intent.hasExtra("INTENT_KEY_OF_GROUP_ICON")) {
      String iconTxt = intent.getStringExtra("INTENT_KEY_OF_GROUP_ICON");
      // getStringExtra returns null when the stored value is null or not a string, so both cases
      // become an empty string.
      groupIcon = iconTxt == null ? "" : iconTxt;
    }
    if (intent.hasExtra("INTENT_KEY_OF_GROUP_NAME")) {
      String nameTxt = intent.getStringExtra("INTENT_KEY_OF_GROUP_NAME");
      groupName = nameTxt == null ? "" : nameTxt;
    }
  }

  /**
   * Must run after readIntentExtras, since requestMessages uses groupId; the result arrives later
   * through showContent or showError.
   */
  public void initPresenter() {
    presenter = new ChatPresenter();
    presenter.attachView(this);
    presenter.requestMessages(groupId);
  }

  /**
   * Every event carries the current gameId and groupName; the tag chooses the event and comes from
   * the constants at the end of the class.
   */
  public void reportEvent(int tag) {
    AnalyticsTracker.EventBuilder eventBuilder = AnalyticsTracker.EventTracker.getInstance().newEvent();
    eventBuilder.put("gameId", String.valueOf(gameId));
    eventBuilder.put("groupName", groupName);
    eventBuilder.report(tag);
  }

  @Override
  public void onGroupReceiveStatusChanged(long chatId, int action) {
    // chatId is not compared here, so a callback with action 2 for any chat closes this screen;
    // other actions are ignored.
    if (action == 2) {
      // The result is set before finish so that a caller that started this screen for a result
      // receives RESULT_OK.
      setResult(RESULT_OK);
      finish();
    }
  }

  public void showExitDialog() {
    // The confirm button reports its click and then asks the presenter, when one exists, to mark
    // the session of this group and game as read.
    CenterTipParams.ButtonSpec operationButton =
      new CenterTipParams.ButtonSpec() {
        @NonNull
        @Override
        public SpannableString getText() {
          String btnText = "确定退出";
          SpannableString s = new SpannableString(btnText);
          // The span runs from 0 to the full length with EXCLUSIVE_EXCLUSIVE, so the whole label
          // is grey and text later inserted at either edge would not take the colour.
          s.setSpan(new ForegroundColorSpan(Color.parseColor("#FF979CA5")), 0, s.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          return s;
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
          return v -> {
            reportEvent(USER_CLICK_GROUP_EXIT_DIALOG_CONFIRM);
            // The field is copied to a local so that the null check and the call see the same
            // reference.
            ChatPresenterContract pp = presenter;
            if (pp != null) {
              pp.markSessionRead(groupId, gameId);
            }
          };
        }
      };

    // The cancel button only reports its click and takes no other action in this code.
    CenterTipParams.ButtonSpec cancelButton =
      new CenterTipParams.ButtonSpec() {
        @NonNull
        @Override
        public SpannableString getText() {
          String btnText = "取消";
          SpannableString s = new SpannableString(btnText);
          s.setSpan(new ForegroundColorSpan(Color.parseColor("#FF979CA5")), 0, s.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          return s;
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
          return v -> reportEvent(USER_CLICK_GROUP_EXIT_DIALOG_CANCEL);
        }
      };

    CenterTipParams centerTipContent = new CenterTipParams();
    centerTipContent.setTitle("确认退出群聊?");
    SpannableString spanText =
      new SpannableString("退出群聊群活跃度将清零, 你将无法兑换奖励, 同时您还无法收到群消息, 了解最新活动和动态。");
    spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5F6672")), 0, spanText.length(),
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    centerTipContent.setMessage(spanText);
    centerTipContent.setPositiveButton(operationButton);
    centerTipContent.setNegativeButton(cancelButton);
    // A tap outside the popup closes it, and isDestroyOnDismiss destroys the popup on close, so
    // each call builds a fresh dialog.
    XPopup.Builder builder = new XPopup.Builder(this)
      .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
      .dismissOnTouchOutside(Boolean.TRUE).isDestroyOnDismiss(true);

    BasePopupView popupView = new CommonCenterTipPopUp(this, centerTipContent);
    builder.asCustom(popupView).show();
    // The show event is reported right after show() is called, once per dialog opened.
    reportEvent(USER_SHOW_GROUP_EXIT_DIALOG);
  }

  public void showAnnouncementPopup() {
    // A new loader fetches the rules on each tap; nothing is cached between taps.
    GroupInfoLoader infoLoader = new GroupInfoLoader();
    GroupInfoCallback callback = new GroupInfoCallback() {
      @Override
      public void onSuccess(@NonNull List<ChatItem> list) {
        // The fetch is asynchronous, so the popup is only shown while the activity is neither
        // finishing nor destroyed; otherwise the result is dropped.
        if (!isDestroyed() && !isFinishing()) {
          ChatListState listState = new ChatListState();
          // The fetched items and status 222 are wrapped in a ChatListState, which is the state
          // AnnounceAndRulePopup is built from.
          listState.setStatus(222);
          listState.setItems(list);
          XPopup.Builder builder = new XPopup.Builder(GroupChatSettingActivity.this)
            .dismissOnTouchOutside(Boolean.TRUE).isDestroyOnDismiss(true);
          BasePopupView popupView = new AnnounceAndRulePopup(GroupChatSettingActivity.this,
            listState);
          builder.asCustom(popupView).show();
        }
      }

      @Override
      public void onFailure(int i, @NonNull String errMsg) {
      }
    };
    infoLoader.fetchGroupRules(groupId, callback);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The light status bar flag exists only from API 23 (M), so on older versions the default
    // status bar is kept.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      getWindow().setStatusBarColor(Color.parseColor("#F5F6F8"));
    }
    binding =
      ChatGroupSettingActivityBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // These calls must keep this order; swapping readIntentExtras after setupViews would show
    // empty text and use group id 0.
    readIntentExtras();
    setupViews();
    bindClickListeners();
    initPresenter();
    // Registered last and removed in onDestroy, so onGroupReceiveStatusChanged can only arrive
    // between these two points.
    ChatSessionManager.Companion.getInstance().addChatListener(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      // detachView drops the presenter's link to this view so that late results do not touch a
      // destroyed screen.
      presenter.detachView();
    }
    ChatSessionManager.Companion.getInstance().removeChatListener(this);
  }

  /**
   * Event tags passed to reportEvent for the exit flow: the exit-text click, the dialog being
   * shown, the cancel click and the confirm click.
   */
  private static final int USER_CLICK_GROUP_CHAT_EXIT = 2850;
  private static final int USER_SHOW_GROUP_EXIT_DIALOG = 2851;
  private static final int USER_CLICK_GROUP_EXIT_DIALOG_CANCEL = 2852;
  private static final int USER_CLICK_GROUP_EXIT_DIALOG_CONFIRM = 2853;


}

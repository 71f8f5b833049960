/*
 * Binds the group settings screen: title bar with back icon, group icon and name, rules and exit
 * labels, a GroupSettingView, and an activity card with title, value and question icon. Both
 * inflate overloads inflate chat_group_setting_activity and pass the tree to bind. bind resolves
 * every required ID in a fixed order before building the binding. The first ID not found stops the
 * bind with an exception naming it, so a returned binding is fully populated.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.module.setting.view.GroupSettingView;

public final class ChatGroupSettingActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView activeConvertEntrance;

  /**
   * Bound from R.id.chat_group_setting_back.
   */
  @NonNull
  public final ImageView settingBackIcon;

  /**
   * Bound from R.id.group_chat_exit; field and ID names differ.
   */
  @NonNull
  public final TextView groupChatExitText;

  /**
   * A CommonImageView from basic_lib, found under R.id.group_icon.
   */
  @NonNull
  public final CommonImageView groupIcon;

  @NonNull
  public final TextView groupName;

  /**
   * Bound from R.id.group_rules.
   */
  @NonNull
  public final TextView groupRulesText;

  /**
   * Bound from R.id.group_setting. Its type is the module's own GroupSettingView, so the layout
   * must declare that class at this ID or the assignment fails.
   */
  @NonNull
  public final GroupSettingView groupSettingView;

  /**
   * Bound from R.id.my_active_question.
   */
  @NonNull
  public final ImageView myActiveQuestionIcon;

  @NonNull
  public final TextView myActiveTitle;

  @NonNull
  public final TextView myActiveValueText;

  public ChatGroupSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activeConvertEntrance, @NonNull ImageView chatGroupSettingBack,
      @NonNull FrameLayout groupActiveCard, @NonNull TextView groupChatExit,
      @NonNull CommonImageView groupIcon, @NonNull TextView groupName,
      @NonNull TextView groupRules, @NonNull GroupSettingView groupSetting,
      @NonNull LinearLayout groupSettingTitleBar, @NonNull ImageView myActiveQuestion,
      @NonNull TextView myActiveTitle, @NonNull TextView myActiveValueText) {
    this.rootView = rootView;
    this.activeConvertEntrance = activeConvertEntrance;
    this.settingBackIcon = chatGroupSettingBack;
    this.groupChatExitText = groupChatExit;
    this.groupIcon = groupIcon;
    this.groupName = groupName;
    this.groupRulesText = groupRules;
    this.groupSettingView = groupSetting;
    this.myActiveQuestionIcon = myActiveQuestion;
    this.myActiveTitle = myActiveTitle;
    this.myActiveValueText = myActiveValueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Actual attachment happens below and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.chat_group_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupSettingActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.active_convert_entrance;
      TextView activeConvertEntrance = rootView.findViewById(id);
      if (activeConvertEntrance == null) {
        break missingId;
      }

      id = R.id.chat_group_setting_back;
      ImageView chatGroupSettingBack = rootView.findViewById(id);
      if (chatGroupSettingBack == null) {
        break missingId;
      }

      // group_active_card is required: a tree without it fails bind just as one missing a stored
      // view would.
      id = R.id.group_active_card;
      FrameLayout groupActiveCard = rootView.findViewById(id);
      if (groupActiveCard == null) {
        break missingId;
      }

      id = R.id.group_chat_exit;
      TextView groupChatExit = rootView.findViewById(id);
      if (groupChatExit == null) {
        break missingId;
      }

      id = R.id.group_icon;
      CommonImageView groupIcon = rootView.findViewById(id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_rules;
      TextView groupRules = rootView.findViewById(id);
      if (groupRules == null) {
        break missingId;
      }

      id = R.id.group_setting;
      GroupSettingView groupSetting = rootView.findViewById(id);
      if (groupSetting == null) {
        break missingId;
      }

      // group_setting_title_bar is likewise required for bind to succeed.
      id = R.id.group_setting_title_bar;
      LinearLayout groupSettingTitleBar = rootView.findViewById(id);
      if (groupSettingTitleBar == null) {
        break missingId;
      }

      id = R.id.my_active_question;
      ImageView myActiveQuestion = rootView.findViewById(id);
      if (myActiveQuestion == null) {
        break missingId;
      }

      id = R.id.my_active_title;
      TextView myActiveTitle = rootView.findViewById(id);
      if (myActiveTitle == null) {
        break missingId;
      }

      id = R.id.my_active_value_text;
      TextView myActiveValueText = rootView.findViewById(id);
      if (myActiveValueText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Arguments must follow the constructor's parameter
      // order, because several share a type and a swap would compile.
      return new ChatGroupSettingActivityBinding((LinearLayout) rootView, activeConvertEntrance,
          chatGroupSettingBack, groupActiveCard, groupChatExit, groupIcon, groupName, groupRules,
          groupSetting, groupSettingTitleBar, myActiveQuestion, myActiveTitle, myActiveValueText);
    }
    // id is the last ID assigned, which is the one that failed. A tree lacking only
    // my_active_value_text reports that ID after all earlier checks have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of activity_setting. inflate builds the layout without a
 * parent and passes its root to bind. bind resolves eight child ids in name order and either
 * returns a filled holder or throws, naming the first id it could not find. Each field points into
 * the single tree under the LinearLayout root.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.settings.view.widget.SettingItemView;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.quanquanyouxi.apk.R;

/**
 * Views of activity_setting: title bar, the update / about / feedback rows, the channel row and
 * the test-server switch row.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView moreAboutUs;

  /**
   * This is the container of the switch row, looked up separately from the ToggleButton and label
   * inside it so each can be reached on its own.
   */
  @NonNull
  public final LinearLayout moreSwitchUrl;

  @NonNull
  public final ToggleButton moreSwitchUrlTb;

  @NonNull
  public final TextView moreSwitchUrlText;

  /**
   * A SettingItemView is a custom row widget, and here it is held with that exact type for the
   * more_update id.
   */
  @NonNull
  public final SettingItemView moreUpdate;

  @NonNull
  public final LinearLayout settingChannelLayout;

  @NonNull
  public final TextView settingFeedbackSuggest;

  @NonNull
  public final GPGameTitleBar titleBar;

  /**
   * Assigns each view without validating it. bind is the path that guarantees every view is
   * non-null and comes from the same tree.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView moreAboutUs,
      @NonNull LinearLayout moreSwitchUrl, @NonNull ToggleButton moreSwitchUrlTb,
      @NonNull TextView moreSwitchUrlText, @NonNull SettingItemView moreUpdate,
      @NonNull LinearLayout settingChannelLayout, @NonNull TextView settingFeedbackSuggest,
      @NonNull GPGameTitleBar titleBar) {
    this.rootView = rootView;
    this.moreAboutUs = moreAboutUs;
    this.moreSwitchUrl = moreSwitchUrl;
    this.moreSwitchUrlTb = moreSwitchUrlTb;
    this.moreSwitchUrlText = moreSwitchUrlText;
    this.moreUpdate = moreUpdate;
    this.settingChannelLayout = settingChannelLayout;
    this.settingFeedbackSuggest = settingFeedbackSuggest;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater cannot derive layout params for the root. They are applied
   * later, when the root is added somewhere.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets its layout params where the caller adds it.
    View root = inflater.inflate(R.layout.activity_setting, null, false);
    return bind(root);
  }

  /**
   * Example of the order: if more_update and title_bar are both absent, more_update is checked
   * first and is the one reported, and title_bar is never looked up.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before the null check, so the exception after this block
    // names the first view missing from the layout.
    int id;
    missingId: {
      id = R.id.more_about_us;
      TextView moreAboutUs = rootView.findViewById(id);
      if (moreAboutUs == null) {
        break missingId;
      }

      id = R.id.more_switch_url;
      LinearLayout moreSwitchUrl = rootView.findViewById(id);
      if (moreSwitchUrl == null) {
        break missingId;
      }

      id = R.id.more_switch_url_tb;
      ToggleButton moreSwitchUrlTb = rootView.findViewById(id);
      if (moreSwitchUrlTb == null) {
        break missingId;
      }

      id = R.id.more_switch_url_text;
      TextView moreSwitchUrlText = rootView.findViewById(id);
      if (moreSwitchUrlText == null) {
        break missingId;
      }

      id = R.id.more_update;
      SettingItemView moreUpdate = rootView.findViewById(id);
      if (moreUpdate == null) {
        break missingId;
      }

      id = R.id.setting_channel_layout;
      LinearLayout settingChannelLayout = rootView.findViewById(id);
      if (settingChannelLayout == null) {
        break missingId;
      }

      id = R.id.setting_feedback_suggest;
      TextView settingFeedbackSuggest = rootView.findViewById(id);
      if (settingFeedbackSuggest == null) {
        break missingId;
      }

      id = R.id.title_bar;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, moreAboutUs, moreSwitchUrl,
          moreSwitchUrlTb, moreSwitchUrlText, moreUpdate, settingChannelLayout,
          settingFeedbackSuggest, titleBar);
    }
    // This turns the numeric id into a readable resource name. It is reached only through a break
    // out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException carrying the resource name, so a layout that
    // lacks a view fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

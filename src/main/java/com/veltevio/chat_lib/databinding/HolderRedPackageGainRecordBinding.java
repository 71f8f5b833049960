/*
 * Gives typed access to a claim record row: bind looks up record_reward, record_user_avatar and
 * record_user_nick_name in that order beneath the root and returns them, with the root, as
 * non-null fields.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_lib.R;

/**
 * Binds a red packet claim record row: claimer avatar, nickname and reward text.
 */
public final class HolderRedPackageGainRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView recordReward;

  /**
   * Typed as CommonImageView, so the layout must use that widget, or a subclass of it, under
   * record_user_avatar.
   */
  @NonNull
  public final CommonImageView recordUserAvatar;

  @NonNull
  public final TextView recordUserNickName;

  public HolderRedPackageGainRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recordReward, @NonNull CommonImageView recordUserAvatar,
      @NonNull TextView recordUserNickName) {
    this.rootView = rootView;
    this.recordReward = recordReward;
    this.recordUserAvatar = recordUserAvatar;
    this.recordUserNickName = recordUserNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRedPackageGainRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.record_reward;
      // findViewById covers the root and all its descendants and returns the first view in the
      // tree that carries the id.
      TextView recordReward = rootView.findViewById(id);
      if (recordReward == null) {
        break missingId;
      }

      id = R.id.record_user_avatar;
      // The generic result is cast to CommonImageView at this assignment, so a plain ImageView
      // under the id throws ClassCastException.
      CommonImageView recordUserAvatar = rootView.findViewById(id);
      if (recordUserAvatar == null) {
        break missingId;
      }

      id = R.id.record_user_nick_name;
      TextView recordUserNickName = rootView.findViewById(id);
      if (recordUserNickName == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new HolderRedPackageGainRecordBinding((LinearLayout) rootView, recordReward,
          recordUserAvatar, recordUserNickName);
    }
    // Example: with record_user_avatar missing, id is left at that id and record_user_nick_name is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

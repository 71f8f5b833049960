/*
 * Binds a message row under a RelativeLayout root with content, tag, time and title text views.
 * bind looks them up in that order and stops at the first absent one with a NullPointerException
 * naming its id. Otherwise it passes the four views plus the root, cast once more, to the
 * constructor.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

public final class HolderCommonMessageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * All four view parameters are TextView, so bind's call must follow the order content, tag,
   * time, title exactly. The trailing root is the same object as rootView.
   */
  public HolderCommonMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView tag, @NonNull TextView time, @NonNull TextView title,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.content = content;
    this.tag = tag;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCommonMessageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.message_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.message_tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a wrong root type.
      RelativeLayout root = (RelativeLayout) rootView;

      return new HolderCommonMessageBinding((RelativeLayout) rootView, content, tag, time, title,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

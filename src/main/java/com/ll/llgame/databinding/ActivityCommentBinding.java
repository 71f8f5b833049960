/*
 * Gives the comment activity typed handles to its input, tip, submit and overlay views under a
 * FrameLayout root. inflate creates the tree without a parent, and bind resolves each required id
 * in turn. bind returns a binding only when every view is present; otherwise it throws with the
 * missing view's resource name.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.GPGameTitleBar;
import com.quanquanyouxi.apk.R;

/**
 * Views of activity_comment: title bar, board tip, comment box, submit button, and the
 * success overlay (its share and close buttons are looked up by id by the activity).
 */
public final class ActivityCommentBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; every other field is a view that bind found at or
   * beneath it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText commentEdit;

  /**
   * Typed as FrameLayout, so the view with id comment_success_dialog must be a FrameLayout or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout commentSuccessDialog;

  @NonNull
  public final TextView commentTips;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final GPGameTitleBar titleBar;

  public ActivityCommentBinding(@NonNull FrameLayout rootView, @NonNull EditText commentEdit,
      @NonNull FrameLayout commentSuccessDialog, @NonNull TextView commentTips,
      @NonNull TextView submitButton, @NonNull GPGameTitleBar titleBar) {
    this.rootView = rootView;
    this.commentEdit = commentEdit;
    this.commentSuccessDialog = commentSuccessDialog;
    this.commentTips = commentTips;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets its layout params where the caller adds it.
    View root = inflater.inflate(R.layout.activity_comment, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before the null check, so the exception after this block
    // names the first view missing from the layout.
    int id;
    // A break jumps past the return to the error path below, so no binding is ever built from a
    // partial lookup.
    missingId: {
      id = R.id.comment_edit;
      EditText commentEdit = rootView.findViewById(id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.comment_success_dialog;
      FrameLayout commentSuccessDialog = rootView.findViewById(id);
      if (commentSuccessDialog == null) {
        break missingId;
      }

      id = R.id.comment_tips;
      TextView commentTips = rootView.findViewById(id);
      if (commentTips == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityCommentBinding((FrameLayout) rootView, commentEdit, commentSuccessDialog,
          commentTips, submitButton, titleBar);
    }
    // Resolves the stored id to its package:type/name string, e.g. one ending in id/submit_button
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the about-us page views so an activity can reach them without its own
 * findViewById calls. inflate builds the view tree with no parent and hands it to bind, which
 * looks up each required view in a fixed order and either returns a binding holding all of them or
 * throws. The fields are final and set once in the constructor, so a binding always refers to the
 * views of the tree it came from.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.GPGameTitleBar;
import com.quanquanyouxi.apk.R;

/**
 * Views of activity_about_us: title bar, app name, version, the copyright line with its two
 * links, and the serial/uin line.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; every other field is a view that bind found under it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView aboutUsAppName;

  @NonNull
  public final TextView aboutUsCopyright;

  @NonNull
  public final GPGameTitleBar aboutUsTitleBar;

  @NonNull
  public final TextView aboutUsVersion;

  @NonNull
  public final TextView userUin;

  public ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUsAppName,
      @NonNull TextView aboutUsCopyright, @NonNull GPGameTitleBar aboutUsTitleBar,
      @NonNull TextView aboutUsVersion, @NonNull TextView userUin) {
    this.rootView = rootView;
    this.aboutUsAppName = aboutUsAppName;
    this.aboutUsCopyright = aboutUsCopyright;
    this.aboutUsTitleBar = aboutUsTitleBar;
    this.aboutUsVersion = aboutUsVersion;
    this.userUin = userUin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets its layout params where the caller adds it.
    View root = inflater.inflate(R.layout.activity_about_us, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before the null check, so the exception after this block
    // names the first view missing from the layout.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with break; only a
    // complete set of views reaches the return inside it.
    missingId: {
      id = R.id.about_us_app_name;
      TextView aboutUsAppName = rootView.findViewById(id);
      if (aboutUsAppName == null) {
        break missingId;
      }

      id = R.id.about_us_copyright;
      TextView aboutUsCopyright = rootView.findViewById(id);
      if (aboutUsCopyright == null) {
        break missingId;
      }

      id = R.id.about_us_title_bar;
      GPGameTitleBar aboutUsTitleBar = rootView.findViewById(id);
      if (aboutUsTitleBar == null) {
        break missingId;
      }

      id = R.id.about_us_version;
      TextView aboutUsVersion = rootView.findViewById(id);
      if (aboutUsVersion == null) {
        break missingId;
      }

      id = R.id.user_uin;
      TextView userUin = rootView.findViewById(id);
      if (userUin == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAboutUsBinding((LinearLayout) rootView, aboutUsAppName, aboutUsCopyright,
          aboutUsTitleBar, aboutUsVersion, userUin);
    }
    // Turns the numeric id into its package:type/name form, so the message shows a readable
    // resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no field of a returned binding is ever
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps final references to the title, the two text bodies and the rebate container of one gift
 * detail section, resolved once from an inflated tree. bind looks the four children up under the
 * given root. It fails fast with a NullPointerException naming the first missing id, so later code
 * can use every field without null checks.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

/**
 * Binds holder_gift_detail_title_desc: a section title over plain text, card text or a list of
 * rebate gifts.
 */
public final class HolderGiftDetailTitleDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView giftCardContent;

  @NonNull
  public final TextView giftContentTitle;

  @NonNull
  public final TextView giftNormalContent;

  @NonNull
  public final LinearLayout rebateContentContainer;

  public HolderGiftDetailTitleDescBinding(@NonNull LinearLayout rootView,
      @NonNull TextView giftCardContent, @NonNull TextView giftContentTitle,
      @NonNull TextView giftNormalContent, @NonNull LinearLayout rebateContentContainer) {
    this.rootView = rootView;
    this.giftCardContent = giftCardContent;
    this.giftContentTitle = giftContentTitle;
    this.giftNormalContent = giftNormalContent;
    this.rebateContentContainer = rebateContentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGiftDetailTitleDescBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in declaration order with gift_card_content first, so that is the id reported
    // when several views are missing.
    missingId: {
      id = R.id.gift_card_content;
      TextView giftCardContent = rootView.findViewById(id);
      if (giftCardContent == null) {
        break missingId;
      }

      id = R.id.gift_content_title;
      TextView giftContentTitle = rootView.findViewById(id);
      if (giftContentTitle == null) {
        break missingId;
      }

      id = R.id.gift_normal_content;
      TextView giftNormalContent = rootView.findViewById(id);
      if (giftNormalContent == null) {
        break missingId;
      }

      id = R.id.rebate_content_container;
      LinearLayout rebateContentContainer = rootView.findViewById(id);
      if (rebateContentContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root itself must be a LinearLayout or
      // the cast throws ClassCastException.
      return new HolderGiftDetailTitleDescBinding((LinearLayout) rootView, giftCardContent,
          giftContentTitle, giftNormalContent, rebateContentContainer);
    }
    // id still holds the value assigned just before the failing break, which is how the message
    // picks the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

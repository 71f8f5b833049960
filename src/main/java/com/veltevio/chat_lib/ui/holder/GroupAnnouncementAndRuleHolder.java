/*
 * Binds one ChatItem as an announcement or rule entry with a title and icon, content text and a
 * link button. The constructor applies the game SDK styling once for the holder: a different
 * background, 12 sp content text and a long press that copies the content. setData hides each part
 * whose text is null or blank and shows the others.
 */
package com.veltevio.chat_lib.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.databinding.HolderGroupAnnouncementAndRuleBinding;

import kotlin.text.StringsKt;
import app.util.ToastUtils;
import lib.im.chat.common.utils.clipboard.ClipboardUtils;
import chat.sdk.ChatSdkManager;
import app.chat.message.ChatItem;

public final class GroupAnnouncementAndRuleHolder extends BaseViewHolder<ChatItem> {

  public final HolderGroupAnnouncementAndRuleBinding binding;

  public GroupAnnouncementAndRuleHolder(@NonNull View itemView) {
    super(itemView);
    binding = HolderGroupAnnouncementAndRuleBinding.bind(itemView);
    // Checked once per holder, so the styling and the copy handler stay for every item this holder
    // later binds.
    if (ChatSdkManager.Companion.getInstance().isGameSdk()) {
      binding.getRoot().setBackgroundResource(R.drawable.bg_sdk_chat_announce_item);
      binding.content.setTextSize(12);
      binding.content.setOnLongClickListener(v -> {
        ClipboardUtils.copy(mContext, binding.content.getText());
        ToastUtils.show("已复制到粘贴板");
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
      });
    }
  }

  @Override
  public void setData(@NonNull ChatItem item) {
    super.setData(item);
    boolean titleEmpty =
      item.getTitle() == null || StringsKt.isBlank(item.getTitle());
    if (!titleEmpty) {
      binding.title.setText(item.getTitle());
      binding.title.setVisibility(View.VISIBLE);
      binding.titleIcon.setVisibility(View.VISIBLE);
    } else {
      binding.title.setVisibility(View.GONE);
      binding.titleIcon.setVisibility(View.GONE);
    }

    boolean contentEmpty =
      item.getContent() == null || StringsKt.isBlank(item.getContent());
    if (!contentEmpty) {
      binding.content.setVisibility(View.VISIBLE);
      binding.content.setText(item.getContent());
    } else {
      binding.content.setVisibility(View.GONE);
    }

    boolean linkTxtEmpty = item.getLinkText() == null
      || StringsKt.isBlank(item.getLinkText());
    if (!linkTxtEmpty) {
      binding.post.setVisibility(View.VISIBLE);
      binding.post.setText(item.getLinkText());

      // The button shows whenever the link text is present, even when the link itself is blank.
      boolean linkEmpty = item.getLink() == null
        || StringsKt.isBlank(item.getLink());
      if (!linkEmpty) {
        binding.post.setOnClickListener(new AnnouncementLinkListener(item));
      } else {
        // Clearing the listener stops a reused holder from keeping the previous item's link when
        // this item has none.
        binding.post.setOnClickListener(null);
      }
    } else {
      // Only visibility changes here; any earlier listener stays on the hidden button.
      binding.post.setVisibility(View.GONE);
    }
  }


}

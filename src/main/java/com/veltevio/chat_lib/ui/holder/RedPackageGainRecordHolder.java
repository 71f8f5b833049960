/*
 * Holds one row of a red packet gain list and fills it from a RedPacketRecord: the user's avatar,
 * the nickname and the gained award. bindRecord can be called again when the row is reused, and
 * each call replaces all three values.
 */
package com.veltevio.chat_lib.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.databinding.HolderRedPackageGainRecordBinding;

import app.chat.message.RedPacketRecord;

public final class RedPackageGainRecordHolder extends RecyclerView.ViewHolder {

  public final HolderRedPackageGainRecordBinding binding;

  public RedPackageGainRecordHolder(@NonNull View itemView) {
    super(itemView);
    binding = HolderRedPackageGainRecordBinding.bind(itemView);
  }

  public void bindRecord(@NonNull RedPacketRecord record) {
    // The default head drawable is passed along with the icon for the image view to use.
    binding.recordUserAvatar.setImage(record.getUserIcon(),
      R.drawable.ic_chat_default_head
    );
    binding.recordUserNickName.setText(record.getNickname());
    binding.recordReward.setText(record.getGainAward());
  }
}

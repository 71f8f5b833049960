/*
 * Binds one member row: it writes the member's name, then shows either a fixed icon or the
 * member's avatar with an optional drawable after the name, and hands the item's own click
 * listener to the whole row. The binding is looked up once in the constructor and reused on every
 * setData call.
 */
package com.veltevio.chat_lib.module.attar.view.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.databinding.HolderAitAccountBinding;

import app.team.member.model.MemberItem;

import app.base.util.ScreenUtils;

public final class AitAccountHolder extends BaseViewHolder<MemberItem> {

    public final HolderAitAccountBinding binding;

    public AitAccountHolder(View itemView) {
        super(itemView);
        HolderAitAccountBinding bind = HolderAitAccountBinding.bind(itemView);
        binding = bind;
    }

    @Override
    public void setData(MemberItem data) {
        super.setData(data);
        TextView accountNameView = binding.tvAccountName;
        accountNameView.setText(data.getName());
        // A checked item shows a fixed resource icon and skips both the avatar load and the
        // handling of the trailing drawable.
        if (data.getChecked()) {
            binding.accountIcon.setImageResource(R.drawable.ic_chat_ait_search_all);
        }else {
            binding.accountIcon.loadAvatar(data.getAccount());
            // getPosition holds a drawable resource id, and -1 means none. The else branch clears
            // the drawables so a reused row doesn't keep the icon of the item it showed before.
            if (data.getPosition() != -1) {
                Context context = this.mContext;
                Drawable drawable = context.getResources().getDrawable(data.getPosition());
                binding.tvAccountName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                TextView accountNameView2 = binding.tvAccountName;
                accountNameView2.setCompoundDrawablePadding(ScreenUtils.dp2px(this.mContext, 5.0f));
            }else {
                binding.tvAccountName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
        binding.getRoot().setOnClickListener(data.getClickListener());


    }
}

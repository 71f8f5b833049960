/*
 * Shows a bottom tip row in a RecyclerView, using the HeaderItem's title as the text and its count
 * as the row's top margin in pixels.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderMainBottomTipsBinding
import app.home.item.HeaderItem

/**
 * 底部提示holder
 */
class HolderBottomTips(itemView: View) : BaseViewHolder<HeaderItem>(itemView) {

    private val binding = HolderMainBottomTipsBinding.bind(itemView)

    /**
     * The root's layout params are cast to RecyclerView.LayoutParams, so this holder only works
     * when a RecyclerView lays out the row.
     */
    override fun setData(data: HeaderItem) {
        super.setData(data)

        (binding.root.layoutParams as RecyclerView.LayoutParams).topMargin = data.count

        binding.bottomViewText.text = data.title
    }
}

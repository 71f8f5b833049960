/*
 * Draws one entry of the find-game category column and styles it against the selected index shared
 * through DiscoverFindGameFragment's companion. setData first resets the title to the plain colour
 * and normal weight and hides the selection marker. It then picks a highlight or neighbour
 * background by comparing the item's type with that index, so a recycled holder does not keep
 * another item's look. Type 0 has its own branch; every other type starts from the card
 * background, and only the selected item and its two direct neighbours are changed from it.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.graphics.Typeface;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderFindGameCategoryItemBinding;
import com.ll.llgame.module.main.view.fragment.DiscoverFindGameFragment;
import com.quanquanyouxi.apk.R;

import app.home.item.ButtonItem;
import app.model.ButtonAction;
import app.base.util.AppContext;

public final class HolderFindGameCategory extends BaseViewHolder<ButtonItem> {

  public final HolderFindGameCategoryItemBinding binding;

  public HolderFindGameCategory(View view) {
    super(view);
    binding = HolderFindGameCategoryItemBinding.bind(view);
  }

  @Override public void setData(ButtonItem data) {
    super.setData(data);
    // A missing action leaves the title text null rather than failing.
    ButtonAction action = data.getAction();
    binding.categoryTitle.setText(action != null ? action.getTitle() : null);
    binding.getRoot().setOnClickListener(data.getClickListener());
    binding.categoryTitle.setTextColor(AppContext.getContext().getResources().getColor(R.color.common_5f6672));
    binding.bgCategorySelected.setVisibility(View.GONE);
    binding.categoryTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    // Each sub-branch of the type 0 case sets its own background, so this case needs no default
    // one; with the index at 1 it uses the right-radius drawable, and at 2 or more the
    // after-selected drawable.
    if (data.getType() == 0) {
      if (DiscoverFindGameFragment.Companion.getSelectedIndex().get() == 0) {
        binding.categoryTitle.setTextColor(AppContext.getContext().getResources().getColor(R.color.font_gray_333));
        binding.categoryTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.bgCategorySelected.setVisibility(View.VISIBLE);
        binding.bgCategoryItem.setBackground(
            mContext.getResources().getDrawable(R.color.common_gray_f5f6f8));
      } else if (DiscoverFindGameFragment.Companion.getSelectedIndex().get() == 1) {
        binding.categoryTitle.setTextColor(AppContext.getContext().getResources().getColor(R.color.common_5f6672));
        binding.bgCategoryItem.setBackground(
            AppContext.getContext().getResources().getDrawable(R.drawable.bg_category_right_radius));
      } else {
        binding.categoryTitle.setTextColor(AppContext.getContext().getResources().getColor(R.color.common_5f6672));
        binding.bgCategoryItem.setBackground(
            mContext.getResources().getDrawable(R.drawable.bg_category_after_selected));
      }
    } else {
      binding.bgCategoryItem.setBackground(
          mContext.getResources().getDrawable(R.drawable.bg_common_card));
      // With the selected index at 3, type 3 is bolded and marked, type 2 gets the before-selected
      // background, type 4 the after-selected one, and all other types keep bg_common_card.
      if (data.getType() == DiscoverFindGameFragment.Companion.getSelectedIndex().get()) {
        binding.categoryTitle.setTextColor(AppContext.getContext().getResources().getColor(R.color.font_gray_333));
        binding.categoryTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.bgCategorySelected.setVisibility(View.VISIBLE);
        binding.bgCategoryItem.setBackground(
            mContext.getResources().getDrawable(R.color.common_gray_f5f6f8));
      } else if (data.getType() == DiscoverFindGameFragment.Companion.getSelectedIndex().get() - 1) {
        binding.categoryTitle.setTextColor(AppContext.getContext().getResources().getColor(R.color.common_5f6672));
        binding.bgCategoryItem.setBackground(
            AppContext.getContext().getResources().getDrawable(R.drawable.bg_category_before_selected));
      } else if (data.getType() == DiscoverFindGameFragment.Companion.getSelectedIndex().get() + 1) {
        binding.categoryTitle.setTextColor(AppContext.getContext().getResources().getColor(R.color.common_5f6672));
        binding.bgCategoryItem.setBackground(
            mContext.getResources().getDrawable(R.drawable.bg_category_after_selected));
      }
    }
  }

}

/*
 * Shows one game row of the find-game list and opens the game when tapped. setData stores the
 * bound GameInfo in softData, hands it to the row view, and shows a rank badge for the first three
 * positions. The click listener is set once in the constructor and reads softData at click time,
 * so it acts on the game last stored by setData.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderFindGameListItemBinding;
import com.quanquanyouxi.apk.R;

import app.init.ViewJumpManager;
import app.home.item.GameListItemData;
import app.home.item.SoftDataItem;
import app.model.GameInfo;
import core.data.model.PackageFile;
import app.base.util.AppContext;

public final class HolderFindGameListItem extends BaseViewHolder<SoftDataItem> {

  public final HolderFindGameListItemBinding binding;

  public GameInfo softData;

  public HolderFindGameListItem(View view) {
    super(view);
    binding = HolderFindGameListItemBinding.bind(view);
    // clickListener is a field initializer, which Java runs before this constructor body, so it is
    // already set here.
    view.setOnClickListener(clickListener);
  }

  public final GameInfo getSoftData() {
    return softData;
  }

  public final View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // 类型 103 直接用网页打开
      if (getSoftData() != null && getSoftData().getBase() != null
          && getSoftData().getBase().getType() == 103) {
        // The web view gets the package file's URL, or null when there is none, and the detail
        // page is not opened.
        PackageFile htmlLink = getSoftData().getBase().getPackageFile();
        ViewJumpManager.openSimpleWebView(mContext, "",
            htmlLink != null ? htmlLink.getUrl() : null, false, null, false, 0);
        return;
      }
      // Without bound data the detail page is opened with id 0 and a null name and package.
      long appId = 0;
      if (getSoftData() != null) {
        appId = getSoftData().getId();
      }
      ViewJumpManager.openGameDetail(v.getContext(),
          getSoftData() == null || getSoftData().getBase() == null ? null : getSoftData().getBase().getAppName(),
          getSoftData() == null || getSoftData().getBase() == null ? null : getSoftData().getBase().getPkgName(),
          appId, -1);
    }
  };

  @Override
  public void setData(SoftDataItem data) {
    super.setData(data);
    // A null game returns here, so softData and the views keep what an earlier binding set.
    if (data.getSoftData() == null) {
      return;
    }
    softData = data.getSoftData();

    GameListItemData listViewItemData = new GameListItemData();
    listViewItemData.setSoftData(data.getSoftData());
    binding.findGameListItemView.setData(listViewItemData);

    binding.findGameHolderRank.setVisibility(View.GONE);
    // Positions 0, 1 and 2 get badges rank_1 to rank_3, so position 1 shows bg_find_game_rank_2;
    // any other position leaves the badge hidden.
    switch (data.getPosition()) {
      case 0:
        binding.findGameHolderRank.setImageDrawable(AppContext.getContext().getResources().getDrawable(
            R.drawable.bg_find_game_rank_1));
        binding.findGameHolderRank.setVisibility(View.VISIBLE);

        break;
      case 1:
        binding.findGameHolderRank.setImageDrawable(AppContext.getContext().getResources().getDrawable(
            R.drawable.bg_find_game_rank_2));
        binding.findGameHolderRank.setVisibility(View.VISIBLE);
        break;
      case 2:
        binding.findGameHolderRank.setImageDrawable(AppContext.getContext().getResources().getDrawable(
            R.drawable.bg_find_game_rank_3));
        binding.findGameHolderRank.setVisibility(View.VISIBLE);
        break;
      default:
        binding.findGameHolderRank.setVisibility(View.GONE);

        break;
    }
  }

}

/*
 * Binds an OpenGameItem into one reminder row through view binding: icon, name, platform label,
 * open time, server or sub name, and a status button. The constructor registers the status button
 * for child clicks and widens the info margins on the XXAppStore platform. setData hides the name
 * and installs a one-shot pre-draw listener. That listener caps the name's width to whatever space
 * the measured label leaves, then shows it again. Status codes 0 to 3 map to fixed texts, and only
 * status 1 makes the button clickable.
 */
package com.ll.llgame.module.open.view.holder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import app.base.util.ScreenUtils;
import app.base.util.log.Logger;
import app.eventbus.image.option.ImageOptions;
import app.config.AppConstants;
import com.ll.llgame.databinding.HolderMyNotificationBinding;
import com.ll.llgame.module.open.model.OpenGameItem;
import app.core.main.util.TimeFormatUtils;
import app.model.OpenGameInfo;
import app.model.PlatformType;
import com.quanquanyouxi.apk.R;

/**
 * @brief 已提醒游戏Item
 */
public class OpenGameNotificationHolder extends BaseViewHolder<OpenGameItem> {

  public HolderMyNotificationBinding binding;

  public OpenGameNotificationHolder(View itemView) {
    super(itemView);

    binding = HolderMyNotificationBinding.bind(itemView);

    // The activity's child click listener matches on this id to offer cancellation.
    addOnClickListener(R.id.tv_my_notification_status);

    // The margin change applies only on XXAppStore; ScreenUtils.dp2px converts 10 dp to pixels for
    // the current screen.
    if (AppConstants.appType == PlatformType.PI_XXAppStore) {
      ((RelativeLayout.LayoutParams) binding.layoutGameInfo.getLayoutParams()).leftMargin = ScreenUtils.dp2px(mContext, 10);
      ((RelativeLayout.LayoutParams) binding.layoutGameInfo.getLayoutParams()).rightMargin = ScreenUtils.dp2px(mContext, 10);
    }
  }

  /**
   * Runs at pre-draw time, when widths are measured. For example, an info layout 600 px wide, with
   * a visible label 120 px wide and a 10 px start margin, caps the name at 470 px. The method
   * always returns true, so the pending draw goes ahead.
   */
  private boolean adjustTitleWidth(OpenGameItem item) {

    int maxWidth = binding.layoutGameInfo.getWidth();

    if (binding.gameLabel.getVisibility() == View.VISIBLE) {
      // 减去右侧图标的宽度
      maxWidth -= (binding.gameLabel.getWidth() + ((LinearLayout.LayoutParams) binding.gameLabel
          .getLayoutParams()).getMarginStart());
    }

    binding.tvGameName.setMaxWidth(maxWidth);

    binding.tvGameName.setVisibility(View.VISIBLE);

    return true;
  }

  @Override
  public void setData(final OpenGameItem item) {
    super.setData(item);

    // The name stays hidden until the pre-draw callback has applied the width cap, so it never
    // draws at the wrong width.
    binding.tvGameName.setVisibility(View.GONE);
    binding.tvGameName.getViewTreeObserver().addOnPreDrawListener(
        new android.view.ViewTreeObserver.OnPreDrawListener() {
          @Override
          public boolean onPreDraw() {
            // Once is enough: the width it sets would ask for another layout and draw each time.
            binding.tvGameName.getViewTreeObserver().removeOnPreDrawListener(this);
            return adjustTitleWidth(item);
          }
        });


    OpenGameInfo gameInfo = item.getGameInfo();
    String iconUrl = gameInfo.getAppInfo().getBase().getThumbnail().getUrl();
    String title = gameInfo.getAppInfo().getBase().getAppName();
    float discount = gameInfo.getAppInfo().getDiscount().getDiscountRate();
    // Multiplying by 1000L forces long arithmetic and scales the raw start time by 1000, so 5
    // becomes 5000, before formatting.
    String time = TimeFormatUtils.formatTimestamp(gameInfo.getStartTime() * 1000L);
    String serverName = gameInfo.getServerName();
    String status = getStatusText(item.getStatus());

    Logger.d("OpenGameNotificationHolder", "iconUrl : " + iconUrl);
    Logger.d("OpenGameNotificationHolder", "title : " + title);
    Logger.d("OpenGameNotificationHolder", "discount : " + discount);
    Logger.d("OpenGameNotificationHolder", "time : " + time);
    Logger.d("OpenGameNotificationHolder", "serverName : " + serverName);
    Logger.d("OpenGameNotificationHolder", "status : " + status);

    binding.ivGameIcon.setImage(iconUrl, ImageOptions.defaultOptions());
    binding.tvGameName.setText(title);

    // LiuLiu shows the label bound to the app info, and XXAppStore hides it. On any other platform
    // the label's visibility is left unchanged, which in turn affects the width computed in
    // adjustTitleWidth.
    if (AppConstants.appType ==
        PlatformType.PI_LiuLiu_APP) {
      binding.gameLabel.setVisibility(View.VISIBLE);
      binding.gameLabel.bindData(gameInfo.getAppInfo(), 1,
          true);
    } else if (AppConstants.appType ==
        PlatformType.PI_XXAppStore) {
      binding.gameLabel.setVisibility(View.GONE);
    }

    binding.tvOpenTime.setText(time);

    // Type 1 rows show the server name, and other types show the sub name. An empty value hides
    // the view, so no blank line remains.
    if (gameInfo.getType() == 1) {
      if (TextUtils.isEmpty(serverName)) {
        binding.tvServerName.setVisibility(View.GONE);
      } else {
        binding.tvServerName.setVisibility(View.VISIBLE);
        binding.tvServerName.setText(serverName);
      }
    } else {
      if (TextUtils.isEmpty(gameInfo.getSubName())) {
        binding.tvServerName.setVisibility(View.GONE);
      } else {
        binding.tvServerName.setVisibility(View.VISIBLE);
        binding.tvServerName.setText(gameInfo.getSubName());
      }
    }

    binding.tvMyNotificationStatus.setText(status);
    binding.tvMyNotificationStatus.setBackgroundResource(R.drawable.bg_btn_notification);

    // Status 1 gets small grey clickable text, matching the only status the activity acts on.
    // Every other status is larger and not clickable.
    if (item.getStatus() == 1) {
      binding.tvMyNotificationStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.common_979ca5));
      binding.tvMyNotificationStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
      binding.tvMyNotificationStatus.setClickable(true);
    } else {
      binding.tvMyNotificationStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.font_gray_999));
      binding.tvMyNotificationStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
      binding.tvMyNotificationStatus.setClickable(false);
    }

  }

  /**
   * Unknown codes return an empty string, so the button shows no text rather than failing.
   */
  public final String getStatusText(int status) {
    switch (status) {
      case 0:
        return "已取消";

      case 1:
        return "取消提醒";

      case 2:
        return "已提醒";

      case 3:
        return "已失效";

      default:
        break;
    }

    return "";
  }
}

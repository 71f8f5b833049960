/*
 * Binds an OpenServerItem into a row with a start time, a content text and a remind button.
 * setData picks one of three button styles. The button is disabled once the start time has passed
 * or the server type is not 1. Otherwise it offers to cancel when NetworkChangeSubscriber reports
 * the item's app id as subscribed, and offers to remind when it does not. The time text also
 * changes colour and format depending on the item's position in the list and on its server type.
 */
package com.ll.llgame.module.open.view.holder;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import app.base.util.Clock;
import com.ll.llgame.module.open.model.OpenServerItem;
import com.ll.llgame.module.open.util.NetworkChangeSubscriber;
import app.core.main.util.TimeFormatUtils;
import com.quanquanyouxi.apk.R;

public class GameOpenServerContentHolder extends BaseViewHolder<OpenServerItem> {

  public TextView timeView;
  public TextView buttonView;
  public TextView contentView;

  public GameOpenServerContentHolder(
      View itemView) {
    super(itemView);

    timeView = (TextView) itemView.findViewById(R.id.tv_game_open_server_time);
    buttonView = (TextView) itemView.findViewById(R.id.tv_game_open_server_button);
    contentView = (TextView) itemView.findViewById(R.id.tv_game_open_server_content);

    // Registers the button so taps reach the adapter's item child click listener.
    addOnClickListener(R.id.tv_game_open_server_button);
  }

  /**
   * True only when the current clock is strictly past startTime: with now 1000 and start 1000 the
   * difference is 0, so the row is not yet passed.
   */
  public final boolean hasPassed(long startTime) {
    return Clock.now() - startTime > 0;
  }

  /**
   * Each style sets text, colour, size, background and enabled state together, so a recycled
   * holder never keeps parts of the previous row's style.
   */
  public final void setCancelRemindStyle() {
    buttonView.setText("取消提醒");
    buttonView.setTextColor(itemView.getContext().getResources().getColor(R.color.font_gray_666));
    buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
    buttonView.setBackgroundResource(R.drawable.bg_btn_cancel_remind_selector);
    buttonView.setEnabled(true);
  }

  public final void setRemindEnabledStyle() {
    buttonView.setText("提醒");
    buttonView.setTextColor(Color.WHITE);
    buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    buttonView.setBackgroundResource(R.drawable.bg_btn_remind_selector);
    buttonView.setEnabled(true);
  }

  public final void setRemindDisabledStyle() {
    buttonView.setText("提醒");
    buttonView.setTextColor(Color.WHITE);
    buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    buttonView.setBackgroundResource(R.drawable.bg_btn_remind_selector);
    buttonView.setEnabled(false);
  }

  @Override
  public void setData(OpenServerItem item) {
    super.setData(item);


    String content = item.getContent();
    long time = item.getStartTime();

    // A past start, or any server type other than 1, disables reminding whatever the subscription
    // state is.
    if (hasPassed(item.getStartTime()) || item.getServerInfo().getType() != 1) {
      setRemindDisabledStyle();
    } else {
      if (NetworkChangeSubscriber.getInstance().isSubscribed(item.getAppId())) {
        setCancelRemindStyle();
      } else {
        setRemindEnabledStyle();
      }
    }

    contentView.setText(content);

    // indexOf searches the adapter's whole data list using the item's equals. Only the first row
    // whose start is still ahead gets orange; all other rows are reset to black so recycled views
    // lose the highlight.
    if (mAdapter.getData().indexOf(item) == 0 && !hasPassed(item.getStartTime())) {
      timeView.setTextColor(mContext.getResources().getColor(R.color.common_orange2));
    } else {
      timeView.setTextColor(mContext.getResources().getColor(R.color.common_black));
    }
    // Type 1 shows date and time; every other type shows the date alone.
    if (item.getServerInfo().getType() == 1) {
      timeView.setText(TimeFormatUtils.formatDateTime(time));
    } else {
      timeView.setText(TimeFormatUtils.formatDate(time));
    }
  }
}

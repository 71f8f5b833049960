/*
 * Binds an OpenServerItem into a row with a time, a content text and a button whose selected state
 * marks an active reminder. The button is selected only when the start time has not passed, the
 * server type is 1, and NetworkChangeSubscriber reports the app id as subscribed. Type 1 shows
 * date and time, and other types show the date only.
 */
package com.ll.llgame.module.open.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import app.base.util.Clock;
import com.ll.llgame.module.open.model.OpenServerItem;
import com.ll.llgame.module.open.util.NetworkChangeSubscriber;
import app.core.main.util.TimeFormatUtils;
import com.quanquanyouxi.apk.R;

public class OpenServerContentHolder extends BaseViewHolder<OpenServerItem> {

  public TextView timeView;
  public TextView buttonView;
  public TextView contentView;

  public OpenServerContentHolder(
      View itemView) {
    super(itemView);

    timeView = (TextView) itemView.findViewById(R.id.tv_v5_game_open_server_time);
    buttonView = (TextView) itemView.findViewById(R.id.tv_v5_game_open_server_button);
    contentView = (TextView) itemView.findViewById(R.id.tv_v5_game_open_server_content);
    // Makes button taps reach the adapter's item child click listener.
    addOnClickListener(R.id.tv_v5_game_open_server_button);
  }

  /**
   * Same strict comparison as the other holder: a start time equal to now counts as not yet
   * passed.
   */
  public final boolean hasPassed(long startTime) {
    return Clock.now() - startTime > 0;
  }

  public final void setButtonSelected(boolean selected) {
    buttonView.setSelected(selected);
  }

  @Override
  public void setData(OpenServerItem item) {
    super.setData(item);


    String content = item.getContent();
    long time = item.getStartTime();

    // A past start or a non-1 server type always clears the selection, so a recycled view cannot
    // show a stale reminder.
    if (hasPassed(item.getStartTime()) || item.getServerInfo().getType() != 1) {
      setButtonSelected(false);
    } else {
      if (NetworkChangeSubscriber.getInstance().isSubscribed(item.getAppId())) {
        setButtonSelected(true);
      } else {
        setButtonSelected(false);
      }
    }

    contentView.setText(content);

    if (item.getServerInfo().getType() == 1) {
      timeView.setText(TimeFormatUtils.formatDateTime(time));

    } else {
      timeView.setText(TimeFormatUtils.formatDate(time));
    }
  }
}

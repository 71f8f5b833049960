/*
 * Handles a tap on an announcement's link by opening the item's link through the SDK's web view
 * delegate. In game SDK mode it then reports event 2675 with the item's game id and group name.
 */
package com.veltevio.chat_lib.ui.holder;

import android.view.View;

import chat.sdk.ChatSdkManager;
import chat.sdk.api.WebViewDelegate;
import app.chat.message.ChatItem;
import app.chat.text.AnalyticsTracker;

public final class AnnouncementLinkListener implements View.OnClickListener {

  /**
   * Set once in the constructor; every click opens the link and reads the analytics values from
   * this same item.
   */
  public final ChatItem item;

  @Override
  public void onClick(View view) {
    ChatSdkManager.Companion companion = ChatSdkManager.Companion;
    WebViewDelegate webViewDelegate = companion.getInstance().getWebViewDelegate();
    String link = item.getLink();
    webViewDelegate.openUrl(link);
    // The URL opens in every mode, and only the analytics report depends on the game SDK check.
    if (companion.getInstance().isGameSdk()) {
      AnalyticsTracker.EventBuilder eventBuilder = AnalyticsTracker.EventTracker.getInstance().newEvent();
      eventBuilder.put("gameId", String.valueOf(item.getGameId()));
      eventBuilder.put("groupName", item.getGroupName());
      eventBuilder.report(2675);
    }
  }

  public AnnouncementLinkListener(ChatItem item) {
    this.item = item;
  }


}

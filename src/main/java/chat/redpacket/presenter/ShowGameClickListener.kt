/*
 * A single shared click listener that opens the game list URL through the SDK's web view delegate.
 */
package chat.redpacket.presenter

import android.view.View
import chat.sdk.ChatSdkManager
import im.chat.session.request.ChatChannel

object ShowGameClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ChatSdkManager.instance.webViewDelegate.openUrl(ChatChannel.gameListUrl())
    }

}

/*
 * Contract each advertising integration implements: init starts it from a JSON configuration and a
 * channel, and onResume and onPause receive activity lifecycle events.
 */
package ad.platform;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public interface AdPlatform {

    public void onResume(Activity activity);

    public void onPause(Activity activity);

    public void init(Context context, JSONObject adPlatformJson, String channelId);

}

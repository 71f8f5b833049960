/*
 * Timer task that records a REGISTER action through BaiduAction and logs it; BaiduSdkManager
 * schedules it ten seconds after setup.
 */
package ad.platform.baidu;

import android.util.Log;

import com.baidu.mobads.action.BaiduAction;

import java.util.TimerTask;

/**
 * Baidu SDK Register事件延迟10s触发
 */

public final class RegisterTask extends TimerTask {
    @Override
    public void run() {
        BaiduAction.logAction("REGISTER");
        Log.i("BaiduSDKManager", "===baidu upload register（delay 10s）===");
    }
}

/*
 * Holds home and activity counts and the current activity name across tab switches, reached
 * through a lazily created singleton. The two count setters post an EventBus event only when the
 * value changes. The reset methods assign the default of 6 directly and post nothing.
 * ExchangePresenter reads the home count and activity name when it requests and shows goods.
 */
package app.tabs;

import com.client.app.ui.bus.event.ActivityCountChangedEvent;
import com.client.app.ui.bus.event.HomeCountChangedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 用于切tab时存状态
 */
public class TabState {
    public static TabState instance;

    //===============首页==================//
    public int homeCount;

    //===============交易页===============//
    public int activityCount;
    public String activityName = "";

    public static TabState getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating an instance.
        if (instance == null) {
            synchronized (TabState.class) {
                if (instance == null) {
                    instance = new TabState();
                }
            }
        }
        return instance;
    }

    //==============以下是首页的相关方法===============//

    public void resetHomeCount() {
        // Like resetActivity, this also empties activityName, so either reset clears the name.
        homeCount = 6;
        activityName = "";
    }

    //==============以下是交易页面的相关方法===============//

    public void resetActivity() {
        activityCount = 6;
        activityName = "";
    }

    public int getActivityCount() {
        return activityCount;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getHomeCount() {
        return homeCount;
    }

    // 重置cache
    public void resetAll() {
        resetHomeCount();
        resetActivity();
    }

    /**
     * Posts the home event even with no count change, for listeners that must refresh anyway.
     */
    public void notifyHomeChanged() {
        EventBus.getDefault().post(new HomeCountChangedEvent());
    }


    public void setActivityCount(int activityCount) {
        // Posting only on change means setting 6 right after a reset to 6 posts nothing.
        if (this.activityCount != activityCount) {
            this.activityCount = activityCount;
            EventBus.getDefault().post(new ActivityCountChangedEvent());
        }
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setHomeCount(int homeCount) {
        if (this.homeCount != homeCount) {
            this.homeCount = homeCount;
            EventBus.getDefault().post(new HomeCountChangedEvent());
        }
    }
}

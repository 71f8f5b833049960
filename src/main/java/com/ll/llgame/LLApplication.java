/*
 * onCreate runs the startup steps in a fixed order, each after the ones it depends on. The app
 * context comes first, then the environment, file paths, saved user, login SDK, channel, cloud
 * switches and download notifications. A lifecycle callback then tracks the current activity on
 * create and resume, and forwards resume and pause to AdManager.
 */
package com.ll.llgame;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import ad.platform.AdManager;
import app.base.util.AppContext;
import app.config.UrlConfig;
import app.init.ActivityHolder;
import app.init.ChannelV2Manager;
import app.init.CloudSwitchManager;
import app.init.UserInfoManager;
import app.login.LoginConfig;
import app.login.LoginManager;
import app.storage.FilePaths;
import com.ll.llgame.service.DownloadNotifyManager;

/**
 * The app's Application: sets up the app-context holder, the server addresses and the storage
 * paths, restores the signed-in user from UserInfoManager's file, initialises the login SDK, reads
 * the channel data of the APK, asks for the cloud switches, starts the download notifications,
 * keeps ActivityHolder pointed at the activity in front, and passes each activity's resume and
 * pause to the ad platform (which the splash starts).
 */
public class LLApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so every helper initialised below can already reach the application.
        AppContext.setApplication(this);
        // The chat kit's context as well: the album picker reads it before any sign-in.
        app.im.chat.core.AppContext.context = this;
        // Chosen before any of the request helpers below read the server addresses.
        UrlConfig.switchEnvironment(false);
        FilePaths.init(this);
        UserInfoManager.loadUserInfo(this);
        LoginManager.init(LoginConfig.Builder.create(this).build());
        // The channel sets the request code, which the cloud switches read; so it comes first.
        ChannelV2Manager.companion.getInstance().loadChannelInfo();
        CloudSwitchManager.companion.getInstance().requestCloudSwitches();
        // getInstance is called only so the manager is created now.
        DownloadNotifyManager.getInstance();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Set on create as well as on resume, so a new activity is current even before it
                // resumes.
                ActivityHolder.getInstance().setActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityHolder.getInstance().setActivity(activity);
                AdManager.Companion.getInstance().onResume(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // ActivityHolder is not changed on pause or destroy, so the last activity created
                // or resumed stays held.
                AdManager.Companion.getInstance().onPause(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}

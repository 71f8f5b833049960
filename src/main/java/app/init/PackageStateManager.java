/*
 * Collects games that are both recorded locally and still installed, sends their package and
 * version to the update service on a background thread, and keeps the answer in a shared
 * SoftwareList of games that have a newer version available. refreshPackage trims that list one
 * package at a time once the installed version catches up. Every change is announced through
 * notifyListeners, which posts to a main-looper Handler so listeners run on the main thread. The
 * manager is a lazily created singleton, and addListener immediately pushes the current list to a
 * newly added listener.
 */
package app.init;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.text.TextUtils;

import com.ll.llgame.model.DownloadInfo;

import app.client.core.data.LocalGame;
import app.client.core.service.UpdateApi;
import app.storage.FilePaths;
import app.base.util.AppContext;
import app.common.util.VersionUtils;
import app.base.util.log.Logger;
import app.model.GameList;
import app.proto.model.GameListReply;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.model.GameInfo;
import app.model.SoftBase;

import java.util.ArrayList;

/**
 * 检测更新.<br/>
 * 会收集本地记录且已安装的游戏,并将这些信息发送给服务器检查更新.
 */
public class PackageStateManager {
    public static PackageStateManager instance;
    /**
     * Synchronized so that concurrent first calls build only one instance, which is built with
     * AppContext.getContext().
     */
    public static synchronized PackageStateManager getInstance() {
        if (instance == null) {
            instance = new PackageStateManager(AppContext.getContext());
        }
        return instance;
    }

    public interface PackageStateListener {
        /**
         * 当过期软件列表发生变化时触发此事件
         * @param list 过期软件列表
         */
        void onListChanged(SoftwareList list);
    }

    /**
     * 过期软件列表
     */
    public SoftwareList softwareList;
    public ArrayList<PackageStateListener> listeners;
    public Context context;
    public Handler handler;

    /**
     * When no context is available, handler creation is skipped and getHandler retries it later;
     * until then notifyListeners does nothing.
     */
    public PackageStateManager(Context context) {
        this.context = context;
        listeners = new ArrayList<>();

        if (getSafeContext() != null) {
            handler = new Handler(getSafeContext().getMainLooper());
        }

        softwareList = new SoftwareList();
    }

    //获取当前游戏安装列表
    public final ArrayList<SoftBase> buildGameList() {
        // Copies the local records first so the loop works on a snapshot. It then keeps only
        // packages that isInstalled reports and maps each to a SoftBase carrying the name, the
        // package and the version from the local record, not from the package manager.
        ArrayList<LocalGame> localGames = new ArrayList<>(GameDataManager.Companion.getInstance().getLocalGames());
        SoftBase gameItem;
        ArrayList<SoftBase> softBases = new ArrayList<>();
        for (LocalGame localGame : localGames) {
            if (!GameDataManager.isInstalled(localGame.packageName)) {
                continue;
            }
            gameItem = SoftBase.newBuilder()
                    .setVersionName(localGame.version)
                    .setPkgName(localGame.packageName)
                    .setAppName(localGame.name)
                    .build();
            softBases.add(gameItem);
        }
        return softBases;
    }



    /**
     * 刷新指定的包在过期软件列表中的状态.
     */
    public void refreshPackage(String packageName) {
        // A failed package lookup leaves mAppInfo null, which, like a missing record, falls to the
        // else branch and removes the package; with no record that removal is a no-op. Listeners
        // are notified even when nothing changed.
        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        PackageInfo mAppInfo = null;
        try {
            mAppInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        GameInfo record = softwareList.findByPackage(packageName);
        //如果过期列表里面有这个应用,并且已经安装了这个应用，判断下，已安装的应用跟过期列表的应用版本，小于则不删除
        if (mAppInfo!=null && record!=null){
            // A result of zero or more is treated as the installed version having reached the
            // listed one, so the entry is dropped; a negative result keeps it as still outdated.
            int compareVersion = VersionUtils.compareVersion(mAppInfo.versionName, record.getBase().getVersionName());
            if (compareVersion >= 0){
                softwareList.removeByPackage(packageName);
            }
        }else {
            softwareList.removeByPackage(packageName);
        }
        notifyListeners();
    }

    //安全的获取上下文
    public final Context getSafeContext() {
        // Falls back to AppContext when the stored context is null and caches the result; it can
        // still return null.
        if (context == null) {
            context = AppContext.getContext();
        }
        return context;
    }

    public final Handler getHandler() {
        // Built on the first call that finds a context, then reused.
        if (handler == null) {
            if (getSafeContext() != null) {
                handler = new Handler(getSafeContext().getMainLooper());
            }
        }

        return handler;
    }

    public SoftwareList getSoftwareList() {
        return softwareList;
    }

    /**
     * 过期软件列表发生变化，通知所有监听者
     */
    public void notifyListeners() {
        // No handler means no notification. The posted task reads the field when it runs, so
        // listeners see the list as it is at that time, not when notify was called.
        if (getHandler() != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Iterates over a copy so a listener that adds or removes listeners inside
                    // onListChanged does not disturb this loop.
                    ArrayList<PackageStateListener> tempContext = new ArrayList<>(listeners);
                    SoftwareList softwareList;
                    for (PackageStateListener listener : tempContext) {
                        // Recreates an empty list if the field was set to null, so listeners never
                        // receive null.
                        if (PackageStateManager.this.softwareList == null) {
                            PackageStateManager.this.softwareList = new SoftwareList();
                        }
                        softwareList = PackageStateManager.this.softwareList;
                        listener.onListChanged(softwareList);
                    }
                }
            });
        }
    }

    public void addListener(PackageStateListener listener) {
        registerListener(listener, true);
    }

    /**
     * A listener that is already registered is ignored, including its initial notification. With
     * triggerInitialState the post reaches every registered listener, not just the new one.
     */
    public void registerListener(PackageStateListener listener, boolean triggerInitialState) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            if (triggerInitialState) {
                notifyListeners();
            }
        }
    }


    public void checkUpdates() {
        scanUpdates(null);
    }

    /**
     * Each call starts a new thread. When a callback is given, it gets onSuccess(null) or
     * onFailure(null), never the response itself.
     */
    public void scanUpdates(final ResponseCallback callback) {
        new Thread() {
            @Override
            public void run() {
                ArrayList<SoftBase> softwareObjects = buildGameList();
                Logger.i("PackageStateManager",  "softwareObjects size " + softwareObjects.size());
                // A false return from checkUpdate is handled in the trailing block as a failure.
                if (!UpdateApi.checkUpdate(softwareObjects, new ResponseCallback() {
                    //处理Response成功
                    @Override
                    public void onSuccess(ResponseWrapper response) {
                        GameListReply listReply = (GameListReply) response.data;
                        // Only status 0 with a non-empty game list counts as success. Any other
                        // status, or an empty list, goes to onFailure and leaves the stored list
                        // unchanged.
                        if (listReply.getStatus() == 0) {
                            GameList gameList = listReply.getGameList();
                            if (gameList != null && gameList.getGamesCount() > 0) {
                                ArrayList<SoftBase> apps = new ArrayList<>(gameList.getGamesList());
                                Logger.i("PackageStateManager", "返回的游戏：" + apps.size());
                                String packageName;
                                String versionName;
                                for (int i = 0; i < apps.size(); i++) {
                                    packageName = apps.get(i).getPkgName();
                                    versionName = apps.get(i).getVersionName();
                                    // Every record gets id 0 and wraps the server's SoftBase, so
                                    // the stored version is the server's, which refreshPackage
                                    // later compares against.
                                    GameInfo record = GameInfo.newBuilder().setId(0L)
                                            .setBase(apps.get(i)).build();

                                    // A package that is not installed leaves mAppInfo null and
                                    // bool true, so it is skipped.
                                    PackageInfo mAppInfo = null;
                                    try {
                                        mAppInfo = PackageStateManager.this.context.getPackageManager().getPackageInfo(packageName, 0);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    //从返回list中拿去versionName packageName等于空，这种就不是有效的数据包，过滤
                                    boolean bool = true;
                                    if (mAppInfo!=null){
                                        String mVersionName = mAppInfo.versionName;
                                        if (!TextUtils.isEmpty(mVersionName) && !TextUtils.isEmpty(packageName)){
                                            // bool only becomes false when the installed version
                                            // compares below the server's and the server gave a
                                            // non-empty package file URL. With a URL set and the
                                            // installed version behind, the game is added; an
                                            // equal or newer version, an empty name or an empty
                                            // URL skips it.
                                            int compareVersion = VersionUtils.compareVersion(mVersionName, versionName);
                                            if (compareVersion < 0){
                                                //检查应用里面downloadUrl被过滤，就不适合推荐给客户更新
                                                bool = TextUtils.isEmpty(apps.get(i).getPackageFile().getUrl());
                                            }
                                        }
                                    }
                                    // Entries with the same package are replaced, never removed,
                                    // here; removal happens only in refreshPackage.
                                    if (!bool){
                                        PackageStateManager.this.softwareList.addOrUpdate(record);
                                    }
                                }
                                // SoftwareList.setDirty ignores its argument and returns the list.
                                PackageStateManager.this.softwareList.setDirty(true);
                                notifyListeners();

                                // The caller's callback fires before the list is written to file.
                                if (callback != null) {
                                    callback.onSuccess(null);
                                }

                                // Writes the whole current list, including entries kept from
                                // earlier scans, and only logs whether the save worked.
                                String path = FilePaths.downloadConfigDir + "NeedUpdateGames.v2list";
                                boolean status = DownloadInfo.saveNeedUpdateGamesToFile(getSoftwareList().getItems(), path);
                                Logger.i("PackageStateManager", "save NeedUpdateGames-->" + status);
                            } else {
                                onFailure(response);
                            }
                        } else {
                            onFailure(response);
                        }
                    }

                    //处理Response失败
                    @Override
                    public void onFailure(ResponseWrapper response) {
                        Logger.i("PackageStateManager", "onFailure:" + response.code + ", " + response.data);
                        // The failure is not passed on in detail: the callback receives null.
                        PackageStateManager.this.softwareList.setDirty(false);
                        if (callback != null) {
                            callback.onFailure(null);
                        }
                    }


                    //更新进度
                    @Override
                    public void onProgress(int index, int total) {

                    }
                })) {
                    PackageStateManager.this.softwareList.setDirty(false);
                    if (callback != null) {
                        callback.onFailure(null);
                    }
                }
            }

        }.start();

    }

    /**
     * Removal uses equals; an unregistered listener is a no-op.
     */
    public void removeListener(PackageStateListener listener) {
        listeners.remove(listener);
    }


}

/*
 * Renders one game's download button as a state machine over download-task, install, reservation
 * and package-list events, and runs the matching action when it is tapped. bindData or
 * bindSoftData stores the game. refreshReservationState or refreshState then picks a show* method,
 * which restyles the button and progress bar and usually records a numeric state through
 * updateState. While listeners are registered, between bind or attach and detach, callbacks from
 * TaskNotifier, InstallManager, PackageStateManager and EventBus redraw through the same methods.
 * onClick switches on the stored state. The download paths pass through a permission explanation,
 * an optional speed-choice dialog and a mobile-data confirmation before DownloadUtils starts a
 * task.
 */
package com.ll.llgame.view.widget.download;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ll.llgame.view.widget.PermissionExplainDialog;
import com.quanquanyouxi.apk.R;

import app.base.util.AppContext;
import app.base.util.Clock;
import app.base.util.NetworkUtils;
import app.base.util.ScreenUtils;
import app.base.util.SizeFormatter;
import app.base.util.log.Logger;
import app.base.util.permission.PermissionCallback;
import app.base.util.permission.PermissionHelper;
import app.base.util.permission.PermissionRequest;
import app.base.util.prefs.SpUtil;
import app.config.AppConstants;
import app.client.core.module.data.model.ReservationChangeEvent;
import app.data.model.TimeLong;
import app.data.model.TimeStateStub;
import app.client.core.module.user.manager.UserInfoSubscriber;
import lib.game.app.permission.PermissionLogUtil;
import lib.game.app.permission.PermissionUtil;
import download.persist.TaskConverter;
import app.client.core.service.download.listener.TaskObserver;
import app.client.core.service.download.listener.TaskRecordListener;
import app.main.core.module.download.record.TaskGroupRecord;
import app.main.core.module.download.record.TaskRecordDto;
import app.main.core.module.download.task.TaskGroup;
import app.client.core.service.download.task.TaskNotifier;
import install.manager.InstallManager;
import app.client.core.service.manager.ChannelConfig;
import app.init.CloudSwitchManager;
import app.init.InitManager;
import app.init.PackageStateManager;
import app.init.SoftwareList;
import app.init.ViewJumpManager;
import app.base.util.AppContext;
import app.download.task.DownloadTask;
import app.download.task.DownloadUtils;
import app.download.task.chain.DefaultVersionLink;
import app.download.task.chain.FallbackVersionLink;
import app.download.task.chain.PackageVersionLink;
import app.widget.dialog.CommonDialog;
import app.view.dialog.DialogHelper;
import app.client.core.ui.widget.download.DownloadEntry;
import app.model.PlatformType;
import app.model.GameInfo;
import app.model.ReservationInfo;
import app.model.SoftBase;
import app.proto.model.SoftDetail;
import app.model.SoftItem;
import app.sdk.device.rom.RomChecker;
import app.sdk.service.core.SdkService;
import app.eventbus.Analytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Every callback this view implements ends in refreshState, updateState or a show* method, so they
 * all share one drawing path.
 */
public final class DownloadProgressBar extends FrameLayout implements TaskRecordListener, View.OnClickListener,
        TaskObserver, PackageStateManager.PackageStateListener, InstallManager.InstallListener {

    public Context context;
    public GameInfo mSoftData;
    public SoftDetail detailData;

    /**
     * Task for pkgName, looked up in TaskGroup by refreshState and onAttachedToWindow. When it is
     * null, refreshState draws update, open or idle, and a click in state 6 returns without doing
     * anything.
     */
    public app.main.core.module.download.task.DownloadTask mDownloadTask;
    public DownloadEntry gameItem;
    /**
     * Key shared by TaskGroup, InstallManager and deleteDownloadFiles. refreshState sets it from
     * DownloadUtils.selectDownloadUrl, and the task callbacks reset it from the package that
     * gameItem resolves from the record's URL.
     */
    public String pkgName;
    public TextView actionButton;
    public ProgressBar progressBar;

    /**
     * Chooses the large styling in the show* methods. When false, applyPadding makes the button
     * wrap its text with 13dp side padding.
     */
    public boolean isLarge;

    public int normalBackground = R.drawable.common_btn_selector;
    public int textColor = android.R.color.white;

    /**
     * State that onClick switches on. It starts at 2002, the value showDownloadIdle writes, so a
     * first showDownloadIdle does not notify stateListener. Task statuses (1, 2, 4, 6) and install
     * result 1002 share this field with the 2001–2008 values that the show* methods set.
     */
    public int state = 2002;
    /**
     * Keeps registerListeners from adding this view twice. Only unregisterListeners clears it.
     */
    public boolean listenersRegistered;

    public ClickListener mDownloadClickCallback;
    public StateChangeListener stateListener;
    public TaskStateListener taskListener;

    /**
     * One-shot flag. onDownloadClick reads it, resets it to false and takes the fallback chain
     * without asking, so the next click shows the speed-choice dialog again.
     */
    public boolean defaultSpeed;
    /**
     * When false, the continue and pause states hide the progress bar and keep a solid button
     * background instead of a transparent one.
     */
    public boolean showProgress = true;

    /**
     * Field initialisers run after super(), so getContext() already returns this view's context
     * here.
     */
    public final int padding = ScreenUtils.dp2px(getContext(), 13.0F);

    public DownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context) {
        this.context = context;
        // Inflated without a parent and then added, so the layout's root becomes a child of this
        // frame.
        addView(LayoutInflater.from(context).inflate(R.layout.widget_download_progress_bar, null));
        progressBar = (ProgressBar) findViewById(R.id.download_progress);
        actionButton = (TextView) findViewById(R.id.download_action);
        if (actionButton != null) {
            actionButton.setOnClickListener(this);
        }
    }

    public final DownloadProgressBar setTaskListener(TaskStateListener listener) {
        taskListener = listener;
        return this;
    }

    public final void setButtonStyle(int normalBackground, int textColor) {
        this.normalBackground = normalBackground;
        this.textColor = textColor;
    }

    /**
     * Returns false only for null softData. Unlike bindSoftData, it also stores detailData, whose
     * reservation getReservation prefers.
     */
    public final boolean bindData(GameInfo softData, SoftDetail detailData, boolean isLarge) {
        if (softData == null) {
            return false;
        }

        this.isLarge = isLarge;
        this.mSoftData = softData;
        this.detailData = detailData;
        // A new DownloadEntry is made on every bind. The URL matching in the task callbacks and
        // the package checks all go through it.
        this.gameItem = new DownloadEntry(this.mSoftData);
        // Enables the button again in case showPressed disabled it for earlier data.
        if (actionButton != null) {
            actionButton.setEnabled(true);
        }

        // With downloads switched off, the detail label is shown and no listener or EventBus
        // subscription is added. The early return also skips the showPressed check below, so the
        // button stays enabled.
        if (CloudSwitchManager.isCloseDownload) {
            showDetail();
            return true;
        }
        registerEventBus();
        refreshReservationState();
        // showDetail writes 2004 when refreshReservationState finds the game not downloadable.
        // Such a button is then drawn pressed and disabled.
        if (state == 2004) {
            showPressed();
        }
        return true;
    }

    public final void setNeedShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * Same as bindData without detailData and without the showPressed step. A detailData stored by
     * an earlier bindData stays, and its reservation still wins in getReservation.
     */
    public final boolean bindSoftData(GameInfo softData, boolean isLarge) {
        if (softData == null) {
            return false;
        }

        this.isLarge = isLarge;
        this.mSoftData = softData;
        this.gameItem = new DownloadEntry(this.mSoftData);
        if (actionButton != null) {
            actionButton.setEnabled(true);
        }

        if (CloudSwitchManager.isCloseDownload) {
            showDetail();
            return true;
        }
        registerEventBus();
        refreshReservationState();
        return true;
    }

    public final void setButtonTextSize(int textSize) {
        if (actionButton != null) {
            actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    public final ClickListener getMDownloadClickCallback() {
        return mDownloadClickCallback;
    }

    public final void setMDownloadClickCallback(ClickListener mDownloadClickCallback) {
        this.mDownloadClickCallback = mDownloadClickCallback;
    }

    public final void setDownloadStateChangeListener(StateChangeListener listener) {
        stateListener = listener;
    }

    public final int getState() {
        return state;
    }

    /**
     * Listeners are added before refreshState reads the task, so a change after that read still
     * arrives as a callback. registerListeners does nothing until a bind has set gameItem.
     * taskListener gets the current task with -1 only when an earlier refresh already set pkgName.
     * Exceptions from refreshState are caught and printed, so attaching continues.
     */
    @Override
    public void onAttachedToWindow() {
        registerListeners();
        registerEventBus();
        if (taskListener != null && !TextUtils.isEmpty(pkgName)) {
            mDownloadTask = TaskGroup.getInstance().getTask(pkgName);
            taskListener.onTaskStateChanged(TaskConverter.toDto(mDownloadTask), -1);
        }

        try {
            refreshState();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onAttachedToWindow();
    }

    /**
     * Drops every listener and the EventBus subscription and clears listenersRegistered, so the
     * next attach registers again.
     */
    @Override
    public void onDetachedFromWindow() {
        unregisterListeners();
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        // Reported with the state as it was before the click, since the cases below may change it.
        reportClick(state);

        switch (state) {
            // Task status 1: on mobile data the user is asked first; otherwise a plain task with
            // no version chain starts at once.
            case 1:
                if (isNetworkConnected()) {
                    showNoWifiDialog(mSoftData, false, false);
                } else {
                    DownloadUtils.startDownload(new DownloadTask.Builder(mSoftData).build());
                }
                break;
            // Statuses 2 and 4 both restart the task stored under pkgName.
            case 2:
            case 4:
                DownloadUtils.restartTask(pkgName, true);
                break;
            // Status 6, a finished download. If the saved file still exists it is installed, and
            // the installing label appears only when installForced returns true. If the file is
            // gone, showDeleteDialog offers to download it again or delete it.
            case 6:
                if (mDownloadTask == null) {
                    return;
                }
                String path = mDownloadTask.getEntity().getSavePath();
                File file = new File(path);
                boolean exists = file.exists();
                if (!exists) {
                    showDeleteDialog();
                } else {
                    boolean installOfficialInstaller =
                            InstallManager.getInstance().installForced(TaskConverter.toDto(mDownloadTask), true);
                    if (installOfficialInstaller) {
                        showInstalling();
                    }
                }
                break;
            // Update (2001) and idle (2002) both go through the permission check and the download
            // dialogs.
            case 2001:
            case 2002:
                startDownloadFlow();
                break;
            case 2003:
                if (gameItem != null) {
                    DownloadUtils.openApp(gameItem.getPkgName());
                }
                break;
            // Detail (2004) opens the game detail page with this entry's name, package and id.
            case 2004:
                if (gameItem != null) {
                    ViewJumpManager.openGameDetailWithDefaults(
                            getContext(),
                            gameItem.getAppName(),
                            gameItem.getPkgName(),
                            gameItem.getGameId(),
                            0,
                            16,
                            null
                    );
                }
                break;
            // Reservation (2005) subscribes to the reservation. The label is not changed here.
            case 2005:
                if (this.getReservation() != null) {
                    UserInfoSubscriber.subscribeReservationWithDefaults(
                            UserInfoSubscriber.Companion.getInstance(),
                            this.getReservation().getReservationId(), true, 0L, null, 8, null
                    );
                }
                break;
            case 2006:
                if (this.getReservation() != null) {
                    // Defaults to true. When the user holds this reservation, the first list entry
                    // with the same id overrides it with its own isReserved flag. For example,
                    // reservation 7 held and entry 7 with isReserved false passes false to the
                    // dialog.
                    final boolean[] hasSubscribe = {true};

                    if (UserInfoSubscriber.Companion.getInstance()
                            .isReserved(this.getReservation().getReservationId())) {
                        Iterator<SoftItem> iterator =
                                UserInfoSubscriber.Companion.getInstance().getReservations().iterator();

                        while (iterator.hasNext()) {
                            SoftItem reservationData = iterator.next();
                            if (reservationData.getId() == this.getReservation().getReservationId()) {
                                hasSubscribe[0] = reservationData.getIsReserved();
                                break;
                            }
                        }
                    }
                    UserInfoSubscriber.Companion.getInstance().showReservationDialog(
                            this.getReservation().getReservationId(),
                            "您已预约游戏",
                            this.mSoftData.getBase().getAppName(),
                            0L,
                            hasSubscribe[0]
                    );
                }
                break;
            // No show* method in this class writes 2007. A click pushes the reservation's own
            // state back to UserInfoSubscriber.
            case 2007:
                if (this.getReservation() != null) {
                    UserInfoSubscriber.Companion.getInstance().setReservationState(
                            this.getReservation().getReservationId(), this.getReservation().getState()
                    );
                }
                break;
            // Any other stored state only redraws the continue label, for example 2008 from
            // showAlreadyWish or 1002 from an install result.
            default:
                showContinue();
                break;
        }
    }

    /**
     * Ignores records whose URL gameItem does not resolve to a package. For a match, it stores the
     * record's state, lets refreshState redraw from the task TaskGroup now holds, and then
     * forwards the record with -1 to taskListener.
     */
    @Override
    public void onTaskChanged(TaskGroupRecord info) {
        String pkg = null;
        if (gameItem != null) {
            pkg = gameItem.resolvePkgName(info.getRecord().getUrl());
        }
        if (!TextUtils.isEmpty(pkg)) {
            pkgName = pkg;
            updateState(info.getRecord().getState());
            refreshState();
            if (taskListener != null) {
                taskListener.onTaskStateChanged(info.getRecord(), -1);
            }
        }
    }

    /**
     * Redraws straight from the record rather than re-reading TaskGroup, and calls updateState
     * only after drawing, so stateListener fires after the view has changed.
     */
    @Override
    public void onTaskUpdated(TaskRecordDto info) {
        String pkg = gameItem.resolvePkgName(info.getUrl());
        if (TextUtils.isEmpty(pkg)) {
            return;
        }

        pkgName = pkg;
        if (taskListener != null) {
            taskListener.onTaskStateChanged(info, -1);
        }
        switch (info.getState()) {
            case 1:
                showContinue();
                // The *1.0 makes the division floating point. For example, 30 of 120 bytes gives
                // 0.25 × 100 = 25, where integer division would give 0.
                setProgress((int) (info.getDownloadedSize() * 1.0 / info.getTotalSize() * 100));
                break;
            case 2:
                showPause();
                setProgress((int) (info.getDownloadedSize() * 1.0 / info.getTotalSize() * 100));
                break;
            case 4:
                showWaiting();
                break;
            case 6:
                // A finished download whose package InstallManager already has pending shows
                // installing instead of install.
                if (InstallManager.getInstance().isPending(pkgName)) {
                    showInstalling();
                } else {
                    showInstall();
                }
                break;
            default:
                showContinue();
                break;
        }

        updateState(info.getState());
    }

    /**
     * Only results for this entry's package count, and taskListener gets a null record with the
     * install code. 1001 and 1004 show open, 1002 shows installing and stores 1002, 1003
     * re-derives everything through refreshState, and 1005 offers install again. Other codes reach
     * only the listener.
     */
    @Override
    public void onInstallResult(String pkgName, int state) {
        if (TextUtils.equals(pkgName, (gameItem != null ? gameItem.getPkgName() : null))) {
            if (taskListener != null) {
                taskListener.onTaskStateChanged(null, state);
            }
            switch (state) {
                case 1001:
                    showOpen();
                    break;
                case 1002:
                    showInstalling();
                    updateState(1002);
                    break;
                case 1003:
                    refreshState();
                    break;
                case 1004:
                    showOpen();
                    break;
                case 1005:
                    showInstall();
                    break;
                default:
                    break;
            }
        }
    }

    public final void setDefaultSpeed(boolean isDefaultSpeed) {
        defaultSpeed = isDefaultSpeed;
    }

    /**
     * Idempotent, since bindData, bindSoftData and onAttachedToWindow all call it.
     */
    public final void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Needs a bound gameItem and downloads switched on. It listens on both the normal and the
     * speed-up URL, so tasks for either package variant reach this view.
     */
    public final void registerListeners() {
        if (gameItem != null && !listenersRegistered && !CloudSwitchManager.isCloseDownload) {
            TaskNotifier.getInstance().addListener(gameItem.getNormalUrl(), this);
            TaskNotifier.getInstance().addListener(gameItem.getSpeedUrl(), this);
            TaskNotifier.getInstance().addGlobalListener(this);
            InstallManager.getInstance().addListener(this);
            PackageStateManager.getInstance().registerListener(this, false);
            listenersRegistered = true;
        }
    }

    private void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    public final void unregisterListeners() {
        TaskNotifier.getInstance().removeListener(this);
        TaskNotifier.getInstance().removeGlobalListener(this);
        InstallManager.getInstance().removeListener(this);
        PackageStateManager.getInstance().removeListener(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        this.listenersRegistered = false;
    }

    /**
     * Equal states are skipped, so stateListener sees only transitions, and a repeated show* call
     * notifies nothing.
     */
    public final void updateState(int state) {
        if (this.state == state) {
            return;
        }

        this.state = state;

        if (stateListener != null) {
            stateListener.onStateChanged(this.state);
        }
    }

    /**
     * Idle (2002). A large button adds the package size: the speed-up file is used when its size
     * is positive, then the normal file, else plain text. For example, a speed-up size of 0 and a
     * normal size of 52428800 give the download text followed by that size from SizeFormatter in
     * parentheses.
     */
    public final void showDownloadIdle() {
        updateState(2002);

        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if (actionButton != null) {
            actionButton.setTextColor(getResources().getColor(this.textColor));
            actionButton.setBackgroundResource(normalBackground);
        }
        if (isLarge) {
            if (mSoftData != null && mSoftData.getBase().getSpeedUpPackageFile().getSize() > 0L) {
                CharSequence downloadText = getContext().getResources().getText(R.string.gp_game_download);
                String string = downloadText.toString() + "(" + SizeFormatter
                        .format(mSoftData.getBase().getSpeedUpPackageFile().getSize(), 2) + ")";
                if (actionButton != null) {
                    actionButton.setText(string);
                }
            } else if (mSoftData != null && mSoftData.getBase().getPackageFile().getSize() > 0L) {
                CharSequence downloadText = getContext().getResources().getText(R.string.gp_game_download);
                String string = downloadText.toString() + "(" + SizeFormatter
                        .format(mSoftData.getBase().getPackageFile().getSize(), 2) + ")";
                if (actionButton != null) {
                    actionButton.setText(string);
                }
            } else if (actionButton != null) {
                actionButton.setText(R.string.gp_game_download);
            }
        } else if (actionButton != null) {
            actionButton.setText(R.string.gp_game_download);
        }

        applyPadding();
    }

    /**
     * Open (2003), drawn with the text colour and background set through setButtonStyle.
     */
    public final void showOpen() {
        updateState(2003);
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if (actionButton != null) {
            actionButton.setText(R.string.gp_game_open);
            actionButton.setTextColor(getResources().getColor(textColor));
            actionButton.setBackgroundResource(normalBackground);
        }

        applyPadding();
    }

    /**
     * Does not change state. Callers either store it themselves (onInstallResult stores 1002) or
     * keep the task status. The background is always gray and the text white.
     */
    public final void showInstalling() {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if (actionButton != null) {
            actionButton.setTextColor(getResources().getColor(android.R.color.white));
            actionButton.setText(R.string.gp_game_installing);
            actionButton.setBackgroundResource(R.drawable.bg_downloading_gray);
        }

        applyPadding();
    }

    /**
     * Does not change state; it is used for task status 1 and any unknown status. With
     * showProgress, the bar is shown and the button background made transparent; without it, a
     * plain normalBackground button is drawn.
     */
    public final void showContinue() {
        if (actionButton != null) {
            actionButton.setTextColor(getResources().getColor(R.color.download_btn_continue_text_color));
            actionButton.setText(R.string.gp_game_continue);
        }
        if (this.showProgress) {
            if (progressBar != null) {
                progressBar.setVisibility(VISIBLE);
            }
            if (actionButton != null) {
                actionButton.setBackgroundResource(android.R.color.transparent);
            }
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(GONE);
            }
            if (actionButton != null) {
                actionButton.setBackgroundResource(normalBackground);
            }
        }

        applyPadding();
    }

    /**
     * State stays with the caller, which is task status 4 in both task paths.
     */
    public final void showWaiting() {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if (actionButton != null) {
            actionButton.setText(R.string.gp_game_wait);
            if (isLarge) {
                actionButton.setTextColor(getResources().getColor(android.R.color.white));
                actionButton.setBackgroundResource(R.drawable.bg_common_btn_press);
            } else {
                actionButton
                        .setTextColor(getResources().getColor(R.color.download_btn_waiting_text_color));
                actionButton.setBackgroundResource(R.drawable.bg_download_waiting);
            }
        }

        applyPadding();
    }

    /**
     * Update (2001). The text is set before updateState, so stateListener sees the new state with
     * the update text already on the button.
     */
    public final void showUpdate() {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if (actionButton != null) {
            actionButton.setText(R.string.gp_game_update);
        }
        updateState(2001);
        if (actionButton != null) {
            if (isLarge) {
                actionButton.setTextColor(getResources().getColor(android.R.color.white));
                actionButton.setBackgroundResource(R.drawable.bg_download_progress_large_update);
            } else {
                actionButton
                        .setTextColor(getResources().getColor(R.color.download_btn_update_text_color));
                actionButton.setBackgroundResource(R.drawable.bg_download_update);
            }
        }

        applyPadding();
    }

    /**
     * State stays with the caller (task status 2). Like showContinue, showProgress chooses between
     * a visible bar with a transparent background and a solid pause button.
     */
    public final void showPause() {
        if (actionButton != null) {
            actionButton.setText(R.string.gp_game_pause);
        }
        if (this.showProgress) {
            if (progressBar != null) {
                progressBar.setVisibility(VISIBLE);
            }
            if (actionButton != null) {
                actionButton
                        .setTextColor(getResources().getColor(R.color.download_btn_pause_text_color));
                actionButton.setBackgroundResource(android.R.color.transparent);
            }
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(GONE);
            }
            if (actionButton != null) {
                actionButton.setTextColor(getResources().getColor(R.color.common_5f6672));
                actionButton.setBackgroundResource(R.drawable.bg_download_pause);
            }
        }

        applyPadding();
    }

    /**
     * Stores 6, the finished-download status that onClick installs from. It always uses
     * common_btn_selector rather than normalBackground.
     */
    public final void showInstall() {
        updateState(6);

        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if (actionButton != null) {
            actionButton.setText(R.string.gp_game_install);
            actionButton
                    .setTextColor(getResources().getColor(R.color.download_btn_install_text_color));
            actionButton.setBackgroundResource(R.drawable.common_btn_selector);
        }

        applyPadding();
    }

    /**
     * Reservation (2005). onReservationChangeEvent refreshes only while one of 2005–2008 is
     * stored.
     */
    public final void showReservation() {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        updateState(2005);

        if (actionButton != null) {
            actionButton.setText(R.string.common_reservation);
            if (isLarge) {
                actionButton.setTextColor(
                        getResources().getColor(R.color.test_reservation_button_title_color));
                actionButton.setBackgroundResource(R.drawable.selector_large_btn_reservation);
            } else {
                actionButton.setTextColor(getResources()
                        .getColor(R.color.download_btn_reservation_text_color));
                actionButton.setBackgroundResource(R.drawable.bg_reservation_btn);
            }
        }

        applyPadding();
    }

    /**
     * Already-wished (2008). A large button adds a label chosen by reservation state: 2 picks the
     * first string and anything else the second. The ARGB colour is a translucent white.
     */
    public final void showAlreadyWish() {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        updateState(2008);
        if (isLarge) {
            String reserveStateStr = getReservation().getState() == 2 ? "待接入" : "接入中";
            if (actionButton != null) {
                actionButton.setText(
                        context.getString(R.string.already_wish_with_state, reserveStateStr));
                actionButton.setTextColor(Color.parseColor("#b2ffffff"));
                actionButton.setBackgroundResource(R.drawable.bg_large_btn_wish_press);
            }
        } else if (actionButton != null) {
            actionButton.setText(context.getString(R.string.already_wish));
            actionButton
                    .setTextColor(getResources().getColor(R.color.already_wish_text_color));
            actionButton.setBackgroundResource(R.drawable.bg_already_wish_btn);
        }

        applyPadding();
    }

    /**
     * Reserved (2006). A click then opens the reservation dialog with the subscribe flag.
     */
    public final void showReserved() {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        updateState(2006);
        if (actionButton != null) {
            actionButton.setText(R.string.common_had_reservation);
            if (isLarge) {
                actionButton.setTextColor(
                        getResources().getColor(R.color.test_reservation_button_title_color));
                actionButton.setBackgroundResource(R.drawable.bg_large_btn_reservation_press);
            } else {
                actionButton.setTextColor(getResources()
                        .getColor(R.color.download_btn_had_reservation_text_color));
                actionButton.setBackgroundResource(R.drawable.bg_had_reservation_btn);
            }
        }

        applyPadding();
    }

    /**
     * Detail (2004). It is also the fallback when downloads are closed or the game is not
     * downloadable. A large button uses normalBackground, a small one its own selector.
     */
    public final void showDetail() {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        updateState(2004);
        if (actionButton != null) {
            actionButton.setText(R.string.gp_game_detail);
            actionButton.setTextColor(getResources().getColor(android.R.color.white));
            if (isLarge) {
                actionButton.setBackgroundResource(normalBackground);
            } else {
                actionButton.setBackgroundResource(R.drawable.selector_btn_download);
            }
        }

        applyPadding();
    }

    /**
     * The button is disabled, so onClick no longer fires. Binding new data enables it again.
     */
    public final void showPressed() {
        if (actionButton != null) {
            actionButton.setEnabled(false);
            actionButton.setTextColor(getResources().getColor(android.R.color.white));
            if (this.isLarge) {
                actionButton.setBackgroundResource(R.drawable.bg_common_btn_press);
            } else {
                actionButton.setBackgroundResource(R.drawable.bg_download_press);
            }
        }

        applyPadding();
    }

    /**
     * Only logs both package URLs; the flow continues in checkPermissionsThenDownload.
     */
    public final void startDownloadFlow() {
        Logger.e("DownloadProgressBar", "normal url:" + mSoftData.getBase().getPackageFile().getUrl());
        Logger.e("DownloadProgressBar", "speed url:" + mSoftData.getBase().getSpeedUpPackageFile().getUrl());
        checkPermissionsThenDownload();
    }

    /**
     * Downloads go ahead at once when both permissions are held or either request key has been
     * stored. Otherwise the explanation dialog appears. For example, storage granted, phone state
     * missing and no key stored makes flag false and shows the dialog.
     */
    public final void checkPermissionsThenDownload() {
        boolean hasNecessaryPermissions = PermissionHelper.hasPermissions(
                AppContext.getContext(),
                "android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
        );

        boolean flag;
        if (!hasNecessaryPermissions &&
            !PermissionHelper.hasRequested("KEY_OF_REQUEST_PERMISSION_STORAGE") &&
            !PermissionHelper.hasRequested("KEY_OF_REQUEST_PERMISSION_READ_PHONE_STATE")) {
            flag = false;
        } else {
            flag = true;
        }

        if (!flag) {
            Analytics.EventBuilder event = Analytics.getInstance().newEvent();
            event.put("source", "下载");
            event.report(1030);

            PermissionExplainDialog.Builder dialog = new PermissionExplainDialog
                    .Builder(AppContext.getContext());
            dialog.setCallback(new PermissionExplainDialog.ExplainCallback() {
                @Override
                public void onConfirm() {
                    Analytics.EventBuilder event = Analytics.getInstance().newEvent();
                    event.put("source", "下载");
                    event.report(1032);

                    // Both buttons write the same timestamp under both keys, so hasRequested is
                    // true afterwards and the next click skips the explanation. Cancel still
                    // downloads, without asking the system.
                    long now = Clock.now();
                    SpUtil.putLong("KEY_OF_REQUEST_PERMISSION_READ_PHONE_STATE", now);
                    SpUtil.putLong("KEY_OF_REQUEST_PERMISSION_STORAGE", now);

                    requestPermissions();
                }

                @Override
                public void onCancel() {
                    Analytics.EventBuilder event = Analytics.getInstance().newEvent();
                    event.put("source", "下载");
                    event.report(1031);

                    long now = Clock.now();
                    SpUtil.putLong("KEY_OF_REQUEST_PERMISSION_READ_PHONE_STATE", now);
                    SpUtil.putLong("KEY_OF_REQUEST_PERMISSION_STORAGE", now);

                    onDownloadClick();
                }
            });
            dialog.show();
        } else {
            onDownloadClick();
        }
    }

    /**
     * Whatever the user grants or denies, onDownloadClick runs afterwards. Each granted permission
     * is reported with 1034 when it is in the requested list and 1033 otherwise.
     */
    public final void requestPermissions() {
        PermissionRequest data = new PermissionRequest();
        data.addPermissions();
        data.addPermissions("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        String[] permissions = data.getPermissions();
        // Copy of the requested permissions, used for the result handling, the log and the
        // per-permission events.
        final List<String> requested = PermissionLogUtil.asList(Arrays.copyOf(permissions, permissions.length));
        PermissionHelper.request(AppContext.getContext(), data, new PermissionCallback() {
            @Override
            public void onResult(String[] granted, String[] denied) {
                PermissionUtil.handleResult(requested, granted);
                // For one platform type, given by AppConstants.appType, SdkService is
                // reinitialised once the permissions have changed.
                if (AppConstants.appType == PlatformType.PI_LiuLiu_APP) {
                    SdkService.Companion.getInstance().reinit();
                }
                PermissionLogUtil.log("下载按钮", requested, granted);
                onDownloadClick();
                for (String permission : granted) {
                    if (requested.contains(permission)) {
                        Analytics.EventBuilder event = Analytics.getInstance().newEvent();
                        event.put("source", "下载按钮");
                        event.put("TypesID", permission);
                        event.report(1034);
                    } else {
                        Analytics.EventBuilder event = Analytics.getInstance().newEvent();
                        event.put("source", "下载按钮");
                        event.put("TypesID", permission);
                        event.report(1033);
                    }
                }
            }
        });
    }

    /**
     * There are three routes. A selectable entry with defaultSpeed set uses the fallback chain
     * without asking and clears the flag. A selectable entry without it shows
     * DownloadSelectDialog, where the choice picks fallback (event 1037) or default (1038). A
     * non-selectable entry downloads with the default chain. Off Wi-Fi, each route asks through
     * showNoWifiDialog before starting.
     */
    public final void onDownloadClick() {
        if (gameItem != null && gameItem.isSelectable()) {
            if (defaultSpeed) {
                defaultSpeed = false;
                if (isNetworkConnected()) {
                    showNoWifiDialog(mSoftData, false, true);
                } else {
                    DownloadTask.Builder builder = new DownloadTask.Builder(mSoftData);
                    builder.withChain(new FallbackVersionLink());
                    DownloadUtils.startDownload(builder.build());
                    showBottomTipIfNeeded();
                }

                Analytics.EventBuilder event = Analytics.getInstance().newEvent();
                String appName = gameItem != null ? gameItem.getAppName() : null;
                event.put("appName", appName != null ? appName : "");
                String packageName = gameItem != null ? gameItem.getPkgName() : null;
                event.put("pkgName", packageName != null ? packageName : "");
                event.put("gameID", String.valueOf(gameItem != null ? Long.valueOf(gameItem.getGameId()) : null));
                event.report(1037);
            } else {
                DownloadSelectDialog.Builder dialog = new DownloadSelectDialog.Builder(context);
                dialog.setListener(new DownloadSelectDialog.Listener() {
                    @Override
                    public void onSelected(boolean isDefaultSpeed) {
                        if (isNetworkConnected()) {
                            showNoWifiDialog(mSoftData, false, isDefaultSpeed);
                        } else {
                            DownloadTask.Builder builder = new DownloadTask.Builder(mSoftData);
                            builder.withChain(
                                    isDefaultSpeed ? new FallbackVersionLink() : new DefaultVersionLink()
                            );
                            DownloadUtils.startDownload(builder.build());
                            showBottomTipIfNeeded();
                        }

                        int eventId = isDefaultSpeed ? 1037 : 1038;
                        Analytics.EventBuilder event = Analytics.getInstance().newEvent();
                        String appName = gameItem != null ? gameItem.getAppName() : null;
                        event.put("appName", appName != null ? appName : "");
                        String packageName = gameItem != null ? gameItem.getPkgName() : null;
                        event.put("pkgName", packageName != null ? packageName : "");
                        event.put("gameID",
                                String.valueOf(gameItem != null ? Long.valueOf(gameItem.getGameId()) : null));
                        event.report(eventId);
                    }

                    @Override
                    public void cancel() {
                    }
                });
                DownloadSelectDialog downloadSelectDialog = dialog.create();
                downloadSelectDialog.show();
            }

            // Reported for both selectable routes as soon as this method runs, before any dialog
            // choice. The return keeps the selectable case from also running the default download
            // below.
            Analytics.EventBuilder clickEvent = Analytics.getInstance().newEvent();
            String appName = gameItem != null ? gameItem.getAppName() : null;
            clickEvent.put("appName", appName != null ? appName : "");
            String packageName = gameItem != null ? gameItem.getPkgName() : null;
            clickEvent.put("pkgName", packageName != null ? packageName : "");
            clickEvent.put("gameID", String.valueOf(gameItem != null ? Long.valueOf(gameItem.getGameId()) : null));
            clickEvent.report(1036);
            return;
        }

        if (isNetworkConnected()) {
            showNoWifiDialog(mSoftData, false, false);
        } else {
            DownloadTask.Builder builder = new DownloadTask.Builder(mSoftData);
            builder.withChain(new DefaultVersionLink());
            DownloadUtils.startDownload(builder.build());
            showBottomTipIfNeeded();
        }
    }

    /**
     * The callback always comes first, with the pre-click state. Only update (2001 → 1005) and
     * idle (2002 → 1001) produce an event, and only idle calls begin(). The event is not reported
     * when mSoftData or its base is null.
     */
    public final void reportClick(int oldState) {
        if (this.mDownloadClickCallback != null) {
            mDownloadClickCallback.onButtonClick(oldState);
        }

        int eventId = 0;
        if (oldState != 2001) {
            if (oldState == 2002) {
                eventId = 1001;
            }
        } else {
            eventId = 1005;
        }

        if (eventId > 0) {
            Analytics.EventBuilder event = Analytics.getInstance().newEvent();
            if (oldState == 2002) {
                event.begin();
            }
            if (mSoftData != null) {
                SoftBase base = mSoftData.getBase();
                if (base != null) {
                    event.put("appName", mSoftData.getBase().getAppName());
                    event.put("pkgName", mSoftData.getBase().getPkgName());
                    event.put("gameID", String.valueOf(mSoftData.getId()));
                    event.report(eventId);
                }
            }
        }
    }

    /**
     * Connected, but not over Wi-Fi: the downloads then ask first (showNoWifiDialog).
     */
    public final boolean isNetworkConnected() {
        return NetworkUtils.isNetworkAvailable(AppContext.getApplication())
                && !NetworkUtils.isWifi(AppContext.getApplication());
    }

    /**
     * All four conditions must hold: a non-empty channel id, the bar still idle (2002) at call
     * time, the stored KEY_DOWNLOAD_BOTTOM_IMPORTANT_TIP flag unset, and InitManager's tip flag
     * set. That flag is cleared before anything is shown, so later calls show nothing until it is
     * set again. HarmonyOS devices get their own dialog.
     */
    public final void showBottomTipIfNeeded() {
        if (ChannelConfig.Companion.getInstance().getChannelId().length() > 0 &&
            state == 2002 &&
            !SpUtil.getBoolean("KEY_DOWNLOAD_BOTTOM_IMPORTANT_TIP", false) &&
            InitManager.INSTANCE.shouldShowTip()) {
            InitManager.INSTANCE.setShouldShowTip(false);

            if (RomChecker.isHarmonyOs()) {
                showHarmonyTip();
            } else {
                showBottomTipDialog();
            }
        }
    }

    /**
     * Confirm and cancel report 1817 and 1818 with app name and package. Both are skipped when
     * mSoftData or its base is null.
     */
    public final void showBottomTipDialog() {
        DownLoadBottomTipPopUp dialog = new DownLoadBottomTipPopUp(context, R.style.BottomDialog);
        DownLoadBottomTipPopUp.Listener listener = new DownLoadBottomTipPopUp.Listener() {
            @Override
            public void onConfirm() {
                if (mSoftData != null && mSoftData.getBase() != null) {
                    Analytics.EventBuilder event = Analytics.getInstance().newEvent();
                    event.put("appName", mSoftData.getBase().getAppName());
                    event.put("pkgName", mSoftData.getBase().getPkgName());
                    event.report(1817);
                }
            }

            @Override
            public void onCancel() {
                if (mSoftData != null && mSoftData.getBase() != null) {
                    Analytics.EventBuilder event = Analytics.getInstance().newEvent();
                    event.put("appName", mSoftData.getBase().getAppName());
                    event.put("pkgName", mSoftData.getBase().getPkgName());
                    event.report(1818);
                }
            }
        };
        dialog.setListener(listener);
        dialog.show();
    }

    /**
     * 1869 is reported when the dialog is shown; HarmonyTipListener reports the button choices.
     */
    public final void showHarmonyTip() {
        Analytics.getInstance().newEvent().report(1869);
        HarmonyTipBottomDialog dialog = new HarmonyTipBottomDialog(getContext(), R.style.BottomDialog);
        dialog.setListener(new HarmonyTipListener());
        dialog.show();
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it. isInstallPackage marks the
     * call from showDeleteDialog: confirm then downloads silently with no chain, and cancel
     * deletes the downloaded files. Otherwise confirm wraps the fallback or default chain (by
     * useFallback) in PackageVersionLink with mSoftData. Both buttons finish the dialog's context,
     * cast to Activity, after their work.
     */
    public final void showNoWifiDialog(
            final GameInfo softData, final boolean isInstallPackage, final boolean useFallback
    ) {
        CommonDialog dialog = new CommonDialog();
        dialog.cancelable = false;
        dialog.content = getContext().getString(
                R.string.gp_game_download_download_no_wifi_confirm
        );
        dialog.positiveText = getContext().getString(R.string.continuation);
        dialog.negativeText = getContext().getString(R.string.cancel);
        dialog.clickListener = new CommonDialog.DialogClickListener() {
            @Override
            public void onConfirm(Dialog dialog, Context context) {
                if (isInstallPackage) {
                    DownloadUtils.startDownloadSilently(
                            new DownloadTask.Builder(softData).build()
                    );
                } else {
                    DownloadTask.Builder builder = new DownloadTask.Builder(softData);
                    PackageVersionLink versionLink = new PackageVersionLink(
                            mSoftData, useFallback ? new FallbackVersionLink() : new DefaultVersionLink()
                    );
                    builder.withChain(versionLink);
                    DownloadUtils.startDownload(builder.build());
                }

                showBottomTipIfNeeded();
                ((Activity) context).finish();
            }

            @Override
            public void onCancel(Dialog dialog, Context context) {
                if (isInstallPackage) {
                    DownloadUtils.deleteDownloadFiles(pkgName);
                }

                ((Activity) context).finish();
            }
        };

        DialogHelper.show(dialog);
    }

    /**
     * Strings come from the application context, not the view's. Off Wi-Fi, the no-Wi-Fi dialog
     * is posted 500 ms later on this view, so it runs after the finish() below.
     */
    public final void showDeleteDialog() {
        // Confirm downloads the package again: on mobile data through showNoWifiDialog with
        // isInstallPackage true, otherwise silently at once. Cancel deletes the files stored under
        // pkgName.
        CommonDialog dialog = new CommonDialog();
        Context appContext = AppContext.getApplication();
        dialog.cancelable = false;
        dialog.content = appContext.getString(R.string.gp_game_download_dialog_delete_content);
        dialog.positiveText = appContext.getString(R.string.gp_game_download_dialog_delete_confirm);
        dialog.negativeText = appContext.getString(R.string.cancel);
        dialog.clickListener = new CommonDialog.DialogClickListener() {
            @Override
            public void onConfirm(Dialog dialog, Context context) {
                if (isNetworkConnected()) {
                    Runnable task = new Runnable() {
                        @Override
                        public final void run() {
                            showNoWifiDialog(mSoftData, true, false);
                        }
                    };
                    DownloadProgressBar.this.postDelayed(task, 500L);
                } else {
                    DownloadUtils.startDownloadSilently(
                            new DownloadTask.Builder(mSoftData).build()
                    );
                }

                ((Activity) context).finish();
            }

            @Override
            public void onCancel(Dialog dialog, Context context) {
                DownloadUtils.deleteDownloadFiles(pkgName);
                ((Activity) context).finish();
            }
        };

        DialogHelper.show(dialog);
    }

    /**
     * Reservation state 1 sets the label by whether the user holds the reservation: reserved or
     * reservation. State 0, or no reservation, goes to the downloadable check, which either
     * registers listeners and runs refreshState or shows detail. Any other reservation state
     * leaves the view unchanged. For example, a held reservation in state 0 for a downloadable
     * game adds listeners and then draws the task.
     */
    public final void refreshReservationState() {
        ReservationInfo reservation = this.getReservation();
        if (reservation != null) {
            if (UserInfoSubscriber.Companion.getInstance()
                    .isReserved(reservation.getReservationId())) {
                if (reservation.getState() == 1) {
                    showReserved();
                } else if (reservation.getState() == 0) {
                    if (this.gameItem != null && this.gameItem.isDownloadable()) {
                        this.registerListeners();
                        this.refreshState();
                    } else {
                        this.showDetail();
                    }
                }
            } else if (reservation.getState() == 1) {
                showReservation();
            } else if (reservation.getState() == 0) {
                if (this.gameItem != null && this.gameItem.isDownloadable()) {
                    this.registerListeners();
                    this.refreshState();
                } else {
                    this.showDetail();
                }
            }
        } else if (this.gameItem != null && this.gameItem.isDownloadable()) {
            this.registerListeners();
            this.refreshState();
        } else {
            this.showDetail();
        }
    }

    // The detail data's reservation takes priority over the one in the soft data.
    public final ReservationInfo getReservation() {
        ReservationInfo data = null;
        if (this.detailData != null) {
            data = this.detailData.getReservation();
        }
        if (data == null) {
            GameInfo softData = this.mSoftData;
            data = softData != null ? softData.getReservationInfo() : null;
        }
        return data;
    }

    /**
     * First match wins: closed downloads give detail; reservation state 1 gives reserved or
     * reservation; a package pending in InstallManager gives installing; no task gives update,
     * then open, then idle; otherwise the task status drives both state and drawing. Nothing
     * happens without mSoftData. pkgName and mDownloadTask are refreshed first, so onClick acts on
     * the task that was drawn.
     */
    public final void refreshState() {
        GameInfo softData = this.mSoftData;

        if (softData != null) {
            if (CloudSwitchManager.isCloseDownload) {
                this.showDetail();
            } else {
                pkgName = DownloadUtils.selectDownloadUrl(softData);
                mDownloadTask = TaskGroup.getInstance().getTask(pkgName);
                ReservationInfo reservation = this.getReservation();
                if (reservation != null && reservation.getState() == 1) {
                    if (UserInfoSubscriber.Companion.getInstance().isReserved(reservation.getReservationId())) {
                        this.showReserved();
                    } else {
                        this.showReservation();
                    }
                } else {
                    boolean pending = InstallManager.getInstance().getPendingPackages().contains(this.pkgName);
                    if (pending) {
                        this.showInstalling();
                    } else if (this.mDownloadTask == null) {
                        if (this.gameItem != null && this.gameItem.isUpdatable()) {
                            this.showUpdate();
                        } else if (this.gameItem != null && this.gameItem.isInstalled()) {
                            this.showOpen();
                        } else {
                            this.showDownloadIdle();
                        }
                    } else {
                        // Stored before drawing, unlike onTaskUpdated, so stateListener fires
                        // before the view changes.
                        this.updateState(this.mDownloadTask.getStatus());
                        switch (this.mDownloadTask.getStatus()) {
                            case 1:
                                this.showContinue();
                                this.setProgress((int) (this.mDownloadTask.getDownloadedBytes() * 1.0
                                        / this.mDownloadTask.getTotalBytes() * 100));
                                break;
                            case 2:
                                this.showPause();
                                this.setProgress((int) (this.mDownloadTask.getDownloadedBytes() * 1.0
                                        / this.mDownloadTask.getTotalBytes() * 100));
                                break;
                            case 4:
                                this.showWaiting();
                                break;
                            case 6:
                                if (InstallManager.getInstance().isPending(this.pkgName)) {
                                    this.showInstalling();
                                } else {
                                    this.showInstall();
                                }
                                break;
                            default:
                                this.showContinue();
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT. Large buttons keep their own width and padding.
     */
    public final void applyPadding() {
        if (!isLarge && actionButton != null) {
            actionButton.getLayoutParams().width = -2;
            actionButton.setPadding(padding, 0, padding, 0);
        }
    }

    /**
     * Compares the event's time value with this game's reservation id and shows already-wished on
     * a match.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onAddWishSuccessEvent(TimeLong event) {
        if (event != null && this.mSoftData != null && this.getReservation() != null) {
            long id = event.getTime();
            ReservationInfo mReservation = this.getReservation();
            if (mReservation != null) {
                if (id == mReservation.getReservationId()) {
                    this.showAlreadyWish();
                }
            }
        }
    }

    /**
     * Ignores the event's content and refreshes only while a reservation state (2005–2008) is
     * stored, so download states are not redrawn.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onReservationChangeEvent(ReservationChangeEvent event) {
        if (this.state == 2005 || this.state == 2006 ||
            this.state == 2007 || this.state == 2008) {
            this.refreshState();
        }
    }

    /**
     * Same id match as onAddWishSuccessEvent, but draws reserved (2006).
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onReservationSuccessEvent(TimeStateStub event) {
        if (event != null && this.mSoftData != null && this.getReservation() != null) {
            long id = event.getTime();
            ReservationInfo mReservation = this.getReservation();
            if (mReservation != null) {
                if (id == mReservation.getReservationId()) {
                    this.showReserved();
                }
            }
        }
    }

    /**
     * Refreshes only when the changed list contains this entry's package.
     */
    @Override
    public void onListChanged(SoftwareList data) {
        String packageName;
        if (this.gameItem != null) {
            packageName = this.gameItem.getPkgName();
        } else {
            packageName = null;
        }

        if (!TextUtils.isEmpty(packageName) && data.findByPackage(packageName) != null) {
            this.refreshState();
        }
    }

    /**
     * Receives either a task record with -1 (task callbacks and attach) or a null record with an
     * install result code.
     */
    public interface TaskStateListener {
        void onTaskStateChanged(TaskRecordDto task, int state);
    }

    /**
     * Called from reportClick with the state as it was before the click.
     */
    public interface ClickListener {
        void onButtonClick(int state);
    }

    /**
     * Fires only from updateState, and only when the state really changes.
     */
    public interface StateChangeListener {
        void onStateChanged(int state);
    }
}

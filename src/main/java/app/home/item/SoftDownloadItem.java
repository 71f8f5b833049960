/*
 * Game row with download state. It wraps a GameInfo given at construction, a
 * DownloadProgressBar.ClickListener, a view type, a mode, a click listener and progress counters.
 * The view type decides the reported item type, and the row is clickable and long-clickable.
 */
package app.home.item;

import android.view.View;

import com.ll.llgame.view.widget.download.DownloadProgressBar;

import app.model.GameInfo;
import com.chad.library.adapter.base.entity.ItemData;
import kotlin.jvm.internal.Intrinsics;

/**
 * 软件/游戏
 */
public class SoftDownloadItem extends ItemData {

    public GameInfo softData;
    public DownloadProgressBar.ClickListener progressState;
    public int viewType = 102;
    public int mode = 1;
    public View.OnClickListener clickListener;
    public int progress;
    /**
     * progress and maxProgress start at 0 and have getters but no setters, so they change only by
     * writing the public fields.
     */
    public int maxProgress;

    public SoftDownloadItem(GameInfo record) {
        // Throws when the game is null, so softData is non-null after construction unless the
        // public field is later overwritten.
        Intrinsics.checkNotNullParameter(record, "softData");
        this.softData = record;
    }

    @Override // g.g.a.a.a.f.c
    public int getItemType() {
        // Only viewType 104 maps to item type 3; any other value, including the default 102, maps
        // to 20002.
        return this.viewType == 104 ? 3 : 20002;
    }

    public final GameInfo getSoftData() {
        return this.softData;
    }

    public final DownloadProgressBar.ClickListener getProgressState() {
        return this.progressState;
    }

    public final int getMode() {
        return this.mode;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final int getMaxProgress() {
        return this.maxProgress;
    }

    public final void setProgressState(DownloadProgressBar.ClickListener clickListener) {
        this.progressState = clickListener;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override // g.g.a.a.a.f.c
    public boolean isClickable() {
        return true;
    }

    @Override // g.g.a.a.a.f.c
    public boolean isExpandable() {
        return false;
    }

    @Override // g.g.a.a.a.f.c
    public boolean isLongClickable() {
        return true;
    }
}

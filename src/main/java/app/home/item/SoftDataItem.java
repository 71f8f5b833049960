/*
 * Game row wrapping a GameInfo and a list position, reported with item type 2001 and marked
 * clickable and long-clickable.
 */
package app.home.item;

import app.model.GameInfo;
import com.chad.library.adapter.base.entity.ItemData;

/**
 * 软件/游戏 Item
 */
public final class SoftDataItem extends ItemData {

    public GameInfo softData;
    /**
     * Starts at -1, and softData starts null; both change only through their setters or by writing
     * the public fields.
     */
    public int position = -1;

    public final int getPosition() {
        return this.position;
    }

    public final GameInfo getSoftData() {
        return this.softData;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setSoftData(GameInfo record) {
        this.softData = record;
    }

    @Override // g.g.a.a.a.f.c
    public int getItemType() {
        return 2001;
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

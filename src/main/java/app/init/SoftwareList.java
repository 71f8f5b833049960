/*
 * Holds the games for which a newer version is known, as GameInfo records matched by their base's
 * package name. addOrUpdate replaces rather than duplicates an entry with the same package, and
 * findByPackage and removeByPackage look entries up by that name.
 */
package app.init;

import android.text.TextUtils;

import app.model.GameInfo;

import java.util.ArrayList;

/**
 * 过期的软件列表
 */
public class SoftwareList {
    public ArrayList<GameInfo> items = new ArrayList<>();


    /**
     * 添加记录，若已有同包名的记录则替换
     * @return 是否为新添加的记录
     */
    public boolean addOrUpdate(GameInfo record) {
        // Replaces the first entry with an equal package name in place, keeping its position. It
        // returns true only when the record was appended.
        boolean added = false;
        boolean isNewGame = false;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getBase().getPkgName().equals(record.getBase().getPkgName())) {
                items.set(i, record);
                added = true;
                break;
            }
        }

        if (!added) {
            items.add(record);
            isNewGame = true;
        }

        return isNewGame;
    }


    /**
     * Returns the first match, or null. packageName must not be null because equals is called on
     * it.
     */
    public GameInfo findByPackage(String packageName) {
        if (items == null)
            return null;

        for (int i = 0; i < items.size(); i++) {
            if (packageName.equals(items.get(i).getBase().getPkgName())) {
                return items.get(i);
            }
        }

        return null;
    }

    public ArrayList<GameInfo> getItems() {
        return items;
    }




    /**
     * An empty or null name returns null without scanning. Otherwise the scan skips null entries,
     * null bases and empty names and removes only the last match.
     */
    public GameInfo removeByPackage(String packageName){
        GameInfo r = null;
        if (!TextUtils.isEmpty(packageName)){
            if (items != null && items.size() > 0){
                int index = -1;
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) != null && items.get(i).getBase() != null){
                        if (!TextUtils.isEmpty(items.get(i).getBase().getPkgName())){
                            if (items.get(i).getBase().getPkgName().equals(packageName)){
                                index = i;
                            }
                        }
                    }
                }
                if (index >= 0) {
                    r = items.remove(index);
                }
            }
        }
        return r;
    }

    // 不记录状态，直接返回自身
    public SoftwareList setDirty(boolean dirty) {
        // The flag is ignored, so setDirty(true) and setDirty(false) change nothing.
        return this;
    }
}

/*
 * Builds a list row of item type 20003 from a GameInfo and a list position; the row is clickable
 * and long-clickable but not expandable. The constructor pulls the game id, name, thumbnail URL,
 * package name and short description from the GameInfo's base and the community URL from the
 * GameInfo itself, and copies the tag list into rewards when any tags exist. Share status has a
 * setter, while share scene and share mode have getters only and stay at zero.
 */
package app.data.model;

import app.model.GameInfo;
import app.model.SoftBase;
import app.model.TagInfo;
import app.model.Thumbnail;
import com.chad.library.adapter.base.entity.ItemData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Adapter row built from a GameInfo; every value is read from the GameInfo once, in the constructor.
 */
public final class SoftShareData extends ItemData {

    public final String getCommunityUrl() {
        return communityUrl;
    }

    public final int getPosition() {
        return position;
    }

    public final String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public final long getAppId() {
        return appId;
    }

    public final String getAppName() {
        return appName;
    }

    public final ArrayList<TagInfo> getRewards() {
        return rewards;
    }

    public final int getShareStatus() {
        return shareStatus;
    }

    public final void setShareStatus(int v) {
        shareStatus = v;
    }

    public final int getShareScene() {
        return shareScene;
    }

    public final int getShareMode() {
        return shareMode;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getShortDesc() {
        return shortDesc;
    }

    public String communityUrl;

    public int position;

    public String thumbnailUrl;

    public long appId;

    public String appName;

    public ArrayList<TagInfo> rewards;

    public int shareStatus;

    public int shareScene;

    public int shareMode;

    public String packageName;

    public String shortDesc;

    public SoftShareData(GameInfo softData, int position) {
        super();
        Intrinsics.checkNotNullParameter(softData, "softData");
        // The strings start empty so each has a non-null value before the GameInfo is read; each
        // is then overwritten below, or the constructor throws before finishing.
        this.communityUrl = "";
        this.thumbnailUrl = "";
        this.appName = "";
        this.packageName = "";
        this.shortDesc = "";
        // Every softData.getBase() call is checked for null on its own; a null base, or a null
        // value read from it, throws NullPointerException with a message naming that expression,
        // such as softData.base.appName.
        SoftBase idBase = softData.getBase();
        Intrinsics.checkNotNullExpressionValue(idBase, "softData.base");
        appId = idBase.getGameId();
        SoftBase nameBase = softData.getBase();
        Intrinsics.checkNotNullExpressionValue(nameBase, "softData.base");
        String nameValue = nameBase.getAppName();
        Intrinsics.checkNotNullExpressionValue(nameValue, "softData.base.appName");
        appName = nameValue;
        SoftBase thumbnailBase = softData.getBase();
        Intrinsics.checkNotNullExpressionValue(thumbnailBase, "softData.base");
        Thumbnail thumbnail = thumbnailBase.getThumbnail();
        Intrinsics.checkNotNullExpressionValue(thumbnail, "softData.base.thumbnail");
        String urlValue = thumbnail.getUrl();
        Intrinsics.checkNotNullExpressionValue(urlValue, "softData.base.thumbnail.url");
        thumbnailUrl = urlValue;
        // A GameInfo whose base description is null makes the constructor throw here.
        SoftBase descriptionBase = softData.getBase();
        Intrinsics.checkNotNullExpressionValue(descriptionBase, "softData.base");
        String descriptionValue = descriptionBase.getDescription();
        Intrinsics.checkNotNullExpressionValue(descriptionValue, "softData.base.description");
        SoftBase pkgBase = softData.getBase();
        Intrinsics.checkNotNullExpressionValue(pkgBase, "softData.base");
        String pkgValue = pkgBase.getPkgName();
        Intrinsics.checkNotNullExpressionValue(pkgValue, "softData.base.pkgName");
        packageName = pkgValue;
        // The community URL is read from the GameInfo itself rather than from its base.
        String communityValue = softData.getCommunityUrl();
        Intrinsics.checkNotNullExpressionValue(communityValue, "softData.communityUrl");
        communityUrl = communityValue;
        SoftBase shortDescBase = softData.getBase();
        Intrinsics.checkNotNullExpressionValue(shortDescBase, "softData.base");
        String shortDescValue = shortDescBase.getShortDesc();
        Intrinsics.checkNotNullExpressionValue(shortDescValue, "softData.base.shortDesc");
        shortDesc = shortDescValue;
        // rewards stays null when the tag count is zero, so getRewards then returns null rather
        // than an empty list. Otherwise a fresh ArrayList receives all entries of the tag list, so
        // adding to or removing from rewards leaves the GameInfo's own list untouched; for
        // example, a count of 3 with three tags yields a three-element rewards list.
        if (softData.getTagsCount() > 0) {
            ArrayList<TagInfo> list = new ArrayList<>();
            rewards = list;
            Intrinsics.checkNotNull(list);
            list.addAll(softData.getTagsList());
        }
        // position is stored exactly as passed, with no range check.
        this.position = position;
    }

    @Override
    public int getItemType() {
        // Every instance reports the same item type, 20003.
        return 20003;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    @Override
    public boolean isLongClickable() {
        return true;
    }
}

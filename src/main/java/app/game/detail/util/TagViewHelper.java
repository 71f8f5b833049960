/*
 * Builds small rounded text tag views for game entries and fills a FlowLayout with them, stopping
 * once the running width would reach a limit the caller gives. Sizes and default colors are
 * computed once in the static initializer from the application context. createTagViewWithState
 * replaces a tag's own colors with defaults on certain platforms, while createTagView keeps the
 * tag's colors and uses white as the background fallback. createVideoInfo separately builds
 * playback data from a game's first video attachment and starts preloading it.
 */
package app.game.detail.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.FlowLayout;
import com.quanquanyouxi.apk.R;

import app.base.util.AppContext;
import app.base.util.ScreenUtils;
import app.base.utils.ViewUtils;
import app.base.utils.color.ColorUtils;
import app.config.AppConstants;
import app.home.item.GameListItemData;
import app.client.core.video.player.cache.VideoPreloader;
import app.client.core.video.player.data.VideoPlayData;
import app.client.core.video.player.option.VideoPlayOptions;
import app.data.entity.GameVideo;
import app.model.PlatformType;
import app.model.GameInfo;
import app.model.SoftBase;
import app.model.TagInfo;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TagViewHelper {
    public static final TagViewHelper INSTANCE = new TagViewHelper();

    /**
     * All sizes below are converted from dp to pixels once at class load and then shared by every
     * tag this class builds.
     */
    public static final int defaultBackgroundColor;
    public static final int defaultTextColor;
    public static final float tagCornerRadius;
    public static final int tagPadding;
    /**
     * A 5 dp gap counted after every tag when addTags and addTagsFromData sum widths against
     * maxWidth; in this code it is used only in that sum.
     */
    public static final int tagSpacing = ScreenUtils.dp2px(AppContext.getContext(), 5.0f);
    public static final float tagTextSize;

    static {
        // Reading resources here means the application context must already exist before anything
        // touches this class.
        Context context = AppContext.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "ApplicationUtils.getContext()");
        defaultTextColor = context.getResources().getColor(R.color.common_979ca5);
        defaultBackgroundColor = Color.parseColor("#F2F5F8");
        // Stored in pixels, which is why createTagViewWithState sets it with COMPLEX_UNIT_PX.
        tagTextSize = ScreenUtils.dp2pxFloat(AppContext.getContext(), 10.0f);
        tagPadding = ScreenUtils.dp2px(AppContext.getContext(), 3.0f);
        tagCornerRadius = ScreenUtils.dp2pxFloat(AppContext.getContext(), 1.0f);
    }

    // Bit 4 of the mask selects the default value (false) for keepOriginalColors.
    public static View createTagViewWithStateWithDefaults(TagViewHelper tagViewHelper, Context context, TagInfo tagInfo, boolean keepOriginalColors, int mask, Object unused) {
        // The trailing Object argument is never read; only the context, the tag and the chosen
        // flag reach createTagViewWithState.
        return tagViewHelper.createTagViewWithState(context, tagInfo, (mask & 4) != 0 ? false : keepOriginalColors);
    }

    // Bit 8 of the mask selects the default value (false) for keepOriginalColors.
    public static void addTagsWithDefaults(FlowLayout flowLayout, List list, int maxWidth, boolean keepOriginalColors, int mask, Object unused) {
        addTags(flowLayout, list, maxWidth, (mask & 8) != 0 ? false : keepOriginalColors);
    }

    public static final void addTags(FlowLayout flowLayout, List<TagInfo> list, int maxWidth, boolean keepOriginalColors) {
        View tagView;
        Intrinsics.checkNotNullParameter(list, "data");
        // The list is checked for null before the container, so a null list throws even when the
        // container is null; a null container alone makes the call do nothing.
        if (flowLayout == null) {
            return;
        }
        // Old tags are removed and the container shown before any new tag is built, so an empty
        // list leaves it visible but empty.
        flowLayout.removeAllViews();
        flowLayout.setVisibility(View.VISIBLE);
        // One LayoutParams instance, wrap-content wide and 15 dp high, is passed to every tag that
        // gets added.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(flowLayout.getContext(), 15.0f));
        if (!list.isEmpty()) {
            int size = list.size();
            int index = 0;
            int totalWidth = 0;
            while (index < size) {
                int nextIndex = index + 1;
                TagInfo tagInfo = list.get(index);
                TagViewHelper tagViewHelper = INSTANCE;
                Context context = flowLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "container.context");
                tagView = tagViewHelper.createTagViewWithState(context, tagInfo, keepOriginalColors);
                totalWidth += ViewUtils.measureWidth(tagView) + tagSpacing;
                // Stops at the first tag that would take the running total to maxWidth or more,
                // dropping that tag and all later ones. For example, with tagSpacing 15 px,
                // maxWidth 200 and tag widths 80 and 100, the totals are 95 and then 210, so only
                // the first tag is added.
                if (totalWidth >= maxWidth) {
                    return;
                }
                flowLayout.addView(tagView, layoutParams);
                index = nextIndex;
            }
        }
    }

    public static final void addTagsFromData(FlowLayout flowLayout, GameListItemData gameListItemData, int maxWidth) {
        Intrinsics.checkNotNullParameter(gameListItemData, "data");
        if (flowLayout == null) {
            return;
        }
        flowLayout.removeAllViews();
        flowLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(flowLayout.getContext(), 15.0f));
        boolean hasTags = false;
        // When tagList is null or empty, tags come from the soft data instead and go through
        // createTagViewWithState with keepOriginalColors false. Otherwise tagList is rendered with
        // createTagView, which keeps each tag's own colors.
        if (!(gameListItemData.getTagList() != null && (gameListItemData.getTagList().isEmpty() ^ true))) {
            // With neither tagList nor soft-data tags, the cleared container stays visible and
            // empty.
            if (gameListItemData.getSoftData().getTagsCount() > 0) {
                int detailsCount = gameListItemData.getSoftData().getTagsCount();
                int index = 0;
                int totalWidth = 0;
                while (index < detailsCount) {
                    int nextIndex = index + 1;
                    TagInfo detail = gameListItemData.getSoftData().getTags(index);
                    TagViewHelper tagViewHelper = INSTANCE;
                    Context context = flowLayout.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "container.context");
                    Intrinsics.checkNotNullExpressionValue(detail, "tagInfo");
                    // Mask bit 4 is set, so keepOriginalColors becomes false and the platform
                    // default colors apply.
                    View tagView = createTagViewWithStateWithDefaults(tagViewHelper, context, detail, false, 4, null);
                    totalWidth += ViewUtils.measureWidth(tagView) + tagSpacing;
                    if (totalWidth >= maxWidth) {
                        return;
                    }
                    flowLayout.addView(tagView, layoutParams);
                    index = nextIndex;
                }
                return;
            }
            return;
        }
        // This is reached only when tagList is non-null and non-empty, so hasTags is true on this
        // path.
        if (gameListItemData.getTagList() != null && (!gameListItemData.getTagList().isEmpty())) {
            hasTags = true;
        }
        if (hasTags) {
            List<TagInfo> tagList = gameListItemData.getTagList();
            Intrinsics.checkNotNull(tagList);
            int size = tagList.size();
            int index = 0;
            int totalWidth = 0;
            while (index < size) {
                int nextIndex = index + 1;
                List<TagInfo> tagList2 = gameListItemData.getTagList();
                Intrinsics.checkNotNull(tagList2);
                TagInfo tagInfo = tagList2.get(index);
                TagViewHelper tagViewHelper = INSTANCE;
                Context context = flowLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "container.context");
                // createTagView keeps the tag's own colors on every platform, unlike the soft-data
                // branch above.
                View tagView = tagViewHelper.createTagView(context, tagInfo);
                totalWidth += ViewUtils.measureWidth(tagView) + tagSpacing;
                if (totalWidth >= maxWidth) {
                    return;
                }
                flowLayout.addView(tagView, layoutParams);
                index = nextIndex;
            }
        }
    }

    /**
     * Builds a tag in its own colors, passing defaultTextColor and white as the fallbacks to
     * ColorUtils.getColorOrDefault. Unlike createTagViewWithState, it uses 12 dp text, a fixed 14
     * dp height and no padding, and it ignores the platform type.
     */
    public final View createTagView(Context context, TagInfo tagInfo) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ColorUtils.getColorOrDefault(tagInfo.getTextColor(), defaultTextColor));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2pxFloat(AppContext.getContext(), 12.0f));
        textView.setSingleLine();
        textView.setHeight(ScreenUtils.dp2px(AppContext.getContext(), 14.0f));
        textView.setPadding(0, 0, 0, 0);
        // Names too long for the width end in an ellipsis on one line instead of wrapping.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(tagInfo.getName());
        gradientDrawable.setColor(ColorUtils.getColorOrDefault(tagInfo.getBackgroundColor(), Color.parseColor("#FFFFFF")));
        gradientDrawable.setCornerRadius(tagCornerRadius);
        textView.setBackground(gradientDrawable);
        return textView;
    }

    public final View createTagViewWithState(Context context, TagInfo tagInfo, boolean keepOriginalColors) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        int textColor = tagInfo.getTextColor();
        int backgroundColor = tagInfo.getBackgroundColor();
        // On PI_LiuLiu_APP the default colors replace the tag's colors unless keepOriginalColors
        // is true. The two Community platforms always use the defaults, whatever the flag says.
        // Every other platform keeps the tag's own colors.
        PlatformType appType = AppConstants.appType;
        if (appType == PlatformType.PI_LiuLiu_APP && !keepOriginalColors) {
            textColor = defaultTextColor;
            backgroundColor = defaultBackgroundColor;
        } else if (appType == PlatformType.PI_LiuLiu_Community || appType == PlatformType.PI_GPGAME_Community) {
            textColor = defaultTextColor;
            backgroundColor = defaultBackgroundColor;
        }
        textView.setTextColor(ColorUtils.getColorOrDefault(textColor, defaultTextColor));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
        textView.setSingleLine();
        int padding = tagPadding;
        // Padding is horizontal only; the height comes from the 15 dp LayoutParams when addTags
        // adds the view.
        textView.setPadding(padding, 0, padding, 0);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(tagInfo.getName());
        gradientDrawable.setColor(ColorUtils.getColorOrDefault(backgroundColor, defaultBackgroundColor));
        gradientDrawable.setCornerRadius(tagCornerRadius);
        textView.setBackground(gradientDrawable);
        return textView;
    }

    public final VideoPlayData createVideoInfo(GameInfo record, VideoPlayOptions options) {
        VideoPlayData videoPlayData;
        Intrinsics.checkNotNullParameter(record, "softData");
        List<GameVideo> attributesList = record.getAttributesList();
        // Only the first entry of getAttributesList is used, and any further videos are ignored.
        // With an empty list the method returns play data with an empty thumb and url, the options
        // set and no game info, and it starts no preload.
        if (attributesList.size() > 0) {
            String videoThumb = attributesList.get(0).getFileObject().getThumbUrl();
            String videoUrl = attributesList.get(0).getFileObject().getUrl();
            Intrinsics.checkNotNullExpressionValue(videoThumb, "videoThumb");
            Intrinsics.checkNotNullExpressionValue(videoUrl, "videoUrl");
            videoPlayData = new VideoPlayData(videoThumb, videoUrl);
            videoPlayData.setPlayOptions(options);
            // The name, package name and icon url are copied from the game's base record.
            VideoPlayData.GameInfo gameInfo = new VideoPlayData.GameInfo();
            SoftBase base = record.getBase();
            Intrinsics.checkNotNullExpressionValue(base, "softData.base");
            gameInfo.setAppName(base.getAppName());
            SoftBase base2 = record.getBase();
            Intrinsics.checkNotNullExpressionValue(base2, "softData.base");
            gameInfo.setPackageName(base2.getPkgName());
            SoftBase base3 = record.getBase();
            Intrinsics.checkNotNullExpressionValue(base3, "softData.base");
            gameInfo.setIconUrl(base3.getThumbnail().getUrl());
            Unit unit = Unit.INSTANCE;
            videoPlayData.setGameInfo(gameInfo);
            // Preloading of the same url starts as soon as the play data is built.
            VideoPreloader.INSTANCE.preload(videoUrl);
        } else {
            videoPlayData = new VideoPlayData("", "");
            videoPlayData.setPlayOptions(options);
        }
        return videoPlayData;
    }
}

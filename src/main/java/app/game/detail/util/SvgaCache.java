/*
 * Caches SVGA animations decoded from app assets, keyed by asset file name. loadSvga hands an
 * asset to SVGAParser with a completion callback; on success the callback wraps the result in an
 * SVGADrawable and stores it via put, and get later returns it. Until that callback has run, get
 * returns null for the name. The map is static and created on the first put, so all instances
 * share it; the single instance is built on first use through a Kotlin Lazy.
 */
package app.game.detail.util;

import android.content.Context;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;

public final class SvgaCache {
    /**
     * Null until the first put; get treats a null map the same as an empty one.
     */
    public static HashMap<String, SVGADrawable> cache;
    public static final Companion Companion = new Companion(null);
    public static final Lazy<SvgaCache> lazyInstance = LazyKt.lazy(new Function0<SvgaCache>() {
        @Override
        public final SvgaCache invoke() {
            return new SvgaCache();
        }
    });

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final Lazy<SvgaCache> getLazyInstance() {
            return SvgaCache.lazyInstance;
        }

        public final SvgaCache getInstance() {
            return (SvgaCache) getLazyInstance().getValue();
        }
    }

    public SvgaCache() {
    }

    /** The single instance, as Companion.getInstance() gives it. */
    public static SvgaCache instance() {
        return Companion.getInstance();
    }

    public final void put(String svgaName, SVGADrawable drawable) {
        if (cache == null) {
            cache = new HashMap<>();
        }
        HashMap<String, SVGADrawable> hashMap = cache;
        Intrinsics.checkNotNull(hashMap);
        hashMap.put(svgaName, drawable);
    }

    public final SVGADrawable get(String svgaName) {
        Intrinsics.checkNotNullParameter(svgaName, "svgaName");
        HashMap<String, SVGADrawable> hashMap = cache;
        SVGADrawable drawable = null;
        // Because containsKey is checked first, a null result covers both a missing name and a map
        // that was never created.
        if (hashMap != null && hashMap.containsKey(svgaName)) {
            HashMap<String, SVGADrawable> hashMap2 = cache;
            Intrinsics.checkNotNull(hashMap2);
            drawable = hashMap2.get(svgaName);
        }
        return drawable;
    }

    public final void loadSvga(Context context, String assetName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(assetName, "assetName");
        // Appends .svga when the name lacks it, so loadSvga(ctx, "gift") caches under "gift.svga";
        // callers of get must pass the suffixed name.
        final String fullName = !StringsKt.endsWith(assetName, ".svga", false) ? assetName + ".svga" : assetName;
        SVGAParser parser = new SVGAParser(context);
        SVGAParser.ParseCompletion callback = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                Intrinsics.checkNotNullParameter(videoItem, "videoItem");
                SvgaCache.this.put(fullName, new SVGADrawable(videoItem));
            }

            @Override
            public void onError() {
            }
        };
        parser.decodeFromAssets(fullName, callback);
    }
}

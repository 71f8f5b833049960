/*
 * Supplies the lazy initializer for BubbleCache.instanceHolder: a zero-argument Kotlin lambda
 * whose invoke builds the cache through BubbleCache(DefaultConstructorMarker).
 */
package app.chat.bubble;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class Factory extends Lambda<BubbleCache> implements Function0<BubbleCache> {
    public static final Factory INSTANCE = new Factory();

    @Override
    public final BubbleCache invoke() {
        return new BubbleCache(null);
    }

    public Factory() {
        super(0);
    }
}

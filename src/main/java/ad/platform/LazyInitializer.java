/*
 * Zero-argument function that builds a new AdManager; it serves as the factory for AdManager's
 * lazy shared instance.
 */
package ad.platform;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyInitializer extends Lambda<AdManager> implements Function0<AdManager> {
    public static final LazyInitializer INSTANCE = new LazyInitializer();

    public LazyInitializer() {
        super(0);
    }

    @Override
    public final AdManager invoke() {
        return new AdManager();
    }
}

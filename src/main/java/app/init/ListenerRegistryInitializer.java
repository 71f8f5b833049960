/*
 * Zero-argument factory that ListenerRegistry's lazy instance field calls to create its single
 * registry.
 */
package app.init;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListenerRegistryInitializer extends Lambda<ListenerRegistry> implements Function0<ListenerRegistry> {
    public static final ListenerRegistryInitializer INSTANCE = new ListenerRegistryInitializer();

    public ListenerRegistryInitializer() {
        super(0);
    }

    @Override
    public final ListenerRegistry invoke() {
        return new ListenerRegistry(null);
    }
}

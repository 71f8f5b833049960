/*
 * Holds one lazily created, process-wide list of HomeItemListener objects. getListeners returns
 * the list itself, so callers add, remove and iterate on it directly.
 */
package app.init;

import com.store.app.ui.home.item.HomeItemListener;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class ListenerRegistry {

    public static final Lazy<ListenerRegistry> instanceLazy =
            LazyKt.lazy(ListenerRegistryInitializer.INSTANCE);

    public static final ListenerRegistryCompanion companion = new ListenerRegistryCompanion(null);

    @NotNull
    public static final Lazy<ListenerRegistry> getInstanceLazy() {
        return instanceLazy;
    }

    /**
     * CopyOnWriteArrayList copies its array on each change. Iteration can therefore run while
     * other threads add or remove, and each iterator sees the contents as they were when it
     * started.
     */
    public final CopyOnWriteArrayList<HomeItemListener> listeners = new CopyOnWriteArrayList<>();

    public ListenerRegistry() {
    }

    public ListenerRegistry(DefaultConstructorMarker marker) {
        this();
    }

    @NotNull
    public final CopyOnWriteArrayList<HomeItemListener> getListeners() {
        return listeners;
    }

    public static final class ListenerRegistryCompanion {
        public ListenerRegistryCompanion() {
        }

        public ListenerRegistryCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Every call returns the same registry, so every caller shares one listener list.
         */
        public final ListenerRegistry getInstance() {
            return (ListenerRegistry) ListenerRegistry.getInstanceLazy().getValue();
        }
    }
}

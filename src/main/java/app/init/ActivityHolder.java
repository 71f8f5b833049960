/*
 * Keeps a weak reference to one Activity in a single shared holder. Callers can then reach the
 * most recently set Activity without keeping it in memory after the system lets it go.
 */
package app.init;

import android.app.Activity;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivityHolder {

    @NotNull public static final ActivityHolder INSTANCE = new ActivityHolder();
    public static final ActivityHolderCompanion companion = new ActivityHolderCompanion(null);
    /**
     * Stays null until setActivity is first called, and each later call replaces the previous
     * reference.
     */
    public WeakReference<Activity> activityRef;

    @NotNull
    public static final ActivityHolder getInstance() {
        return INSTANCE;
    }

    public ActivityHolder() {
    }

    public final void setActivity(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activityRef = new WeakReference<>(activity);
    }

    @Nullable
    public final Activity getActivity() {
        WeakReference<Activity> weakReference = this.activityRef;
        if (weakReference != null) {
            Intrinsics.checkNotNull(weakReference);
            // Yields null once the Activity has been garbage-collected, so callers must handle
            // null both before any set and after collection.
            Activity activity = weakReference.get();
            return activity;
        }
        return null;
    }

    public static final class ActivityHolderCompanion {
        public final ActivityHolder getInstance() {
            return ActivityHolder.getInstance();
        }

        public ActivityHolderCompanion() {
        }

        public ActivityHolderCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

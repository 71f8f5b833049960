/*
 * Zero-argument factory that InstallCheckManager's lazy instance field calls to build its single
 * manager.
 */
package app.init;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstallCheckManagerInitializer extends Lambda<InstallCheckManager> implements Function0<InstallCheckManager> {
    public static final InstallCheckManagerInitializer INSTANCE = new InstallCheckManagerInitializer();

    public InstallCheckManagerInitializer() {
        super(0);
    }

    @Override
    public final InstallCheckManager invoke() {
        return new InstallCheckManager(null);
    }
}

/*
 * Zero-argument factory that CloudSwitchManager's lazy instance field calls to build its single
 * manager.
 */
package app.init;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloudSwitchManagerInitializer extends Lambda<CloudSwitchManager> implements Function0<CloudSwitchManager> {
    public static final CloudSwitchManagerInitializer INSTANCE = new CloudSwitchManagerInitializer();

    public CloudSwitchManagerInitializer() {
        super(0);
    }

    @Override
    public final CloudSwitchManager invoke() {
        return new CloudSwitchManager(null);
    }
}

/*
 * Zero-argument factory that ChannelV2Manager's lazy instance field calls to create its single
 * manager on first access.
 */
package app.init;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelV2ManagerInitializer extends Lambda<ChannelV2Manager> implements Function0<ChannelV2Manager> {
    public static final ChannelV2ManagerInitializer INSTANCE = new ChannelV2ManagerInitializer();

    public ChannelV2ManagerInitializer() {
        super(0);
    }

    @Override
    public final ChannelV2Manager invoke() {
        return new ChannelV2Manager();
    }
}

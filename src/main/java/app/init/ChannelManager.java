/*
 * Lazily created singleton reached through Companion.getInstance(), which keeps one
 * ChannelManager. getChannel stores the channel after its first read, so later calls return the
 * stored value without reading the APK again.
 */
package app.init;

import app.base.util.AppContext;
import com.meituan.android.walle.WalleChannelReader;

/**
 * Holds the name of the channel this build was packed for: the channel Walle stored in the APK,
 * or "" when it holds none. ViewJumpManager picks a vendor's permission screen by it.
 */
public final class ChannelManager {

    public static final ChannelManagerCompanion Companion = new ChannelManagerCompanion();

    /**
     * volatile so that the double-checked lock in getInstance hands other threads a fully built
     * object.
     */
    private static volatile ChannelManager instance;

    private String channel;

    private ChannelManager() {
    }

    /** The channel name, read from the APK on first use; never null. */
    public String getChannel() {
        if (channel == null) {
            String value = WalleChannelReader.getChannel(AppContext.getContext(), "");
            // "" is passed to Walle as the default, and a null reply also becomes "", so channel
            // is never null after this line.
            channel = value == null ? "" : value;
        }
        return channel;
    }

    public static final class ChannelManagerCompanion {

        private ChannelManagerCompanion() {
        }

        public ChannelManager getInstance() {
            if (instance == null) {
                synchronized (ChannelManager.class) {
                    if (instance == null) {
                        instance = new ChannelManager();
                    }
                }
            }
            return instance;
        }
    }
}

/*
 * Stand-in for the partner login SDK's resource holder. The stand-in holds no resources, so
 * releasing them does nothing.
 */
package sdk.login.core.impl;

public final class ResourceManager {

    private ResourceManager() {
    }

    public static void release() {
    }
}

/*
 * Collects permission names in call order for one request. The add methods return this so calls
 * can chain, and getPermissions gives back a new array of what has been added so far.
 */
package app.base.util.permission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The list of permissions one PermissionHelper.request asks for.
 */
public class PermissionRequest {

    /**
     * Keeps duplicates and call order; nothing here removes a repeated name.
     */
    private final List<String> permissions = new ArrayList<>();

    public PermissionRequest() {
    }

    public PermissionRequest addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    public PermissionRequest addPermissions(String... permissions) {
        Collections.addAll(this.permissions, permissions);
        return this;
    }

    public void clear() {
        permissions.clear();
    }

    public String[] getPermissions() {
        // Builds a fresh array on each call, so changing it leaves this list as it is; an empty
        // request gives a zero-length array.
        return permissions.toArray(new String[0]);
    }
}

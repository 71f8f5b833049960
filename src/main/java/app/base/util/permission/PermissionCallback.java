/*
 * One call per request; each requested permission lands in one of the two arrays.
 */
package app.base.util.permission;

/**
 * Receives the outcome of PermissionHelper.request: the requested permissions now granted and
 * those still denied.
 */
public interface PermissionCallback {
    void onResult(String[] granted, String[] denied);
}

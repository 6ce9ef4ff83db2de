/*
 * Results arrive as an untyped Object, which implementations must cast.
 */
package unnamed;

/** Receives a permission request's results (library internal). */
public interface PermissionResultCallback {
    void onRequestPermissionsResult(Object results);
}

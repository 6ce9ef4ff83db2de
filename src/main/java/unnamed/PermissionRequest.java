/*
 * Immutable record of the requesting fragment's who string and its request code.
 */
package unnamed;

/** A pending permission request and the fragment that made it (library internal). */
public class PermissionRequest {
    public final String fragmentWho;
    public final int requestCode;

    public PermissionRequest(String fragmentWho, int requestCode) {
        this.fragmentWho = fragmentWho;
        this.requestCode = requestCode;
    }
}

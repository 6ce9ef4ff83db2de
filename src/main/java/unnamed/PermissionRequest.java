package unnamed;

/** A pending permission request and the fragment that made it (library internal). */
public class PermissionRequest {
    public final String fragmentWho;

    public PermissionRequest(String fragmentWho) {
        this.fragmentWho = fragmentWho;
    }
}

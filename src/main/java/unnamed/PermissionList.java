package unnamed;

/** The permission needed to read the device's audio: AppPermissions.REQUIRED. */
public final class PermissionList {
    /**
     * This is the very array AppPermissions.REQUIRED, not a copy, so a change to its elements
     * shows through both names.
     */
    public static final String[] readPermission = AppPermissions.REQUIRED;

    private PermissionList() {
    }
}

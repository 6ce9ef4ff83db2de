package unnamed;

/** The editor's name for PermissionChecker; its checks are inherited. */
public final class Permissions extends PermissionChecker {
}

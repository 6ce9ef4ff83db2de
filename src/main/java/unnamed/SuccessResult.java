/*
 * HelpLauncher result whose text form is the constant SUCCESS.
 */
package unnamed;

public final class SuccessResult extends HelpLauncher {
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}

/*
 * One-method callback with no arguments and no result; implementations start their own task.
 */
package unnamed;

/**
 * Starts a coroutine task in the target screen's lifecycle scope.
 */
public interface LaunchAction {

    void launchInLifecycle();
}

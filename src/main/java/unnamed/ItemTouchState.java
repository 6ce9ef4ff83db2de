/*
 * Mutable holder with no logic; every field starts null or false except countDownTick, which
 * starts at -1 for idle.
 */
package unnamed;

/**
 * The voice-message list's countdown before playing: whether it runs, the seconds left
 * (countDownTick, -1 when idle), the handler and the once-a-second updater that drive it, and the
 * runnable that holds the list's adapter.
 */
public final class ItemTouchState {
    public boolean isCounting;
    public Object handler;
    public Object updater;
    public int countDownTick = -1;
    public Object adapterRunnable;
}

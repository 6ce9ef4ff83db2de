/*
 * Declares scroll callbacks for a state, an integer and a position with an offset.
 */
package unnamed;

/** Scroll state callbacks (library internal). */
public interface ScrollStateListener {
    void onStateEvent(int state);

    void onIntEvent(int value);

    void onFloatEvent(int position, float offset);
}

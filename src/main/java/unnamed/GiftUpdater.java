/*
 * updateGifts receives the whole new list, not a change to the old one.
 */
package unnamed;

/** A screen that shows a new recommended-apps list. */
public interface GiftUpdater {
    void updateGifts(GiftList gifts);
}

/*
 * The owner is cast to Activity on every tap, so it must be one; the gift's package name chooses
 * the store page.
 */
package unnamed;

import android.app.Activity;

/** Kind 9: a tapped gift opens its store page from the owning activity. */
public final class GiftClickListener {
    public final int kind;
    public final Object owner;

    public GiftClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onGiftClick(GiftItem gift) {
        DialogHelper.openStorePage((Activity) owner, gift.getPackageName());
    }
}

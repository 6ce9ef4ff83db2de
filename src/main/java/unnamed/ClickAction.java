/*
 * Holds the gift icon's GiftSwitchView in target and its Activity in owner; a tap starts
 * GiftGridActivity from that Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import p.d.q.gift.GiftGridActivity;
import p.d.q.widget.view.GiftSwitchView;

/** Kind 2: a tap on the toolbar gift icon opens the recommended-apps grid. */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object owner;

    public ClickAction(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        GiftSwitchView giftView = (GiftSwitchView) target;
        // With no gifts loaded the tap does nothing, so the grid is never opened empty.
        if (giftView.gifts.isEmpty()) {
            return;
        }
        ((Activity) owner).startActivity(new Intent((Activity) owner, GiftGridActivity.class));
    }
}

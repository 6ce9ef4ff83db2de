package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.List;

import p.d.q.widget.view.GiftSwitchView;

/** Kind 2: a tap on the toolbar gift icon opens the store page of the gift it shows. */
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
        List gifts = giftView.gifts;
        if (gifts.isEmpty()) {
            return;
        }
        GiftItem gift = (GiftItem) gifts.get(Math.max(0, giftView.currentIndex - 1) % gifts.size());
        DialogHelper.openStorePage((Activity) owner, gift.getPackageName());
    }
}

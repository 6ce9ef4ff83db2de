/*
 * Reserves dividerHeight pixels below every row through item offsets, then paints a rectangle
 * across each visible child's width into that gap.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A divider of dividerHeight drawn with dividerPaint under each row. */
public final class ListDivider extends RecyclerView.ItemDecoration {
    public int dividerHeight;
    public Paint dividerPaint;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (dividerPaint == null) {
            // Without a paint, the gap is still reserved but left blank.
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // With dividerHeight 2 and a child bottom at 100, the bar covers 100 to 102.
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, dividerPaint);
        }
    }
}

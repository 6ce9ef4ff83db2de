/*
 * Forwards the tap to the BaseQuickAdapter's item-click listener with the row's data position.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The detail area of a list row: a click there is the row's item click.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseViewHolder holder;

    public DetailClickListener(int kind, BaseViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        RecyclerView.Adapter<?> bound = holder.getBindingAdapter();
        // A holder detached from any adapter, or bound to another adapter type, ignores the tap.
        if (bound instanceof BaseQuickAdapter) {
            BaseQuickAdapter adapter = (BaseQuickAdapter) bound;
            if (adapter.itemClickListener != null) {
                // Header rows are subtracted so the position indexes the data: with one header,
                // layout position 3 reports item 2.
                adapter.itemClickListener.onItemClick(adapter, view, holder.getLayoutPosition() - adapter.getHeaderLayoutCount());
            }
        }
    }
}

/*
 * Holds the adapter and row item captured when the row was bound. On a click, the kind chooses
 * between the share helper and the adapter's own item-click listener.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.adapter.MainAdapter;

/**
 * A row's click: kind 3 hands the effect row to its adapter's item click listener, kind 1 shares
 * the saved audio of a home-list row.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseQuickAdapter adapter;
    public final Object item;

    public ItemClickListener(int kind, BaseQuickAdapter adapter, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            MainAdapter.shareAudio((MainAdapter) adapter, (SavedAudio) item);
            return;
        }
        BaseQuickAdapter.OnItemClickListener listener = adapter.itemClickListener;
        if (listener != null) {
            // The position is looked up at click time, so it reflects any moves since binding; an
            // item no longer in the data gives -1.
            listener.onItemClick(adapter, view, adapter.getData().indexOf(item));
        }
    }
}

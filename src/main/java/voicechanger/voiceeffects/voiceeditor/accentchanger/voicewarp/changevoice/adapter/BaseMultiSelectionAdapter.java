/*
 * Adds a multi-selection mode on top of a quick adapter. While multiSelectMode is on, each bound
 * row's click target toggles its item in selectedItems. Otherwise the click hands the row to the
 * subclass's bindItem. Every change redraws the row and updates the host activity's action-mode
 * title and its all-selected flag.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.view.ActionMode;
import unnamed.SelectionCallback;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.SavedAudioActivity;

public abstract class BaseMultiSelectionAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public boolean multiSelectMode;

    /**
     * Must be non-null before any click in multi-select mode and before selectAll is called. Items
     * in it are compared by equals.
     */
    public ArrayList selectedItems;

    public SelectionCallback host;

    public BaseMultiSelectionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public abstract void bindItem(BaseViewHolder helper, Object item);

    public abstract View getClickTarget(BaseViewHolder helper);

    @Override
    public void convert(BaseViewHolder helper, T item) {
        getClickTarget(helper).setOnClickListener(v -> handleItemClick(item, helper));
    }

    public final void handleItemClick(Object item, BaseViewHolder helper) {
        if (multiSelectMode) {
            if (selectedItems.contains(item)) {
                selectedItems.remove(item);
                // The row position comes from mData.indexOf, so an item that is not in the data
                // gives index -1.
                refreshNotifyItemChanged(mData.indexOf(item));
                updateSelectionUi();
            } else {
                selectItem(item);
            }
        } else {
            bindItem(helper, item);
        }
    }

    public final void selectItem(Object item) {
        if (!selectedItems.contains(item)) {
            selectedItems.add(item);
            refreshNotifyItemChanged(mData.indexOf(item));
            updateSelectionUi();
        }
    }

    public final void updateSelectionUi() {
        ArrayList selectedList = this.selectedItems;
        SelectionCallback host = this.host;
        if (host != null) {
            int nSelection = selectedList.size();
            // All items count as selected when the list is non-empty and at least as long as the
            // data. For example, 3 of 3 items gives true, while 0 of 0 gives false.
            boolean selectedAll = !selectedList.isEmpty() && selectedList.size() >= mData.size();
            SavedAudioActivity activity = host.activity;
            ActionMode actionMode = activity.actionMode;
            if (actionMode != null) {
                // Counts of 2 or more use the plural title string; 0 and 1 use the singular one.
                actionMode.setTitle(activity.getString(
                        nSelection >= 2 ? R.string.x_items_selected : R.string.x_item_selected,
                        nSelection));
            }
            activity.allSelected = selectedAll;
        }
    }

    public final void selectAll() {
        ArrayList selectedList = this.selectedItems;
        // Clearing the list before adding every item keeps each item in it only once.
        selectedList.clear();
        selectedList.addAll(mData);
        notifyDataSetChanged();
        updateSelectionUi();
    }

}

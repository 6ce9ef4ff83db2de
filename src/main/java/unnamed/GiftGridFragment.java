/*
 * Builds each page as a bare RecyclerView with a three-column grid, filled from the shared
 * ResumeState list.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;

/** One page of the gift grid: the recommended apps held in ResumeState, three to a row. */
public final class GiftGridFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.rd_fragment_gift_grid, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        GiftAdapter adapter = new GiftAdapter();
        // With no list loaded yet, the adapter keeps its own empty list, so the page shows no rows
        // and does not fail. Otherwise the adapter holds the same list object as ResumeState.
        if (ResumeState.gifts != null) {
            adapter.gifts = ResumeState.gifts;
        }
        // Taps go to a listener bound to the hosting activity, which opens the gift's store page.
        adapter.listener = new GiftClickListener(9, requireActivity());
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}

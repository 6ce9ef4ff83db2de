/*
 * Builds a grid of voice effects from a bundled asset. onCreateView inflates the list binding and
 * reads the asset named by getDataAssetName. It XORs that text with the key that
 * ActivityUtils.decodeKey derives from getKeySource, parses the result with Gson into a list, and
 * gives the list to a VoiceEffectAdapter bound to the binding's RecyclerView. The binding field is
 * set in onCreateView and set back to null in onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.adapter.VoiceEffectAdapter;

public abstract class BaseVoiceEffectFragment extends Fragment {

    /**
     * Shared singleton inflater. The binding it returns is cast to FragmentVoiceEffectListBinding.
     */
    public final VoiceEffectsBindingInflater bindingInflater;
    public FragmentVoiceEffectListBinding binding;

    public BaseVoiceEffectFragment() {
        this.bindingInflater = VoiceEffectsBindingInflater.INSTANCE;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The passed inflater is only null-checked. Inflation below uses the fragment's own
        // getLayoutInflater().
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        LayoutInflater inflater = getLayoutInflater();
        // The binding is stored in the field before the root is taken, so the code below can read
        // it back through the subclass reference.
        View root = (this.binding = (FragmentVoiceEffectListBinding) this.bindingInflater.invoke(inflater, viewGroup, Boolean.FALSE)).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The concrete fragment must be a VoiceEffectListFragment. Any other subclass throws
        // ClassCastException here.
        VoiceEffectListFragment fragment = (VoiceEffectListFragment) this;
        FragmentVoiceEffectListBinding ft = fragment.binding;
        Intrinsics.checkNotNull(ft);
        fragment.recyclerView = ((FragmentVoiceEffectListBinding) ft).recyclerView;
        List fullListVoiceEffect;
        try {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // Reads the whole asset into one string. A failure to open or read it raises
            // IOException, which is caught below.
            String jsonStr = ActivityUtils.convertStreamToString(fragment.requireContext().getAssets().open(fragment.getDataAssetName()));
            String keyStr = ActivityUtils.decodeKey(fragment.getKeySource());
            char[] charArray = jsonStr.toCharArray();
            char[] keyChars = keyStr.toCharArray();
            // The asset is XOR-obfuscated with a repeating key.
            int keyIndex = 0;
            // The key index wraps to 0 after the last key character. With a 3-character key, text
            // positions 0, 1, 2, 3, 4 use key indices 0, 1, 2, 0, 1.
            for (int i = 0; i < charArray.length; i++) {
                charArray[i] ^= keyChars[keyIndex];
                keyIndex++;
                if (keyIndex == keyChars.length) {
                    keyIndex = 0;
                }
            }
            String decoded = String.valueOf(charArray);
            Type listType = new VoiceEffectListTypeToken().getType();
            // Rewrapping the Type with TypeToken.get lets the TypeToken overload of fromJson be
            // used, so Gson builds elements of the declared list type.
            TypeToken<?> typeToken = TypeToken.get(listType);
            Object parsed = null;
            if (decoded != null) {
                parsed = gson.fromJson(new StringReader(decoded), typeToken);
            }
            // A null parse result throws here. Only IOException is caught, so this failure and
            // JSON syntax errors propagate out of onCreateView.
            Intrinsics.checkNotNull(parsed);
            fullListVoiceEffect = (List) parsed;
        } catch (IOException throwable) {
            throwable.printStackTrace();
            // If the read fails, the grid is still built, just with no items.
            fullListVoiceEffect = new ArrayList();
        }
        VoiceEffectAdapter adapter = new VoiceEffectAdapter(voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R.layout.item_voice_editor,
                fullListVoiceEffect);
        fragment.adapter = adapter;
        adapter.itemClickListener = new VoiceEffectClickListener(1, fragment);
        adapter.bindToRecyclerView(fragment.recyclerView);
        // One column per 110dp of screen width, never fewer than three.
        int count = Math.max((int) ((((float) fragment.requireActivity().getResources().getDisplayMetrics().widthPixels) / fragment.requireContext().getResources().getDisplayMetrics().density) + 0.5f) / 110, 3);
        GridLayoutManager layoutManager = new GridLayoutManager(fragment.requireContext(), count);
        RecyclerView recyclerView = fragment.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy. The field stays null until
        // the next onCreateView.
        this.binding = null;
    }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.adapter.VoiceEffectAdapter;

public abstract class BaseVoiceEffectFragment extends Tp {

    public final VoiceEffectsBindingInflater bindingInflater;
    public FT binding;

    public BaseVoiceEffectFragment() {
        this.bindingInflater = VoiceEffectsBindingInflater.INSTANCE;
    }

    @Override
    public final View r(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Hu.h("inflater", layoutInflater);
        LayoutInflater inflater = Z;
        if (inflater == null) {
            inflater = w(null);
            Z = inflater;
        }
        View root = (this.binding = (FT) this.bindingInflater.a(inflater, viewGroup, Boolean.FALSE)).getRoot();
        Hu.g("getRoot(...)", root);
        VoiceEffectListFragment fragment = (VoiceEffectListFragment) this;
        FT ft = fragment.binding;
        Hu.c(ft);
        fragment.recyclerView = ((FragmentVoiceEffectListBinding) ft).recyclerView;
        List fullListVoiceEffect;
        try {
            com.google.gson.a gson = new com.google.gson.a();
            String jsonStr = ActivityUtils.convertStreamToString(fragment.F().getAssets().open(fragment.getDataAssetName()));
            String keyStr = ActivityUtils.decodeKey(fragment.getKeySource());
            char[] charArray = jsonStr.toCharArray();
            char[] keyChars = keyStr.toCharArray();
            // The asset is XOR-obfuscated with a repeating key.
            int keyIndex = 0;
            for (int i = 0; i < charArray.length; i++) {
                charArray[i] ^= keyChars[keyIndex];
                keyIndex++;
                if (keyIndex == keyChars.length) {
                    keyIndex = 0;
                }
            }
            String decoded = String.valueOf(charArray);
            Type listType = new VoiceEffectListTypeToken().b;
            DR typeToken = new DR<>(listType);
            Object parsed = null;
            if (decoded != null) {
                parsed = gson.b(new StringReader(decoded), typeToken);
            }
            Hu.c(parsed);
            fullListVoiceEffect = (List) parsed;
        } catch (IOException throwable) {
            throwable.printStackTrace();
            fullListVoiceEffect = new ArrayList();
        }
        VoiceEffectAdapter adapter = new VoiceEffectAdapter(voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R.layout.item_voice_editor,
                fullListVoiceEffect);
        fragment.voiceEffectAdapter = adapter;
        adapter.itemClickListener = new VoiceEffectClickListener(1, fragment);
        adapter.bindToRecyclerView(fragment.recyclerView);
        // One column per 110dp of screen width, never fewer than three.
        int count = Math.max((int) ((((float) fragment.e().getResources().getDisplayMetrics().widthPixels) / fragment.F().getResources().getDisplayMetrics().density) + 0.5f) / 110, 3);
        GridLayoutManager layoutManager = new GridLayoutManager(count);
        RecyclerView recyclerView = fragment.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        return root;
    }

    @Override
    public final void u() {
        this.S = true;
        this.binding = null;
    }
}

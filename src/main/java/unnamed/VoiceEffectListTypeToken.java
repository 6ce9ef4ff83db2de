package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The Gson type of an effect list asset. */
public final class VoiceEffectListTypeToken extends TypeToken<List<EffectItem>> {
}

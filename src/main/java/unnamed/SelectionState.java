package unnamed;

/** Type of VoiceEffectAdapter.selection, a slot nothing reads or sets. */
public interface SelectionState {
}

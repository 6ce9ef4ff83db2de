package unnamed;

/** Ads stand-in: the holder of a mediation adapter's listener (AdListenerWrapper is one). */
public interface AdListenerHolder {
}

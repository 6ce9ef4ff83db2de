package unnamed;

/** Ads stand-in: the holder of a mediation adapter's listener. */
public interface AdListenerHolder {
}

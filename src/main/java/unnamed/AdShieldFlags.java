package unnamed;

public abstract class AdShieldFlags {
    public static final F30 AD_KEY_ENABLED = F30.z("gads:ad_key_enabled", true);
    public static final F30 ADSHIELD_INSTRUMENTATION_ENABLED = F30.z("gads:adshield:enable_adshield_instrumentation", false);
}

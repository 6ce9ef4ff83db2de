/*
 * Five constants in declaration order: load steps, the wrap step, then render steps, with ordinals
 * following that order.
 */
package unnamed;

/** The ad-pipeline steps (ad SDK internal). */
public enum StepType {
    ADAPTER_LOAD_AD_SYN,
    ADAPTER_LOAD_AD_ACK,
    ADAPTER_WRAP_ADAPTER,
    CUSTOM_RENDER_SYN,
    CUSTOM_RENDER_ACK
}

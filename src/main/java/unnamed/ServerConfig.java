/*
 * Holds one mutable static string used as a base address. The private constructor keeps the class
 * from being instantiated.
 */
package unnamed;

/**
 * Gift feed stand-in setting: there is no promo server here, so the icons' base URL points at this
 * machine. Nothing listens there; a download simply fails and no icon is shown.
 */
public final class ServerConfig {
    public static String baseUrl = "http://127.0.0.1/";

    private ServerConfig() {
    }
}

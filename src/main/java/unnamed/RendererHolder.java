package unnamed;

/** The custom renderer (ad SDK internal, type only). */
public class RendererHolder {
}

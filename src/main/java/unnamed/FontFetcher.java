package unnamed;

/** Fetches fonts (library internal, type only). */
public class FontFetcher {
}

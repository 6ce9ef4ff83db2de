package unnamed;

/** Emoji metadata read from a font file (library internal, type only). */
public class EmojiMetadata {
}

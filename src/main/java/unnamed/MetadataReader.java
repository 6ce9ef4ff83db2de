/*
 * Static entry point that turns a mapped font buffer into EmojiMetadata; it declares IOException,
 * so callers must handle it.
 */
package unnamed;

import java.io.IOException;
import java.nio.MappedByteBuffer;

/** Reads emoji metadata from a mapped font file (library internal). */
public final class MetadataReader {
    private MetadataReader() {
    }

    public static EmojiMetadata read(MappedByteBuffer buffer) throws IOException {
        return new EmojiMetadata();
    }
}

/*
 * Exposes one stored entry of a RandomAccessStore as an InputStream. The constructor skips 4 bytes
 * past the entry offset and limits reading to the entry length. Every position advance is passed
 * through the store's wrapPosition.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class RingBufferInputStream extends InputStream {
   public int position;
   public final RandomAccessStore storage;
   public int remaining;

   public RingBufferInputStream(RandomAccessStore store, StoreEntry entry) {
      this.storage = store;
      this.position = store.wrapPosition(entry.offset + 4);
      this.remaining = entry.length;
   }

   @Override
   public final int read() throws IOException {
      // A remaining count of 0 marks the end of the entry and returns -1, whatever the file's
      // length.
      if (this.remaining == 0) {
         return -1;
      } else {
         RandomAccessStore store = this.storage;
         store.file.seek(this.position);
         int value = store.file.read();
         this.position = this.storage.wrapPosition(this.position + 1);
         --this.remaining;
         return value;
      }
   }

   @Override
   public final int read(byte[] buffer, int offset, int count) throws IOException {
      if (buffer == null) {
         throw new NullPointerException("buffer");
      } else if ((offset | count) >= 0 && count <= buffer.length - offset) {
         int available = this.remaining;
         if (available > 0) {
            // Requests are capped at the bytes left: count 100 with 30 remaining reads 30, and the
            // next call returns -1.
            if (count > available) {
               count = available;
            }

            int start = this.position;
            RandomAccessStore store = this.storage;
            store.readBytes(start, offset, count, buffer);
            this.position = this.storage.wrapPosition(this.position + count);
            this.remaining -= count;
            return count;
         } else {
            return -1;
         }
      } else {
         throw new ArrayIndexOutOfBoundsException();
      }
   }
}

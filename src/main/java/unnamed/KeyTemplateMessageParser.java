/*
 * Parses KeyTemplateMessage from a coded stream through a fresh builder. buildPartial skips the
 * initialization check, so a partly filled message is returned rather than rejected.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/** The parser of KeyTemplateMessage: it merges the input into a new builder. */
public final class KeyTemplateMessageParser extends AbstractParser<KeyTemplateMessage> {
    @Override
    public KeyTemplateMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            return KeyTemplateMessage.newBuilder().mergeFrom(input, extensionRegistry).buildPartial();
        } catch (InvalidProtocolBufferException e) {
            // Caught before IOException, its superclass, so it passes through unwrapped; any other
            // IOException is wrapped below.
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
    }
}

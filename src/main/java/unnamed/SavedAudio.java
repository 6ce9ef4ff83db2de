/*
 * Mutable row of saved_audio whose clone gives an independent object with the same field values.
 */
package unnamed;

/**
 * One saved audio file, a row of saved_audio. savedDate is epoch milliseconds and duration is in
 * milliseconds.
 */
public class SavedAudio implements Cloneable {
    public String path;
    public String name;
    public Long savedDate;
    public Long duration;
    public String voiceEffectId;

    @Override
    public SavedAudio clone() {
        try {
            // A shallow copy; the fields hold String and Long values that cannot change, so
            // editing the copy leaves the original's fields as they were.
            return (SavedAudio) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot be reached, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}

/*
 * The two shared TagKey constants are single instances, so snapshot entries stored under them
 * match only these exact objects.
 */
package unnamed;

/** The tag store ViewClickHandler's mode 1 records tags in (no caller builds that mode). */
public interface TagStore {
    TagKey LAST_TAG_KEY = new TagKey();
    TagKey COUNTER_KEY = new TagKey();

    TagKey lookup(Snapshot snapshot, String tag);

    void markUsed(Snapshot snapshot, String tag);

    long nextCounter(Snapshot snapshot);
}

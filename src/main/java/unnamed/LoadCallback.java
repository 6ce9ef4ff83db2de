/*
 * Callback pair: onLoaded hands over the loaded EmojiRepo, and onFailed hands over the error
 * instead.
 */
package unnamed;

/** Told whether the emoji metadata loaded (library internal). */
public interface LoadCallback {
    void onLoaded(EmojiRepo repo);

    void onFailed(Throwable error);
}

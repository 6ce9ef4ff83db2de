/*
 * Validates and applies a file name typed into a rename dialog. The text is trimmed and combined
 * with the stored directory and extension into a target file. The name is rejected with a toast if
 * it is empty, or if a different name already exists on disk or in the saved-audio table.
 * Otherwise, when the name changed and the dialog holds an audio file, the file is renamed and the
 * media store is updated. The old database row is replaced by a cloned row with the new path and
 * name, and the dialog is then dismissed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.identityscope.IdentityScope;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.db.SavedAudioDao;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.db.SavedAudioQueries;

public final class RenameInputHandler implements TextWatcherListener {
    public final Context context;
    public final String directory;
    public final String extension;
    public final String originalName;

    /**
     * Argument order differs from field order: extension comes before directory.
     */
    public RenameInputHandler(Context context, String extension, String directory, String originalName) {
        this.extension = extension;
        this.directory = directory;
        this.originalName = originalName;
        this.context = context;
    }

    @Override
    public final void onFileNameChanged(TextDialog dialog, Editable input) {
        String extension = this.extension;
        String directory = this.directory;
        String originalName = this.originalName;
        Context context = this.context;
        Checks.checkParameterNotNull("input", input);
        // Only RenameDialog is supported; any other dialog type fails this cast with
        // ClassCastException.
        RenameDialog renameDialog = (RenameDialog)dialog;
        String text = input.toString();
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;

        // Trims characters up to a space from both ends
        while (start <= end) {
            int index;
            if (!startFound) {
                index = start;
            } else {
                index = end;
            }

            boolean isBlank = false;
            // A character counts as blank when compareChars against 32 is not positive, that is,
            // when it is at or below the space, which includes tab and newline.
            if (Checks.compareChars(text.charAt(index), 32) <= 0) {
                isBlank = true;
            }

            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                    continue;
                }

                start++;
                continue;
            }

            if (!isBlank) {
                break;
            }

            end--;
        }

        // Example: "  song 1 \n" gives start 2 and end 7, so name is "song 1"; an all-blank input
        // pushes start past end and yields an empty name.
        String name = text.subSequence(start, end + 1).toString();
        StringBuilder builder = new StringBuilder(name);
        // No dot is added here, so name "take" with extension ".m4a" becomes take.m4a inside
        // directory.
        File target = new File(directory, builder.append(extension).toString());
        int messageId;
        if (TextUtils.isEmpty(name)) {
            messageId = R.string.toast_file_name_not_empty;
        } else if ((target.exists() || SavedAudioQueries.existsByFullPath(target.getAbsolutePath()))
                && !TextUtils.equals(originalName, name)) {
            // A clash is ignored when the trimmed name equals the original name, so confirming an
            // unchanged name just dismisses the dialog.
            messageId = R.string.toast_file_name_already_exists;
        } else {
            AudioFileHolder holder = renameDialog.audioFileHolder;
            // With the same name or no holder, nothing is renamed, but the dialog is still
            // dismissed below.
            if (!TextUtils.equals(originalName, name) && holder != null) {
                File source = (File) holder.file;
                // File.renameTo reports failure by returning false rather than throwing; that case
                // only shows a toast, and the dialog still closes.
                if (source.renameTo(target)) {
                    Context holderContext = holder.context;
                    String oldPath = ((File) holder.file).getAbsolutePath();
                    // holder.file still names the old location, because File objects are
                    // immutable, so the media-store row for that old path is deleted by its _data
                    // column.
                    holderContext.getContentResolver().delete(
                            MediaStore.Audio.Media.getContentUriForPath(oldPath),
                            "_data=?", new String[]{oldPath});

                    // Asks the media scanner to index the file at its new location.
                    holder.context.sendBroadcast(
                            new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(target))
                    );

                    // Remove the old database entry, keyed by its path
                    SavedAudioDao dao = SavedAudioQueries.savedAudioDao;
                    // The delete is keyed by the old entry's path; a missing entry throws
                    // NullPointerException and a null path throws DaoException, both after the
                    // file has already been renamed on disk.
                    SavedAudio oldAudio = (SavedAudio) holder.savedAudio;
                    dao.assertSinglePk();
                    String key;
                    if (oldAudio != null) {
                        key = oldAudio.path;
                    } else {
                        key = null;
                    }

                    if (key == null) {
                        if (oldAudio == null) {
                            throw new NullPointerException("Entity may not be null");
                        }
                        throw new DaoException("Entity has no key");
                    }

                    dao.assertSinglePk();
                    DatabaseStatement statement = dao.statements.getDeleteStatement();
                    // If this thread already holds the database lock, the delete runs directly;
                    // otherwise it runs in its own transaction, which commits only if
                    // setTransactionSuccessful is reached before endTransaction.
                    if (dao.database.isDbLockedByCurrentThread()) {
                        synchronized (statement) {
                            SavedAudioDao.deleteByKeyInsideSynchronized(key, statement);
                        }
                    } else {
                        dao.database.beginTransaction();
                        try {
                            // Locking the statement serializes use of the shared compiled delete
                            // statement.
                            synchronized (statement) {
                                SavedAudioDao.deleteByKeyInsideSynchronized(key, statement);
                            }
                            dao.database.setTransactionSuccessful();
                        } finally {
                            dao.database.endTransaction();
                        }
                    }

                    // The cached entity is dropped from the identity scope so later loads by the
                    // old key cannot return the stale object.
                    IdentityScope<String, SavedAudio> identityScope = dao.identityScope;
                    if (identityScope != null) {
                        identityScope.remove(key);
                    }

                    // A clone is edited so the held entry keeps its old values for the pair posted
                    // below.
                    SavedAudio copy = ((SavedAudio) holder.savedAudio).clone();
                    String newPath = target.getAbsolutePath();
                    copy.path = newPath;
                    copy.name = name;

                    // Writes the row under the new path key.
                    SavedAudioQueries.savedAudioDao.insertOrReplace(copy);
                    // Subscribers to RENAME_AUDIO_FILE receive the old entry first and the renamed
                    // copy second.
                    LiveEventBus.get("RENAME_AUDIO_FILE").post(
                            new Pair<>((SavedAudio) holder.savedAudio, copy)
                    );
                } else {
                    Toast.makeText(holder.context, R.string.toast_rename_file_failed, Toast.LENGTH_SHORT).show();
                }
            }

            renameDialog.dismiss();
            return;
        }

        // Reached only when validation fails; the dialog stays open so the name can be corrected.
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }
}

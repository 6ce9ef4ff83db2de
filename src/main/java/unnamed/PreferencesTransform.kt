/*
 * Declares one edit step that runs against an editable preferences copy and is resumed through the
 * given completion frame.
 */
package unnamed

/** Edits a preferences copy (library internal). */
interface PreferencesTransform {
    fun invoke(preferences: EditablePreferences, completion: CoroutineFrame?): Any?
}

package unnamed

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.MainActivity

/**
 * The text ShowToastTask shows, built off the main thread. No source names the message, so it is
 * the application's label, read from the package manager.
 */
fun buildToastMessage(activity: MainActivity): String =
    activity.applicationInfo.loadLabel(activity.packageManager).toString()

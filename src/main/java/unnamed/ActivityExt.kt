package unnamed

import android.app.Activity

/** True while the activity can still show something: not finishing, not destroyed. */
fun isAlive(activity: Activity?): Boolean = activity != null && !activity.isFinishing && !activity.isDestroyed

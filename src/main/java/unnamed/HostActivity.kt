package unnamed

/** The activity InputMethodHideObserver watches (androidx ComponentActivity). */
typealias HostActivity = androidx.activity.ComponentActivity

package unnamed

/** The activity InputMethodHideObserver watches (androidx ComponentActivity under the name the code uses). */
typealias HostActivity = androidx.activity.ComponentActivity

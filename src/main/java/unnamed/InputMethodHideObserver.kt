package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * On ON_DESTROY, checks the input method's served view, and acts only when that view is detached
 * from its window.
 */
class InputMethodHideObserver(val activity: HostActivity) :
    LifecycleEventObserver {

    companion object {
        @JvmField
        val lazyHelper = lazy(LazyThreadSafetyMode.NONE) {
            NoInputMethodAccessor()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        // if activity or fragment is destroying
        if (event == Lifecycle.Event.ON_DESTROY) {

            // get the InputMethodManager
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            val helper = lazyHelper.value

            // object to lock on while the served view is inspected
            val client = helper.getClient(imm)
            if (client != null) {
                val isInputMethodManagerActive = synchronized(client) {
                    // Returns from onStateChanged when there is no served view.
                    val servedView = helper.getServedView(imm) ?: return
                    // nothing is done while the served view is still attached
                    if (servedView.isAttachedToWindow) return
                    helper.isActive(imm)
                }
                if (isInputMethodManagerActive) {
                    imm.isActive
                }
            }
        }
    }
}

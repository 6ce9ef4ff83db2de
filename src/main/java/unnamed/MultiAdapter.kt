/*
 * Bundles several unrelated roles into one class selected by kind, with target holding the object
 * each role acts on. Kind 2 forwards menu close and submenu events to an overflow presenter's
 * callback, and any other kind treats target as a CompatDelegate and closes the matching panel.
 * The ContentInfo accessors, collect and onQueryChanged ignore kind and cast target directly, so
 * calling them with the wrong target fails with a ClassCastException. The secondary constructors
 * fix kind and target together. For example, kind 23 rewraps a remote delegate's context, and the
 * int constructor gives most kinds a main-looper Handler.
 */
package unnamed

import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.os.ResultReceiver
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.appcompat.widget.Toolbar
import androidx.datastore.core.CorruptionException
import java.lang.reflect.InvocationTargetException
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.AudioSelectorActivity

/**
 * Shared adapter whose behaviour depends on [kind]; [target] holds the object each kind works on.
 */
class MultiAdapter(@JvmField val kind: Int, @JvmField var target: Any?): MenuPresenterCallback, FlowSource, ContentInfoWrapper, QueryChangeListener, QuerySubmitListener {

    // The loaded full-screen ad, shown once by the result screen and dropped when it closes.
    @JvmField
    var ad: Any? = null

    companion object {
        @JvmField
        @Volatile
        var instance: MultiAdapter? = null

        // The shared adapter that carries the loaded full-screen ad (ads never fill here).
        @JvmField
        val holder = MultiAdapterHolder()

        /**
         * Returns null only for a null context; otherwise it always returns a kind-0 monitor. The
         * monitor is registered as the default network callback only when a ConnectivityManager
         * exists and the API level is 24 or higher. If registration throws, target is set to null
         * under the class lock and the unregistered monitor is still returned.
         */
        @JvmStatic
        fun createNetworkMonitor(context: Context?): MultiAdapter? {
            if (context != null) {
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
                val monitor = MultiAdapter(0, false)
                if (connectivityManager != null && Build.VERSION.SDK_INT >= 24) {
                    try {
                        connectivityManager.registerDefaultNetworkCallback(NetworkCallbackAdapter(2, monitor))
                        return monitor
                    } catch (e: RuntimeException) {
                        synchronized(MultiAdapter::class.java) {
                            monitor.target = null
                            return monitor
                        }
                    }
                }
                return monitor
            }
            return null
        }
    }

    /**
     * These accessors cast target unconditionally, so they work only when target is a ContentInfo,
     * as with the ContentInfo constructor.
     */
    override fun getClip(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    override fun getWrapped(): ContentInfo {
        return target as ContentInfo
    }

    override fun onCloseMenu(menu: MenuModel?, allMenusAreClosing: Boolean) {
        when (kind) {
            2 -> {
                // Closing a submenu also closes the root of its parent menu, so the whole tree is
                // closed before the presenter's callback is told.
                if (menu is SubMenuModel) {
                    menu.parentMenu.getRootMenu().close(false)
                }
                val callback: MenuPresenterCallback? = (target as OverflowMenuPresenter).callback
                if (callback != null) {
                    callback.onCloseMenu(menu, allMenusAreClosing)
                }
            }
            else -> {
                val delegate = target as CompatDelegate
                val rootMenu = menu!!.getRootMenu()
                var closedMenu: MenuModel? = menu
                var index = 0
                // A submenu has no panel of its own, so the lookup below searches for the panel
                // showing its root menu instead.
                val isSubMenu = rootMenu !== menu
                if (isSubMenu) {
                    closedMenu = rootMenu
                }
                val panels: Array<PanelState?>? = delegate.panels
                val count = panels?.size ?: 0
                // Find the panel that shows the closed menu
                var panel: PanelState? = null
                // This is a linear scan that skips null slots and stops at the first match. A null
                // panels array gives a count of 0, so nothing is found and nothing is closed.
                while (index < count) {
                    val candidate = panels!![index]
                    if (candidate != null && candidate.menu === closedMenu) {
                        panel = candidate
                        break
                    }
                    index++
                }
                if (panel != null) {
                    // For a submenu, the panel-closed notification is sent with the root menu
                    // before the panel is closed with true. A top-level menu closes according to
                    // allMenusAreClosing.
                    if (isSubMenu) {
                        delegate.callOnPanelClosed(panel.featureId, panel, rootMenu)
                        delegate.closePanel(panel, true)
                    } else {
                        delegate.closePanel(panel, allMenusAreClosing)
                    }
                }
            }
        }
    }

    override fun collect(valueCollector: ValueCollector?, continuation: CoroutineFrame?): Any? {
        // Reuse the frame when resuming, otherwise start a new one
        val frame: CollectFrame
        // A frame whose label has the sign bit set is a resumed call: the bit is cleared and the
        // frame reused so its saved label and collector survive. Any other continuation gets a new
        // frame.
        if (continuation is CollectFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = CollectFrame(this, continuation as BaseCoroutineFrame?)
        }
        val result = frame.result
        val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
        val label = frame.label
        val unit: Any = UnitMarker.INSTANCE
        val collector: BaseCoroutineFrame?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Label 1 means the block suspended earlier. If it resumed with a failure, the saved
            // collector is released before the error propagates.
            collector = frame.collector
            try {
                ResultChecks.throwOnFailure(result)
            } catch (e: Throwable) {
                collector!!.releaseIntercepted()
                throw e
            }
        } else {
            ResultChecks.throwOnFailure(result)
            // The downstream collector is wrapped with the frame's context, and the wrapper is
            // released on every exit: here on a throw, or below after normal completion.
            val safeCollector = SafeValueCollector(valueCollector, frame.context)
            val outcome: Any? = try {
                frame.collector = safeCollector
                // Label and collector are stored before the block runs so that a later resume
                // finds them.
                frame.label = 1
                val returned = ((target as SuspendBlock) as BinaryFunction).invoke(safeCollector, frame)
                // Any non-suspended return value is replaced by the unit marker, so collect itself
                // always completes with unit.
                if (returned !== suspended) unit else returned
            } catch (e: Throwable) {
                safeCollector.releaseIntercepted()
                throw e
            }
            if (outcome === suspended) {
                return suspended
            }
            collector = safeCollector
        }
        collector!!.releaseIntercepted()
        return unit
    }

    override fun onQueryChanged(newText: String) {
        // Each text change stores the query on the activity and reloads the audio list with it
        // immediately.
        val activity = target as AudioSelectorActivity
        activity.searchQuery = newText
        activity.loadAudios(newText)
    }

    /**
     * Submitting does nothing extra, because the list is already reloaded on every change.
     */
    override fun onQuerySubmitted(query: String) {
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    override fun onOpenSubMenu(subMenu: MenuModel?): Boolean {
        when (kind) {
            2 -> {
                val presenter = target as OverflowMenuPresenter
                val menu = presenter.menu
                var handled = false
                // Opening the presenter's own menu is never reported. For a real submenu, its item
                // id is remembered and the callback decides whether it was handled; without a
                // callback the result is false.
                if (subMenu !== menu) {
                    presenter.openSubMenuId = (subMenu as SubMenuModel).item.id
                    val callback: MenuPresenterCallback? = presenter.callback
                    if (callback != null) {
                        handled = callback.onOpenSubMenu(subMenu)
                    }
                }
                return handled
            }
            else -> {
                val delegate = target as CompatDelegate
                // Only a root menu on a delegate with an action bar notifies the window callback,
                // and not once the delegate is destroyed. The method reports true in every case.
                if (subMenu === subMenu!!.getRootMenu() && delegate.hasActionBar) {
                    val callback: Window.Callback? = delegate.window.callback
                    if (callback != null && !delegate.destroyed) {
                        // 108 is the support action bar feature id
                        callback.onMenuOpened(108, subMenu)
                    }
                }
                return true
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 6 prints the wrapped ContentInfo; other kinds fall back to the default
            // string.
            6 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    // Leaves the target unset
    constructor(kind: Int, flag: Boolean): this(kind, null)

    /**
     * Kind 23 replaces the remote delegate's context wrapper with one around a ContextAdapter. If
     * the context cannot be read, the error is logged and the wrapper is left as it was. A failure
     * while setting the wrapper is also only logged.
     */
    constructor(remote: RemoteDelegate): this(23, remote) {
        var context: Context?
        try {
            context = WrappedObject.unwrap(remote.getContextWrapper()) as Context?
        } catch (e: NullPointerException) {
            LogUtil.logError("", e)
            context = null
        } catch (e: RemoteException) {
            LogUtil.logError("", e)
            context = null
        }
        if (context != null) {
            val adapter = ContextAdapter(context)
            try {
                (target as RemoteDelegate).setContextWrapper(WrappedObject(adapter))
            } catch (e: RemoteException) {
                LogUtil.logError("", e)
            }
        }
    }

    constructor(kind: Int): this(kind, null) {
        // Kinds 22 and 26 get a dedicated target. Every other kind gets a Handler on the
        // main looper whose messages are asynchronous where the platform allows it.
        when (kind) {
            22 -> target = SharedRegistry()
            26 -> target = WeakHashMap<Any, Any>()
            else -> {
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                // On API 28 and higher, the async handler comes from AsyncHandlers without
                // reflection.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlers.createAsync(mainLooper)
                } else {
                    // Older releases only expose the async constructor through reflection
                    handler = try {
                        Handler::class.java
                            .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                            .newInstance(mainLooper, null, true)
                    } catch (e: IllegalAccessException) {
                        // If the three-argument constructor cannot be found, reached or
                        // instantiated, a plain Handler on the main looper is used instead.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // A failure thrown inside the constructor itself is not swallowed.
                        // RuntimeExceptions and Errors are rethrown as they are, and anything else
                        // is wrapped in a RuntimeException.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
                target = handler
            }
        }
    }

    /**
     * Kind 16 stores the block that collect runs. The cast requires the block to be a
     * SuspendBlock.
     */
    constructor(block: BinaryFunction): this(16, block as SuspendBlock)

    /**
     * Kind 6 wraps a ContentInfo, which is what the clip, flags, source and toString members
     * expect.
     */
    constructor(info: ContentInfo): this(6, info)
}

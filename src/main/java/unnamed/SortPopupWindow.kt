/*
 * Keeps a popup's settings (content view, size, anchor, mode) in mutable fields, which must be set
 * before create builds the PopupWindow from them. computeOffset then gives the horizontal offset
 * to use when showing the window under its anchor.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow

/**
 * A drop-down popup around contentView. xOffset and yOffset are its width and height
 * (-2 = wrap content); mode 4 aligns it to the anchor's right edge.
 */
class SortPopupWindow {
    var xOffset = 0
    var yOffset = 0
    var mode = 0
    var initialized = false
    var contentView: View? = null
    var popupWindow: PopupWindow? = null
    var anchorView: View? = null

    /** Builds the window: focusable, closed by a touch outside it. */
    fun create() {
        popupWindow = PopupWindow(contentView, xOffset, yOffset, true).apply {
            // On older platforms, outside touches only dismiss the window when it has a background
            // drawable, even a transparent one.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
        }
    }

    /**
     * Example: an anchor 120 px wide with gravity 4 and offset -8 gives 112, while any other
     * gravity returns -8 unchanged.
     */
    companion object {
        /**
         * The x offset for showAsDropDown. For gravity 4 the popup starts at the anchor's right
         * edge; the window keeps itself on screen, so it ends up right-aligned.
         */
        fun computeOffset(anchor: View, gravity: Int, offset: Int): Int =
            if (gravity == 4) anchor.width + offset else offset
    }
}

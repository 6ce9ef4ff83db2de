/*
 * Single-method callback that receives the new checked state.
 */
package unnamed;

/** Listener type of ToggleImageView.setOnCheckedChangeListener, which keeps none. */
public interface CheckedChangeListener {
    void onCheckedChanged(boolean checked);
}

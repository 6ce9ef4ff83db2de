/*
 * Collects a dialog's settings in public fields that TextDialog reads; the four int methods
 * resolve string resources through the context and return this so calls chain, while every other
 * field is set directly.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;

/** What a TextDialog shows: title, message, an optional text input and check box, two buttons. */
public class DialogBuilder {
    public final Context context;
    public CharSequence title;
    public CharSequence content;
    public int inputType;
    public View customView;
    public TextWatcherListener inputCallback;
    public CharSequence inputHint;
    public CharSequence inputPrefill;
    public boolean inputAllowEmpty;
    public CharSequence checkBoxPrompt;
    public boolean checkBoxChecked;
    public CompoundButton.OnCheckedChangeListener checkBoxListener;
    public CharSequence positiveText;
    public CharSequence negativeText;
    /** When true, either button also closes the dialog. */
    public boolean autoDismiss = true;
    public DialogInterface.OnClickListener onPositive;
    public DialogInterface.OnClickListener negativeCallback;
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Both default to true, so back and an outside tap close the dialog unless turned off.
     */
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;

    /**
     * The context is final and is the one every resource lookup below uses.
     */
    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder title(int resId) {
        // getText keeps styled spans from the resource, which getString would drop.
        this.title = context.getText(resId);
        return this;
    }

    public DialogBuilder content(int resId) {
        this.content = context.getText(resId);
        return this;
    }

    public DialogBuilder positiveText(int resId) {
        this.positiveText = context.getText(resId);
        return this;
    }

    public DialogBuilder negativeText(int resId) {
        this.negativeText = context.getText(resId);
        return this;
    }
}

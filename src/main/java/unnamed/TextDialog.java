/*
 * Lays out an AppCompat dialog in code from a DialogBuilder's fields and routes button presses
 * back to the builder. The constructor adds a title, a message, a custom view, a text input and a
 * checkbox, each only when the builder supplies it, then a right-aligned button row. onButton
 * reads the input, runs the builder's callbacks and dismisses the dialog when autoDismiss is set.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A dialog built from a DialogBuilder. The positive button hands the input to the builder's
 * inputCallback and calls onPositive; the negative one calls negativeCallback.
 */
public class TextDialog extends AppCompatDialog {
    public final DialogBuilder builder;
    public TextView inputView;
    public CompoundButton checkBox;

    public TextDialog(DialogBuilder builder) {
        super(builder.context);
        this.builder = builder;
        // Padding is 20 dp in pixels: on a screen with density 2.0, pad is 40, giving 40 px at the
        // sides and 20 px at top and bottom.
        int pad = (int) (20 * builder.context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad / 2, pad, pad / 2);
        // The dialog's window has no title bar: the title is the layout's first line.
        if (builder.title != null) {
            TextView title = new TextView(builder.context);
            title.setText(builder.title);
            title.setTextAppearance(android.R.style.TextAppearance_Large);
            root.addView(title);
        }
        if (builder.content != null) {
            TextView message = new TextView(builder.context);
            message.setText(builder.content);
            root.addView(message);
        }
        if (builder.customView != null) {
            // The custom view is added as it is, so it must not already have a parent, or addView
            // throws.
            root.addView(builder.customView);
        }
        // The input field exists only with an inputCallback. Otherwise inputView stays null and
        // onButton skips the input step.
        if (builder.inputCallback != null) {
            EditText input = new EditText(builder.context);
            input.setInputType(builder.inputType);
            input.setHint(builder.inputHint);
            input.setText(builder.inputPrefill);
            inputView = input;
            root.addView(input);
        }
        if (builder.checkBoxPrompt != null) {
            CheckBox box = new CheckBox(builder.context);
            box.setText(builder.checkBoxPrompt);
            box.setChecked(builder.checkBoxChecked);
            box.setOnCheckedChangeListener(builder.checkBoxListener);
            checkBox = box;
            root.addView(box);
        }
        LinearLayout buttons = new LinearLayout(builder.context);
        buttons.setGravity(Gravity.END);
        // Negative is added first, so with END gravity the positive button sits rightmost; a null
        // text adds no button.
        addButton(buttons, builder.negativeText, DialogInterface.BUTTON_NEGATIVE);
        addButton(buttons, builder.positiveText, DialogInterface.BUTTON_POSITIVE);
        root.addView(buttons);
        setContentView(root);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        // This listener fires on every dismissal, whether by a button, back or an outside touch.
        setOnDismissListener(builder.dismissListener);
    }

    void addButton(LinearLayout row, CharSequence text, int which) {
        if (text == null) {
            return;
        }
        Button button = new Button(getContext());
        button.setText(text);
        // The lambda captures which, so one onButton method serves both buttons.
        button.setOnClickListener(v -> onButton(which));
        row.addView(button);
    }

    /** Presses a button: BUTTON_POSITIVE or BUTTON_NEGATIVE. */
    public void onButton(int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (builder.inputCallback != null && inputView != null) {
                // When empty input is not allowed, an empty field makes the positive press return
                // early. No callback runs and the dialog stays open, even with autoDismiss.
                if (!builder.inputAllowEmpty && TextUtils.isEmpty(inputView.getText())) {
                    return;
                }
                // The input callback runs before onPositive, so onPositive sees the dialog after
                // the entered text has been handled.
                builder.inputCallback.onFileNameChanged(this, inputView.getEditableText());
            }
            if (builder.onPositive != null) {
                builder.onPositive.onClick(this, which);
            }
        } else if (builder.negativeCallback != null) {
            builder.negativeCallback.onClick(this, which);
        }
        // Dismissal comes after the callbacks, so they run while the dialog and its views are
        // still showing.
        if (builder.autoDismiss) {
            dismiss();
        }
    }
}

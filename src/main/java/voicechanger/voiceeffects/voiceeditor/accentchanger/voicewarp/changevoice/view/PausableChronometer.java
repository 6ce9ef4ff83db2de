/*
 * A chronometer that can turn its displayed text back into milliseconds.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Chronometer;

public class PausableChronometer extends Chronometer {
    public long pausedElapsed;

    public PausableChronometer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * The duration is parsed from the shown text. "1:02:03" gives (3+2*60+1*3600)*1000 = 3723000
     * ms, and "05:30" gives 330000 ms. Any other number of parts returns 0, and a part that is not
     * numeric throws NumberFormatException.
     */
    public long getDuration() {
        String[] tokens = TextUtils.split(getText().toString(), ":");
        int seconds;
        int minutes;
        if (tokens.length == 3) { // hh:mm:ss
            long hour = Integer.parseInt(tokens[0]);
            seconds = (int) ((Integer.parseInt(tokens[2]) + Integer.parseInt(tokens[1]) * 60 + hour * 3600));
            return seconds * 1000L;
        } else if (tokens.length == 2) { // mm:ss
            minutes = Integer.parseInt(tokens[0]);
            seconds = Integer.parseInt(tokens[1]) + minutes * 60;
            return seconds * 1000L;
        }
        return 0;
    }
}

/*
 * Works out the pattern on each invoke, so the result follows the default locale in force at that
 * call.
 */
package unnamed;

import android.text.format.DateFormat;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

/**
 * The date pattern of a saved-audio row in the default locale: kind 3 the time of day (the home
 * list groups rows under date headers), any other kind date and time.
 */
public final class DateFormatProvider implements Function0<String> {
    public final int kind;
    public final Object target;

    public DateFormatProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public String invoke() {
        // For example, in US English jm gives a pattern like h:mm a, while yMMMdjm adds month, day
        // and year.
        return DateFormat.getBestDateTimePattern(Locale.getDefault(), kind == 3 ? "jm" : "yMMMdjm");
    }
}

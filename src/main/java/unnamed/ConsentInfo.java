/*
 * status has no setter, so getStatus reports 0 for every instance, and any comparison with
 * STATUS_OBTAINED gives false.
 */
package unnamed;

import android.app.Activity;

/**
 * Consent stand-in (the user-messaging SDK is not used here): the status stays 0 (unknown), so the
 * privacy-settings item, shown only for status 3 (obtained), stays hidden and no form is shown.
 */
public final class ConsentInfo {
    public static final int STATUS_OBTAINED = 3;

    private int status;

    public int getStatus() {
        return status;
    }

    /** The privacy options form: there is none without the consent service. */
    public void showPrivacyOptionsForm(Activity activity) {
    }
}

/*
 * There is one listener object per header button. kind picks the branch, and any value above 2
 * opens the saved-audio screen, which needs no permission. Permissions are checked on every tap,
 * so one revoked in the system settings is asked for again.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.AudioSelectorActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.MainActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.RecorderActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.SavedAudioActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.VoiceMessagingService;

/**
 * The home header's buttons: 0 voice message (the overlay player, after the overlay permission),
 * 1 open file (the audio selector, after the read permission), 2 record (the recorder, after
 * RECORD_AUDIO and the read permission), 3 view sample (the saved-audio screen). A missing
 * permission is asked for; the next tap opens the screen.
 */
public final class HeaderClickListener implements View.OnClickListener {
    /**
     * Request codes passed to requestPermissions, so the activity's result callback can tell a
     * read request from a record request.
     */
    public static final int REQUEST_READ = 101;
    public static final int REQUEST_RECORD = 102;

    public final MainActivity activity;
    public final int kind;

    public HeaderClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The overlay permission cannot be requested through a dialog. The user is sent to
                // this package's system settings page instead, and the service starts only once it
                // has been granted.
                if (Settings.canDrawOverlays(activity)) {
                    activity.startService(new Intent(activity, VoiceMessagingService.class));
                } else {
                    activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName())));
                }
                return;
            case 1:
                if (PermissionChecker.hasPermissions(activity, PermissionList.readPermission)) {
                    activity.startActivity(new Intent(activity, AudioSelectorActivity.class));
                } else {
                    ActivityCompat.requestPermissions(activity, PermissionList.readPermission, REQUEST_READ);
                }
                return;
            case 2:
                // The editor the recorder opens needs the read permission too: both are asked at once
                // (the system asks only for those not yet held).
                String[] needed = {Manifest.permission.RECORD_AUDIO, AppPermissions.REQUIRED[0]};
                if (PermissionChecker.hasPermissions(activity, needed)) {
                    activity.startActivity(new Intent(activity, RecorderActivity.class));
                } else {
                    ActivityCompat.requestPermissions(activity, needed, REQUEST_RECORD);
                }
                return;
            // Any kind other than 0 to 2 lands here, and the sample screen opens with no
            // permission check.
            default:
                activity.startActivity(new Intent(activity, SavedAudioActivity.class));
        }
    }
}

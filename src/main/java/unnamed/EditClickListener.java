/*
 * A single listener class serves every button on the result screen, with kind choosing the action.
 * Any kind other than 0 to 3 falls to the default branch and goes back as home.
 */
package unnamed;

import android.view.View;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.EditResultActivity;

/**
 * The result screen's buttons: 0 rename, 1 share, 2 set as ringtone, 3 play/pause, 4 home.
 */
public final class EditClickListener implements View.OnClickListener {
    public final EditResultActivity activity;
    public final int kind;

    public EditClickListener(EditResultActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Rename needs the loaded record; without one the tap does nothing.
                if (activity.audioRecord != null) {
                    RenameDialog.show(activity, activity.audioRecord);
                }
                return;
            case 1:
                ShareUtils.share(activity, activity.getFilePath());
                return;
            case 2:
                AudioActions.setAsRingtone(activity, activity.getFilePath(),
                        activity.audioRecord != null ? activity.audioRecord.name : null);
                return;
            case 3:
                // Play/pause has three states. With no player yet, one is built and started. A
                // playing player is paused through the activity. A paused one resumes here, and
                // isPlaying is set so the next tap takes the pause branch.
                if (activity.player == null) {
                    activity.startPlayback();
                } else if (activity.isPlaying) {
                    activity.onPlaybackPaused();
                } else {
                    activity.isPlaying = true;
                    activity.player.play();
                    activity.startProgressUpdates();
                }
                return;
            default:
                activity.onBackPressed();
        }
    }
}

/*
 * A Runnable that stores the pager's first two pages in the editor activity's fields when it runs.
 */
package unnamed;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.VoiceEditorActivity;

/** Kind 16: once the pager has made its pages, the editor keeps the voice (0) and scene (1) lists. */
public final class PagerSetupRunnable implements Runnable {
    public final int kind;
    public final VoiceEditorActivity activity;
    public final TabPagerAdapter adapter;

    public PagerSetupRunnable(int kind, VoiceEditorActivity activity, TabPagerAdapter adapter) {
        this.kind = kind;
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // Page 0 must be a VoiceEffectsFragment and page 1 a SceneEffectsFragment, or the casts
        // throw ClassCastException.
        activity.voiceFragment = (VoiceEffectsFragment) adapter.getPage(0);
        activity.sceneFragment = (SceneEffectsFragment) adapter.getPage(1);
    }
}

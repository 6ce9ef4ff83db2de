/*
 * Runs the voice-editing screen. It loads one audio file in the background, plays it through the
 * player inherited from the base class, and rebuilds a BASS effect chain from a stored effect item
 * each time applyEffects is called. Voice and scene choices are merged into that single item, so
 * choosing a scene keeps the current voice and choosing a voice keeps the current scene. Playback
 * callbacks drive the play toggle and a keep-screen-on task posted on the waveform view.
 * onNewIntent can replace the loaded file while the first path stays in originalPath; back
 * navigation goes through an exit prompt, and creation may preload an interstitial ad.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.github.solbedex.waveform.SimpleWaveformView;
import com.un4seen.bass.BASS;
import com.un4seen.bass.BASS_FX;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.WeakHashMap;

import p.d.q.data.LocalConfig;
import p.d.q.data.RemoteConfig;

import unnamed.ActivityVoiceEditorBinding;
import unnamed.AdLoadCallback;
import unnamed.AdLoadRequest;
import unnamed.AdRequestBuilder;
import unnamed.AppPermissions;
import unnamed.AudioPlayer;
import unnamed.BaseAudioActivity;
import unnamed.Connectivity;
import unnamed.DelayedRunnable;
import unnamed.EditorAction;
import unnamed.EditorBindingInflater;
import unnamed.EditorClickHandler;
import unnamed.EffectChain;
import unnamed.EffectItem;
import unnamed.EffectSlot;
import unnamed.ExitPrompt;
import unnamed.FileUtils;
import unnamed.InterstitialAd;
import unnamed.HelpLauncher;
import unnamed.InsetsListener;
import unnamed.InterstitialManager;
import unnamed.InterstitialManagerCompanion;
import unnamed.ItemClickHandler;
import unnamed.LoadAudiosTask;
import unnamed.MessageDialog;
import unnamed.MessageDialogBuilder;
import unnamed.PagerSetupRunnable;
import unnamed.Permissions;
import unnamed.ProgressListener;
import unnamed.SceneEffectsFragment;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import unnamed.TabInfo;
import unnamed.TabPagerAdapter;
import unnamed.TabPages;
import unnamed.TaskRunnable;
import androidx.core.view.ViewCompat;
import unnamed.VoiceEffectsFragment;
import unnamed.WaveformCallback;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.data.Prefs;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.view.ToggleImageView;

/**
 * Relies on the inherited player and effectChain, which applyEffects reads and fills, and on the
 * base playback callbacks overridden below.
 */
public final class VoiceEditorActivity extends BaseAudioActivity {
    /**
     * Path that is currently loaded. onNewIntent replaces it, onSaveInstanceState stores it, and
     * getAudioPath returns it.
     */
    public String audioPath;
    /**
     * Path the screen was opened with. It is set only in onContentCreated, so it still names the
     * first file after onNewIntent swaps audioPath, and onPositionUpdate compares the two.
     */
    public String originalPath;
    /**
     * Length of the original file, in ms, recorded only while the original file is the one loaded.
     */
    public long originalPositionMs;
    public ToggleImageView playToggle;
    /**
     * The background load in flight, if any. loadAudio and onDestroy cancel it before clearing the
     * field, so only the newest load is tracked.
     */
    public LoadAudiosTask loadTask;
    /**
     * Start of the editing session in wall-clock milliseconds, stamped right after the first load
     * starts. It stays 0 when permissions are missing and the activity finishes at once.
     */
    public long startTime;
    public SimpleWaveformView waveformView;
    public View loadingView;

    /**
     * Posted on the waveform view by startKeepScreenOn, and removed by stopKeepScreenOn and
     * onDestroy.
     */
    public final DelayedRunnable keepScreenOnTask = new DelayedRunnable(24, this);
    public ProgressBar progressBar;

    /**
     * Combined voice-and-scene effect state. applyEffects merges incoming items into it and
     * applies it again to each newly opened stream.
     */
    public EffectItem effectItem = EffectItem.createDefault();

    public VoiceEffectsFragment voiceFragment;
    public SceneEffectsFragment sceneFragment;

    /**
     * Hands this screen's binding inflater to the base class. getBinding narrows the base result
     * to this screen's binding type.
     */
    public VoiceEditorActivity() {
        super(EditorBindingInflater.INSTANCE);
    }

    @Override
    public ActivityVoiceEditorBinding getBinding() {
        return (ActivityVoiceEditorBinding) super.getBinding();
    }

    @Override
    public final boolean supportsBackNavigation() {
        return true;
    }

    @Override
    public final void onHidden() {
    }

    /**
     * Playback has started, so the screen is kept on and the toggle shows playing. The null check
     * covers a call that arrives before onContentCreated has bound the views.
     */
    @Override
    public final void onPlayStarted() {
        startKeepScreenOn();
        ToggleImageView toggle = this.playToggle;
        if (toggle != null) {
            toggle.setChecked(true);
        }
    }

    @Override
    public final String getAudioPath() {
        return this.audioPath;
    }

    /**
     * Synchronized like the keep-screen-on methods. The base handling runs first; the follow-up is
     * then posted with runOnUiThread, so it executes on the main thread whatever thread reports
     * completion.
     */
    @Override
    public final synchronized void onPlaybackComplete() {
        super.onPlaybackComplete();
        runOnUiThread(new TaskRunnable(19, this));
    }

    /**
     * Handled as a failure: playback is stopped through onPlaybackComplete, a non-cancelable error
     * dialog offers to go back, and the toggle is reset to not playing.
     */
    @Override
    public final void onPlaybackPaused() {
        onPlaybackComplete();
        showErrorDialog();
        ToggleImageView toggle = this.playToggle;
        if (toggle != null) {
            toggle.setChecked(false);
        }
    }

    @Override
    public final void onPositionUpdate(AudioPlayer audioPlayer) {
        // Called once per opened stream: the effects are set on the new channel before it starts.
        applyEffects(this.effectItem);
        // applyEffects runs before play so the new channel already carries its effects when audio
        // starts. player comes from the base class and may still be null here.
        AudioPlayer currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.play();
        }
        // Seconds become whole milliseconds by truncation. For example, 12.3456 s gives 12345.6,
        // which the long cast cuts to 12345 ms; that value is formatted into the time label.
        long positionMs = (long) (audioPlayer.durationSeconds * 1000.0d);
        // Only the first file's length is kept, so a replacement loaded by onNewIntent does not
        // overwrite it.
        if (TextUtils.equals(this.audioPath, this.originalPath)) {
            this.originalPositionMs = positionMs;
        }
        ((ActivityVoiceEditorBinding) getBinding()).tvTime.setText(HelpLauncher.formatTime(positionMs));
    }

    /**
     * Held as a field so the weak reference that loadAudio gives each load task stays reachable
     * for as long as the activity lives.
     */
    public final ProgressListener progressListener = new ProgressListener(this);

    @Override
    public final void onContentCreated(Bundle bundle) {
        String stringExtra;
        super.onContentCreated(bundle);
        LinearLayout linearLayout = ((ActivityVoiceEditorBinding) getBinding()).contentLayout;
        InsetsListener insetsListener = new InsetsListener(25);
        ViewCompat.setOnApplyWindowInsetsListener(linearLayout, insetsListener);
        this.playToggle = ((ActivityVoiceEditorBinding) getBinding()).btnPlay;
        this.waveformView = ((ActivityVoiceEditorBinding) getBinding()).waveformView;
        this.loadingView = ((ActivityVoiceEditorBinding) getBinding()).loadingLayout;
        this.progressBar = ((ActivityVoiceEditorBinding) getBinding()).progressBar;
        // The toolbar becomes the action bar. Its up arrow is routed by onOptionsItemSelected to
        // onBackPressed, so it shows the same exit prompt as the back key.
        setSupportActionBar(((ActivityVoiceEditorBinding) getBinding()).toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.change_your_voice));
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ((ActivityVoiceEditorBinding) getBinding()).btnSave.setOnClickListener(new EditorClickHandler(this, 1));
        ((ActivityVoiceEditorBinding) getBinding()).btnRestart.setOnClickListener(new EditorClickHandler(this, 0));
        ((ActivityVoiceEditorBinding) getBinding()).btnPlay.setOnClickListener(new EditorClickHandler(this, 2));
        // Without every required permission the screen cannot load audio. That case skips all
        // setup and reaches finish() at the end.
        String[] permissions = AppPermissions.REQUIRED;
        if (Permissions.hasPermissions(this, Arrays.copyOf(permissions, permissions.length))) {
            // A fresh start reads the path from the launching intent; a recreation reads what
            // onSaveInstanceState stored. That saved value is the current audioPath, so after
            // recreation originalPath equals whichever file was loaded last.
            if (bundle == null) {
                stringExtra = getIntent().getStringExtra("AUDIO_PATH");
            } else {
                stringExtra = bundle.getString("AUDIO_PATH");
            }
            this.audioPath = stringExtra;
            this.originalPath = stringExtra;
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Builds two tabs, voice effects first and scene effects second. Each is defined by a
            // title, a fragment class name and an empty argument bundle.
            TabPages tabPages = new TabPages(this);
            Context context = tabPages.context;

            String title = context.getString(R.string.tab_voice_changer);
            Bundle args = new Bundle();
            tabPages.add(new TabInfo(title, VoiceEffectsFragment.class.getName(), args));
            title = context.getString(R.string.tab_scene);
            args = new Bundle();
            tabPages.add(new TabInfo(title, SceneEffectsFragment.class.getName(), args));
            // The tab indicator follows the pager. Extra pager setup is posted as a runnable, so
            // it runs on a later pass of the main loop, after this method has returned.
            TabPagerAdapter adapter = new TabPagerAdapter(fragmentManager, tabPages);
            ((ActivityVoiceEditorBinding) getBinding()).viewPager.setAdapter(adapter);
            ((ActivityVoiceEditorBinding) getBinding()).tabIndicator.setViewPager(((ActivityVoiceEditorBinding) getBinding()).viewPager);
            ((ActivityVoiceEditorBinding) getBinding()).viewPager.post(new PagerSetupRunnable(16, this, adapter));
            SimpleWaveformView simpleWaveformView = this.waveformView;
            if (simpleWaveformView != null) {
                simpleWaveformView.setWaveformListener(new WaveformCallback(20, this));
            }
            // loadAudio only starts the background load and returns at once; startTime is stamped
            // immediately afterwards.
            loadAudio(this.audioPath);
            this.startTime = System.currentTimeMillis();
            // Interstitial preload. Each check below returns early, so a load starts only when the
            // preference asks for full ads, the shared manager holds no ad yet, ads are neither
            // removed nor purchased, remote config enables interstitials, the device is connected
            // and a non-empty ad unit id is configured.
            if (Prefs.instance.shouldShowFullAd()) {
                String tag = Connectivity.TAG;
                InterstitialManagerCompanion companion = InterstitialManager.Companion;
                if (companion.getInstance().ad != null) {
                    return;
                }

                InterstitialManager manager = companion.getInstance();
                LocalConfig localConfig = LocalConfig.INSTANCE;
                if (localConfig.isRemoveAds() || localConfig.isPurchased()) {
                    return;
                }
                Context applicationContext = getApplicationContext();
                // This callback wraps the manager and is itself wrapped by a second AdLoadCallback
                // that is passed to the load call.
                AdLoadCallback loadCallback = new AdLoadCallback(1, manager);
                RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
                if (remoteConfig.getAdConfig().isInterstitialEnabled() && Connectivity.isConnected(applicationContext)) {
                    String adId = remoteConfig.getAdConfig().getAdUnits().getInterstitialId();
                    if (!TextUtils.isEmpty(adId)) {
                        // The remove-ads and purchase flags are checked again just before the load
                        // call.
                        if (localConfig.isRemoveAds() || localConfig.isPurchased()) {
                            return;
                        }
                        // Any exception thrown while starting the ad load is printed and
                        // swallowed, so a failure there does not stop the editor from opening.
                        try {
                            InterstitialAd.load(applicationContext.getApplicationContext(), adId, new AdLoadRequest(new AdRequestBuilder(3)), new AdLoadCallback(0, loadCallback));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }
            return;
        }
        // Reached only when the permission check above fails.
        finish();
    }

    /**
     * Merges an incoming item into the stored state according to its type, then pushes the whole
     * stored state onto the current stream's channel through the inherited effectChain. Types
     * other than voice, scene and original leave the stored item unchanged, but it is still
     * applied again.
     */
    public final void applyEffects(EffectItem effectItem) {
        String type = effectItem.type;
        // A voice item replaces the stored item but keeps the current scene. Only copy.reverb and
        // copy.freeverb (and the scene name in copy.names[1]) are read below.
        if ("voice".equals(type)) {
            EffectItem current = this.effectItem;
            EffectItem copy = new EffectItem();
            if (current != null) {
                copy.name = current.name + "_copy";
                copy.tag = current.tag;
                copy.type = current.type;
                copy.pitch = current.pitch;
                copy.tempo = current.tempo;
                copy.pan = current.pan;
                copy.rotateRate = current.rotateRate;
                copy.autoWah = current.autoWah;
                copy.chorus = current.chorus;
                copy.freeverb = current.freeverb;
                copy.echo = current.echo;
                copy.dx8Chorus = current.dx8Chorus;
                copy.distortion = current.distortion;
                copy.flanger = current.flanger;
                copy.paramEq = current.paramEq;
                copy.reverb = current.reverb;
                String[] copyNames = copy.names;
                String[] currentNames = current.names;
                copyNames[0] = currentNames[0];
                copyNames[1] = currentNames[1];
            }
            // Example: the stored item is voice Robot with scene Cave in names[1]. Choosing voice
            // Alien stores the Alien item with names [Alien, Cave] and the Cave reverb and
            // freeverb, so the scene survives the voice change.
            this.effectItem = effectItem;
            effectItem.names[0] = effectItem.name;
            effectItem.names[1] = copy.names[1];
            effectItem.reverb = copy.reverb;
            effectItem.freeverb = copy.freeverb;
        } else if ("scene".equals(type)) {
            this.effectItem.names[1] = effectItem.name;
            this.effectItem.reverb = effectItem.reverb;
            this.effectItem.freeverb = effectItem.freeverb;
        } else if ("original".equals(type)) {
            // Choosing the original replaces everything, dropping both the voice and the scene.
            this.effectItem = effectItem;
        }
        effectItem = this.effectItem;
        // Stays true unless the first-time FX check in the synchronized block fails.
        boolean ready = true;
        // When no chain exists yet, initPlayer is called. If the player or the chain is still null
        // afterwards, the item stays stored but nothing reaches the channel.
        if (effectChain == null) {
            initPlayer();
        }
        AudioPlayer audioPlayer = player;
        EffectChain chain = effectChain;
        if (effectItem != null && audioPlayer != null && chain != null) {
            // Tempo pitch, tempo rate and pan channel attributes
            float attribute = effectItem.pitch;
            BASS.BASS_ChannelSetAttribute(audioPlayer.channel, 65537, attribute);
            AudioPlayer.log("setTempoPitch");
            attribute = effectItem.tempo;
            BASS.BASS_ChannelSetAttribute(audioPlayer.channel, 65536, attribute);
            AudioPlayer.log("setTempoRate");
            attribute = effectItem.pan;
            BASS.BASS_ChannelSetAttribute(audioPlayer.channel, 3, attribute);
            AudioPlayer.log("setPanning");
            float rotateRate = effectItem.rotateRate;
            // A rotate rate of exactly 0.0 means no rotation. The attached effect is removed if
            // its handle is nonzero, and the slot is dropped. Any other rate creates the slot on
            // first use and then updates its parameters in place.
            if (rotateRate == 0.0f) {
                EffectSlot rotateSlot = chain.rotate;
                if (rotateSlot != null) {
                    Integer handle = rotateSlot.handle;
                    int fxHandle = handle == null ? 0 : handle.intValue();
                    if (fxHandle != 0) {
                        BASS.BASS_ChannelRemoveFX(chain.channel, fxHandle);
                        AudioPlayer.log("closeRotate");
                    }
                    chain.rotate = null;
                }
            } else {
                if (chain.rotate == null) {
                    BASS_FX.BASS_BFX_ROTATE rotate = new BASS_FX.BASS_BFX_ROTATE();
                    chain.rotate = new EffectSlot();
                    chain.rotate.params = rotate;
                }

                BASS_FX.BASS_BFX_ROTATE rotateParams = (BASS_FX.BASS_BFX_ROTATE) chain.rotate.params;
                rotateParams.fRate = rotateRate;
                // -1 applies the effect to all channels
                rotateParams.lChannel = -1;
            }
            // Every effect below follows the same rule. A non-null parameter object on the item is
            // copied field by field into a slot created on demand; null removes the attached
            // effect and clears the slot. Removal targets chain.channel, which still holds the
            // previous call's channel because it is refreshed only in the synchronized block
            // further down.
            BASS_FX.BASS_BFX_AUTOWAH autoWah = effectItem.autoWah;
            if (autoWah != null) {
                // Values are copied into the slot's own parameter object instead of sharing the
                // item's object, so the slot keeps its values until the next call.
                float dryMix = autoWah.fDryMix;
                float wetMix = autoWah.fWetMix;
                float feedback = autoWah.fFeedback;
                float rate = autoWah.fRate;
                float range = autoWah.fRange;
                float freq = autoWah.fFreq;

                if (chain.autoWah == null) {
                    chain.autoWah = new EffectSlot(new BASS_FX.BASS_BFX_AUTOWAH());
                }

                BASS_FX.BASS_BFX_AUTOWAH autowahParams = (BASS_FX.BASS_BFX_AUTOWAH) chain.autoWah.params;
                autowahParams.fDryMix = dryMix;
                autowahParams.fWetMix = wetMix;
                autowahParams.fFeedback = feedback;
                autowahParams.fRate = rate;
                autowahParams.fRange = range;
                autowahParams.fFreq = freq;
                autowahParams.lChannel = -1;
            } else {
                EffectSlot autoWahSlot = chain.autoWah;
                if (autoWahSlot != null) {
                    Integer handle = autoWahSlot.handle;
                    int fxHandle = handle == null ? 0 : handle.intValue();
                    if (fxHandle != 0) {
                        BASS.BASS_ChannelRemoveFX(chain.channel, chain.autoWah.handle);
                        AudioPlayer.log("resetAutoWah");
                    }
                    chain.autoWah = null;
                }
            }
            BASS_FX.BASS_BFX_CHORUS chorus = effectItem.chorus;
            if (chorus != null) {
                float dryMix = chorus.fDryMix;
                float wetMix = chorus.fWetMix;
                float feedback = chorus.fFeedback;
                float minSweep = chorus.fMinSweep;
                float maxSweep = chorus.fMaxSweep;
                float rate = chorus.fRate;

                if (chain.chorus == null) {
                    chain.chorus = new EffectSlot(new BASS_FX.BASS_BFX_CHORUS());
                }
                BASS_FX.BASS_BFX_CHORUS chorusParams = (BASS_FX.BASS_BFX_CHORUS) chain.chorus.params;
                chorusParams.fDryMix = dryMix;
                chorusParams.fWetMix = wetMix;
                chorusParams.fFeedback = feedback;
                chorusParams.fMinSweep = minSweep;
                chorusParams.fMaxSweep = maxSweep;
                chorusParams.fRate = rate;
                chorusParams.lChannel = -1;
            } else {
                EffectSlot chorusSlot = chain.chorus;
                if (chorusSlot != null) {
                    Integer handle = chorusSlot.handle;
                    int fxHandle = handle == null ? 0 : handle.intValue();
                    if (fxHandle != 0) {
                        BASS.BASS_ChannelRemoveFX(chain.channel, chain.chorus.handle);
                        AudioPlayer.log("resetChorus");
                    }
                    chain.chorus = null;
                }
            }
            BASS_FX.BASS_BFX_FREEVERB freeverb = effectItem.freeverb;
            if (freeverb != null) {
                float dryMix = freeverb.fDryMix;
                float wetMix = freeverb.fWetMix;
                float roomSize = freeverb.fRoomSize;
                float damp = freeverb.fDamp;
                float width = freeverb.fWidth;
                int mode = freeverb.lMode;

                if (chain.freeverb == null) {
                    chain.freeverb = new EffectSlot(new BASS_FX.BASS_BFX_FREEVERB());
                }
                BASS_FX.BASS_BFX_FREEVERB freeverbParams = (BASS_FX.BASS_BFX_FREEVERB) chain.freeverb.params;
                freeverbParams.fDryMix = dryMix;
                freeverbParams.fWetMix = wetMix;
                freeverbParams.fRoomSize = roomSize;
                freeverbParams.fDamp = damp;
                freeverbParams.fWidth = width;
                freeverbParams.lMode = mode;
                freeverbParams.lChannel = -1;
            } else {
                EffectSlot freeverbSlot = chain.freeverb;
                if (freeverbSlot != null) {
                    Integer handle = freeverbSlot.handle;
                    int fxHandle = handle == null ? 0 : handle.intValue();
                    if (fxHandle != 0) {
                        BASS.BASS_ChannelRemoveFX(chain.channel, chain.freeverb.handle);
                        AudioPlayer.log("resetFreeverb");
                    }
                    chain.freeverb = null;
                }
            }
            BASS_FX.BASS_BFX_ECHO2 echo = effectItem.echo;
            if (echo != null) {
                float dryMix = echo.fDryMix;
                float wetMix = echo.fWetMix;
                float feedback = echo.fFeedback;
                float delay = echo.fDelay;

                if (chain.echo == null) {
                    chain.echo = new EffectSlot(new BASS_FX.BASS_BFX_ECHO2());
                }
                BASS_FX.BASS_BFX_ECHO2 echoParams = (BASS_FX.BASS_BFX_ECHO2) chain.echo.params;
                echoParams.fDryMix = dryMix;
                echoParams.fWetMix = wetMix;
                echoParams.fFeedback = feedback;
                echoParams.fDelay = delay;
                echoParams.lChannel = -1;
            } else {
                EffectSlot echoSlot = chain.echo;
                if (echoSlot != null) {
                    Integer handle = echoSlot.handle;
                    int fxHandle = handle == null ? 0 : handle.intValue();
                    if (fxHandle != 0) {
                        BASS.BASS_ChannelRemoveFX(chain.channel, chain.echo.handle);
                        AudioPlayer.log("resetEcho2");
                    }
                    chain.echo = null;
                }
            }
            // The chorus, distortion, flanger, parametric EQ and reverb slots that follow use the
            // same create, copy or remove pattern, without an lChannel assignment.
            BASS.BASS_DX8_CHORUS dx8Chorus = effectItem.dx8Chorus;
            if (dx8Chorus != null) {
                float wetDryMix = dx8Chorus.fWetDryMix;
                float depth = dx8Chorus.fDepth;
                float feedback = dx8Chorus.fFeedback;
                float frequency = dx8Chorus.fFrequency;
                int waveform = dx8Chorus.lWaveform;
                float delay = dx8Chorus.fDelay;
                int phase = dx8Chorus.lPhase;

                if (chain.dx8Chorus == null) {
                    chain.dx8Chorus = new EffectSlot(new BASS.BASS_DX8_CHORUS());
                }
                BASS.BASS_DX8_CHORUS dx8ChorusParams = (BASS.BASS_DX8_CHORUS) chain.dx8Chorus.params;
                dx8ChorusParams.fWetDryMix = wetDryMix;
                dx8ChorusParams.fDepth = depth;
                dx8ChorusParams.fFeedback = feedback;
                dx8ChorusParams.fFrequency = frequency;
                dx8ChorusParams.lWaveform = waveform;
                dx8ChorusParams.fDelay = delay;
                dx8ChorusParams.lPhase = phase;
            } else {
                EffectSlot dx8ChorusSlot = chain.dx8Chorus;
                if (dx8ChorusSlot != null) {
                    Integer handle = dx8ChorusSlot.handle;
                    int fxHandle = handle == null ? 0 : handle.intValue();
                    if (fxHandle != 0) {
                        BASS.BASS_ChannelRemoveFX(chain.channel, chain.dx8Chorus.handle);
                        AudioPlayer.log("resetEcho2");
                    }
                    chain.dx8Chorus = null;
                }
            }
            BASS.BASS_DX8_DISTORTION distortion = effectItem.distortion;
            if (distortion != null) {
                float gain = distortion.fGain;
                float edge = distortion.fEdge;
                float postEqCenterFrequency = distortion.fPostEQCenterFrequency;
                float postEqBandwidth = distortion.fPostEQBandwidth;
                float preLowpassCutoff = distortion.fPreLowpassCutoff;

                if (chain.distortion == null) {
                    chain.distortion = new EffectSlot(new BASS.BASS_DX8_DISTORTION());
                }

                BASS.BASS_DX8_DISTORTION distortionParams = (BASS.BASS_DX8_DISTORTION) chain.distortion.params;
                distortionParams.fGain = gain;
                distortionParams.fEdge = edge;
                distortionParams.fPostEQCenterFrequency = postEqCenterFrequency;
                distortionParams.fPostEQBandwidth = postEqBandwidth;
                distortionParams.fPreLowpassCutoff = preLowpassCutoff;
            } else {
                EffectSlot distortionSlot = chain.distortion;
                if (distortionSlot != null) {
                    Integer handle = distortionSlot.handle;
                    int fxHandle = handle == null ? 0 : handle.intValue();
                    if (fxHandle != 0) {
                        BASS.BASS_ChannelRemoveFX(chain.channel, chain.distortion.handle);
                        AudioPlayer.log("resetDX8Distortion");
                    }
                    chain.distortion = null;
                }
            }
            BASS.BASS_DX8_FLANGER flanger = effectItem.flanger;
            if (flanger != null) {
                float wetDryMix = flanger.fWetDryMix;
                float feedback = flanger.fFeedback;
                float frequency = flanger.fFrequency;
                int waveform = flanger.lWaveform;
                float delay = flanger.fDelay;
                int phase = flanger.lPhase;

                if (chain.flanger == null) {
                    chain.flanger = new EffectSlot(new BASS.BASS_DX8_FLANGER());
                }
                BASS.BASS_DX8_FLANGER flangerParams = (BASS.BASS_DX8_FLANGER) chain.flanger.params;
                flangerParams.fWetDryMix = wetDryMix;
                flangerParams.fDepth = flanger.fDepth;
                flangerParams.fFeedback = feedback;
                flangerParams.fFrequency = frequency;
                flangerParams.lWaveform = waveform;
                flangerParams.fDelay = delay;
                flangerParams.lPhase = phase;
            } else {
                EffectSlot flangerSlot = chain.flanger;
                if (flangerSlot != null) {
                    Integer handle = flangerSlot.handle;
                    int fxHandle = handle == null ? 0 : handle.intValue();
                    if (fxHandle != 0) {
                        BASS.BASS_ChannelRemoveFX(chain.channel, chain.flanger.handle);
                        AudioPlayer.log("resetDX8Flanger");
                    }
                    chain.flanger = null;
                }
            }
            BASS.BASS_DX8_PARAMEQ paramEq = effectItem.paramEq;
            if (paramEq != null) {
                float center = paramEq.fCenter;
                float bandwidth = paramEq.fBandwidth;
                float gain = paramEq.fGain;

                if (chain.paramEq == null) {
                    chain.paramEq = new EffectSlot(new BASS.BASS_DX8_PARAMEQ());
                }

                BASS.BASS_DX8_PARAMEQ paramEqParams = (BASS.BASS_DX8_PARAMEQ) chain.paramEq.params;
                paramEqParams.fCenter = center;
                paramEqParams.fBandwidth = bandwidth;
                paramEqParams.fGain = gain;
            } else {
                EffectSlot paramEqSlot = chain.paramEq;
                if (paramEqSlot != null) {
                    Integer handle = paramEqSlot.handle;
                    int fxHandle = handle == null ? 0 : handle.intValue();
                    if (fxHandle != 0) {
                        BASS.BASS_ChannelRemoveFX(chain.channel, chain.paramEq.handle);
                        AudioPlayer.log("resetDX8ParamEQ");
                    }
                    chain.paramEq = null;
                }
            }
            // Reverb and freeverb are the fields a scene contributes, so a scene change reaches
            // the channel through this block and the freeverb block above.
            BASS.BASS_DX8_REVERB reverb = effectItem.reverb;
            if (reverb != null) {
                float inGain = reverb.fInGain;
                float reverbMix = reverb.fReverbMix;
                float reverbTime = reverb.fReverbTime;
                float highFreqRtRatio = reverb.fHighFreqRTRatio;

                if (chain.reverb == null) {
                    chain.reverb = new EffectSlot(new BASS.BASS_DX8_REVERB());
                }
                BASS.BASS_DX8_REVERB reverbParams = (BASS.BASS_DX8_REVERB) chain.reverb.params;

                reverbParams.fInGain = inGain;
                reverbParams.fReverbMix = reverbMix;
                reverbParams.fReverbTime = reverbTime;
                reverbParams.fHighFreqRTRatio = highFreqRtRatio;
            } else {
                EffectSlot reverbSlot = chain.reverb;
                if (reverbSlot != null) {
                    Integer handle = reverbSlot.handle;
                    int fxHandle = handle == null ? 0 : handle.intValue();
                    if (fxHandle != 0) {
                        BASS.BASS_ChannelRemoveFX(chain.channel, chain.reverb.handle);
                        AudioPlayer.log("resetDX8Reverb");
                    }
                    chain.reverb = null;
                }
            }
            // Locking the player keeps its channel fixed while the chain is pointed at it and
            // every slot is attached.
            synchronized (audioPlayer) {
                int channel = audioPlayer.channel;
                // chain.channel is refreshed to the current stream's channel, so when onNewIntent
                // opens a new stream, every slot is attached to that stream.
                chain.channel = channel;
                // The first-time check repeats until it passes. ready turns false if setting the
                // channel flags returns -1 or the BASS_FX version, written in hex, differs from
                // the fixed string. A false result leaves fxReady false, so the next call checks
                // again.
                if (!chain.fxReady) {
                    int flagsSet = BASS.BASS_ChannelFlags(channel, 128, 128) != -1 ? 1 : 0;
                    AudioPlayer.log("OpenFX");
                    String version = Integer.toHexString(BASS_FX.BASS_FX_GetVersion());
                    AudioPlayer.log("vision:" + version);
                    if (flagsSet == 0 || !version.equals("2040b01")) {
                        ready = false;
                    }

                    chain.fxReady = ready;
                }

                // All ten slots are passed to EffectChain.attach in the same order on every call,
                // including slots that were just cleared to null.
                int fxChannel = chain.channel;
                EffectChain.attach(fxChannel, chain.rotate);
                EffectChain.attach(fxChannel, chain.autoWah);
                EffectChain.attach(fxChannel, chain.chorus);
                EffectChain.attach(fxChannel, chain.freeverb);
                EffectChain.attach(fxChannel, chain.echo);
                EffectChain.attach(fxChannel, chain.dx8Chorus);
                EffectChain.attach(fxChannel, chain.distortion);
                EffectChain.attach(fxChannel, chain.flanger);
                EffectChain.attach(fxChannel, chain.paramEq);
                EffectChain.attach(fxChannel, chain.reverb);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar up arrow is handled here; it is routed to onBackPressed so it shows the
        // same exit prompt.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Current playback is stopped before the new path loads. Only audioPath changes, so
        // originalPath and originalPositionMs still describe the first file.
        onPlaybackComplete();
        String stringExtra = intent.getStringExtra("AUDIO_PATH");
        this.audioPath = stringExtra;
        loadAudio(stringExtra);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stores the current path, not originalPath, under the same key the launching intent uses,
        // and onContentCreated reads it back from there.
        bundle.putString("AUDIO_PATH", this.audioPath);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SimpleWaveformView simpleWaveformView = this.waveformView;
        if (simpleWaveformView != null) {
            // Any queued keep-screen-on task is removed so it cannot run after destruction. The
            // load task is then cancelled with interruption, and the temporary recording directory
            // is deleted.
            simpleWaveformView.removeCallbacks(this.keepScreenOnTask);
        }
        AsyncTask task = this.loadTask;
        if (task != null) {
            task.cancel(true);
            this.loadTask = null;
        }
        FileUtils.deleteDir(App.tempRecordDir);
        if (this.startTime > 0) {
            long sessionSeconds = (System.currentTimeMillis() - this.startTime) / 1000;
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is ignored while the loading layout is visible or merely invisible. Only when it is
        // GONE does the exit prompt appear, and the action it carries decides whether the screen
        // closes.
        if (((ActivityVoiceEditorBinding) getBinding()).loadingLayout.getVisibility() == View.GONE) {
            int theme = MessageDialog.DEFAULT_THEME;
            ExitPrompt.show(this, new EditorAction(this, 1));
        }
    }

    /**
     * Runs the default back handling directly, skipping the exit prompt that onBackPressed shows.
     */
    public final void goBackSuper() {
        super.onBackPressed();
    }

    public final void loadAudio(String path) {
        // Any previous load is cancelled first, so only the newest load is tracked and the older
        // one is asked to stop.
        AsyncTask task = this.loadTask;
        if (task != null) {
            task.cancel(true);
            this.loadTask = null;
        }
        LoadAudiosTask loadAudiosTask = new LoadAudiosTask(1);
        // The task holds only a weak reference to the listener; the progressListener field keeps
        // that listener reachable.
        loadAudiosTask.listenerRef = new WeakReference<>(this.progressListener);
        this.loadTask = loadAudiosTask;
        // The path is passed as the single argument, unchanged. A null path, as when the intent
        // lacks AUDIO_PATH, is passed on as null.
        loadAudiosTask.execute(new String[]{path});
    }

    public final void showErrorDialog() {
        int theme = MessageDialog.DEFAULT_THEME;
        EditorAction goBackAction = new EditorAction(
                this,
                0
        );
        MessageDialogBuilder builder = new MessageDialogBuilder(this);
        builder.title(R.string.error);
        builder.content(R.string.dialog_error_message);
        builder.positiveText(R.string.go_back);
        builder.onPositive = new ItemClickHandler(14, goBackAction);
        // The dialog cannot be dismissed by back or by an outside tap, so the go-back button is
        // the only way out of it.
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        new MessageDialog(builder).show();
    }

    public final synchronized void startKeepScreenOn() {
        View view = this.waveformView;
        if (view != null) {
            view.setKeepScreenOn(true);
        }
        view = this.waveformView;
        if (view != null) {
            // Removing before posting leaves at most one copy of the task queued, even when
            // playback starts several times in a row.
            view.removeCallbacks(this.keepScreenOnTask);
        }
        view = this.waveformView;
        if (view != null) {
            view.post(this.keepScreenOnTask);
        }
    }

    /**
     * Clears the keep-screen-on flag and drops any queued task, undoing what startKeepScreenOn set
     * up.
     */
    public final synchronized void stopKeepScreenOn() {
        View view = this.waveformView;
        if (view != null) {
            view.setKeepScreenOn(false);
        }
        view = this.waveformView;
        if (view != null) {
            view.removeCallbacks(this.keepScreenOnTask);
        }
    }

    public static final int DEFAULT_MODE = 0;
}

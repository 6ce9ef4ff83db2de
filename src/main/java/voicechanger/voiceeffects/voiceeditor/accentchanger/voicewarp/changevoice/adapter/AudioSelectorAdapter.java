package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ActivityUtils;
import unnamed.AudioFile;
import unnamed.BaseImageOptions;
import unnamed.CacheKey;
import unnamed.CenterCropTransform;
import unnamed.CenterInsideTransform;
import unnamed.Checks;
import unnamed.DurationFormatter;
import unnamed.FitCenterTransform;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.ImageTarget;
import unnamed.ScaleStrategy;
import unnamed.StringCacheKey;
import unnamed.ThreadChecks;
import unnamed.UiModeCacheKey;
import unnamed.VersionKeyCache;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.VoiceEditorActivity;

/**
 * Binds one local audio file per row: album art thumbnail, title, duration and a click that opens
 * the editor.
 */
public class AudioSelectorAdapter extends BaseQuickAdapter {

    public AudioSelectorAdapter() {
        super(R.layout.item_local_audio_file, null);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object o) {
        AudioFile item = (AudioFile) o;
        ImageRequestManager requestManager = Glide.with(mContext);
        ImageRequestBuilder request = new ImageRequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
        // A null albumId gives a null URI, so no album art is requested. A non-numeric albumId
        // makes Long.parseLong throw NumberFormatException.
        Uri albumArtUri = item.albumId != null ? ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), Long.parseLong(item.albumId)) : null;
        BaseImageOptions options = request.load(albumArtUri);
        // Only android.resource URIs get the extra theme and signature, so two resource images
        // differing by theme, app version or night mode never share a cache entry.
        if (albumArtUri != null && "android.resource".equals(albumArtUri.getScheme())) {
            // resource images are keyed by theme, app version and night mode
            Context context = request.context;
            BaseImageOptions themed = (ImageRequestBuilder) options.theme(context.getTheme());
            String packageName = context.getPackageName();
            ConcurrentHashMap keys = VersionKeyCache.keys;
            CacheKey versionKey = (CacheKey) keys.get(packageName);
            if (versionKey == null) {
                PackageInfo info = null;
                try {
                    info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                }
                // If package info cannot be read, a random UUID stands in for the version. Because
                // it is stored once per package, it stays the same for the rest of the process.
                String version = info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
                versionKey = new StringCacheKey(version);
                // Another thread may have stored a key first; reusing that one keeps a single
                // version key per package.
                CacheKey existing = (CacheKey) keys.putIfAbsent(packageName, versionKey);
                if (existing != null) {
                    versionKey = existing;
                }
            }
            // 0x30 is the night-mode mask of uiMode, so day and night bitmaps are cached under
            // different keys.
            int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
            options = (ImageRequestBuilder) themed.signature(new UiModeCacheKey(nightMode, versionKey));
        }
        ImageRequestBuilder prepared = (ImageRequestBuilder) options.applyDefaultOptions();
        ImageView view = (ImageView) helper.getView(R.id.iv_thumb);
        // Loading into a view must start on the main thread; this fails fast otherwise.
        ThreadChecks.assertMainThread();
        Checks.checkNotNull(view);
        BaseImageOptions viewOptions;
        // pick a transformation from the view's scale type
        if (!BaseImageOptions.isSet(prepared.flags, 2048) && view.getScaleType() != null) {
            switch (view.getScaleType()) {
                case CENTER_CROP:
                    // The transform goes on a clone, so prepared stays unchanged. It is still used
                    // below for its transcode class and as the request.
                    viewOptions = prepared.clone().optionalTransform(ScaleStrategy.centerOutside, new CenterCropTransform());
                    break;
                case CENTER_INSIDE:
                    viewOptions = prepared.clone().optionalTransform(ScaleStrategy.centerInside, new CenterInsideTransform());
                    viewOptions.scaleOnly = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    viewOptions = prepared.clone().optionalTransform(ScaleStrategy.fitCenter, new FitCenterTransform());
                    viewOptions.scaleOnly = true;
                    break;
                // FIT_XY gets the same center-inside, scale-only transform as CENTER_INSIDE.
                case FIT_XY:
                    viewOptions = prepared.clone().optionalTransform(ScaleStrategy.centerInside, new CenterInsideTransform());
                    viewOptions.scaleOnly = true;
                    break;
                default:
                    viewOptions = prepared;
                    break;
            }
        } else {
            viewOptions = prepared;
        }
        Class transcodeClass = prepared.transcodeClass;
        ImageTarget target;
        // Target kind 0 is for Bitmap results and 1 for any Drawable subclass. Any other transcode
        // class is rejected before loading.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new ImageTarget(view, 0);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new ImageTarget(view, 1);
        }
        prepared.into(target, viewOptions);
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_duration, DurationFormatter.format(item.duration));

        helper.itemView.setOnClickListener(v -> shareAudioFile(AudioSelectorAdapter.this, item));
    }

    /**
     * Opens the voice editor on the item's file path, using the adapter's context.
     */
    public static void shareAudioFile(AudioSelectorAdapter context, AudioFile item) {
        int startMode = VoiceEditorActivity.startMode;
        ActivityUtils.openVoiceEditor(context.mContext, item.path);
    }

}

/*
 * Binds one row of a list of local audio files and opens the voice editor when a row is tapped.
 * For each AudioFile, convert builds a Glide request for the album art from the media store. It
 * picks a transformation from the thumbnail view's scale type, loads the art into that view, then
 * fills in the title and the formatted duration. The click handler passes the file's path to
 * ActivityUtils.openVoiceEditor with the adapter's context.
 */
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import unnamed.Checks;
import unnamed.HelpLauncher;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.signature.AndroidResourceSignature;
import unnamed.ThreadChecks;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.VoiceEditorActivity;

public class AudioSelectorAdapter extends BaseQuickAdapter {

    /**
     * Uses the item_local_audio_file row layout and starts with no data, so items have to be
     * supplied later through the base adapter.
     */
    public AudioSelectorAdapter() {
        super(R.layout.item_local_audio_file, null);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object o) {
        AudioFile item = (AudioFile) o;
        RequestManager requestManager = Glide.with(mContext);
        RequestBuilder<Drawable> request = requestManager.asDrawable();
        Uri albumArtUri = item.albumId != null ? ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), Long.parseLong(item.albumId)) : null;
        RequestBuilder<Drawable> options = request.load(albumArtUri);
        if (albumArtUri != null && "android.resource".equals(albumArtUri.getScheme())) {
            // resource images are keyed by theme, app version and night mode
            Context context = mContext;
            RequestBuilder<Drawable> themed = options.theme(context.getTheme());
            options = themed.signature(AndroidResourceSignature.obtain(context));
        }
        RequestBuilder<Drawable> prepared = options;
        ImageView view = (ImageView) helper.getView(R.id.iv_thumb);
        // The Glide target setup below has to run on the main thread, and the row layout has to
        // contain the thumbnail view.
        ThreadChecks.assertMainThread();
        Checks.checkNotNull(view);
        RequestBuilder<Drawable> viewOptions;
        // pick a transformation from the view's scale type
        if (!prepared.isTransformationSet() && view.getScaleType() != null) {
            switch (view.getScaleType()) {
                case CENTER_CROP:
                    viewOptions = prepared.clone().optionalCenterCrop();
                    break;
                case CENTER_INSIDE:
                    viewOptions = prepared.clone().optionalCenterInside();
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    viewOptions = prepared.clone().optionalFitCenter();
                    break;
                case FIT_XY:
                    viewOptions = prepared.clone().optionalCenterInside();
                    break;
                default:
                    viewOptions = prepared;
                    break;
            }
        } else {
            viewOptions = prepared;
        }
        Class transcodeClass = Drawable.class;
        ImageViewTarget target;
        // The transcode class is fixed to Drawable, so the branch taken is the one that builds a
        // DrawableImageViewTarget.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new BitmapImageViewTarget(view);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new DrawableImageViewTarget(view);
        }
        // Loading into the target replaces whatever request the recycled view held before.
        viewOptions.into(target);
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_duration, HelpLauncher.formatDuration(item.duration));

        // The listener is reset on every bind because rows are recycled, and each row has to open
        // the file of the item it now shows.
        helper.itemView.setOnClickListener(v -> shareAudioFile(AudioSelectorAdapter.this, item));
    }

    public static void shareAudioFile(AudioSelectorAdapter context, AudioFile item) {
        int startMode = VoiceEditorActivity.DEFAULT_MODE;
        ActivityUtils.openVoiceEditor(context.mContext, item.path);
    }

}

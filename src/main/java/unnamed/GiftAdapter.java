/*
 * Shows the recommended apps in a RecyclerView. Each bound row gets the gift's name, an icon
 * decoded from its downloaded file under ResumeState.iconDir or else a placeholder, and a click
 * handler. The owner sets the gifts and listener fields before attaching the adapter.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;

/** The recommended apps: each row shows the app's icon (when downloaded) and name; a tap goes to listener. */
public final class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.Holder> {
    public GiftList gifts = new GiftList();
    public GiftClickListener listener;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rd_item_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GiftItem gift = gifts.get(position);
        holder.name.setText(gift.getName());
        // With no icon directory or no file name this is null, and a file not yet downloaded fails
        // isFile, so both cases show the placeholder. A downloaded icon is decoded on the UI
        // thread on every bind.
        File icon = ResumeState.iconDir != null && gift.getFileName() != null ? new File(ResumeState.iconDir, gift.getFileName()) : null;
        if (icon != null && icon.isFile()) {
            holder.icon.setImageBitmap(BitmapFactory.decodeFile(icon.getPath()));
        } else {
            holder.icon.setImageResource(R.drawable.gift_placeholder);
        }
        // The listener is read at click time, so one set after binding still gets taps; the lambda
        // keeps this row's gift.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onGiftClick(gift);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return gifts != null ? gifts.size() : 0;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}

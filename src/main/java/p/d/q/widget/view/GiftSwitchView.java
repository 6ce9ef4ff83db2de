/*
 * Shows the gift placeholder image from construction on, keeps its own copy of the gift list and
 * an index into it, and owns a single-thread scheduler on which switchTask can run every
 * intervalMs. On leaving the window it cancels any pending run, stops the executor and writes
 * currentIndex back to ResumeState.giftViewIndex, where the next instance starts from.
 */
package p.d.q.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ResumeState;
import unnamed.TaskRunnable;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;

/**
 * The toolbar's recommended-app icon: every intervalMs the owner's schedule runs switchTask, which
 * shows the next gift's icon (a placeholder until one is loaded). The schedule ends when the view
 * leaves the window.
 */
public class GiftSwitchView extends AppCompatImageView {
    /**
     * Created once per view; shutdownNow in onDetachedFromWindow ends it and interrupts a run in
     * progress.
     */
    public ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public Future future;
    public final Runnable switchTask = new TaskRunnable(11, this);
    public long intervalMs = 3000L;
    public List gifts = new ArrayList();
    /**
     * Starts from the index the last detached view stored, so the rotation carries on across view
     * instances.
     */
    public int currentIndex = ResumeState.giftViewIndex;

    public GiftSwitchView(Context context) {
        super(context);
        setImageResource(R.drawable.gift_placeholder);
    }

    public GiftSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.gift_placeholder);
    }

    public void setGift(Collection gifts) {
        // Copies the collection, so later changes by the caller don't reach the view; null becomes
        // an empty list.
        this.gifts = gifts != null ? new ArrayList(gifts) : new ArrayList();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (future != null) {
            // cancel(true) also interrupts switchTask if it is running at that moment.
            future.cancel(true);
        }
        executor.shutdownNow();
        // Kept for the owner to store, so the rotation resumes where it stopped.
        ResumeState.giftViewIndex = currentIndex;
    }
}

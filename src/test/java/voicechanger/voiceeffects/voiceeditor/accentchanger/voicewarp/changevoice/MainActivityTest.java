/*
 * Checks that the package's launch intent resolves to MainActivity. It then checks that a first
 * start with no saved audio shows the app name in the action bar, and that the list's first child
 * carries the four action buttons and the how-to text.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsFromTheLauncherWithTheHeaderButtonsOnAnEmptyList() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Resolving through the package manager proves that the manifest marks MainActivity as the
        // launcher entry, not only that the class can be built.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Runs whatever the setup posted to the main thread before the views are inspected.
        ShadowLooper.idleMainLooper();

        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A RecyclerView creates no children until it is measured and laid out, so getChildAt(0)
        // would return null without this pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(0, activity.adapter.getData().size());
        // With an empty data list the list still has one child, the row that holds the buttons.
        View empty = list.getChildAt(0);
        for (int id : new int[] {R.id.btnVoiceMessage, R.id.btnOpenFile, R.id.btnRecord, R.id.btnViewSample}) {
            assertEquals(View.VISIBLE, empty.findViewById(id).getVisibility());
        }
        assertEquals("Voice message", ((TextView) empty.findViewById(R.id.btnVoiceMessage)).getText().toString());
        assertEquals("View sample", ((TextView) empty.findViewById(R.id.btnViewSample)).getText().toString());
        assertTrue(empty.findViewById(R.id.tvHowToUse).getVisibility() == View.VISIBLE);
    }
}

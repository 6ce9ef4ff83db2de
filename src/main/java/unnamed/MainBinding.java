/*
 * View binding for the home layout: inflate builds the view tree and bind wraps an existing one,
 * looking up the content, toolbar, list and drawer views by id. The root must be a DrawerLayout,
 * and it is exposed twice, as getRoot and as drawerLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;

/** View binding of res/layout/activity_main.xml, the home screen. */
public final class MainBinding {
    private final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final LinearLayout contentLayout;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final NavigationView navigationView;

    private MainBinding(DrawerLayout rootView, LinearLayout contentLayout, Toolbar toolbar,
                        RecyclerView recyclerView, NavigationView navigationView) {
        this.rootView = rootView;
        // drawerLayout is the root itself, not a child looked up by id.
        this.drawerLayout = rootView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.navigationView = navigationView;
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent, so the XML layout params of its root are not
        // applied until the caller attaches it, for example with setContentView.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static MainBinding bind(View rootView) {
        // The cast throws ClassCastException if the root of the layout is not a DrawerLayout.
        return new MainBinding((DrawerLayout) rootView,
                ViewFinder.requireChildView(rootView, R.id.contentLayout),
                ViewFinder.requireChildView(rootView, R.id.toolbar),
                ViewFinder.requireChildView(rootView, R.id.recyclerView),
                ViewFinder.requireChildView(rootView, R.id.navigationView));
    }
}

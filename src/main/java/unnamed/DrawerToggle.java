/*
 * Links a DrawerLayout to a toolbar's navigation button so a tap opens or closes the drawer. The
 * open and close strings are what the toggle announces for accessibility.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;

/** The drawer toggle shown in a toolbar. */
public final class DrawerToggle extends ActionBarDrawerToggle {

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
    }
}

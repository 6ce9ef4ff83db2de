/*
 * Base activity that builds its content from a binding factory and runs its setup hooks in a fixed
 * order; the hooks and menu updates do nothing here, so subclasses override them. It also sets the
 * toolbar as the support action bar and routes permission answers into onActivityResult.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.functions.Function1;

/**
 * A screen built from a view binding: onCreate inflates it with the given factory, sets its root as
 * the content, then runs initViews (by default setupViews) and onPostSetup.
 */
public abstract class ListOwner extends BaseActivity {
    private final Function1<? super LayoutInflater, ?> inflater;
    /**
     * Null until onCreate inflates it; getBinding returns it untyped.
     */
    private Object binding;

    protected ListOwner(Function1<? super LayoutInflater, ?> inflater) {
        this.inflater = inflater;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated after super.onCreate and before setContentView, because the root that call sets
        // comes from this binding.
        binding = inflater.invoke(getLayoutInflater());
        setContentView(bindingRoot(binding));
        // initViews runs before onPostSetup, so the menu update happens once the views exist.
        initViews(savedInstanceState);
        onPostSetup();
    }

    public Object getBinding() {
        return binding;
    }

    public void initViews(Bundle savedInstanceState) {
        setupViews(savedInstanceState);
    }

    public void setupViews(Bundle savedInstanceState) {
    }

    /** Runs after the views are set up: shows the consent-dependent menu item for the current status. */
    public void onPostSetup() {
        updatePrivacyMenuItem();
    }

    /** Shows or hides the privacy-settings item for the consent status. */
    public void updatePrivacyMenuItem() {
    }

    /** Shows or hides the ad-related items for the purchase state; called when it changes. */
    public void updateAdsMenuItems() {
    }

    /** Whether Up goes back; false unless a screen says so. */
    public boolean supportsBackNavigation() {
        return false;
    }

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void setActionBarToolbar(Toolbar toolbar) {
        setToolbar(toolbar);
    }

    public ActionBarHelper getActionBarHelper() {
        ActionBar actionBar = getSupportActionBar();
        // Null when no support action bar is set, so callers must check.
        return actionBar != null ? new ActionBarHelper(actionBar) : null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up acts as Back only on screens whose supportsBackNavigation returns true; otherwise the
        // superclass handles the item.
        if (item.getItemId() == android.R.id.home && supportsBackNavigation()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** A permission answer reaches the screen as an activity result with the same request code. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are not forwarded: onActivityResult sees RESULT_OK and null data whether
        // or not the permission was granted.
        onActivityResult(requestCode, RESULT_OK, null);
    }
}

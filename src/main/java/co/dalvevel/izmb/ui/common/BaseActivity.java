/*
 * Base for the app's screens. Its setContentView applies the stored theme, binds and sets up the
 * toolbar, and registers the login and theme receivers. It forwards logins and activity results to
 * its fragments, and unregisters the receivers in onDestroy. Subclasses must call
 * setContentView(int) before setTitle, because the toolbar title view is bound there.
 */
package co.dalvevel.izmb.ui.common;

import screen.OnResultListener;
import screen.LoginReceiver;
import screen.ThemeReceiver;
import screen.ThemeChangeListener;
import screen.LoginListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;

public class BaseActivity extends AppCompatActivity implements LoginListener, ThemeChangeListener {
    private LoginReceiver loginReceiver;
    private ThemeReceiver themeReceiver;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    protected TextView toolbarTitle;

    @Override
    public void onLoggedIn() {
        // Passes the login on to each current fragment that implements LoginListener.
        if (getSupportFragmentManager() != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof LoginListener) {
                    ((LoginListener) fragment).onLoggedIn();
                }
            }
        }
    }

    @Override
    public void onThemeChanged() {
        // The theme is applied only in setContentView, so a theme change ends this screen rather
        // than restyling it.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (getSupportFragmentManager() != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                // Fragments get the result only when they implement OnResultListener.
                if (fragment instanceof OnResultListener) {
                    ((OnResultListener) fragment).onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The receivers are created only in setContentView(int), so they can be null if it never
        // ran.
        if (loginReceiver != null) {
            loginReceiver.unregister();
        }

        if (themeReceiver != null) {
            themeReceiver.unregister();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setContentView(int contentViewId) {
        // Read current theme from preferences
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to Theme_Green when no theme is stored; setTheme must come before
        // super.setContentView so the inflated views get the theme.
        int themeId = preferences.getInt("SelectedTheme", R.style.Theme_Green);
        setTheme(themeId);

        super.setContentView(contentViewId);
        // Binding must follow setting the content, since it looks up the toolbar views in it.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        toolbarTitle.setText(getTitle());
        // setSupportActionBar above makes getSupportActionBar non-null here; the built-in title is
        // hidden because toolbarTitle shows it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        loginReceiver = new LoginReceiver(this, this);
        themeReceiver = new ThemeReceiver(this, this);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Both setTitle overloads write only to the custom title view, which is null until
        // setContentView(int) has run.
        toolbarTitle.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        toolbarTitle.setText(titleId);
    }

}

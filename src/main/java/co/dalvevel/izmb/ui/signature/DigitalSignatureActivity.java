/*
 * Hosts the digital-signature screens in a nav host fragment, keeps the toolbar title in step with
 * the current destination, and asks for confirmation before leaving. onCreate routes the toolbar's
 * navigation button to the same exit dialog as the back key and registers the activity as the
 * destination listener. onActivityResult forwards two request codes to the nav host's first child
 * fragment. Of the exit dialog's two callbacks, one only dismisses and the other dismisses and
 * then finishes the activity.
 */
package co.dalvevel.izmb.ui.signature;

import dagger.android.support.HasSupportFragmentInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.MyAlertDialog;

public class DigitalSignatureActivity extends BaseActivity implements HasSupportFragmentInjector,
        NavController.OnDestinationChangedListener {


    /**
     * Stays null if the fragment lookup fails; in that case no destination listener is added and
     * results are not forwarded.
     */
    NavHostFragment navHostFragment;

    /**
     * Returned as is by supportFragmentInjector, so it is null until
     * DigitalSignatureActivityInjector.injectFragmentInjector has run.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558477);

        // The up arrow goes through onBackPressed, so it opens the exit dialog instead of popping
        // the navigation stack.
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (navHostFragment != null) {
            // NavController also calls the listener for the destination already shown, so the
            // title is set on the first screen too.
            navHostFragment.getNavController().addOnDestinationChangedListener(this);
        }
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }


    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // A destination without a label leaves the title empty.
        toolbarTitle.setText(destination.getLabel());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results of these requests belong to the fragment currently shown in the nav host
        if (null != navHostFragment && (requestCode == 10001 || requestCode == 10002))
            navHostFragment.getChildFragmentManager().getFragments().get(0).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // Back never pops the nav stack, so on any destination in this flow a back press offers to
        // leave the whole activity.
        showExitDialog();
    }

    private void showExitDialog() {
        MyAlertDialog.create(getString(2131952265),
                getString(2131952070),
                getString(2131951830),
                getString(2131951649),
                DigitalSignatureActivity::dismissDialog,
                this::finishAfterDismiss)
                .show(getSupportFragmentManager(), null);
    }

    /**
     * Closes the dialog and leaves the activity open; it is static because it touches no activity
     * state.
     */
    private static void dismissDialog(MyAlertDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The dialog is dismissed before finish so it is not left attached to the finishing activity.
     */
    private void finishAfterDismiss(MyAlertDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        finish();
    }
}

/*
 * Hosts the bank screen: a toolbar with a login/logout button and an about button, above two tabs
 * for deposits and services. Views are bound in onCreateView, and the toolbar and tabs are built
 * in onViewCreated. Only after that does onActivityCreated fetch HomeViewModel, refresh the login
 * label and attach the login click handler. Login state changes arrive through onLoggedIn, which
 * relabels the button and forwards the call to every child fragment that is a LoginListener.
 */
package co.dalvevel.izmb.ui.bank;

import screen.HomeViewModel;
import screen.LoginListener;
import screen.TabsAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.di.InjectableFragment;
import app.helpers.AnalyticsTracker;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.bank.deposits.BankDepositsFragment;
import co.dalvevel.izmb.ui.bank.services.BankServicesFragment;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.more.AboutUsActivity;

import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

public class BankFragment extends Fragment implements InjectableFragment, LoginListener {

    /**
     * Set from outside through BankFragmentInjector, as is screenTracker; both must be set before
     * onCreateView runs.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_login)
    TextView loginButton;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.btn_aboutUs)
    ImageView btnAboutUs;
    @Inject
    AnalyticsTracker screenTracker;
    /**
     * Null until onActivityCreated, which is why onLoggedIn checks it.
     */
    private HomeViewModel homeViewModel;

    private void setupTabs() {
        TabsAdapter adapter = new TabsAdapter(getChildFragmentManager());
        adapter.addFragment(BankDepositsFragment.newInstance(), getString(R.string.deposits));
        adapter.addFragment(BankServicesFragment.newInstance(), getString(R.string.services));
        pager.setAdapter(adapter);
        // Custom tab views are set after setupWithViewPager, because that call rebuilds the tabs
        // from the adapter's page titles and would drop views set earlier.
        tabs.setupWithViewPager(pager);
        // Inflated with no parent, so the tab item's root layout parameters are not applied.
        TextView tabOne = (TextView) getLayoutInflater().inflate(R.layout.layout_base_tabitem, null);
        tabOne.setText(adapter.getPageTitle(0).toString());
        TextView tabTwo = (TextView) getLayoutInflater().inflate(R.layout.layout_base_tabitem, null);
        tabTwo.setText(adapter.getPageTitle(1).toString());
        tabs.getTabAt(0).setCustomView(tabOne);
        tabs.getTabAt(1).setCustomView(tabTwo);
        // Opens on the second tab, services, rather than deposits.
        pager.setCurrentItem(1);
    }

    private void setupToolbar() {
        setHasOptionsMenu(true);
        toolbarTitle.setText(getString(R.string.izb));
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        btnAboutUs.setOnClickListener(this::openAboutUs);
    }

    private void openAboutUs(View view) {
        startActivity(new Intent(requireActivity(), AboutUsActivity.class));
    }

    /**
     * Static so it can serve as the cancel action of the logout dialog; it tolerates a null
     * dialog.
     */
    private static void dismissDialog(MyAlertDialog dialog) {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Confirm action of the logout dialog: it asks the view model to refresh the customer, then
     * closes the dialog.
     */
    private void logoutAndDismiss(MyAlertDialog dialog) {
        homeViewModel.refreshCustomer();
        if (dialog != null)
            dialog.dismiss();
    }

    private void onLoginClicked(View view) {
        if (!homeViewModel.hasCustomer()) {
            // Launched from the activity, so the result for request code 1001 goes to the
            // activity's onActivityResult, not this fragment's.
            requireActivity().startActivityForResult(new Intent(requireActivity(), BankLoginActivity.class), 1001);
        } else {
            MyAlertDialog.create(
                    getString(R.string.logout),
                    getString(R.string.logout_message),
                    getString(R.string.cancel),
                    getString(R.string.yes),
                    BankFragment::dismissDialog,
                    this::logoutAndDismiss).show(getChildFragmentManager(), null);
        }
    }

    public static BankFragment newInstance() {
        Bundle args = new Bundle();
        BankFragment fragment = new BankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoggedIn() {
        if (homeViewModel == null) return;
        // With a customer the button offers logout, otherwise login.
        loginButton.setText(getString(homeViewModel.hasCustomer() ? R.string.logout : R.string.login));

        // Child fragments are told too, so the tabs can react to the same login change.
        for (Fragment fragment : getChildFragmentManager().getFragments())
            if (fragment instanceof LoginListener)
                ((LoginListener) fragment).onLoggedIn();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        homeViewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
        // Called once here so the button label reflects the current customer as soon as the view
        // model exists.
        onLoggedIn();
        loginButton.setOnClickListener(this::onLoginClicked);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bank, container, false);
        ButterKnife.bind(this, v);
        // Logs the screen every time the view is recreated, not once per fragment.
        screenTracker.logScreen(requireActivity(), getClass().getSimpleName());
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
        setupTabs();
    }
}

/*
 * Shows a services screen: a fixed grid holding one KYC tile, a server-driven grid of widgets and
 * folders, a login or logout button, pull-to-refresh and an about button. onCreateView binds views
 * and logs the screen; onViewCreated builds HomeViewModel, then runs setupViews, refreshWidgets
 * and onLoggedIn in that order. Tapping a folder opens GatewayActivity; tapping a widget either
 * hands its link to ExternalIntents or fetches a token and opens PaymentGatewayActivity with it.
 * The login button starts BankLoginActivity or, with a customer present, asks to confirm a logout;
 * onLoggedIn brings labels and adapters back in line with hasCustomer.
 */
package co.dalvevel.izmb.ui.modernservices;

import screen.HomeViewModel;
import screen.LoginListener;
import screen.WidgetAdapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.di.InjectableFragment;
import app.helpers.AnalyticsTracker;
import app.helpers.ExternalIntents;
import app.helpers.ResponseHandler;
import app.helpers.ShareUtils;
import app.helpers.ViewUtils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.club.WidgetTokenResponse;
import co.dalvevel.izmb.api.model.layout.DynamicWidgetsResponse;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.kyc.KYCActivity;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.modernservices.dynamicwidget.DynamicWidgetAdapter;
import co.dalvevel.izmb.ui.modernservices.dynamicwidget.DynamicWidgetViewHolder;
import co.dalvevel.izmb.ui.modernservices.gateway.GatewayActivity;
import co.dalvevel.izmb.ui.more.AboutUsActivity;
import co.dalvevel.izmb.ui.mpg.PaymentGatewayActivity;
import co.dalvevel.izmb.widget.WidgetSlider;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ModernServicesFragment extends Fragment implements InjectableFragment, LoginListener, DynamicWidgetViewHolder.OnWidgetClickListener {
    /**
     * Assigned from outside before the view exists: analyticsTracker is used in onCreateView, the
     * factory in onViewCreated and responseHandler on each token result.
     */
    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler responseHandler;

    private HomeViewModel viewModel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.login_button)
    TextView loginButton;
    @BindView(android.R.id.list)
    RecyclerView list;

    @BindView(R.id.ib_about_us)
    ImageView btnAboutUs;
    @BindView(R.id.list2)
    RecyclerView dwList;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.banner)
    WidgetSlider banner;

    private WidgetAdapter widgetAdapter;
    private DynamicWidgetAdapter dynamicWidgetAdapter;

    private CustomTabColorSchemeParams displayOptions;

    /**
     * One dialog, created in setupViews, shown for each widget token request and dismissed on its
     * first final result.
     */
    private ProgressDialog loadingDialog;

    AnalyticsTracker analyticsTracker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558638, container, false);
        ButterKnife.bind(this, view);

        analyticsTracker.logScreen(requireActivity(), getClass().getSimpleName());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model must exist before setupViews reads hasCustomer and before refreshWidgets
        // and onLoggedIn use it.
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(HomeViewModel.class);

        setupViews();
        refreshWidgets();
        // Called directly so labels and adapter modes match the current customer on first display,
        // not only after a login.
        onLoggedIn();
    }

    private void setupViews() {
        setHasOptionsMenu(true);

        toolbarTitle.setText(getString(2131953166));
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Both grids take their column count from the same integer resource.
        GridLayoutManager widgetLayoutManager = new GridLayoutManager(requireActivity(), requireActivity().getResources().getInteger(2131427354));
        widgetAdapter = new WidgetAdapter(false, null);
        list.setLayoutManager(widgetLayoutManager);
        list.setAdapter(widgetAdapter);

        GridLayoutManager dynamicLayoutManager = new GridLayoutManager(requireActivity(), requireActivity().getResources().getInteger(2131427354));
        dynamicWidgetAdapter = new DynamicWidgetAdapter(this, viewModel != null && viewModel.hasCustomer());
        dwList.setLayoutManager(dynamicLayoutManager);
        dwList.setAdapter(dynamicWidgetAdapter);

        btnAboutUs.setOnClickListener(view -> onAboutUsClick(view));
        displayOptions = new CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ViewUtils.resolveThemeData(requireActivity(), 2130968819))
                .setNavigationBarColor(ViewUtils.resolveThemeData(requireActivity(), 2130968819))
                .build();

        loadingDialog = ViewUtils.createProgressDialog(requireActivity(), false, getString(2131952837));

        // Pull-to-refresh reruns the whole refresh, including rebuilding the KYC tile.
        swipeRefresh.setOnRefreshListener(() -> refreshWidgets());
        swipeRefresh.setColorSchemeColors(ViewUtils.getThemeAccentColor(requireContext()));

        loginButton.setOnClickListener(view -> onLoginButtonClick(view));
    }

    @Override
    public void onItemClicked(DynamicWidgetsResponse.DynamicWidgetItem item) {
        // Types other than folder and widget are ignored; a null type or data URL throws here.
        if (item.getType().equals("folder")) {
            openFolder(item);
        } else if (item.getType().equals("widget")) {
            // Links starting with the scheme from a string resource followed by :// are opened
            // directly; any other URL needs a widget token first.
            if (item.getDataUrl().startsWith(getString(2131952026) + "://")) {
                ExternalIntents.openWidgetLink(requireActivity(), item);
            } else {
                loadDynamicWidget(item);
            }

        }
    }

    private void loadDynamicWidget(DynamicWidgetsResponse.DynamicWidgetItem item) {
        loadingDialog.show();
        viewModel.getWidgetToken(item.getName()).observe(this, r -> onWidgetTokenResult(item, r));
    }

    /**
     * Skips in-progress emissions so the dialog stays up, then hands the final result to
     * handleResponse with openWidgetPayment as its callback.
     */
    private void onWidgetTokenResult(DynamicWidgetsResponse.DynamicWidgetItem item, LiveResponse response) {
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) {
            return;
        }
        loadingDialog.dismiss();
        responseHandler.handleResponse(requireActivity(), r -> openWidgetPayment(item, response, r), response);
    }

    /**
     * The token is read from the captured response, not from r; the cast expects its data to be a
     * WidgetTokenResponse.
     */
    private void openWidgetPayment(DynamicWidgetsResponse.DynamicWidgetItem item, LiveResponse response, LiveResponse r) {
        String url = item.getDataUrl();
        String token = ((WidgetTokenResponse) response.getData()).getData();
        openPaymentGateway(url, item.getTitle(), item.isLoginRequired(), token);
    }

    private void openFolder(DynamicWidgetsResponse.DynamicWidgetItem item) {
        Intent intent = new Intent(getContext(), GatewayActivity.class);
        intent.putExtra("url", item.getDataUrl());
        intent.putExtra("title", item.getTitle());
        startActivity(intent);
    }

    /**
     * auth is always added; session only when the payment token is non-empty and the item needs
     * login. Example: uri u, token T, session S and loginRequired true give u?auth=T&session=S,
     * while loginRequired false or an empty session give u?auth=T.
     */
    private void openPaymentGateway(String uri, String title, boolean loginRequired, String token) {
        String session = viewModel.getPaymentToken();

        Uri.Builder builder = Uri.parse(uri)
                .buildUpon()
                .appendQueryParameter("auth", token);
        if (session != null && !session.isEmpty() && loginRequired)
            builder.appendQueryParameter("session", session)
                    .build();

        Intent intent = new Intent(requireActivity(), PaymentGatewayActivity.class);
        // builder.build() carries the session parameter added above, since appendQueryParameter
        // changes the builder in place.
        intent.putExtra("Url", builder.build().toString());
        intent.putExtra("Title", title);
        startActivity(intent);
    }

    /**
     * The fixed list is cleared and refilled with the single KYC tile at position 0, so repeated
     * refreshes do not stack duplicates.
     */
    private void refreshWidgets() {
        widgetAdapter.clearWidgets();
        // Its target is a KYCActivity intent turned into a URI string.
        Widget kycWidget = new Widget(42L, getString(2131952107),
                ShareUtils.getIconResourceId(requireContext(), "ic_create_account_kyc"),
                new Intent(requireContext(), KYCActivity.class).toUri(0),
                0, 0, 0, 1);
        widgetAdapter.insertWidget(0, kycWidget);

        // Observing with the view lifecycle owner ends the observation when the view is destroyed.
        viewModel.getDynamicWidgets().observe(getViewLifecycleOwner(), w -> showWidgets(w));
    }

    /**
     * The refresh spinner tracks the in-progress state; success passes the data to the adapter as
     * a raw List, and any other final status swaps the grid for the error layout.
     */
    private void showWidgets(LiveResponse response) {
        boolean loading = response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS;
        swipeRefresh.setRefreshing(loading);

        if (loading) {
            return;
        }
        if (response.getLiveStatus() == LiveResponseStatus.SUCCEED) {
            dynamicWidgetAdapter.setItems((List) response.getData());
            errorLayout.setVisibility(View.GONE);
            dwList.setVisibility(View.VISIBLE);
        } else {
            dwList.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onLoginButtonClick(View view) {
        showLoginOrLogoutDialog();
    }

    private void showLoginOrLogoutDialog() {
        Fragment parentFragment = ModernServicesFragment.this;
        if (!viewModel.hasCustomer()) {
            // The login is started from the host activity with request code 1001, so the result
            // goes to the activity's onActivityResult, not this fragment's.
            Intent intent = new Intent(requireActivity(), BankLoginActivity.class);
            parentFragment.requireActivity().startActivityForResult(intent, 1001);
        } else {
            // With a customer, a confirmation dialog opens; its first callback only dismisses it,
            // the second calls onLogoutConfirmed.
            MyAlertDialog dialog = MyAlertDialog.create(getString(2131952265),
                    getString(2131952127),
                    getString(2131951830),
                    requireActivity().getString(2131951649),
                    bounDialog ->
                    {
                        dismissDialog(bounDialog);
                    },
                    bounDialog -> {
                        onLogoutConfirmed(bounDialog);
                    });

            dialog.show(getChildFragmentManager(), null);
        }

    }

    /**
     * Button text and adapters are not updated here; that happens only when onLoggedIn runs again.
     */
    private void onLogoutConfirmed(MyAlertDialog dialog) {
        viewModel.refreshCustomer();
        if (dialog != null)
            dialog.dismiss();
    }

    private static void dismissDialog(MyAlertDialog dialog) {
        if (dialog != null)
            dialog.dismiss();
    }

    private void onAboutUsClick(View view) {
        startActivity(new Intent(requireActivity(), AboutUsActivity.class));
    }

    /**
     * Each call rereads hasCustomer for three things: compact mode on the fixed grid, logged-in
     * mode on the dynamic grid and which of two labels the button shows.
     */
    @Override
    public void onLoggedIn() {
        widgetAdapter.setCompact(viewModel.hasCustomer());
        dynamicWidgetAdapter.setLoggedIn(viewModel.hasCustomer());
        loginButton.setText(getString(viewModel.hasCustomer() ? 2131952265 : 2131952518));
    }

    /**
     * Arguments are an empty bundle; nothing is passed in.
     */
    public static ModernServicesFragment newInstance() {
        Bundle args = new Bundle();

        ModernServicesFragment fragment = new ModernServicesFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

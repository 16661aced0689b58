/*
 * Shows one loan in two tabs, a LoanPaymentsFragment and a LoanDetailFragment, built from the
 * loan, startDate and endDate intent extras. onCreate creates an activity-scoped
 * LoanDetailViewModel, shows a progress dialog while it loads and starts loadLoanDetail for the
 * loan extra. The detail fragment obtains the same view model instance and binds the result
 * itself. When the auto-pay screen, started with request code 1201, returns RESULT_OK, the detail
 * is loaded again.
 */
package co.dalvevel.izmb.ui.loan.detail;

import screen.TabsAdapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.loan.LoanDetailResponse;
import co.dalvevel.izmb.ui.common.BaseActivity;

import com.google.android.material.tabs.TabLayout;

import app.loan.LoanDetailViewModel;
import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class LoanDetailActivity extends BaseActivity implements HasSupportFragmentInjector {

    protected LoanDetailViewModel viewModel;
    protected ProgressDialog progressDialog;
    @BindView(R.id.pager)
    protected ViewPager pager;
    @BindView(R.id.tabs)
    protected TabLayout tabs;
    ViewModelProvider.Factory viewModelFactory;
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    ResponseHandler responseHandler;
    private TabsAdapter pagerAdapter;

    private void setupTabs() {
        pagerAdapter = new TabsAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(LoanPaymentsFragment.newInstance(), getString(2131952504));
        // The three extras are copied into the fragment's arguments, so the fragment reads them
        // from its own bundle instead of the intent.
        pagerAdapter.addFragment(LoanDetailFragment.newInstance(getIntent().getStringExtra("loan"),
                getIntent().getStringExtra("startDate"),
                getIntent().getStringExtra("endDate")), getString(2131952487));
        pager.setAdapter(pagerAdapter);

        // The custom title views below need the tabs that this call creates from the adapter.
        tabs.setupWithViewPager(pager);

        TextView textTitle1 = (TextView) getLayoutInflater().inflate(2131558785, null);
        textTitle1.setText(pagerAdapter.getPageTitle(0).toString());
        TextView textTitle2 = (TextView) getLayoutInflater().inflate(2131558785, null);
        textTitle2.setText(pagerAdapter.getPageTitle(1).toString());
        tabs.getTabAt(0).setCustomView(textTitle1);
        tabs.getTabAt(1).setCustomView(textTitle2);


        //latest tab
        pager.setCurrentItem(1);

    }

    private void initProgressDialog() {
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(2131952837));
    }

    private void showProgress(Boolean show) {
        // The isShowing guard keeps repeated true values from showing the dialog again. Any false
        // value dismisses it.
        if (show && !progressDialog.isShowing()) {
            ViewUtils.hideKeyboard(this, getCurrentFocus());
            progressDialog.show();
        } else if (!show) {
            progressDialog.dismiss();
        }
    }

    /**
     * Passed to ResponseHandler as the success callback, it does nothing. The activity adds no
     * binding of its own on success.
     */
    private static void onDetailReceived(LoanDetailResponse response) {
        // The detail tab observes the same view model and binds the data itself.
    }

    private void handleDetailResponse(LoanDetailResponse response) {
        responseHandler.handleResponse(
                this,
                LoanDetailActivity::onDetailReceived,
                response);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1201 matches the request code LoanDetailFragment uses when it starts LoanAutoPayActivity
        // through requireActivity(), so the result arrives here. Only RESULT_OK triggers a reload;
        // a cancel leaves the shown data as it is.
        if (requestCode == 1201 && Activity.RESULT_OK == resultCode) {
            viewModel.loadLoanDetail(getIntent().getStringExtra("loan"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558485);
        ButterKnife.bind(this);

        // Scoped to this activity, so LoanDetailFragment, which asks a provider owned by
        // requireActivity(), gets this same instance and its LiveData.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoanDetailViewModel.class);

        // Must come before the loading observer, which calls showProgress and dereferences
        // progressDialog.
        initProgressDialog();
        setupTabs();

        viewModel.getLoadingState().observe(this, this::showProgress);
        viewModel.getLoanDetail().observe(this, this::handleDetailResponse);

        viewModel.loadLoanDetail(getIntent().getStringExtra("loan"));
        
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}

/*
 * Lists the user's financial assessment requests, opens the request screen from the add button,
 * and deletes an assessment after confirmation. Loading runs in two observed steps. prepareRequest
 * runs first, then ResponseHandler calls fetchAssessmentStatus, which observes
 * getFinancialAssessments; the items that come back replace the adapter contents. Deleting goes
 * from a confirm dialog to prepareRequest, then to deleteFinancialAssessment with the assessment's
 * request id, and ends by removing that row. The swipe-refresh spinner covers loading and the
 * shared progressDialog covers deletion.
 */
package co.dalvevel.izmb.ui.otc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.otc.FinancialAssessment;
import co.dalvevel.izmb.api.model.otc.FinancialAssessmentsResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.otc.assessment.AssessmentAdapter;
import co.dalvevel.izmb.ui.otc.assessment.AssessmentViewHolder;
import co.dalvevel.izmb.ui.otc.assessment.RequestFinancialAssessmentActivity;

import app.repository.OtcRepository;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class FinancialAssessmentsActivity extends BaseActivity implements HasSupportFragmentInjector, AssessmentViewHolder.OnDeleteListener {

    @BindView(R.id.empty)
    TextView empty;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Every step of both chains uses this. Both it and otcRepository must be set (see
     * FinancialAssessmentsActivityInjector) before onCreate calls loadAssessments.
     */
    ResponseHandler responseHandler;

    OtcRepository otcRepository;

    private AssessmentAdapter assessmentAdapter;
    private ProgressDialog progressDialog;

    private void loadAssessments() {
        // Entry point of the load chain, reached from onCreate, from a swipe, and from a
        // successful return from the request screen.
        swipeRefresh.setRefreshing(true);
        otcRepository.prepareRequest().observe(this, response -> onAssessmentStatusFetched(response));
    }

    private void updateEmptyState() {
        // Exactly one of list and empty is visible, depending on whether the adapter holds any
        // assessments after the last change.
        list.setVisibility(assessmentAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        empty.setVisibility(assessmentAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void setupViews() {
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(R.string.refreshing));

        assessmentAdapter = new AssessmentAdapter(this, this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(assessmentAdapter);
        swipeRefresh.setColorSchemeResources(R.color.intent_red);
        swipeRefresh.setOnRefreshListener(this::loadAssessments);
    }

    private void onAssessmentsFetched(LiveResponse fetchedAssessments, LiveResponse handledResponse) {
        // Clearing first makes each completed load replace the list. Items are read from the first
        // argument, the getFinancialAssessments response, cast to FinancialAssessmentsResponse.
        assessmentAdapter.clearAssessments();
        assessmentAdapter.addAssessments(((FinancialAssessmentsResponse) fetchedAssessments.getData()).getItems());
        updateEmptyState();
    }

    private void onAssessmentsResponse(LiveResponse response) {
        // IN_PROGRESS is skipped so the spinner, switched on in fetchAssessmentStatus, stays on
        // until this second step ends.
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        swipeRefresh.setRefreshing(false);

        // Capturing response means onAssessmentsFetched reads this response's data, not the value
        // handed to the callback.
        responseHandler.handleResponse(this, fetchedAssessments -> onAssessmentsFetched(response, fetchedAssessments), response);
    }

    private void fetchAssessmentStatus(LiveResponse response) {
        // Turns the spinner back on, because onAssessmentStatusFetched switched it off after the
        // first step.
        swipeRefresh.setRefreshing(true);
        otcRepository.getFinancialAssessments().observe(this, fetchedAssessmentStatus -> onAssessmentsResponse(fetchedAssessmentStatus));
    }

    private void onAssessmentStatusFetched(LiveResponse response) {
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        swipeRefresh.setRefreshing(false);
        // fetchAssessmentStatus is the callback for the prepareRequest result, and it is the only
        // path to requesting the assessments.
        responseHandler.handleResponse(this, this::fetchAssessmentStatus, response);
    }

    private static void dismissDialog(MyAlertDialog dialog) {
        // Null-safe dismiss, passed to the confirm dialog as the callback that only closes it.
        if (dialog != null)
            dialog.dismiss();
    }

    // DELETE ASSESSMENT

    private void onDeleteConfirmed(FinancialAssessment assessment, MyAlertDialog dialog) {
        // The delete chain starts before the dialog is dismissed, and a null dialog is tolerated.
        submitDeleteRequest(assessment);

        if (dialog != null)
            dialog.dismiss();
    }

    private void onAssessmentDeleted(FinancialAssessment assessment, LiveResponse status) {
        // Removes just this row locally instead of reloading, then re-checks the empty state.
        assessmentAdapter.removeAssessment(assessment);
        updateEmptyState();
    }

    private void onDeleteStatusChecked(FinancialAssessment assessment, LiveResponse status) {
        if (status.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        // Closes the progress dialog on any final status of the delete call, before the handler
        // processes that status.
        progressDialog.dismiss();
        responseHandler.handleResponse(this, deleteStatus -> onAssessmentDeleted(assessment, deleteStatus), status);
    }

    private void deleteAssessment(FinancialAssessment assessment, LiveResponse response) {
        // onDeleteAllowed dismissed the progress dialog, so it is shown again for the delete call,
        // keyed by the assessment's request id.
        progressDialog.show();
        otcRepository.deleteFinancialAssessment(assessment.getRequestId()).observe(this, status -> onDeleteStatusChecked(assessment, status));
    }

    private void onDeleteAllowed(FinancialAssessment assessment, LiveResponse response) {
        // Interim IN_PROGRESS updates are skipped, and the first final prepareRequest status
        // closes the progress dialog.
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        progressDialog.dismiss();
        // The assessment is captured so deleteAssessment can reach it from the handler's callback.
        responseHandler.handleResponse(this, allowResponse -> deleteAssessment(assessment, allowResponse), response);
    }

    private void submitDeleteRequest(FinancialAssessment assessment) {
        // First step of the delete chain. The progress dialog stays up while prepareRequest is
        // pending.
        progressDialog.show();
        otcRepository.prepareRequest().observe(this, response -> onDeleteAllowed(assessment, response));
    }

    // AssessmentViewHolder.OnDeleteListener

    @Override
    public void onDelete(FinancialAssessment assessment) {
        // Called from a row's delete action. Nothing is sent until the user confirms in this
        // dialog.
        MyAlertDialog.create(
                getString(R.string.cancel_request_dialog_title),
                getString(R.string.cancel_request_dialog_text),
                getString(R.string.ok),
                getString(R.string.dlg_cancel),
                FinancialAssessmentsActivity::dismissDialog,
                dialog -> onDeleteConfirmed(assessment, dialog))
                .show(getSupportFragmentManager(), null);
    }

    // Activity

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the request screen opened with code 1001 reports RESULT_OK.
        if (requestCode == 1001 && resultCode == RESULT_OK)
            loadAssessments();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_status);
        ButterKnife.bind(this);

        // setupViews must run after binding and before loadAssessments, because it creates the
        // adapter and the progress dialog.
        setupViews();
        loadAssessments();
    }

    /**
     * The view binding attaches this to the add view through a debounced listener. 1001 is the
     * code onActivityResult checks.
     */
    @OnClick
    protected void onAddClick(View view) {
        startActivityForResult(new Intent(this, RequestFinancialAssessmentActivity.class), 1001);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}

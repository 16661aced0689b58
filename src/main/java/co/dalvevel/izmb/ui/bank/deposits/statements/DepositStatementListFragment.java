/*
 * Shows the paged deposit statement list for the filter held in the activity-scoped view model. It
 * offers pull-to-refresh, loading more at the list bottom and a menu to filter or export.
 * statementsResponse drives the refresh spinner and load-more state, statements feeds the adapter,
 * and both update the empty message. The share item opens an export dialog whose choice runs
 * requestReport. That shows progress, observes the export and, on success, opens the returned file
 * through a FileProvider URI in a chooser.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.deposit.DepositStatement;
import co.dalvevel.izmb.api.model.deposit.DepositStatementsResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.widget.BottomReachedListener;

import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import app.binding2.SwipeListBinding;

import app.di.InjectableFragment;

import screen.BaseFragment;

import java.io.File;
import java.util.ArrayList;

import deposits.statements.DepositStatementAdapter;
import deposits.statements.DepositStatementsViewModel;

@SuppressLint("NonConstantResourceId")
public class DepositStatementListFragment extends BaseFragment implements InjectableFragment {

    @Inject
    ResponseHandler liveHandler;

    private SwipeListBinding binding;

    private DepositStatementsViewModel viewModel;
    private DepositStatementAdapter adapter;
    private BottomReachedListener endlessScrollListener;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeping the binding means setupViews, the adapter and the scroll listener are created
        // once per fragment instance, even when the view is rebuilt.
        if (binding == null) {
            binding = SwipeListBinding.inflate(inflater, container, false);
            setupViews();
        }

        // Fetched on each onCreateView, so it is set before onViewCreated subscribes to it.
        viewModel = new ViewModelProvider(requireActivity()).get(DepositStatementsViewModel.class);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Using the view lifecycle owner drops these observers when the view is destroyed, so a
        // rebuilt view does not add duplicates.
        viewModel.statementsResponse.observe(getViewLifecycleOwner(), this::onStatementsResponse);
        viewModel.statements.observe(getViewLifecycleOwner(), this::showStatements);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.filter: {
                Navigation.findNavController(requireView()).navigate(R.id.action_to_filter);
                return true;
            }
            case R.id.share: {
                ExportFormatDialogFragment.newInstance(
                        requireActivity().getIntent().getStringExtra("deposit"),
                        this::requestReport).show(getChildFragmentManager(), "report");
                return true;
            }
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131623947, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void setupViews() {
        setHasOptionsMenu(true);
        binding.refreshLayout.setOnRefreshListener(this::refreshStatements);
        binding.refreshLayout.setColorSchemeResources(2131099700);

        adapter = new DepositStatementAdapter();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.list.setLayoutManager(layoutManager);
        binding.list.setAdapter(adapter);
        // loadMore fetches through reloadStatements, and the listener's enabled state is later set
        // from the response's hasMore flag.
        endlessScrollListener = new BottomReachedListener(this::loadMore);
        binding.list.addOnScrollListener(endlessScrollListener);

        progressDialog = ViewUtils.createProgressDialog(requireContext(), false, getString(2131952837));
    }

    private void refreshStatements() {
        // Pull-to-refresh resets paging and reloads from the start.
        viewModel.resetAndReload();
    }

    private void loadMore() {
        viewModel.reloadStatements();
    }

    private void onStatementsLoaded(LiveResponse<DepositStatementsResponse> response) {
        endlessScrollListener.setEnabled(response.getData().isHasMore());
    }

    private void onStatementsResponse(LiveResponse<DepositStatementsResponse> response) {
        // While loading, the refresh spinner shows. Once settled, success updates load-more, the
        // spinner stops, and setTriggered(false) runs whether or not the load succeeded.
        if (response.isInProgress()) {
            binding.refreshLayout.setRefreshing(true);
        } else {
            liveHandler.handleResponse(requireContext(), this::onStatementsLoaded, response);
            binding.refreshLayout.setRefreshing(false);
            endlessScrollListener.setTriggered(false);
        }

        // Computed after the refreshing state changes, so the empty message stays hidden during a
        // load and appears only when a settled load leaves no rows.
        ArrayList<DepositStatement> statements = viewModel.statements.getValue();
        binding.emptyText.setVisibility((statements == null || statements.isEmpty()) &&
                !binding.refreshLayout.isRefreshing() ? View.VISIBLE : View.GONE);
    }

    private void showStatements(ArrayList<DepositStatement> statements) {
        adapter.setStatements(statements, false);
        binding.emptyText.setVisibility(statements.isEmpty() &&
                !binding.refreshLayout.isRefreshing() ? View.VISIBLE : View.GONE);
    }

    private void requestReport(String email, Integer format, String deposit) {
        ViewUtils.hideKeyboard(requireContext(), requireView());
        progressDialog.show();

        // Observed with the fragment itself as owner, so this observer lasts until the fragment is
        // destroyed rather than its view.
        viewModel.exportStatements(deposit,
                format).observe(this, response -> handleReportResponse(deposit, response));
    }

    private void handleReportResponse(String deposit, LiveResponse<File> response) {
        // In-progress updates keep the progress dialog up; a settled response hides it, and only
        // success opens the file.
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        progressDialog.dismiss();
        liveHandler.handleResponse(requireContext(), r -> openReport(response, deposit, r), response);
    }

    private void openReport(LiveResponse<File> response, String deposit, LiveResponse r) {
        openFile(response.getData(), deposit);
    }

    private void openFile(File file, String deposit) {
        // A null file opens nothing.
        if (file != null) {
            Uri uri = FileProvider.getUriForFile(requireContext(), "co.dalvevel.faraznative.fileprovider", file);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The read grant lets the chosen viewer open the content URI, and the no-history flag
            // keeps that viewer off the back stack once left.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // The MIME type is taken from the content resolver for the provider URI.
            intent.setDataAndType(uri, requireActivity().getContentResolver().getType(uri));
            intent.putExtra(Intent.EXTRA_STREAM, uri);

            Intent showIntent = Intent.createChooser(intent, "");
            startActivity(showIntent);
        }
    }

}

/*
 * Shows the bank-services widgets in a grid. onCreateView inflates the layout, binds the
 * RecyclerView and logs the screen, and onViewCreated builds the grid and its adapter.
 * onActivityCreated runs after both: it gets HomeViewModel from the injected factory and observes
 * the widgets of section 2, refilling the adapter on each update. onLoggedIn sets the adapter's
 * compact mode from whether the view model has a customer, and it also runs once during creation.
 */
package co.dalvevel.izmb.ui.bank.services;

import screen.HomeViewModel;
import screen.LoginListener;
import screen.WidgetAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.db.entity.Widget;

import app.di.InjectableFragment;
import app.helpers.AnalyticsTracker;

import java.util.List;

public class BankServicesFragment extends Fragment
        implements InjectableFragment, LoginListener {

    /**
     * Filled by BankServicesFragmentFieldSetter. The factory is read in onActivityCreated and the
     * tracker in onCreateView, so both must be set before then.
     */
    ViewModelProvider.Factory viewModelFactory;
    AnalyticsTracker screenTracker;

    private HomeViewModel viewModel;
    private WidgetAdapter adapter;

    @BindView(android.R.id.list)
    RecyclerView list;


    /**
     * Clears the adapter, then appends each widget at the current end, so the grid keeps the order
     * of the emitted list.
     */
    private void showWidgets(List<Widget> widgets) {
        adapter.clearWidgets();
        for (Widget w : widgets) {
            adapter.insertWidget(adapter.getItemCount(), w);
        }
    }

    public static BankServicesFragment newInstance() {
        Bundle args = new Bundle();

        BankServicesFragment fragment = new BankServicesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupList() {
        // The span count is read from an integer resource rather than fixed in code.
        GridLayoutManager lm = new GridLayoutManager(
                requireActivity(),
                requireActivity().getResources().getInteger(2131427354));

        adapter = new WidgetAdapter(false, null);

        list.setLayoutManager(lm);
        list.setAdapter(adapter);
    }

    @Override
    public void onLoggedIn() {
        // The guard skips calls made before onActivityCreated has created the view model.
        if (viewModel != null)
            adapter.setCompact(viewModel.hasCustomer());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(HomeViewModel.class);
        // Observed with the view's lifecycle owner rather than the fragment's.
        viewModel.getWidgetsBySection(2L).observe(getViewLifecycleOwner(), this::showWidgets);
        onLoggedIn();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2131558596, container, false);
        ButterKnife.bind(this, v);
        // Logs the screen under the class's simple name each time a view is created.
        screenTracker.logScreen(requireActivity(), getClass().getSimpleName());
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
    }
}

/*
 * Shows the more tab's widgets in a grid that HomeViewModel's live data keeps filled. The
 * lifecycle order matters: onCreateView binds views and logs the screen, onViewCreated creates the
 * grid layout and the adapter, and onActivityCreated gets the view model, starts observing and
 * applies the compact state through onLoggedIn. As a LoginListener, onLoggedIn can also be called
 * from outside, and it does nothing until the view model exists.
 */
package co.dalvevel.izmb.ui.more;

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

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Widget;

import app.di.InjectableFragment;
import app.helpers.AnalyticsTracker;

import java.util.List;

/**
 * The more tab: shows the widgets of section 3 in a grid. viewModelFactory and screenTracker are
 * assigned by MoreFragmentMembersInjector.
 */
public class MoreFragment extends Fragment implements InjectableFragment, LoginListener {

    ViewModelProvider.Factory viewModelFactory;
    AnalyticsTracker screenTracker;

    /**
     * Both are created later in the lifecycle, so they stay null until onViewCreated and
     * onActivityCreated have run.
     */
    private HomeViewModel viewModel;
    private WidgetAdapter adapter;

    @BindView(android.R.id.list)
    RecyclerView list;

    /**
     * Attaches an empty arguments bundle; nothing in this class reads it.
     */
    public static MoreFragment newInstance() {
        MoreFragment fragment = new MoreFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private void showWidgets(List<Widget> widgets) {
        // Clears the grid, then appends each widget at the current end so the list order is kept;
        // an empty list leaves the grid empty.
        adapter.clearWidgets();
        for (Widget w : widgets) {
            adapter.insertWidget(adapter.getItemCount(), w);
        }
    }

    @Override
    public void onLoggedIn() {
        // The null check covers calls that arrive before onActivityCreated. The adapter already
        // exists by then because onViewCreated runs first. The grid is compact when the view model
        // reports a customer.
        if (viewModel != null)
            adapter.setCompact(viewModel.hasCustomer());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
        // The view lifecycle owner removes this observer when the view is destroyed, so a
        // recreated view does not gain a second one.
        viewModel.getWidgetsBySection(3L).observe(getViewLifecycleOwner(), this::showWidgets);
        onLoggedIn();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bank_services, container, false);
        ButterKnife.bind(this, v);
        // Logs the screen each time onCreateView runs, not just once per fragment.
        screenTracker.logScreen(requireActivity(), getClass().getSimpleName());
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The column count comes from an integer resource, so it can differ by configuration.
        list.setLayoutManager(new GridLayoutManager(requireActivity(),
                getResources().getInteger(R.integer.services_grid_count)));
        adapter = new WidgetAdapter(false, null);
        list.setAdapter(adapter);
    }
}

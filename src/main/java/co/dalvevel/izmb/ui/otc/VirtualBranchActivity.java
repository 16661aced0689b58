/*
 * Shows a grid of widgets that HomeViewModel provides for section 7, rebuilding the adapter from
 * each list the LiveData emits. It sets the adapter's compact mode from whether the view model has
 * a customer. onCreate builds the grid, subscribes, and then calls onLoggedIn itself so the mode
 * is set from the start.
 */
package co.dalvevel.izmb.ui.otc;

import screen.HomeViewModel;
import screen.WidgetAdapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.ui.common.BaseActivity;

import java.util.List;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class VirtualBranchActivity extends BaseActivity implements HasSupportFragmentInjector {

    @BindView(android.R.id.list)
    RecyclerView list;

    HomeViewModel homeViewModel;

    private WidgetAdapter widgetAdapter;

    private void setupGrid() {
        // The column count comes from an integer resource, so it can differ by device
        // configuration.
        GridLayoutManager layoutManager = new GridLayoutManager(this, getResources().getInteger(R.integer.widget_column_count));
        widgetAdapter = new WidgetAdapter(false, null);
        list.setLayoutManager(layoutManager);
        list.setAdapter(widgetAdapter);
    }

    private void onWidgetsLoaded(List<Widget> result) {
        // Clearing first makes each emission replace the grid instead of adding to it.
        widgetAdapter.clearWidgets();
        for (Widget widget : result) {
            // Inserting at the current item count appends, so the emitted order is kept: for [a,
            // b], a goes to position 0 and b to position 1.
            widgetAdapter.insertWidget(widgetAdapter.getItemCount(), widget);
        }
    }

    @Override
    public void onLoggedIn() {
        // Skipped while no view model is set. widgetAdapter exists only after setupGrid, which
        // onCreate runs before calling this.
        if (homeViewModel != null)
            widgetAdapter.setCompact(homeViewModel.hasCustomer());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual_branch);
        ButterKnife.bind(this);

        setupGrid();

        // homeViewModel must already be injected here (see VirtualBranchActivityInjector), because
        // it is used without a null check.
        homeViewModel.getWidgetsBySection(7L).observe(this, this::onWidgetsLoaded);
        onLoggedIn();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}

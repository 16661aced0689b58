/*
 * onCreate binds the views, builds an empty grid adapter and then subscribes showWidgets to the
 * widget LiveData of section 6. Each emission wipes the adapter and refills it in the order
 * received, dropping widget 30 on devices that the Samsung check flags. The only state shared
 * between the steps is the adapter field.
 */
package co.dalvevel.izmb.ui.more;

import screen.HomeViewModel;
import screen.WidgetAdapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.helpers.SamsungMarshmallowCheck;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.ui.common.BaseActivity;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.List;

/**
 * Lists the widgets that viewModel.getWidgetsBySection(6L) returns, in a grid. viewModelFactory must be set
 * before onCreate runs.
 */
public class SettingsActivity extends BaseActivity implements HasSupportFragmentInjector {
    private WidgetAdapter adapter;
    private HomeViewModel viewModel;

    @BindView(android.R.id.list)
    RecyclerView list;

    ViewModelProvider.Factory viewModelFactory;

    private void setupList() {
        // The number of grid columns comes from the main_grid_count integer resource, so it can
        // differ from one resource configuration to another.
        GridLayoutManager manager = new GridLayoutManager(this, getResources().getInteger(R.integer.main_grid_count));

        adapter = new WidgetAdapter(false, null);

        list.setLayoutManager(manager);
        list.setAdapter(adapter);
    }

    private void showWidgets(List<Widget> widgets) {
        // Clearing first means each LiveData emission replaces what is shown instead of adding to
        // it.
        adapter.clearWidgets();

        boolean isSamsung = SamsungMarshmallowCheck.isSamsungSdk23();

        // Inserting at getItemCount() appends each widget, which keeps the order of the source
        // list. For example, ids [5, 30, 7] on a flagged device end up as [5, 7].
        for (Widget widget : widgets) {
            // widget 30 is only listed when the check above is false
            if (widget.getId() == 30 && !isSamsung)
                adapter.insertWidget(adapter.getItemCount(), widget);
            else if (widget.getId() != 30)
                adapter.insertWidget(adapter.getItemCount(), widget);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        setupList();

        // This runs after setupList, so the adapter already exists when the first emission reaches
        // showWidgets. viewModelFactory must be non-null here.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);

        viewModel.getWidgetsBySection(6L).observe(this, this::showWidgets);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}

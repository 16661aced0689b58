/*
 * Shows a grid of widgets for a section the caller chooses. createIntent puts the section id and
 * title into extras, and onCreate reads them back. onCreate then builds the grid adapter, sets its
 * compact state from whether HomeViewModel has a customer, and observes that section's widgets,
 * redrawing the adapter on each emission.
 */
package co.dalvevel.izmb.ui.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.ui.common.BaseActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import screen.HomeViewModel;
import screen.WidgetAdapter;

import java.util.List;

/**
 * Shows the widgets of one section, titled with the section's name.
 */
public class SectionBrowserActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Keys shared by createIntent and onCreate; any other way of launching this screen must use
     * the same keys.
     */
    private static final String EXTRA_SECTION_ID = "sectionId";
    private static final String EXTRA_TITLE = "title";

    /**
     * Not assigned in this class; viewModelFactory must be set before onCreate, and
     * supportFragmentInjector returns fragmentInjector.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    ViewModelProvider.Factory viewModelFactory;

    private WidgetAdapter adapter;

    /**
     * Sets both extras that onCreate reads.
     */
    public static Intent createIntent(Context context, long sectionId, String title) {
        return new Intent(context, SectionBrowserActivity.class)
                .putExtra(EXTRA_SECTION_ID, sectionId)
                .putExtra(EXTRA_TITLE, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_shortcuts);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));

        RecyclerView list = findViewById(android.R.id.list);
        list.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.services_grid_count)));
        adapter = new WidgetAdapter(false, null);
        list.setAdapter(adapter);

        HomeViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
        // widgets that need a bank login are open once the customer is logged in
        adapter.setCompact(viewModel.hasCustomer());
        // A missing section id falls back to 0, so a launch without the extra asks for section 0.
        viewModel.getWidgetsBySection(getIntent().getLongExtra(EXTRA_SECTION_ID, 0L)).observe(this, this::showWidgets);
    }

    private void showWidgets(List<Widget> widgets) {
        // Clears the grid, then appends widgets in the order they arrive, so each emission
        // replaces the grid.
        adapter.clearWidgets();
        for (Widget w : widgets) {
            adapter.insertWidget(adapter.getItemCount(), w);
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}

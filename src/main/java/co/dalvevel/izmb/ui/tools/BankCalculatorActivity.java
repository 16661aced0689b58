/*
 * Shows a three-column grid of home view model widgets for section 4. The grid is rebuilt from
 * scratch each time the observed list changes. The adapter's compact mode follows whether the view
 * model has a customer.
 */
package co.dalvevel.izmb.ui.tools;

import screen.HomeViewModel;
import screen.WidgetAdapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.ui.common.BaseActivity;

import java.util.List;

import javax.inject.Inject;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class BankCalculatorActivity extends BaseActivity implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @BindView(android.R.id.list)
    RecyclerView list;
    private WidgetAdapter adapter;
    private HomeViewModel viewModel;

    /**
     * Must run before the observer is registered, because showWidgets uses the adapter.
     */
    private void setupList() {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        adapter = new WidgetAdapter(false, null);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
    }

    /**
     * Inserting each widget at the current item count keeps the list order, so the third widget
     * goes to index 2.
     */
    private void showWidgets(List<Widget> widgets) {
        adapter.clearWidgets();
        for (Widget widget : widgets) {
            adapter.insertWidget(adapter.getItemCount(), widget);
        }
    }

    /**
     * Public so other code can re-check compact mode. It does nothing until the view model exists.
     */
    public void refreshTotal() {
        if (viewModel != null)
            adapter.setCompact(viewModel.hasCustomer());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558440);
        ButterKnife.bind(this);

        setupList();
        viewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
        // The widget list is observed with this activity as the lifecycle owner, so updates stop
        // when the activity is destroyed.
        viewModel.getWidgetsBySection(4L).observe(this, this::showWidgets);
        refreshTotal();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}

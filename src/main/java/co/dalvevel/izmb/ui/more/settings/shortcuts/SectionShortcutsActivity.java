/*
 * Lets the user reorder the shortcut widgets of one section, named by the SectionId extra, and
 * show or hide each one. onCreate builds the ViewModel from the injected factory and wires the
 * RecyclerView and a touch helper to one adapter. It then observes the section's widgets and
 * appends them to that adapter. The save menu action numbers the adapter's current order from 1,
 * stores it through the ViewModel and closes the screen.
 */
package co.dalvevel.izmb.ui.more.settings.shortcuts;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.WidgetListItem;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.more.settings.ShortcutSettingsViewModel;
import co.dalvevel.izmb.widget.CustomToast;

import shortcutlist.ShortcutListAdapter;
import shortcutlist.ShortcutTouchCallback;

import java.util.ArrayList;
import java.util.List;

public class SectionShortcutsActivity extends BaseActivity
        implements HasSupportFragmentInjector {

    @BindView(android.R.id.list)
    RecyclerView list;

    /**
     * Set by SectionShortcutsInjector and read in onCreate, so it must be assigned before onCreate
     * runs.
     */
    ViewModelProvider.Factory viewModelFactory;

    private ShortcutListAdapter shortcutAdapter;
    private ShortcutSettingsViewModel viewModel;

    /**
     * Positions come from the adapter's current order, not from the stored ones: the first item
     * gets 1, the second 2, and so on, and each new WidgetListItem carries over the widget and the
     * visible flag.
     */
    private void saveShortcuts() {
        ArrayList<WidgetListItem> items = new ArrayList<>();
        int i = 1;
        for (WidgetListItem item : shortcutAdapter.getItems()) {
            items.add(new WidgetListItem(item.getWidget(), i, item.getVisible()));
            i++;
        }

        // A missing SectionId extra falls back to section id 0, the same default onCreate uses
        // when loading.
        viewModel.saveSectionWidgets(getIntent().getLongExtra("SectionId", 0L), items);
        new CustomToast(this, getString(R.string.more_shortcuts_update_success));
    }

    private void setupViews() {
        // The SectionTitle extra fills the placeholder in the subtitle string.
        toolbarTitle.setText(getString(R.string.more_shortcuts_activity_subtitle, getIntent().getStringExtra("SectionTitle")));

        shortcutAdapter = new ShortcutListAdapter();
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(shortcutAdapter);

        // The touch callback gets the same adapter that saveShortcuts reads, so changes made by
        // gestures are the ones that get saved.
        new ItemTouchHelper(new ShortcutTouchCallback(shortcutAdapter)).attachToRecyclerView(list);
    }

    /**
     * Each item is appended at the adapter's current end, which keeps the order the LiveData
     * delivered.
     */
    private void updateShortcutVisibility(List<WidgetListItem> dbShortcuts) {
        for (WidgetListItem i : dbShortcuts) {
            // the widget with id 35 is left out of the list
            if (i.getWidget().getId() != 35L) shortcutAdapter.addItem(shortcutAdapter.getItemCount(), i);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_shortcuts);
        ButterKnife.bind(this);

        // Scoped to this activity, so the ViewModel survives configuration changes but not
        // finish().
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ShortcutSettingsViewModel.class);

        setupViews();

        viewModel.getSectionWidgets(getIntent().getLongExtra("SectionId", 0L))
                .observe(this, dbShortcuts -> updateShortcutVisibility(dbShortcuts));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.shortcut_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Saving runs before finish(), so the new order reaches the ViewModel before the screen
        // closes; other menu items go to the base class.
        if (item.getItemId() == R.id.action_save) {
            saveShortcuts();
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}

/*
 * Settings screen that lists the home sections and, for the one tapped, opens a
 * SectionShortcutsActivity with its title and id. Both view models come from the injected
 * viewModelFactory, so it must be set before onCreate. A reset action clears the saved widgets
 * through the settings view model, shows a message and closes the screen.
 */
package co.dalvevel.izmb.ui.more.settings;

import screen.HomeViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Section;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.more.settings.shortcuts.SectionShortcutsActivity;

import app.helpers.ViewUtils;

import dagger.android.support.HasSupportFragmentInjector;

import dagger.android.AndroidInjector;

import co.dalvevel.izmb.widget.CustomToast;

public class ShortcutSettingsActivity extends BaseActivity implements HasSupportFragmentInjector {

    @BindView(android.R.id.list)
    ListView list;

    ViewModelProvider.Factory viewModelFactory;

    private HomeViewModel homeViewModel;
    private ShortcutSettingsViewModel settingsViewModel;

    private ArrayAdapter<Section> sectionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preferences_shortcut_list);

        ButterKnife.bind(this);
        homeViewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
        settingsViewModel = new ViewModelProvider(this, viewModelFactory).get(ShortcutSettingsViewModel.class);

        // The adapter must exist before loadSections adds to it.
        setupAdapter();
        loadSections();

        list.setOnItemClickListener(this::onSectionClick);

    }

    private void loadSections() {
        for (Section section : homeViewModel.getSections(true))
            sectionAdapter.add(section);

        // Called after all sections are added, so the list height is measured from the full
        // content.
        ViewUtils.fitListViewToContent(list);
    }

    private void setupAdapter() {
        // ArrayAdapter shows each Section through its toString() in the text_list_item layout.
        sectionAdapter = new ArrayAdapter<>(this, R.layout.text_list_item);
        list.setAdapter(sectionAdapter);
    }

    private void onSectionClick(AdapterView<?> parent, View view, int position, long id) {
        Section section = sectionAdapter.getItem(position);

        // SectionTitle and SectionId are the extras the shortcuts screen receives.
        startActivity(new Intent(this, SectionShortcutsActivity.class)
                .putExtra("SectionTitle", section.getTitle())
                .putExtra("SectionId", section.getId())
        );
    }

    /**
     * No view id is given here; ShortcutSettingsActivity_ViewBinding attaches this method to the
     * reset view.
     */
    @OnClick
    public void onResetClick() {
        settingsViewModel.clearWidgets();

        new CustomToast(this, getString(R.string.strt_setting_reset_msg));

        finish();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}

/*
 * Settings screen that lists five color themes and puts a check mark on the one currently saved.
 * onCreate builds the view model from the injected factory, fills the adapter with a fixed theme
 * list, and marks the saved theme by matching its theme style id. Tapping a row passes that
 * ThemeItem to the view model's applyTheme. ThemesAdapter draws each row with a color-tinted icon
 * and shows the check mark only for items whose selected flag is set.
 */
package co.dalvevel.izmb.ui.more.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;

import app.helpers.ViewUtils;

import dagger.android.support.HasSupportFragmentInjector;

import dagger.android.AndroidInjector;

import java.util.ArrayList;

public class ThemeSettingsActivity extends BaseActivity implements HasSupportFragmentInjector {

    @BindView(android.R.id.list)
    ListView list;

    ViewModelProvider.Factory viewModelFactory;

    private ShortcutSettingsViewModel settingsViewModel;
    private ArrayList<ThemeItem> themes = new ArrayList<>();
    private ThemesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences_theme);

        ButterKnife.bind(this);
        settingsViewModel = new ViewModelProvider(this, viewModelFactory).get(ShortcutSettingsViewModel.class);

        setupAdapter();
        loadThemes();
        // Must follow loadThemes, since it looks up an index in themes and checks that row in the
        // adapter.
        selectCurrentTheme();
        list.setOnItemClickListener(this::onThemeClick);
    }

    private void loadThemes() {
        // Order matters: the orange entry at index 0 is the fallback when no saved theme matches.
        themes.add(new ThemeItem(getString(R.string.theme_orange), ContextCompat.getColor(this, R.color.theme_orange_main), R.style.AppTheme, R.style.AppThemeLight, false));
        themes.add(new ThemeItem(getString(R.string.theme_purple), ContextCompat.getColor(this, R.color.theme_purple_main), R.style.AppThemePurple, R.style.AppThemeLightPurple, false));
        themes.add(new ThemeItem(getString(R.string.theme_blue), ContextCompat.getColor(this, R.color.theme_blue_main), R.style.AppThemeBlue, R.style.AppThemeLightBlue, false));
        themes.add(new ThemeItem(getString(R.string.theme_green), ContextCompat.getColor(this, R.color.theme_green_main), R.style.AppThemeGreen, R.style.AppThemeLightGreen, false));
        themes.add(new ThemeItem(getString(R.string.theme_blue_sky), ContextCompat.getColor(this, R.color.theme_blue_sky_main), R.style.AppThemeBlueSky, R.style.AppThemeLightBlueSky, false));
        // The adapter holds the same ThemeItem objects as themes, so marking one through the
        // adapter also changes the list entry.
        adapter.addAll(themes);

        ViewUtils.fitListViewToContent(list);
    }

    private void selectCurrentTheme() {
        // Builds a probe item whose only meaningful field is themeId, since equals compares just
        // that field; a saved R.style.AppThemeBlue gives index 2.
        int pos = themes.indexOf(new ThemeItem(null, 0, settingsViewModel.getSelectedTheme(), 0, false));
        // -1 means no match, so the first theme is checked instead.
        if (pos == -1)
            pos = 0;

        adapter.setItemChecked(pos, true);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    private void setupAdapter() {
        adapter = new ThemesAdapter(this);
        list.setAdapter(adapter);
    }

    private void onThemeClick(AdapterView<?> parent, View view, int position, long id) {
        ThemeItem theme = adapter.getItem(position);
        // Only a non-null item is applied; this handler does not move the check mark itself.
        if (theme != null)
            settingsViewModel.applyTheme(theme);
    }

    static class ThemesAdapter extends ArrayAdapter<ThemeItem> {
        private LayoutInflater inflater;

        ThemesAdapter(Context context) {
            // Resource id 0 is passed because getView inflates its own layout and never uses
            // ArrayAdapter's default one.
            super(context, 0);
            inflater = LayoutInflater.from(context);
        }

        void setItemChecked(int position, boolean checked) {
            // Sets the flag on one item only; other items keep their flags, and
            // notifyDataSetChanged redraws the list.
            getItem(position).selected = checked;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A reused row already carries its ViewHolder as the tag, while a new row is inflated
            // and given one, so views are looked up once per row.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.text_item_image_check, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }

            ThemeItem item = getItem(position);
            holder.text.setText(item.title);
            holder.checked.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
            // The icon is tinted with the theme's main color.
            holder.icon.setColorFilter(item.color);
            return convertView;
        }


        static class ViewHolder {
            @BindView(android.R.id.text1)
            TextView text;
            @BindView(android.R.id.icon)
            ImageView icon;
            @BindView(android.R.id.checkbox)
            ImageView checked;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    public static class ThemeItem {
        String title;
        int color;
        /**
         * themeId is the style matched against the saved theme; styleId holds the second, light
         * style of the same theme.
         */
        int themeId;
        int styleId;
        boolean selected;

        ThemeItem(String title, int color, int themeId, int styleId, boolean selected) {
            this.title = title;
            this.color = color;
            this.themeId = themeId;
            this.styleId = styleId;
            this.selected = selected;
        }

        // Themes are matched by their theme style only
        @Override
        public boolean equals(Object obj) {
            return themeId == ((ThemeItem) obj).themeId;
        }
    }
}

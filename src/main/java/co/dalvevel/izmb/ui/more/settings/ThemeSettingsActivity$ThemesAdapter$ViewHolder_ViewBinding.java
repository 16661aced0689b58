package co.dalvevel.izmb.ui.more.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.ViewFinder;

import butterknife.Unbinder;

public class ThemeSettingsActivity$ThemesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ThemeSettingsActivity.ThemesAdapter.ViewHolder target;

    public ThemeSettingsActivity$ThemesAdapter$ViewHolder_ViewBinding(ThemeSettingsActivity.ThemesAdapter.ViewHolder target, View source) {
        this.target = target;

        target.text = ViewFinder.findViewAsType(source, android.R.id.text1, "field 'text'", TextView.class);
        target.icon = ViewFinder.findViewAsType(source, android.R.id.icon, "field 'icon'", ImageView.class);
        target.checked = ViewFinder.findViewAsType(source, android.R.id.checkbox, "field 'checked'", ImageView.class);
    }

    public void unbind() {
        ThemeSettingsActivity.ThemesAdapter.ViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.text = null;
        target.icon = null;
        target.checked = null;

    }
}

/*
 * Connects a theme row's ViewHolder to the platform ids text1, icon and checkbox, storing them in
 * the text, icon and checked fields. unbind nulls the three fields and throws if called after the
 * bindings were already cleared.
 */
package co.dalvevel.izmb.ui.more.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class ThemeSettingsActivity$ThemesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ThemeSettingsActivity.ThemesAdapter.ViewHolder target;

    public ThemeSettingsActivity$ThemesAdapter$ViewHolder_ViewBinding(ThemeSettingsActivity.ThemesAdapter.ViewHolder target, View source) {
        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, android.R.id.icon, "field 'icon'", ImageView.class);
        // checked is looked up as an ImageView even though it uses the checkbox id.
        target.checked = Utils.findRequiredViewAsType(source, android.R.id.checkbox, "field 'checked'", ImageView.class);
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

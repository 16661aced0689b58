/*
 * Connects ThemeSettingsActivity to the platform list id after the base binding runs. unbind
 * clears list, throws if called twice, and then lets the base class clear its own fields.
 */
package co.dalvevel.izmb.ui.more.settings;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class ThemeSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {

    private ThemeSettingsActivity target;


    public ThemeSettingsActivity_ViewBinding(ThemeSettingsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);

    }

    @Override
    public void unbind() {
        ThemeSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;

        super.unbind();
    }
}

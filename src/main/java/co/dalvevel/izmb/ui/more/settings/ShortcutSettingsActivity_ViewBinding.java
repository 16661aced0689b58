/*
 * Connects ShortcutSettingsActivity to its list view and wires the reset view to onResetClick
 * through a ThrottledClickListener. The reset view is kept in a field so that unbind can remove
 * the click listener, dropping its reference to the activity. unbind then clears the fields and
 * calls the base unbind.
 */
package co.dalvevel.izmb.ui.more.settings;

import android.view.View;
import android.widget.ListView;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class ShortcutSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {

    private ShortcutSettingsActivity target;

    private View resetView;

    public ShortcutSettingsActivity_ViewBinding(ShortcutSettingsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);

        // The description names the method, so a missing reset id reports onResetClick in its
        // error.
        resetView = Utils.findRequiredView(source, R.id.reset, "method 'onResetClick'");
        resetView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onResetClick();
            }
        });

    }

    @Override
    public void unbind() {
        ShortcutSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;

        resetView.setOnClickListener(null);
        resetView = null;

        super.unbind();
    }
}

/*
 * Connects an ActiveSessionViewHolder to its row views. The constructor looks up each id in the
 * source view and stores it in the holder's matching field, and unbind clears those fields again.
 * The required lookup fails with an exception when an id is absent, so every id here must exist in
 * the row layout.
 */
package co.dalvevel.izmb.ui.more.sessions;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class ActiveSessionViewHolder_ViewBinding implements Unbinder {
    private ActiveSessionViewHolder target;

    public ActiveSessionViewHolder_ViewBinding(ActiveSessionViewHolder target, View source) {
        this.target = target;

        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tvAppVersion, "field 'tvAppVersion'", TextView.class);
        target.tvLastUpdateDate = Utils.findRequiredViewAsType(source, R.id.tvLastUpdateDate, "field 'tvLastUpdateDate'", TextView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
        target.tvLastIp = Utils.findRequiredViewAsType(source, R.id.tvLastIp, "field 'tvLastIp'", TextView.class);
        target.btnDisable = Utils.findRequiredViewAsType(source, R.id.btnDisable, "field 'btnDisable'", TextView.class);
        // holder is kept as a plain View, so no type check is made on it.
        target.holder = Utils.findRequiredView(source, R.id.holder, "field 'holder'");

    }

    public void unbind() {
        ActiveSessionViewHolder target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of running
        // twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.tvHeader = null;
        target.tvAppVersion = null;
        target.tvLastUpdateDate = null;
        target.tvDeviceName = null;
        target.tvLastIp = null;
        target.btnDisable = null;
        target.holder = null;

    }
}

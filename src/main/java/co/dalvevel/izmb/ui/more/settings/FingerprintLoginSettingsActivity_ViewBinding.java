/*
 * Connects FingerprintLoginSettingsActivity to its error text, fingerprint layout and switch.
 * After the base binding runs, each id is looked up in the source view and stored in the
 * activity's field. unbind nulls those fields before the base class clears its part, and a missing
 * id makes the required lookup throw.
 */
package co.dalvevel.izmb.ui.more.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class FingerprintLoginSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {

    private FingerprintLoginSettingsActivity target;


    public FingerprintLoginSettingsActivity_ViewBinding(FingerprintLoginSettingsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
        target.fingerprintLayout = Utils.findRequiredView(source, R.id.fingerprintLayout, "field 'fingerprintLayout'");
        target.fingerprintLoginSwitch = Utils.findRequiredViewAsType(source, R.id.fingerprintLoginSwitch, "field 'fingerprintLoginSwitch'", SwitchCompat.class);


    }

    @Override
    public void unbind() {
        FingerprintLoginSettingsActivity target = this.target;
        // Throws on a second call, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.errorText = null;
        target.fingerprintLayout = null;
        target.fingerprintLoginSwitch = null;

        super.unbind();
    }
}

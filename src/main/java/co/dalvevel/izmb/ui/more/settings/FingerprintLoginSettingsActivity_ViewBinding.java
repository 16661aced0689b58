package co.dalvevel.izmb.ui.more.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.binding.ViewFinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class FingerprintLoginSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {

    private FingerprintLoginSettingsActivity target33;


    public FingerprintLoginSettingsActivity_ViewBinding(FingerprintLoginSettingsActivity target, View source) {
        super(target, source);
        target33 = target;

        target.errorText = ViewFinder.findViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
        target.fingerprintLayout = ViewFinder.findView(source, R.id.fingerprintLayout, "field 'fingerprintLayout'");
        target.fingerprintLoginSwitch = ViewFinder.findViewAsType(source, R.id.fingerprintLoginSwitch, "field 'fingerprintLoginSwitch'", SwitchCompat.class);


    }

}

package co.dalvevel.izmb.ui.more.settings;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class CustomersClubSettingActivity_ViewBinding extends BaseActivity_ViewBinding {

    private CustomersClubSettingActivity target32;


    public CustomersClubSettingActivity_ViewBinding(CustomersClubSettingActivity target, View source) {
        super(target, source);
        target32 = target;

        target.cardSync = Utils.findRequiredViewAsType(source, R.id.cardSync, "field 'cardSync'", CardView.class);
        target.layoutSync = Utils.findRequiredViewAsType(source, R.id.layoutSync, "field 'layoutSync'", ViewGroup.class);
        target.switchSyncDestinations = Utils.findRequiredViewAsType(source, R.id.switchSyncDestinations, "field 'switchSyncDestinations'", SwitchCompat.class);


    }

    @Override
    public void unbind() {
        CustomersClubSettingActivity target32 = this.target32;
        if (target32 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target32 = null;

        target32.cardSync = null;
        target32.layoutSync = null;
        target32.switchSyncDestinations = null;

        super.unbind();
    }
}

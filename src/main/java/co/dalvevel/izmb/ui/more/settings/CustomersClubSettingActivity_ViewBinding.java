/*
 * Connects CustomersClubSettingActivity to its card, container and switch views. The base binding
 * runs first, then each id is looked up in the source view and stored in the activity field.
 * unbind drops this class's fields and then lets the base class clear its own.
 */
package co.dalvevel.izmb.ui.more.settings;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class CustomersClubSettingActivity_ViewBinding extends BaseActivity_ViewBinding {

    private CustomersClubSettingActivity target;


    public CustomersClubSettingActivity_ViewBinding(CustomersClubSettingActivity target, View source) {
        super(target, source);
        this.target = target;

        target.cardSync = Utils.findRequiredViewAsType(source, R.id.cardSync, "field 'cardSync'", CardView.class);
        target.layoutSync = Utils.findRequiredViewAsType(source, R.id.layoutSync, "field 'layoutSync'", ViewGroup.class);
        target.switchSyncDestinations = Utils.findRequiredViewAsType(source, R.id.switchSyncDestinations, "field 'switchSyncDestinations'", SwitchCompat.class);


    }

    @Override
    public void unbind() {
        CustomersClubSettingActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardSync = null;
        target.layoutSync = null;
        target.switchSyncDestinations = null;

        super.unbind();
    }
}

/*
 * Binds BankServicesFragment's list field to the RecyclerView with android.R.id.list, failing when
 * that view is missing or has another type. unbind clears that field and this reference, and a
 * second call throws.
 */
package co.dalvevel.izmb.ui.bank.services;

import butterknife.internal.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

public class BankServicesFragment_ViewBinding implements Unbinder {
    private BankServicesFragment target;

    public BankServicesFragment_ViewBinding(BankServicesFragment target, View source) {
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BankServicesFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list = null;
    }
}

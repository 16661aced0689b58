/*
 * Links DigitalSignatureStatusFragment to its inflated layout. The constructor looks up each
 * required view by id, casts it to the field type and stores it in the fragment, and wraps the
 * accept and revoke buttons in throttled listeners that call onAccept and onRevoke. The two button
 * views are kept here so unbind can detach their listeners after clearing every view field in the
 * fragment.
 */
package co.dalvevel.izmb.ui.signature.status;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.ItemInfoView;

public class DigitalSignatureStatusFragment_ViewBinding implements Unbinder {
    private DigitalSignatureStatusFragment target;

    private View viewAccept;

    private View viewRevoke;

    public DigitalSignatureStatusFragment_ViewBinding(final DigitalSignatureStatusFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the requested
        // class; the quoted text names the member in that error.
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDescription'", TextView.class);
        target.infoExpireDate = Utils.findRequiredViewAsType(source, R.id.expire_date, "field 'infoExpireDate'", ItemInfoView.class);
        target.infoIssueDate = Utils.findRequiredViewAsType(source, R.id.issue_date, "field 'infoIssueDate'", ItemInfoView.class);
        target.infoName = Utils.findRequiredViewAsType(source, R.id.name, "field 'infoName'", ItemInfoView.class);
        target.infoNationalCode = Utils.findRequiredViewAsType(source, R.id.national_code, "field 'infoNationalCode'", ItemInfoView.class);
        // btn_accept is both the btnAccept field and the click target, so it is looked up once and
        // then cast to Button.
        view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onAccept'");
        target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", Button.class);
        viewAccept = view;
        // The anonymous listener captures the final target parameter, so it keeps calling that
        // fragment until unbind removes it.
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View p0) {
                target.onAccept();
            }
        });
        target.layoutDescription = Utils.findRequiredViewAsType(source, R.id.group_description, "field 'layoutDescription'", ViewGroup.class);
        target.layoutSignature = Utils.findRequiredViewAsType(source, R.id.group_signature, "field 'layoutSignature'", ViewGroup.class);
        // btn_revoke has no field in the fragment; only the local reference here is kept so its
        // listener can be removed.
        view = Utils.findRequiredView(source, R.id.btn_revoke, "method 'onRevoke'");
        viewRevoke = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View p0) {
                target.onRevoke();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DigitalSignatureStatusFragment target = this.target;
        // target doubles as the bound flag: it is null only after an earlier unbind, which makes a
        // repeat call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDescription = null;
        target.infoExpireDate = null;
        target.infoIssueDate = null;
        target.infoName = null;
        target.infoNationalCode = null;
        target.btnAccept = null;
        target.layoutDescription = null;
        target.layoutSignature = null;

        // Detaching both listeners stops the buttons from calling onAccept or onRevoke after
        // unbind.
        viewAccept.setOnClickListener(null);
        viewAccept = null;
        viewRevoke.setOnClickListener(null);
        viewRevoke = null;
    }
}

/*
 * Wires RequestChequeBookActivity to its layout. The base class binds its own views first. This
 * class then finds the spinner and the two edit texts by id and routes clicks on btnRequest to
 * onRequestClick. unbind clears these references and the click listener before passing on to the
 * base class.
 */
package co.dalvevel.izmb.ui.otc.cheque;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class RequestChequeBookActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RequestChequeBookActivity activity;

    private View requestButton;

    public RequestChequeBookActivity_ViewBinding(RequestChequeBookActivity target, View source) {
        super(target, source);
        this.activity = target;

        target.accountsSpinner = Utils.findRequiredViewAsType(source, R.id.spAccount, "field 'accountsSpinner'", Spinner.class);
        target.etBranch = Utils.findRequiredViewAsType(source, R.id.etBranch, "field 'etBranch'", EditText.class);
        target.etSheetCount = Utils.findRequiredViewAsType(source, R.id.etSheetCount, "field 'etSheetCount'", EditText.class);

        // The description names the method this view feeds, so a missing btnRequest id fails with
        // a message pointing at onRequestClick.
        requestButton = Utils.findRequiredView(source, R.id.btnRequest, "method 'onRequestClick'");
        // DebouncingOnClickListener drops clicks that arrive before the current one has been
        // handled, which keeps a double tap from starting two requests.
        requestButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRequestClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RequestChequeBookActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.accountsSpinner = null;
        activity.etBranch = null;
        activity.etSheetCount = null;

        // The listener is removed so the button no longer holds a reference to the activity.
        requestButton.setOnClickListener(null);
        requestButton = null;

        // The base class is unbound last, after this class's own fields are cleared.
        super.unbind();
    }
}

/*
 * Binds the back-card capture fragment's message, hint and accept button views, and routes accept
 * clicks to onAcceptClicked through a debouncing listener.
 */
package co.dalvevel.izmb.ui.kyc.card;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.faraznative.R;

public class BackCardCaptureFragment_ViewBinding implements Unbinder {

    public BackCardCaptureFragment_ViewBinding(BackCardCaptureFragment target, View source) {
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
        // The button is looked up once as a plain View so it can be both cast into the field and
        // given the click listener; if it is missing, the lookup throws with the quoted
        // description.
        View acceptView = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onAcceptClicked'");
        target.btnAccept = Utils.castView(acceptView, R.id.btnAccept, "field 'btnAccept'", Button.class);
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still being dispatched.
        acceptView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAcceptClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}

package co.dalvevel.izmb.ui.kyc.card;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import co.dalvevel.faraznative.R;

public class BackCardCaptureFragment_ViewBinding implements Unbinder {

    public BackCardCaptureFragment_ViewBinding(BackCardCaptureFragment target, View source) {
        target.tvMessage = c.f(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        target.tvHint = c.f(source, R.id.tvHint, "field 'tvHint'", TextView.class);
        // One view backs both the field and the click handler, so a tap reaches onAcceptClicked,
        // which disables the button.
        View acceptView = c.e(source, R.id.btnAccept, "field 'btnAccept' and method 'onAcceptClicked'");
        target.btnAccept = c.c(acceptView, R.id.btnAccept, "field 'btnAccept'", Button.class);
        acceptView.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onAcceptClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}

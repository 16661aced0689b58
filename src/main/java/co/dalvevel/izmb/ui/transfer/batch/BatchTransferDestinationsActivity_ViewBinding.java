/*
 * Binds the list and two note views of BatchTransferDestinationsActivity and wires three buttons
 * to its click handlers through ThrottledClickListener. The button views are kept in fields so
 * unbind can detach the same listeners later. The superclass binds first in the constructor and is
 * released last in unbind.
 */
package co.dalvevel.izmb.ui.transfer.batch;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class BatchTransferDestinationsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BatchTransferDestinationsActivity target;

    private View addRowView;

    private View uploadView;

    private View continueView;

    public BatchTransferDestinationsActivity_ViewBinding(final BatchTransferDestinationsActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing under source, so the layout must contain all
        // three views.
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
        target.note = Utils.findRequiredViewAsType(source, 2131362470, "field 'note'", TextView.class);
        target.chooseNote = Utils.findRequiredViewAsType(source, 2131362092, "field 'chooseNote'", TextView.class);

        View view;
        // The view is saved in addRowView because unbind needs the same reference to remove its
        // listener; the listener calls the activity through the captured final target.
        view = Utils.findRequiredView(source, 2131361959, "method 'onAddNewRowClick'");
        addRowView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                target.onAddNewRowClick(view);
            }
        });
        view = Utils.findRequiredView(source, 2131362041, "method 'onUploadClick'");
        uploadView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                target.onUploadClick(view);
            }
        });
        // onContinueClick takes no parameter, so the clicked view is not passed on, unlike the
        // other two handlers.
        view = Utils.findRequiredView(source, 2131361979, "method 'onContinueClick'");
        continueView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                target.onContinueClick();
            }
        });
    }

    @Override
    public void unbind() {
        BatchTransferDestinationsActivity target = this.target;
        // this.target is cleared right after the check, so a second unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
        target.note = null;
        target.chooseNote = null;

        // Each listener is removed before its field is nulled, since the stored view is the only
        // reference this binding keeps for detaching it.
        addRowView.setOnClickListener(null);
        addRowView = null;

        uploadView.setOnClickListener(null);
        uploadView = null;

        continueView.setOnClickListener(null);
        continueView = null;

        // Called last, so the superclass's bindings are released after this class's own.
        super.unbind();
    }
}

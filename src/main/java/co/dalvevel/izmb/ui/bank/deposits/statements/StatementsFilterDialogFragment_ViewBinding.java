/*
 * Connects StatementsFilterDialogFragment to its inflated view. The constructor looks up four
 * required views, stores the two date TextViews in the fragment's fields, and routes clicks on all
 * four to the fragment's handlers through ThrottledClickListener. Each looked-up view is also kept
 * here so that unbind can detach its listener. unbind clears the fragment's fields and this
 * object's references, and it can run only once.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.view.View;
import android.widget.TextView;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

public class StatementsFilterDialogFragment_ViewBinding implements Unbinder {
    private StatementsFilterDialogFragment target;

    private View fromDateView;

    private View toDateView;

    private View acceptView;

    private View rejectView;

    public StatementsFilterDialogFragment_ViewBinding(final StatementsFilterDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is not found under source, and the description string
        // names the field and method in that failure.
        view = Utils.findRequiredView(source, 2131362776, "field 'fromDate' and method 'onSelectDateClick'");
        target.fromDate = Utils.castView(view, 2131362776, "field 'fromDate'", TextView.class);
        this.fromDateView = view;
        // Both date fields share onSelectDateClick, which tells them apart by the clicked view's
        // id.
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onSelectDateClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131362920, "field 'toDate' and method 'onSelectDateClick'");
        target.toDate = Utils.castView(view, 2131362920, "field 'toDate'", TextView.class);
        this.toDateView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onSelectDateClick(v);
            }
        });
        // These two ids are bound only for clicks; the fragment keeps no field for either of them.
        view = Utils.findRequiredView(source, 16908313, "method 'onAcceptClick'");
        this.acceptView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onAcceptClick();
            }
        });
        view = Utils.findRequiredView(source, 16908314, "method 'onRejectClick'");
        this.rejectView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onRejectClick();
            }
        });
    }

    @Override
    public void unbind() {
        StatementsFilterDialogFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.fromDate = null;
        target.toDate = null;

        // Clearing each listener detaches the anonymous classes that hold the fragment from views
        // that may live longer than it.
        this.fromDateView.setOnClickListener(null);
        this.fromDateView = null;
        this.toDateView.setOnClickListener(null);
        this.toDateView = null;
        this.acceptView.setOnClickListener(null);
        this.acceptView = null;
        this.rejectView.setOnClickListener(null);
        this.rejectView = null;
    }
}

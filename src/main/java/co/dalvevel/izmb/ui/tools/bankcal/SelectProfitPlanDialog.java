/*
 * Bottom sheet that lets the user pick a deposit term from a number picker and hands the choice to
 * a PlanSelectListener. newInstance stores the starting plan's id in the arguments, and the
 * listener and plan in fields. setupDialog inflates the layout, binds the views and fills the
 * picker. The accept click maps the picker value back to a DepositTerm before calling the
 * listener.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import app.profit.DepositTerm;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyNumberPicker;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SelectProfitPlanDialog extends BottomSheetDialogFragment {

    /**
     * Callback for selected plan.
     */
    public interface PlanSelectListener {
        void onPlanSelected(DepositTerm depositTerm);
    }

    private PlanSelectListener listener;

    private DepositTerm plan;

    private static final String ARG_PLAN_ID = "plan_id";

    /**
     * The bundle holds the plan id; listener and plan also live in fields. plan must be non-null,
     * since its id is stored here.
     */
    public static SelectProfitPlanDialog newInstance(PlanSelectListener listener, DepositTerm plan) {
        Bundle args = new Bundle();
        args.putInt(ARG_PLAN_ID, plan.getId());

        SelectProfitPlanDialog fragment = new SelectProfitPlanDialog();
        fragment.setArguments(args);
        fragment.listener = listener;
        fragment.plan = plan;
        return fragment;
    }

    @BindView(R.id.plan_picker)
    MyNumberPicker planPicker;

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_select_plan, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);

        ButterKnife.bind(this, dialog);
        setupPlanPicker();
    }

    private void setupPlanPicker() {
        planPicker.setMinValue(0);
        planPicker.setMaxValue(5);
        // Falls back to the id kept in the arguments when plan is null. This happens on an
        // instance not built by newInstance, whose fields stay unset.
        planPicker.setValue(plan != null ? plan.getId() : getArguments().getInt(ARG_PLAN_ID));
        // The labels are indexed by enum order, while setValue above and fromId below treat the
        // picker value as an id.
        String[] values = new String[DepositTerm.values().length];
        for (int i = 0; i < values.length; ++i)
            values[i] = getString(DepositTerm.values()[i].getLabelResId());
        planPicker.setDisplayedValues(values);
    }

    @OnClick
    public void onAcceptClicked() {
        DepositTerm selectedPlan = DepositTerm.fromId(planPicker.getValue());
        // The term is read before dismiss, so the picker value is captured first. When no listener
        // was set, the choice is dropped.
        dismiss();
        if (listener != null)
            listener.onPlanSelected(selectedPlan);
    }

    @OnClick
    public void onCancelClicked() {
        dismiss();
    }
}

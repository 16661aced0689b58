/*
 * A bottom sheet that lists the user's deposits in a spinner, leaves out any whose number is in
 * the "excludes" argument, and passes the chosen deposit to a listener. newInstance puts the
 * exclude list in the arguments Bundle and keeps the listener in a plain field. setupDialog
 * inflates the layout, binds the views, builds the adapter and then observes deposits from
 * DepositsViewModel, and each emission goes through populateDeposits into the adapter.
 * viewModelFactory has to be assigned before setupDialog runs, because setupDialog passes it to
 * ViewModelProvider.
 */
package co.dalvevel.izmb.ui.bank.deposits.carddeposits;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.common.DepositsAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.deposits.DepositsViewModel;
import app.di.InjectableFragment;
import app.helpers.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CardAddDepositDialog extends BottomSheetDialogFragment implements InjectableFragment {

    /**
     * Assigned from outside by CardAddDepositDialog_MembersInjector and read only in setupDialog
     * to get the view model.
     */
    ViewModelProvider.Factory viewModelFactory;
    @BindView(R.id.accountsSpinner)
    Spinner accountsSpinner;
    @BindView(R.id.btnAccept)
    TextView btnAccept;
    @BindView(R.id.btnReject)
    TextView btnReject;


    private DepositsViewModel viewModel;
    private DepositsAdapter adapter;
    /**
     * Only set by newInstance and never saved in the Bundle, so a re-created dialog has a null
     * listener and accept then just dismisses.
     */
    private OnDepositSelectedListener listener;

    private static boolean matchesDepositNumber(Deposit deposit, String depositNumber) {
        return depositNumber.equals(deposit.getDepositNumber());
    }

    /**
     * Filters the observed list against the exclude numbers before adding to the adapter, for
     * example deposits A, B, C with excludes [B] add A and C, and a null exclude list adds all
     * three.
     */
    private void populateDeposits(List<Deposit> deposits) {
        List<Deposit> depositsToAdd = new ArrayList<>();
        // Relies on arguments set by newInstance, and getArguments() would return null on an
        // instance built any other way.
        ArrayList<String> excludes = getArguments().getStringArrayList("excludes");
        if (excludes != null) {
            // Offer only deposits whose number is not in the excluded list
            for (Deposit deposit : deposits) {
                // findFirst gives null when no exclude entry equals this deposit's number, and
                // only then is the deposit kept.
                if (ListUtils.findFirst(excludes, depositNumber -> matchesDepositNumber(deposit, depositNumber)) == null)
                    depositsToAdd.add(deposit);
            }
        } else
            depositsToAdd.addAll(deposits);
        adapter.addAll(depositsToAdd);
    }

    public static CardAddDepositDialog newInstance(ArrayList<String> excludes, OnDepositSelectedListener listener) {
        CardAddDepositDialog instance = new CardAddDepositDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("excludes", excludes);
        instance.setArguments(bundle);
        instance.listener = listener;
        return instance;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        dialog.setContentView(View.inflate(getContext(), R.layout.dialog_add_deposit, null));
        dialog.setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, dialog);

        adapter = new DepositsAdapter(requireContext());
        accountsSpinner.setAdapter(adapter);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(DepositsViewModel.class);
        // The fragment is the lifecycle owner, so updates stop reaching populateDeposits once the
        // dialog's lifecycle ends.
        viewModel.getDeposits(true, false).observe(this, this::populateDeposits);
    }

    @OnClick
    protected void onAccept(View v) {
        // The sheet is dismissed first, and the selection is still read from the spinner field
        // afterwards. INVALID_POSITION, for example with an empty adapter, skips the callback.
        dismiss();
        if (listener != null && accountsSpinner.getSelectedItemPosition() != Spinner.INVALID_POSITION)
            listener.onDepositSelected(adapter.getItem(accountsSpinner.getSelectedItemPosition()));
    }

    @OnClick
    protected void onReject(View v) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public interface OnDepositSelectedListener {
        void onDepositSelected(Deposit deposit);
    }
}

/*
 * Builds the statement filter form, checks the chosen dates and hands the filter to the view model
 * shared with the results screen. The view model is taken from the activity, so it is the same
 * instance the list fragment uses. Its bankAccounts, filter and depositNumber LiveData refill the
 * spinner, restore the form and lock the deposit choice. Date fields open pickers whose callbacks
 * write back the picked text. submitFilter reads every control, validates it and stores the
 * filter, then a reload and a navigation replace this screen with the results.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.deposit.DepositStatementsFilterItem;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.widget.CustomToast;

import app.binding2.ScrollFormBinding;

import app.di.InjectableFragment;

import screen.BaseFragment;

import dates.DateFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import deposits.statements.DepositStatementsViewModel;

public class DepositStatementFilterFragment extends BaseFragment implements InjectableFragment {

    private ScrollFormBinding binding;

    private DepositsAdapter depositsAdapter;

    private DepositStatementsViewModel filterViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so setupViews runs once per fragment
        // instance and returning shows the same form.
        if (binding == null) {
            binding = ScrollFormBinding.inflate(inflater, container, false);
            setupViews();
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModel();
    }

    private void setupViews() {
        // Label order must match the enum order, because submitFilter indexes values() with the
        // selected slider index and restoreFilter sets the position from ordinal().
        binding.slider.setLabels(DepositStatementsViewModel.getActionTypeTitles(requireContext()));
        binding.secondSlider.setLabels(DepositStatementsViewModel.getOrderTitles(requireContext()));

        binding.submitButton.setOnClickListener(this::submitFilter);

        depositsAdapter = new DepositsAdapter(requireContext());
        binding.spinner.setAdapter(depositsAdapter);

        binding.nameInput.setOnClickListener(this::pickFromDate);
        binding.addressInput.setOnClickListener(this::pickToDate);
    }

    private void onFromDateSet(String fromDate) {
        String[] dateParts = fromDate.split("/");
        // Only text with exactly three slash-separated parts is written; anything else leaves the
        // field's previous text.
        if (dateParts.length == 3) {
            binding.nameInput.setText(String.format(Locale.ENGLISH, "%s/%s/%s",
                    dateParts[0], dateParts[1], dateParts[2]));
        }
    }

    private void pickFromDate(View v) {
        // The field's current text is passed as the picker's starting value.
        DatePickerDialogFragment.newInstanceFromString(getString(2131952320),
                binding.nameInput.getText().toString(),
                this::onFromDateSet).show(getChildFragmentManager(), null);
    }

    private void onToDateSet(String toDate) {
        String[] dateParts = toDate.split("/");
        if (dateParts.length == 3) {
            binding.addressInput.setText(String.format(Locale.ENGLISH, "%s/%s/%s",
                    dateParts[0], dateParts[1], dateParts[2]));
        }
    }

    private void pickToDate(View v) {
        DatePickerDialogFragment.newInstanceFromString(getString(2131953078),
                binding.addressInput.getText().toString(),
                this::onToDateSet).show(getChildFragmentManager(), null);
    }

    private void updateEmptyState(String depositNumber) {
        // A null or blank deposit number leaves the spinner free to choose and shows the photo
        // view; a known number hides it and locks the spinner.
        if (depositNumber == null || depositNumber.isBlank()) {
            binding.photo.setVisibility(View.VISIBLE);
            binding.spinner.setEnabled(true);
        } else {
            binding.photo.setVisibility(View.GONE);
            binding.spinner.setEnabled(false);
        }
    }

    private void navigateToResults() {
        filterViewModel.resetAndReload();

        // Popping up to and including the filter destination removes this form from the back
        // stack, and single-top reuses a main destination already on top instead of stacking
        // another.
        NavOptions navOptions = new NavOptions.Builder()
                .setPopUpTo(R.id.filter_fragment, true)
                .setLaunchSingleTop(true)
                .build();
        Navigation.findNavController(requireView()).navigate(R.id.main_fragment, null, navOptions);
    }

    private void submitFilter(View v) {
        Deposit deposit = depositsAdapter.getItem(binding.spinner.getSelectedItemPosition());
        DepositStatementsFilterItem.ActionType type = DepositStatementsFilterItem.ActionType.values()[binding.slider.getSelectedIndex()];
        String description = binding.emailInput.getText().toString();
        String payId = binding.phoneInput.getText().toString();
        DepositStatementsFilterItem.Order order = DepositStatementsFilterItem.Order.values()[binding.secondSlider.getSelectedIndex()];
        Calendar fromDate = DateFormatter.parseCalendar(binding.nameInput.getText().toString());
        Calendar toDate = DateFormatter.parseCalendar(binding.addressInput.getText().toString());

        DepositStatementsFilterItem lastFilter = filterViewModel.filter.getValue();
        // The filter LiveData must already hold a value, otherwise submitting throws here.
        Objects.requireNonNull(lastFilter);
        // Fall back to the previous filter's dates when a field can't be parsed
        Date fromDateValue = fromDate == null ? lastFilter.getFromDate() : fromDate.getTime();
        Date toDateValue = toDate == null ? lastFilter.getToDate() : toDate.getTime();
        // This is the current moment including time of day, so the checks below compare against
        // now.
        Date today = Calendar.getInstance(TimeZone.getDefault()).getTime();

        // Checks run in this order, and the first failure shows its toast and stops: missing from,
        // missing to, from in the future, from after to, to in the future. For a from date one day
        // after today, the third check fires before the order check is reached.
        if (fromDateValue == null) {
            new CustomToast(requireActivity(), getString(2131952165));
            return;
        }

        if (toDateValue == null) {
            new CustomToast(requireActivity(), getString(2131952200));
            return;
        }

        if (today.before(fromDateValue)) {
            new CustomToast(requireActivity(), getString(2131952188));
            return;
        }

        if (fromDateValue.after(toDateValue)) {
            new CustomToast(requireActivity(), getString(2131952182));
            return;
        }

        if (today.before(toDateValue)) {
            new CustomToast(requireActivity(), getString(2131952183));
            return;
        }

        // Reached only when both dates exist, neither is after now, and from is not after to;
        // equal dates pass.
        filterViewModel.setFilter(deposit, type, fromDateValue, toDateValue,
                description, payId, order);

        navigateToResults();
    }

    private void updateAccounts(List<BankAccount> accounts) {
        // Cleared first, so a null list empties the spinner instead of keeping stale accounts.
        depositsAdapter.clear();
        if (accounts != null)
            depositsAdapter.addAll(accounts);
    }

    private void observeViewModel() {
        // Activity scope makes the list fragment see the filter stored here.
        filterViewModel = new ViewModelProvider(requireActivity()).get(DepositStatementsViewModel.class);
        filterViewModel.bankAccounts.observe(getViewLifecycleOwner(), this::updateAccounts);
        filterViewModel.filter.observe(getViewLifecycleOwner(), this::restoreFilter);
        filterViewModel.depositNumber.observe(getViewLifecycleOwner(), this::updateEmptyState);
    }

    private void restoreFilter(DepositStatementsFilterItem filter) {
        // Positions come from enum ordinals, relying on the label order set in setupViews.
        binding.slider.setPosition(filter.getType().ordinal());
        binding.secondSlider.setPosition(filter.getOrder().ordinal());
        binding.emailInput.setText(filter.getDescription());
        binding.phoneInput.setText(filter.getPayId());
        binding.nameInput.setText(DateFormatter.formatDate(filter.getFromDate()).toString());
        binding.addressInput.setText(DateFormatter.formatDate(filter.getToDate()).toString());
        binding.spinner.setSelection(depositsAdapter.getPosition(filter.getDeposit()));
    }

}

/*
 * Shows a bank customer's name, CIF and username from a fragment-scoped SecurityViewModel and
 * offers three buttons, each navigating to one navigation id. The view model, its observer and the
 * listeners are set up once together with the binding, so a re-created view reuses all of them.
 * The injected factory must be present before the first onCreateView.
 */
package co.dalvevel.izmb.ui.more.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.binding2.DialogFormBinding;
import app.di.InjectableFragment;
import app.helpers.ResponseHandler;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.BankCustomer;

import app.repository.SecurityViewModel;
import screen.BaseFragment;

public class ManageMobileBankAccountFragment extends BaseFragment implements InjectableFragment {

    /**
     * Package-private so ManageMobileBankAccountFragmentInjector can assign both fields; initViews
     * needs viewModelFactory.
     */
    ResponseHandler resultHandler;
    ViewModelProvider.Factory viewModelFactory;
    private DialogFormBinding binding;
    private SecurityViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only once keeps the customer observer and the button listeners bound to the
        // same views.
        if (binding == null) {
            binding = DialogFormBinding.inflate(inflater, container, false);
            initViews();
        }

        return binding.getRoot();
    }

    private void initViews() {
        // Scoped to this fragment as its owner, so it lives only as long as this fragment. The
        // binding is kept across views, so the customer is observed for the fragment's lifetime.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SecurityViewModel.class);
        viewModel.getCustomerLiveData().observe(this, this::showCustomer);

        //action listeners
        binding.firstButton.setOnClickListener(this::openFirstOption);
        binding.thirdButton.setOnClickListener(this::openThirdOption);
        binding.secondButton.setOnClickListener(this::openSecondOption);
    }

    private void showCustomer(BankCustomer customer) {
        // A null customer leaves the fields as they are. The mapping is firstInput to the CIF,
        // secondInput to the name and thirdInput to the username.
        if (customer != null) {
            binding.secondInput.setText(customer.getCustomerName());
            binding.firstInput.setText(customer.getCif());
            binding.thirdInput.setText(customer.getUsername());
        }
    }

    /**
     * The mapping is firstButton to usernameToConfirm, secondButton to destinationPassword and
     * thirdButton to usernameToTransferPassword.
     */
    public void openFirstOption(View view) {
        NavHostFragment.findNavController(this).navigate(R.id.usernameToConfirm);
    }

    public void openSecondOption(View view) {
        NavHostFragment.findNavController(this).navigate(R.id.destinationPassword);
    }

    public void openThirdOption(View view) {
        NavHostFragment.findNavController(this).navigate(R.id.usernameToTransferPassword);
    }
}

/*
 * Writes a DepositsViewModel into the filter dialog's viewModel field before the dialog reads it.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import app.deposits.DepositsViewModel;

public final class InterbankFilterDialogFragmentInjector {

	public static void setFilterBinder(InterbankFilterDialogFragment fragment, DepositsViewModel value) {
		fragment.viewModel = value;
	}
}

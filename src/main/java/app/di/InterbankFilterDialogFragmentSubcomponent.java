package app.di;

import co.dalvevel.izmb.ui.transfer.interbank.InterbankFilterDialogFragment;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link InterbankFilterDialogFragment}.
 */
public interface InterbankFilterDialogFragmentSubcomponent extends AndroidInjector<InterbankFilterDialogFragment> {
  /** Builder for InterbankFilterDialogFragmentSubcomponent. */
  interface Builder extends AndroidInjector.Factory<InterbankFilterDialogFragment> {}
}

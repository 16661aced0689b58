package app.di;

import co.dalvevel.izmb.ui.kyc.step.inquiry.InquiryWithCardFragment;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link InquiryWithCardFragment}.
 */
public interface InquiryWithCardFragmentSubcomponent extends AndroidInjector<InquiryWithCardFragment> {
  /** Builder for InquiryWithCardFragmentSubcomponent. */
  interface Builder extends AndroidInjector.Factory<InquiryWithCardFragment> {}
}

package app.di;

import co.dalvevel.izmb.ui.kyc.step.inquiry.InquiryWithReferenceFragment;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link InquiryWithReferenceFragment}.
 */
public interface InquiryWithReferenceFragmentSubcomponent extends AndroidInjector<InquiryWithReferenceFragment> {
  /** Builder for InquiryWithReferenceFragmentSubcomponent. */
  interface Builder extends AndroidInjector.Factory<InquiryWithReferenceFragment> {}
}

package app.di;

import co.dalvevel.izmb.ui.scanner.GenerateBarcodeActivity;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link GenerateBarcodeActivity}.
 */
public interface GenerateBarcodeActivitySubcomponent extends AndroidInjector<GenerateBarcodeActivity> {
  /** Builder for GenerateBarcodeActivitySubcomponent. */
  interface Builder extends AndroidInjector.Factory<GenerateBarcodeActivity> {}
}

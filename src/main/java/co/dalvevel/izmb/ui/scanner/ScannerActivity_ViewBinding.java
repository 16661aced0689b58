/*
 * Wires the scanner activity's views after the base bindings: the ivGenerateBarcode view, which
 * must exist in the layout, calls onAddClick on the target through a debouncing click listener.
 */
package co.dalvevel.izmb.ui.scanner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.faraznative.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class ScannerActivity_ViewBinding extends BaseActivity_ViewBinding {

  public ScannerActivity_ViewBinding(ScannerActivity target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.ivGenerateBarcode, "method 'onAddClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick();
      }
    });
  }
}

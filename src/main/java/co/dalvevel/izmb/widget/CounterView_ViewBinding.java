/*
 * Binds CounterView's text view and two buttons from the source view and wires each button's click
 * to the matching CounterView handler. The lookups are required, so a layout missing any of the
 * three ids fails with an exception naming the field. unbind() releases the target and both click
 * listeners.
 */
package co.dalvevel.izmb.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class CounterView_ViewBinding implements Unbinder {
  private CounterView target;

  private View decreaseView;

  private View increaseView;

  @UiThread
  public CounterView_ViewBinding(final CounterView target, View source) {
    this.target = target;

    View view;
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tvCounter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_decrease, "field 'btnDecrease' and method 'onDecreaseClick'");
    target.btnDecrease = Utils.castView(view, R.id.btn_decrease, "field 'btnDecrease'", Button.class);
    decreaseView = view;
    // The debouncing listener drops clicks that follow too quickly after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDecreaseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_increase, "field 'btnIncrease' and method 'onIncreaseClick'");
    target.btnIncrease = Utils.castView(view, R.id.btn_increase, "field 'btnIncrease'", Button.class);
    increaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIncreaseClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    target = null;
    // Call once only: the view fields are nulled here, so a repeat call would dereference null.
    decreaseView.setOnClickListener(null);
    decreaseView = null;
    increaseView.setOnClickListener(null);
    increaseView = null;
  }
}

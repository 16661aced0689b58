package co.dalvevel.izmb.ui.ticket.flight;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class ShowTicketsFragment_ViewBinding implements Unbinder {
  private ShowTicketsFragment target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View confirmButton;

  public ShowTicketsFragment_ViewBinding(final ShowTicketsFragment target, View source) {
    this.target = target;

    target.list = W.c_2.f(source, R.id.list, "field 'list'", RecyclerView.class);
    View view;
    view = W.c_2.e(source, R.id.btn_confirm, "method 'onConfirmClick'");
    confirmButton = view;
    view.setOnClickListener(new W.b_2() {
      @Override
      public void b(View clicked) {
        target.onConfirmClick(clicked);
      }
    });
  }

  /**
   * Valid only once; a second call throws. It clears the view references held by the fragment and
   * this binding.
   */
  @Override
  public void unbind() {
    ShowTicketsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;

    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}

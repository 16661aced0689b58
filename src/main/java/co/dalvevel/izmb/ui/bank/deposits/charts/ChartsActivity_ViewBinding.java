/*
 * Binds the line, pie and bar chart views onto ChartsActivity after the base activity binding has
 * run. unbind clears these three fields and then lets the base class clear its own.
 */
package co.dalvevel.izmb.ui.bank.deposits.charts;

import butterknife.internal.Utils;

import android.view.View;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public class ChartsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChartsActivity target;

  public ChartsActivity_ViewBinding(ChartsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a different view type, so a layout
    // change shows up at binding time.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.cg_line_chart, "field 'lineChart'", LineChart.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.cg_pie_chart, "field 'pieChart'", PieChart.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.cg_bar_chart, "field 'barChart'", BarChart.class);
  }

  @Override
  public void unbind() {
    ChartsActivity target = this.target;
    // The target is nulled on the first unbind, so any later call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
    target.pieChart = null;
    target.barChart = null;

    // The base binding is released only after this class's chart fields are cleared.
    super.unbind();
  }
}

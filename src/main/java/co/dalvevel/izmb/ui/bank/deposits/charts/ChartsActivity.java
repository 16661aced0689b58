/*
 * Loads an account's turnover report and draws it as line, pie and bar charts. onCreate reads the
 * account number and builds the progress dialog. It then calls initResources, whose font, number
 * format and colours every chart setup uses, and starts loadTurnovers. The observed response ends
 * the progress dialog once it is no longer in progress and goes through ResponseHandler. The
 * loaded turnovers are handed to the view model, and the charts are built only from the entries
 * and labels it then supplies. viewModel and responseHandler must already be assigned through
 * ChartsActivityBinder when loadTurnovers runs.
 */
package co.dalvevel.izmb.ui.bank.deposits.charts;

import co.dalvevel.izmb.R;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.api.model.deposit.TurnoversReportResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.widget.CustomToast;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import viewmodel.ChartViewModel;

public class ChartsActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Assigned from outside through ChartsActivityBinder; this class never sets it.
     */
    ChartViewModel viewModel;

    @BindView(R.id.cg_bar_chart)
    BarChart barChart;

    @BindView(R.id.cg_line_chart)
    LineChart lineChart;

    @BindView(R.id.cg_pie_chart)
    PieChart pieChart;
    ResponseHandler responseHandler;

    /**
     * These four fields are filled once in initResources and read by every chart setup and
     * selection toast.
     */
    private DecimalFormat numberFormat;
    private Typeface typeface;
    private int primaryColor;
    private int secondaryColor;

    private List<TurnoversReportResponse.Turnover> turnovers;
    private ProgressDialog progressDialog;
    private String accountNumber;

    private void setupBarChart() {
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The selected bar's value is cut to an int and grouped, so 1234567.8 becomes
                // "1,234,567" where the locale groups with commas.
                new CustomToast(ChartsActivity.this, getString(2131951865, numberFormat.format((int) e.getY())));
            }

            @Override
            public void onNothingSelected() {
            }
        });

        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setMaxVisibleValueCount(60);
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole steps, while the forced count of 10 spreads them
        // evenly across the axis. formatBarLabel truncates each position, so 2.7 shows the label
        // for index 2.
        xAxis.setGranularity(1.0f);
        xAxis.setLabelCount(10, true);
        xAxis.setTypeface(typeface);
        xAxis.setValueFormatter(this::formatBarLabel);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15);
        // Both value axes start at zero, so a bar's height is measured from zero rather than from
        // the smallest value.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTypeface(typeface);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setSpaceTop(15);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);
        rightAxis.setTypeface(typeface);

        styleLegend(barChart.getLegend());


        BarDataSet set1;
        BarData data;
        set1 = new BarDataSet(viewModel.getBarEntries(), getString(2131951733));
        set1.setColor(ContextCompat.getColor(this, 2131099702));
        set1.setDrawValues(false);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // Each bar takes half of one x unit, leaving an equal gap between neighbouring bars.
        data.setBarWidth(0.5f);

        barChart.setData(data);

        barChart.invalidate();
        // The bars grow upward over 3000 ms after the data is set.
        barChart.animateY(3000);
    }

    /**
     * All three setups read entries the view model derives from the turnovers set in
     * onTurnoversLoaded, so this must run after that call.
     */
    private void setupCharts() {
        setupLineChart();
        setupPieChart();
        setupBarChart();
    }

    private void setupLineChart() {
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                new CustomToast(ChartsActivity.this, getString(2131951872, numberFormat.format((int) e.getY())));
            }

            @Override
            public void onNothingSelected() {
            }
        });

        List<Entry> incomes = viewModel.getIncomeEntries();
        List<Entry> expenses = viewModel.getExpenseEntries();

        // Income and expense lines share the same axes and differ only in colour and legend label.
        LineDataSet incomeDataSet = new LineDataSet(incomes, getString(2131952037));
        incomeDataSet.setColor(primaryColor);
        incomeDataSet.setCircleColor(primaryColor);
        incomeDataSet.setCircleHoleColor(Color.parseColor("#FFFFFF"));
        incomeDataSet.setDrawValues(false);
        incomeDataSet.setCircleRadius(3);

        LineDataSet expenseDataSet = new LineDataSet(expenses, getString(2131953182));
        expenseDataSet.setColor(secondaryColor);
        expenseDataSet.setCircleColor(secondaryColor);
        expenseDataSet.setCircleHoleColor(Color.parseColor("#FFFFFF"));
        expenseDataSet.setDrawValues(false);
        expenseDataSet.setCircleRadius(3);

        styleLegend(lineChart.getLegend());

        XAxis xAxis = lineChart.getXAxis();
        YAxis rightAxis = lineChart.getAxisRight();
        AxisBase leftAxis = lineChart.getAxisLeft();

        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        // As with the bar chart, exactly 10 labels are forced, and formatLineLabel truncates each
        // position to an index.
        xAxis.setLabelCount(10, true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(typeface);
        xAxis.setValueFormatter(this::formatLineLabel);

        rightAxis.setDrawAxisLine(false);
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(typeface);

        leftAxis.setTypeface(typeface);

        LineData data = new LineData(incomeDataSet, expenseDataSet);
        lineChart.setData(data);
        lineChart.invalidate();

        lineChart.getDescription().setEnabled(false);
    }

    private void setupPieChart() {
        // The pie needs at least two entries. Position 0 is labelled and coloured as income and
        // position 1 as expense, and the selection toast tests against position 0.
        final List<PieEntry> entries = viewModel.getPieEntries();

        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                new CustomToast(ChartsActivity.this, getString(e.equalTo(entries.get(0)) ? 2131951870 : 2131951871, numberFormat.format((int) e.getY())));
            }

            @Override
            public void onNothingSelected() {
            }
        });

        pieChart.setEntryLabelTextSize(10);
        pieChart.setDrawEntryLabels(false);
        // Slices show their share of the total, so values 300 and 100 display as 75 and 25 percent
        // through PercentFormatter.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setRotationEnabled(true);
        styleLegend(pieChart.getLegend());

        entries.get(0).setLabel(getString(2131952037));
        entries.get(1).setLabel(getString(2131953182));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(primaryColor);
        colors.add(secondaryColor);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);

        // Passing null clears any earlier selection before the chart is redrawn.
        pieChart.highlightValues(null);
        pieChart.invalidate();
        pieChart.animateY(1500);
    }

    private void initResources() {
        typeface = ResourcesCompat.getFont(this, 2131296256);
        // The pattern groups thousands and drops decimals; callers cast to int first, so no
        // fraction reaches it.
        numberFormat = new DecimalFormat("###,###");
        primaryColor = (ContextCompat.getColor(this, 2131099744));
        secondaryColor = (ContextCompat.getColor(this, 2131099745));
    }

    /**
     * The float axis position is truncated to an int index before asking the view model for its
     * label.
     */
    private String formatBarLabel(float v, AxisBase axisBase) {
        return viewModel.getLabel((int) v);
    }

    private String formatLineLabel(float v, AxisBase axisBase) {
        return viewModel.getLabel((int) v);
    }

    /**
     * The report is read from the first argument, the observed response captured in
     * onLiveResponse, and not from the second, which ResponseHandler supplies. The view model
     * receives the list even when it is null or empty; in that case the method returns early and
     * no chart gets data.
     */
    private void onTurnoversLoaded(LiveResponse response, LiveResponse liveResponse) {
        turnovers = ((TurnoversReportResponse) response.getData()).getTurnovers();
        viewModel.setTurnovers(turnovers);
        if (turnovers == null || turnovers.isEmpty())
            return;

        setupCharts();
    }

    private void onLiveResponse(LiveResponse liveResponse) {
        // In-progress updates are ignored, so the progress dialog stays up until the first update
        // with any other status.
        if (liveResponse.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        progressDialog.dismiss();

        // ResponseHandler decides what happens with the response, and onTurnoversLoaded runs only
        // when it invokes the lambda.
        responseHandler.handleResponse(ChartsActivity.this, response -> onTurnoversLoaded(liveResponse, response), liveResponse);
    }

    private void loadTurnovers() {
        progressDialog.show();
        // Observing with this activity as lifecycle owner ties updates to its lifecycle, so no
        // update is delivered after it is destroyed.
        viewModel.getTurnoversReport(accountNumber).observe(this, this::onLiveResponse);
    }

    /**
     * Gives all three charts the same legend: bottom-left, horizontal, circular markers, outside
     * the plot.
     */
    private void styleLegend(Legend legend) {
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(4f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558460);
        ButterKnife.bind(this);

        // getStringExtra returns null if the extra is absent, and that null is passed unchanged to
        // the report request.
        accountNumber = getIntent().getStringExtra("extraAccountNumber");

        progressDialog = ViewUtils.createProgressDialog(this, false, getString(2131952837));

        // This must come before loading, because the chart setup triggered by the response uses
        // the font, format and colours set here.
        initResources();
        loadTurnovers();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}

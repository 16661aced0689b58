package co.dalvevel.izmb.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.bank.deposits.charts.ChartsActivity;

import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** A deposit's turnover charts from its row's menu. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartsTest extends AppTest {
    @Test
    public void aDepositsTurnoverChartsShowItsMonths() throws Exception {
        Activity main = BankTab.open(server);
        StartApp.row(main, "1101-810-2345671-1").findViewById(R.id.more).performClick();
        DetailsTest.pick(R.id.action_update);
        Activity charts = StartApp.follow(main);
        assertEquals(ChartsActivity.class, charts.getClass());
        BarChart bars = charts.findViewById(R.id.cg_bar_chart);
        for (int i = 0; i < 10 && bars.getData() == null; i++)
            BankTab.settle();
        assertNotNull(bars.getData());
    }
}

package co.dalvevel.izmb.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.stub.Teller;
import co.dalvevel.izmb.ui.bank.deposits.charts.ChartsActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** A deposit's turnover charts from its row's menu. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartsTest extends AppTest {
    @Test
    public void aDepositsTurnoverChartsShowItsMonths() throws Exception {
        BarChart bars = charts(BankTab.open(server), "1101-810-2345671-1");
        // the latest month's bar is the balance after its last statement line, the deposit's balance now
        java.util.List<BarEntry> months = bars.getData().getDataSets().get(0).getEntries();
        assertEquals(server.bank().balance("1101-810-2345671-1"), months.get(months.size() - 1).getY(), 0);
    }

    @Test
    public void theChartsAreOfTheCustomerLoggedInToTheBankOnThePhoneNotOfItsOwner() throws Exception {
        Teller.withdraw(server, "1102-810-3456782-1", 700_000);
        // ahmadi logs in on rezaei's phone
        Activity main = StartApp.bankLogin(StartApp.register(server), "ahmadi", "Ah@67890", server, "09351234567");
        assertNotNull(charts(main, "1102-810-3456782-1").getData());
    }

    /** The bar chart of the deposit's turnover, from its row's menu, once its data came (or 10 s passed). */
    private static BarChart charts(Activity main, String deposit) throws Exception {
        StartApp.row(main, deposit).findViewById(R.id.more).performClick();
        DetailsTest.pick(R.id.action_update);
        Activity charts = StartApp.follow(main);
        assertEquals(ChartsActivity.class, charts.getClass());
        BarChart bars = charts.findViewById(R.id.cg_bar_chart);
        for (int i = 0; i < 10 && bars.getData() == null; i++)
            BankTab.settle();
        return bars;
    }
}

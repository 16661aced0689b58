/*
 * Opens the deposit-rate screen from the bank calculator, types an amount, and checks the profit
 * and final amount that the screen computes. The first test uses the default plan and the second
 * uses the one-year plan chosen in the plan dialog. Both tests use the same two helpers: one types
 * the amount, taps calculate and waits for the result, and the other reads a result view.
 */
package co.dalvevel.izmb.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;

import app.profit.DepositTerm;
import android.widget.TextView;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.tools.BankCalculatorActivity;
import co.dalvevel.izmb.ui.tools.bankcal.DepositRatesActivity;
import co.dalvevel.izmb.ui.tools.bankcal.SelectProfitPlanDialog;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;


/** The bank calculator's deposit profit plans, computed on the phone from the amount typed. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BankCalculatorTest extends AppTest {
    /**
     * Sets the amount and taps calculate, then idles the main looper so that what the click posted
     * to the main thread has run before the caller reads the result views.
     */
    private static void calculate(Activity rates, String amount) {
        rates.<EditText>findViewById(R.id.amount).setText(amount);
        rates.findViewById(R.id.btn_calculate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the view's current text as a String, so it can be compared with the formatted
     * resource strings.
     */
    private static String text(Activity activity, int id) {
        return activity.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void aShortTermDepositEarnsThirtyAndAHalfDaysOfItsRate() throws Exception {
        // the calculator's widget is seeded hidden in the services grid (users show it in the shortcut settings)
        Activity calculator = Tools.open(Tools.main(server), BankCalculatorActivity.class);
        Activity rates = StartApp.tapWidget(calculator, calculator.getString(R.string.deposit_rate));
        assertEquals(DepositRatesActivity.class, rates.getClass());

        // the first plan, 5% a year: 1,000,000 * 5 * 30.5 / 36500 = 4,178.08 -> 4,178 a month
        calculate(rates, "1000000");
        assertEquals(rates.getString(R.string.profit_toman_s, "4,178"), text(rates, R.id.tv_deposit_profit));
        // The final amount is the amount plus one month's profit: 1,000,000 + 4,178 = 1,004,178.
        assertEquals(rates.getString(R.string.amount_toman_s, "1,004,178"), text(rates, R.id.tv_final_amount));
    }

    @Test
    public void aOneYearDepositEarnsItsYearlyRateOnceAndAnEmptyAmountIsAskedFor() throws Exception {
        Activity calculator = Tools.open(Tools.main(server), BankCalculatorActivity.class);
        AppCompatActivity rates = (AppCompatActivity) StartApp.tapWidget(calculator, calculator.getString(R.string.deposit_rate));
        // Opens the plan dialog; the idle lets its fragment transaction commit so that the dialog
        // can be found by its tag "plan".
        rates.findViewById(R.id.btn_select_plan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectProfitPlanDialog plans = (SelectProfitPlanDialog) rates.getSupportFragmentManager().findFragmentByTag("plan");
        // The picker's value is the term's id, so that id must lie within the picker's range;
        // accept then applies the one-year plan.
        plans.getDialog().<NumberPicker>findViewById(R.id.plan_picker).setValue(DepositTerm.OneYearLongTerm.getId());
        plans.getDialog().findViewById(R.id.btn_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // An empty amount is refused with the please-input message that names the deposit amount,
        // and the same screen is then calculated again.
        calculate(rates, "");
        assertTrue(Tools.shownInDialogOrToast(rates, rates.getString(R.string.please_input_s, rates.getString(R.string.deposit_amount))));

        // 20.5% a year: 1,000,000 * 20.5 / 100 = 205,000 a year, 205,000 / 12 = 17,083.3 -> 17,083 a month
        calculate(rates, "1000000");
        assertEquals(rates.getString(R.string.profit_toman_s, "17,083"), text(rates, R.id.tv_monthly_profit));
        assertEquals(rates.getString(R.string.profit_toman_s, "205,000"), text(rates, R.id.tv_total_profit));
        // Here the final amount adds the whole year's profit: 1,000,000 + 205,000 = 1,205,000.
        assertEquals(rates.getString(R.string.amount_toman_s, "1,205,000"), text(rates, R.id.tv_final_amount));
    }
}

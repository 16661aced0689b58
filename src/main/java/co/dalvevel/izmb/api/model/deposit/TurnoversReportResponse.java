/*
 * Turnover report made of per-month entries, each with income, expense and balance.
 */
package co.dalvevel.izmb.api.model.deposit;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class TurnoversReportResponse extends BasicResponse {
    private List<Turnover> turnovers;

    public List<Turnover> getTurnovers() {
        return turnovers;
    }

    /**
     * Month is a String label; income, expense and balance are longs kept as received, with no
     * check that balance equals income minus expense.
     */
    public static class Turnover {
        private String month;
        private long income;
        private long expense;
        private long balance;

        public String getMonth() {
            return month;
        }

        public long getIncome() {
            return income;
        }

        public long getExpense() {
            return expense;
        }

        public long getBalance() {
            return balance;
        }
    }
}

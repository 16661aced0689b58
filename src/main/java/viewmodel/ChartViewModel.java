/*
 * Fetches a year of turnovers for an account and, once the monthly list is set, turns it into
 * chart entries. There is one bar per month for the balance, one line point per month each for
 * income and expense, and a two-slice pie of the totals. Entries and labels share an index, so
 * getLabel(i) names the month at x = i. Until setTurnovers is called, the per-month methods return
 * empty lists and the pie has two zero slices.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import co.dalvevel.izmb.api.model.deposit.TurnoversReportResponse;
import co.dalvevel.izmb.model.LiveResponse;

import app.repository.TurnoversRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Turnover charts of one account: per month the income, the expense and the closing balance (the
 * bar), and the totals of both (the pie). Entry x is the month's index in the report.
 */
public class ChartViewModel extends ViewModel {
    /** The report covers the last year. */
    private static final int REPORT_DAYS = 365;

    private final TurnoversRepository turnoversRepository;
    /**
     * Starts empty and is never null, so the entry methods work before any report arrives.
     */
    private List<TurnoversReportResponse.Turnover> turnovers = new ArrayList<>();

    public ChartViewModel(TurnoversRepository turnoversRepository) {
        this.turnoversRepository = turnoversRepository;
    }

    public LiveData<LiveResponse<TurnoversReportResponse>> getTurnoversReport(String accountNumber) {
        return turnoversRepository.getTurnoversReport(accountNumber, REPORT_DAYS);
    }

    public void setTurnovers(List<TurnoversReportResponse.Turnover> turnovers) {
        // A null list is replaced with an empty one to keep that rule; a non-null list is held as
        // given.
        this.turnovers = turnovers != null ? turnovers : new ArrayList<>();
    }

    public String getLabel(int index) {
        // An index outside the list, such as an axis value past the last month, gives an empty
        // label instead of an exception.
        return index >= 0 && index < turnovers.size() ? turnovers.get(index).getMonth() : "";
    }

    public List<BarEntry> getBarEntries() {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < turnovers.size(); i++)
            entries.add(new BarEntry(i, turnovers.get(i).getBalance()));
        return entries;
    }

    public List<Entry> getIncomeEntries() {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < turnovers.size(); i++)
            entries.add(new Entry(i, turnovers.get(i).getIncome()));
        return entries;
    }

    public List<Entry> getExpenseEntries() {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < turnovers.size(); i++)
            entries.add(new Entry(i, turnovers.get(i).getExpense()));
        return entries;
    }

    public List<PieEntry> getPieEntries() {
        // Totals are summed over all months; for example, incomes of 100 and 250 give 350.
        long income = 0, expense = 0;
        for (TurnoversReportResponse.Turnover turnover : turnovers) {
            income += turnover.getIncome();
            expense += turnover.getExpense();
        }
        List<PieEntry> entries = new ArrayList<>();
        // Income is always the first slice and expense the second, both with empty labels.
        entries.add(new PieEntry(income, ""));
        entries.add(new PieEntry(expense, ""));
        return entries;
    }
}

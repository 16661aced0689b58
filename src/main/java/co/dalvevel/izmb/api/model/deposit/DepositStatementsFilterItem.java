/*
 * Holds a mutable statement filter: the chosen Deposit, a from and to date, an ActionType
 * defaulting to All, an Order defaulting to DESC, and optional payId and description. The
 * constructor sets toDate to the current time and derives fromDate from it, and every fromDate
 * passes through setFromDate, which moves it to hour 0, minute 0, second 0.
 */
package co.dalvevel.izmb.api.model.deposit;

import co.dalvevel.izmb.model.Deposit;

import calendar.CalendarDate;
import dates.DateFormatter;
import java.util.Calendar;
import java.util.Date;

public class DepositStatementsFilterItem {

    private Deposit deposit;
    private Date toDate;
    private Date fromDate;
    private ActionType type = ActionType.All;
    private Order order = Order.DESC;
    private String payId;
    private String description;

    /**
     * Each constant keeps the int from its declaration in the public title field for callers to
     * read.
     */
    public enum ActionType {
        All(2131952049),
        CREDIT(2131952050),
        DEBIT(2131952051);

        public final int title;

        ActionType(int title) {
            this.title = title;
        }
    }

    public enum Order {
        DESC(2131952752),
        ASC(2131952751);

        public final int title;

        Order(int title) {
            this.title = title;
        }
    }

    public DepositStatementsFilterItem() {
        Calendar cal = Calendar.getInstance();
        setToDate(cal.getTime());

        // the default start date is derived from today through the date library
        try {
            // If the conversion, minusMonth or the parse throws, the exception is swallowed and
            // fromDate stays null while toDate is already set.
            CalendarDate calendarDate = DateFormatter.toCalendarDate(cal.getTime());
            calendarDate.minusMonth();
            setFromDate(DateFormatter.parse(calendarDate.toString()));
        } catch (Exception ignored) {
        }
    }

    public Deposit getDeposit() {
        return deposit;
    }

    public String getDescription() {
        return description;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public Order getOrder() {
        return order;
    }

    public String getPayId() {
        return payId;
    }

    public Date getToDate() {
        return toDate;
    }

    public ActionType getType() {
        return type;
    }

    public void setDeposit(Deposit deposit) {
        this.deposit = deposit;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Milliseconds are not cleared, so 14:25:37.512 becomes 00:00:00.512 on the same day; a null
     * argument makes Calendar.setTime throw NullPointerException.
     */
    public void setFromDate(Date fromDate) {
        Calendar fromCal = Calendar.getInstance();
        fromCal.setTime(fromDate);
        fromCal.set(Calendar.HOUR_OF_DAY, 0);
        fromCal.set(Calendar.MINUTE, 0);
        fromCal.set(Calendar.SECOND, 0);
        this.fromDate = fromCal.getTime();
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    /**
     * Passing the time through a Calendar stores a separate Date instance, so later changes to the
     * caller's Date do not reach this filter.
     */
    public void setToDate(Date toDate) {
        Calendar toCal = Calendar.getInstance();
        toCal.setTime(toDate);
        this.toDate = toCal.getTime();
    }

    public void setType(ActionType type) {
        this.type = type;
    }
}

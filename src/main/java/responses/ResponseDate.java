/*
 * Picks the timestamp a receipt shows and formats it through CalendarDate. extract, with of, from
 * and getDate as aliases, takes the response's own date. It falls back to the date of a
 * LiveResponse's BasicResponse data, and uses the current time when both are 0.
 */
package responses;

import calendar.CalendarDate;

import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.LiveResponse;

/**
 * The date a receipt shows for a response: the response's own date, else (for a LiveResponse
 * that wraps the server's answer) the date of its data, else now.
 */
public class ResponseDate {

    private final CalendarDate date;

    private ResponseDate(long time) {
        date = new CalendarDate(time);
    }

    public static ResponseDate extract(BasicResponse response) {
        long time = response.getResponseDate();
        if (time == 0 && response instanceof LiveResponse && ((LiveResponse<?>) response).getData() instanceof BasicResponse)
            time = ((BasicResponse) ((LiveResponse<?>) response).getData()).getResponseDate();
        // A time of 0 counts as no date, so a LiveResponse whose own date and whose data's date
        // are both 0 shows the moment of extraction.
        return new ResponseDate(time != 0 ? time : System.currentTimeMillis());
    }

    public static ResponseDate of(BasicResponse response) {
        return extract(response);
    }

    public static ResponseDate from(BasicResponse response) {
        return extract(response);
    }

    public static ResponseDate getDate(BasicResponse response) {
        return extract(response);
    }

    /** "1403/01/01 14:05" */
    public String getDate() {
        return date.format();
    }

    public String getFormatted() {
        return date.format();
    }

    /**
     * getDate, getFormatted, format and toDateTimeString all give the same date-and-time text.
     */
    public String format() {
        return date.format();
    }

    public String toDateTimeString() {
        return date.format();
    }

    /** "1403/01/01" */
    public String toDateString() {
        return date.toString();
    }
}

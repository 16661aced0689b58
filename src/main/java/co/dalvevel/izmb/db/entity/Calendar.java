/*
 * Models one calendar day entry with three parallel sets of day, month and year fields (plain,
 * H-prefixed and M-prefixed), up to three event texts, a holiday flag and an event kind. The
 * fields are independent: no method keeps the three date sets in step, so callers must set each
 * one. dateToString and eventsToString are the only derived outputs. The static factories return
 * an empty entry that differs from the default only in its EventType.
 */
package co.dalvevel.izmb.db.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class Calendar  implements Serializable {
    /**
     * Starts at -1 until setTime is called. It is boxed, so it can also be set to null.
     */
    private Integer time =-1;
    private String event ;
    private String Hevent;
    /**
     * Stored as an int. isHoliday() treats exactly 1 as true, so 0, 2 or -1 all read as not a
     * holiday.
     */
    private int isHoliday=0;
    private String Mevent;
    private int Mday;
    private String Mmonth;
    private int Myear;
    private int Hday;
    private String Hmonth;
    private int Hyear;
    private int day;
    private int month;
    private int year;
    private int id;
    /**
     * New entries are Normal unless set otherwise or built by one of the two factories below.
     */
    private EventType eventType=EventType.Normal;
    /**
     * Joins the H fields, a dash, then the M fields, with single spaces between them. For example,
     * Hday 3, Hmonth "a", Hyear 10, Mday 4, Mmonth "b", Myear 11 gives "3 a 10 - 4 b 11". A null
     * month prints as "null".
     */
    public String dateToString() {
        return Hday + " " +
                Hmonth+ " " +
                Hyear+ " - "+
                Mday+ " " +
                Mmonth+ " " +
                Myear;
    }

    /**
     * Gathers event, Hevent and Mevent in that order, skipping any that are null or empty, and
     * returns "" if none remain. Otherwise every bracket in the list's "[x, y]" form becomes a
     * space, so event "x" and Mevent "y" give " x, y ". Brackets inside the event texts are
     * replaced too.
     */
    public String eventsToString(){
     ArrayList<String> events = new ArrayList<>();
        if(event!=null&& !event.isEmpty()) {
            events.add(event);
        }
        if(Hevent!=null && !Hevent.isEmpty())
        events.add(Hevent);
        if(Mevent !=null && !Mevent.isEmpty())
        events.add(Mevent);
        if(events.isEmpty())
            return "";
     return events.toString().replace('[',' ')
             .replace(']',' ');
    }
    public int getDay() {
        return day;
    }

    public String getEvent() {
        return event;
    }

    public EventType getEventType() {
        return eventType;
    }

    public int getHday() {
        return Hday;
    }

    public String getHevent() {
        return Hevent;
    }

    public String getHmonth() {
        return Hmonth;
    }

    public int getHyear() {
        return Hyear;
    }

    public int getId() {
        return id;
    }


    public int getIsHoliday() {
        return isHoliday;
    }

    public int getMday() {
        return Mday;
    }

    public String getMevent() {
        return Mevent;
    }

    public String getMmonth() {
        return Mmonth;
    }

    public int getMonth() {
        return month;
    }

    public int getMyear() {
        return Myear;
    }

    public Integer getTime() {
        return time;
    }

    public int getYear() {
        return year;
    }

    public boolean isHoliday() {
        return isHoliday==1;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void setHday(int hday) {
        Hday = hday;
    }

    public void setHevent(String hevent) {
        Hevent = hevent;
    }

    public void setHmonth(String hmonth) {
        Hmonth = hmonth;
    }

    public void setHyear(int hyear) {
        Hyear = hyear;
    }

    public void setId(int id) {
        this.id = id;
    }


    public void setIsHoliday(int isHoliday) {
        this.isHoliday = isHoliday;
    }

    public void setMday(int mday) {
        Mday = mday;
    }

    public void setMevent(String mevent) {
        Mevent = mevent;
    }

    public void setMmonth(String mmonth) {
        Mmonth = mmonth;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setMyear(int myear) {
        Myear = myear;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public void setYear(int year) {
        this.year = year;
    }

    static public Calendar createCalendarEventTypeCustom( ){
        Calendar calendar = new Calendar();
        calendar.setEventType(EventType.Custom);
        return calendar;
    }

    static public Calendar createCalendarEventTypeLoan( ){
        Calendar calendar = new Calendar();
        calendar.setEventType(EventType.Loan);
        return calendar;
    }
    public enum EventType {
        Normal,Custom,Loan
    }
}

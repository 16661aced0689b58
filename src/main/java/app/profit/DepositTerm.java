/*
 * Lists six deposit terms. Each constant overrides three abstract methods to supply its length as
 * a CalendarDate, its yearly rate in percent and a label resource id. Each constant also carries a
 * numeric id, 0 through 5 in declaration order, which fromId maps back to the constant.
 */
package app.profit;

import calendar.CalendarDate;

public enum DepositTerm {
    NormalShortTerm(0) {
        @Override
        public CalendarDate getPeriod() {
            return new CalendarDate(0, 1, 0);
        }

        @Override
        public double getRate() {
            return 5;
        }

        @Override
        public int getLabelResId() {
            return 2131952041;
        }
    },
    ThreeMonthShortTerm(1) {
        @Override
        public CalendarDate getPeriod() {
            return new CalendarDate(0, 3, 0);
        }

        @Override
        public double getRate() {
            return 12.0;
        }

        @Override
        public int getLabelResId() {
            return 2131952045;
        }
    },
    SixMonthShortTerm(2) {
        @Override
        public CalendarDate getPeriod() {
            return new CalendarDate(0, 6, 0);
        }

        @Override
        public double getRate() {
            return 17.0;
        }

        @Override
        public int getLabelResId() {
            return 2131952044;
        }
    },
    OneYearLongTerm(3) {
        @Override
        public CalendarDate getPeriod() {
            return new CalendarDate(1, 0, 0);
        }

        @Override
        public double getRate() {
            return 20.5;
        }

        @Override
        public int getLabelResId() {
            return 2131952042;
        }
    },
    TwoYearLongTerm(4) {
        @Override
        public CalendarDate getPeriod() {
            return new CalendarDate(2, 0, 0);
        }

        @Override
        public double getRate() {
            return 21.5;
        }

        @Override
        public int getLabelResId() {
            return 2131952047;
        }
    },
    ThreeYearLongTerm(5) {
        @Override
        public CalendarDate getPeriod() {
            return new CalendarDate(3, 0, 0);
        }

        @Override
        public double getRate() {
            return 22.5;
        }

        @Override
        public int getLabelResId() {
            return 2131952046;
        }
    };

    /**
     * Lookup key for fromId. It is set separately from ordinal(), although the current values
     * match it.
     */
    private final int id;

    /**
     * Scans values() linearly. It returns null instead of throwing when no constant has the id, so
     * fromId(6) gives null and callers must check for it.
     */
    public static DepositTerm fromId(int id) {
        for (DepositTerm term :
                DepositTerm.values()) {
            if (term.id == id) {
                return term;
            }
        }

        return null;
    }

    public int getId() {
        return id;
    }

    DepositTerm(int id) {
        this.id = id;
    }

    /**
     * DepositViewModel turns this period into a count with toYears() or toMonths() and multiplies
     * the profit by it.
     */
    public abstract CalendarDate getPeriod();

    /**
     * Yearly rate in percent, so 20.5 means 20.5% a year. DepositViewModel divides it by 100 or by
     * 36500.
     */
    public abstract double getRate();

    public abstract int getLabelResId();
}

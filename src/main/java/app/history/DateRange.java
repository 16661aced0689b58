/*
 * Enumerates the selectable history date ranges. Each constant pairs a fixed integer code with a
 * day offset and a title string resource through its own overrides. Every offset is zero or
 * negative, from 0 for Today down to -3650 for All.
 */
package app.history;

import androidx.annotation.StringRes;

import co.dalvevel.izmb.R;

public enum DateRange {
    All(0) {
        @Override
        public int getDays() {
            return -3650;
        }

        @Override
        public int getTitleRes() {
            return R.string.date_range_all;
        }
    },
    Today(1) {
        @Override
        public int getDays() {
            return 0;
        }

        @Override
        public int getTitleRes() {
            return R.string.date_range_today;
        }
    },
    Yesterday(2) {
        @Override
        public int getDays() {
            return -1;
        }

        @Override
        public int getTitleRes() {
            return R.string.date_range_yesterday;
        }
    },
    LastWeek(3) {
        @Override
        public int getDays() {
            return -7;
        }

        @Override
        public int getTitleRes() {
            return R.string.date_range_last_week;
        }
    },
    LastMonth(4) {
        @Override
        public int getDays() {
            return -30;
        }

        @Override
        public int getTitleRes() {
            return R.string.date_range_last_month;
        }
    };

    /**
     * Kept apart from ordinal(), so reordering the constants does not change which constant
     * fromCode maps a code to.
     */
    private final int code;

    /**
     * Linear search over values() that matches the explicit code, not the ordinal. An unknown code
     * such as 9 yields null, so callers must check before use.
     */
    public static DateRange fromCode(int code) {
        for (DateRange range : DateRange.values()) {
            if (range.code == code)
                return range;
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    DateRange(int code) {
        this.code = code;
    }

    public abstract int getDays();

    @StringRes
    public abstract int getTitleRes();
}

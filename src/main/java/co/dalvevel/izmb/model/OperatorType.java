/*
 * Mobile operators, each tied to an int value and supplying its own drawables, colors and Persian
 * name through overrides of the abstract getters. getType maps a stored int back to its operator.
 * Bill colors come back as ints parsed by Color.parseColor, and background colors as hex strings.
 */
package co.dalvevel.izmb.model;

import android.graphics.Color;

import co.dalvevel.izmb.R;

public enum OperatorType {
    MCI(0) {
        @Override
        public int getBillDrawableId() {
            return R.drawable.bill_mci;
        }

        @Override
        public int getDrawableId() {
            return R.drawable.mci_brand;
        }

        @Override
        public int getBackgroundDrawableId() {
            return R.drawable.rounded_white_square;
        }

        @Override
        public int getBillColor() {
            // Parsed on every call; six hex digits give an ARGB int with full alpha.
            return Color.parseColor("#27A2CF");
        }

        @Override
        public String getBackgroundColor() {
            return "#DDF3F5";
        }

        @Override
        public String getName() {
            return "همراه اول";
        }
    }, // ۰
    MTN(1) {

        @Override
        public String getName() {
            return "ایرانسل";
        }

        @Override
        public int getBillDrawableId() {
            return R.drawable.bill_mtn;
        }

        @Override
        public int getDrawableId() {
            return R.drawable.mtn_brand;
        }

        @Override
        public int getBackgroundDrawableId() {
            return R.drawable.rounded_white_square_yellow;
        }

        @Override
        public int getBillColor() {
            return Color.parseColor("#605400");
        }

        @Override
        public String getBackgroundColor() {
            return "#FEF2D4";
        }
    }, // ۱
    RTL(2) {
        @Override
        public int getBillDrawableId() {
            return R.drawable.bill_rightel;
        }

        @Override
        public int getDrawableId() {
            return R.drawable.rightel_brand;
        }

        @Override
        public int getBackgroundDrawableId() {
            return R.drawable.rounded_white_square_pink;
        }

        @Override
        public String getName() {
            return "رایتل";
        }

        @Override
        public int getBillColor() {
            return Color.parseColor("#DE83C1");
        }

        @Override
        public String getBackgroundColor() {
            return "#ECD4E4";
        }
    }; // ۲

    /**
     * Scans the three constants comparing value: 1 gives MTN, while any number outside 0 to 2
     * gives null, so callers must check before use.
     */
    public static OperatorType getType(int type) {
        for (OperatorType operatorType : OperatorType.values()) {
            if (operatorType.value == type)
                return operatorType;
        }
        return null;
    }

    /**
     * Set per constant as 0, 1 and 2; getType relies on them being distinct.
     */
    private final int value;

    OperatorType(int value) {
        this.value = value;
    }

    /**
     * Returns a string such as "#DDF3F5", unlike getBillColor, which returns an already parsed
     * int.
     */
    public abstract String getBackgroundColor();

    public abstract int getBackgroundDrawableId();

    public abstract int getBillColor();

    public abstract int getBillDrawableId();

    public abstract int getDrawableId();

    public abstract String getName();

    public int getValue() {
        return value;
    }
}

/*
 * Holds fixed lookup data and no behavior: a long run of small int constants followed by int
 * arrays of large id values, all public static final, with no methods. The small constants are
 * compile-time constants, so reading one does not trigger initialization of this class, and its
 * value is copied into each class that reads it; the arrays are built when the class is first
 * initialized. The class itself records no link between an index constant and a particular array,
 * and one value often sits at different positions in different arrays, so any pairing has to be
 * kept by whatever reads these fields.
 */
package app.resources;

// Attribute index constants and styleable attribute id arrays.
public final class ResourceIds {
    /**
     * As a constant variable, this value reaches other classes only when they are recompiled
     * against this one; a class compiled earlier keeps the old number. The same holds for every
     * int constant down to attrIndexLowerZ5, whereas changes to array contents take effect when
     * this class is initialized.
     */
    public static final int attrIndexA0 = 16;
    public static final int attrIndexA1 = 10;
    public static final int attrIndexA2 = 0;
    public static final int attrIndexA3 = 1;
    /**
     * Shares the value 0 with attrIndexA2, and many later constants repeat values too. A number on
     * its own can't tell which constant it came from, and a switch that uses two equal constants
     * as case labels won't compile.
     */
    public static final int attrIndexA4 = 0;
    /**
     * The names ending in 0 climb by one per letter from attrIndexA0 = 16 to attrIndexT0 = 35, but
     * the run breaks further down, so a value can't be computed from the letter's place in the
     * alphabet.
     */
    public static final int attrIndexB0 = 17;
    public static final int attrIndexB1 = 11;
    public static final int attrIndexB2 = 1;
    public static final int attrIndexB3 = 2;
    public static final int attrIndexB4 = 1;
    public static final int attrIndexC0 = 18;
    public static final int attrIndexC1 = 14;
    public static final int attrIndexC2 = 2;
    public static final int attrIndexC3 = 3;
    public static final int attrIndexC4 = 2;
    /**
     * Names made of a bare letter form their own short runs counted from zero: D through H take 0
     * to 4, K through V take 0 to 11, and X, Y, Z take 0 to 2. Each run restarts at 0 rather than
     * carrying on from the last.
     */
    public static final int attrIndexD = 0;
    public static final int attrIndexD0 = 19;
    public static final int attrIndexD1 = 15;
    public static final int attrIndexD2 = 3;
    public static final int attrIndexD3 = 4;
    public static final int attrIndexD4 = 3;
    public static final int attrIndexE = 1;
    public static final int attrIndexE0 = 20;
    public static final int attrIndexE2 = 4;
    public static final int attrIndexE3 = 5;
    public static final int attrIndexE4 = 4;
    public static final int attrIndexF = 2;
    public static final int attrIndexF0 = 21;
    public static final int attrIndexF1 = 0;
    public static final int attrIndexF2 = 5;
    public static final int attrIndexF4 = 5;
    public static final int attrIndexG = 3;
    public static final int attrIndexG0 = 22;
    public static final int attrIndexG2 = 6;
    public static final int attrIndexG4 = 6;
    public static final int attrIndexH = 4;
    public static final int attrIndexH0 = 23;
    public static final int attrIndexH1 = 0;
    public static final int attrIndexH2 = 7;
    public static final int attrIndexH4 = 7;
    public static final int attrIndexI0 = 24;
    public static final int attrIndexI1 = 1;
    public static final int attrIndexI2 = 8;
    public static final int attrIndexI4 = 8;
    public static final int attrIndexJ0 = 25;
    public static final int attrIndexJ2 = 9;
    public static final int attrIndexJ4 = 9;
    public static final int attrIndexK = 0;
    public static final int attrIndexK0 = 26;
    public static final int attrIndexK4 = 10;
    public static final int attrIndexL = 1;
    public static final int attrIndexL0 = 27;
    public static final int attrIndexL4 = 11;
    public static final int attrIndexM = 2;
    public static final int attrIndexM0 = 28;
    public static final int attrIndexM1 = 0;
    /**
     * attrIndexM1, attrIndexM2 and attrIndexM3 are all 0, and attrIndexN1 through attrIndexN3 are
     * all 1, so these three suffix series restart together here even though they started from
     * different values at A (attrIndexA1 = 10, attrIndexA2 = 0, attrIndexA3 = 1).
     */
    public static final int attrIndexM2 = 0;
    public static final int attrIndexM3 = 0;
    public static final int attrIndexM4 = 12;
    public static final int attrIndexN = 3;
    public static final int attrIndexN0 = 29;
    public static final int attrIndexN1 = 1;
    public static final int attrIndexN2 = 1;
    public static final int attrIndexN3 = 1;
    public static final int attrIndexN4 = 13;
    public static final int attrIndexO = 4;
    public static final int attrIndexO0 = 30;
    public static final int attrIndexO1 = 2;
    public static final int attrIndexO3 = 2;
    public static final int attrIndexO4 = 14;
    public static final int attrIndexP = 5;
    public static final int attrIndexP0 = 31;
    public static final int attrIndexP2 = 0;
    public static final int attrIndexP3 = 3;
    public static final int attrIndexP4 = 15;
    public static final int attrIndexQ = 6;
    public static final int attrIndexQ0 = 32;
    public static final int attrIndexQ3 = 4;
    public static final int attrIndexQ4 = 16;
    public static final int attrIndexR = 7;
    public static final int attrIndexR0 = 33;
    public static final int attrIndexR2 = 0;
    public static final int attrIndexR3 = 5;
    public static final int attrIndexR4 = 17;
    public static final int attrIndexS = 8;
    public static final int attrIndexS0 = 34;
    public static final int attrIndexS2 = 1;
    public static final int attrIndexS3 = 6;
    public static final int attrIndexS4 = 18;
    public static final int attrIndexT = 9;
    public static final int attrIndexT0 = 35;
    public static final int attrIndexT3 = 7;
    public static final int attrIndexT4 = 19;
    public static final int attrIndexU = 10;
    /**
     * Jumps from attrIndexT0 = 35 to 37, leaving 36 without a name in the 0-suffixed run;
     * attrIndexV0 = 38 and attrIndexW0 = 39 continue from here.
     */
    public static final int attrIndexU0 = 37;
    public static final int attrIndexU2 = 0;
    public static final int attrIndexU3 = 8;
    public static final int attrIndexU4 = 20;
    public static final int attrIndexV = 11;
    public static final int attrIndexV0 = 38;
    public static final int attrIndexV2 = 1;
    public static final int attrIndexV3 = 9;
    public static final int attrIndexV4 = 21;
    public static final int attrIndexW0 = 39;
    public static final int attrIndexW3 = 10;
    public static final int attrIndexW4 = 22;
    public static final int attrIndexX = 0;
    /**
     * attrIndexX1 and attrIndexX2 restart at 0, while attrIndexX3 = 11 and attrIndexX4 = 23
     * continue runs from above (attrIndexW3 = 10, attrIndexW4 = 22). The suffix digit alone does
     * not say which numbering a constant belongs to.
     */
    public static final int attrIndexX1 = 0;
    public static final int attrIndexX2 = 0;
    public static final int attrIndexX3 = 11;
    public static final int attrIndexX4 = 23;
    public static final int attrIndexY = 1;
    /**
     * Restarts the 0-suffixed names at 0 right after attrIndexW0 = 39. attrIndexZ0 then takes 1
     * and attrIndexLowerA0 takes 3, so 2 has no name in this run.
     */
    public static final int attrIndexY0 = 0;
    public static final int attrIndexY1 = 1;
    public static final int attrIndexY2 = 1;
    public static final int attrIndexY3 = 12;
    public static final int attrIndexY4 = 24;
    public static final int attrIndexZ = 2;
    public static final int attrIndexZ0 = 1;
    public static final int attrIndexZ1 = 2;
    public static final int attrIndexZ2 = 2;
    public static final int attrIndexZ3 = 13;
    public static final int attrIndexZ4 = 25;
    public static final int attrIndexLowerA0 = 3;
    public static final int attrIndexLowerA1 = 2;
    public static final int attrIndexLowerA2 = 3;
    public static final int attrIndexLowerA4 = 14;
    /**
     * Continues from attrIndexZ4 = 25 with a suffix digit one higher. In the same way, attrIndexZ3
     * = 13 is followed by attrIndexLowerA4 = 14 and attrIndexZ0 = 1 by attrIndexLowerA1 = 2, so in
     * these cases a lowercase name's digit is one above that of the uppercase run it extends.
     */
    public static final int attrIndexLowerA5 = 26;
    public static final int attrIndexLowerB0 = 4;
    public static final int attrIndexLowerB1 = 3;
    public static final int attrIndexLowerB2 = 4;
    public static final int attrIndexLowerB4 = 15;
    public static final int attrIndexLowerB5 = 27;
    public static final int attrIndexLowerC0 = 5;
    public static final int attrIndexLowerC1 = 4;
    public static final int attrIndexLowerC2 = 5;
    public static final int attrIndexLowerC4 = 16;
    public static final int attrIndexLowerC5 = 28;
    public static final int attrIndexLowerD0 = 6;
    public static final int attrIndexLowerD1 = 5;
    public static final int attrIndexLowerD2 = 6;
    public static final int attrIndexLowerD4 = 17;
    public static final int attrIndexLowerD5 = 29;
    public static final int attrIndexLowerE0 = 7;
    public static final int attrIndexLowerE2 = 7;
    public static final int attrIndexLowerE4 = 18;
    public static final int attrIndexLowerE5 = 30;
    public static final int attrIndexLowerF0 = 8;
    public static final int attrIndexLowerF2 = 8;
    public static final int attrIndexLowerF4 = 19;
    public static final int attrIndexLowerF5 = 31;
    public static final int attrIndexLowerG0 = 9;
    public static final int attrIndexLowerG2 = 9;
    public static final int attrIndexLowerG4 = 20;
    public static final int attrIndexLowerG5 = 32;
    public static final int attrIndexLowerH2 = 10;
    public static final int attrIndexLowerH4 = 21;
    public static final int attrIndexLowerH5 = 33;
    public static final int attrIndexLowerI2 = 11;
    public static final int attrIndexLowerI4 = 22;
    public static final int attrIndexLowerI5 = 34;
    public static final int attrIndexLowerJ2 = 12;
    public static final int attrIndexLowerJ4 = 23;
    public static final int attrIndexLowerJ5 = 35;
    /**
     * Restarts the lowercase 0-suffixed names at 0 after attrIndexLowerG0 = 9, and
     * attrIndexLowerK3 also begins at 0. From here, attrIndexLowerL0 = 1 climbs by one per letter
     * up to attrIndexLowerZ0 = 15.
     */
    public static final int attrIndexLowerK0 = 0;
    public static final int attrIndexLowerK2 = 13;
    public static final int attrIndexLowerK3 = 0;
    public static final int attrIndexLowerK4 = 24;
    public static final int attrIndexLowerK5 = 36;
    public static final int attrIndexLowerL = 0;
    public static final int attrIndexLowerL0 = 1;
    public static final int attrIndexLowerL2 = 14;
    public static final int attrIndexLowerL5 = 37;
    public static final int attrIndexLowerM = 1;
    public static final int attrIndexLowerM0 = 2;
    public static final int attrIndexLowerM2 = 15;
    public static final int attrIndexLowerM4 = 0;
    public static final int attrIndexLowerM5 = 38;
    public static final int attrIndexLowerN = 2;
    public static final int attrIndexLowerN0 = 3;
    public static final int attrIndexLowerN1 = 0;
    /**
     * Skips from attrIndexLowerM2 = 15 to 18, leaving 16 and 17 without a name. The run goes on to
     * attrIndexLowerO2 = 19 before attrIndexLowerR2 restarts at 1.
     */
    public static final int attrIndexLowerN2 = 18;
    public static final int attrIndexLowerN3 = 0;
    public static final int attrIndexLowerN4 = 1;
    public static final int attrIndexLowerN5 = 39;
    public static final int attrIndexLowerO = 3;
    public static final int attrIndexLowerO0 = 4;
    public static final int attrIndexLowerO1 = 1;
    public static final int attrIndexLowerO2 = 19;
    public static final int attrIndexLowerO3 = 1;
    public static final int attrIndexLowerO4 = 2;
    public static final int attrIndexLowerO5 = 40;
    public static final int attrIndexLowerP = 4;
    public static final int attrIndexLowerP0 = 5;
    public static final int attrIndexLowerP3 = 2;
    public static final int attrIndexLowerP4 = 3;
    public static final int attrIndexLowerP5 = 41;
    public static final int attrIndexLowerQ = 5;
    public static final int attrIndexLowerQ0 = 6;
    public static final int attrIndexLowerQ1 = 0;
    public static final int attrIndexLowerQ3 = 3;
    public static final int attrIndexLowerQ4 = 4;
    public static final int attrIndexLowerQ5 = 42;
    public static final int attrIndexLowerR = 6;
    public static final int attrIndexLowerR0 = 7;
    public static final int attrIndexLowerR1 = 1;
    public static final int attrIndexLowerR2 = 1;
    public static final int attrIndexLowerR3 = 4;
    public static final int attrIndexLowerR4 = 5;
    /**
     * Jumps from attrIndexLowerQ5 = 42 to 45, so 43 and 44 have no name. The run then goes on to
     * attrIndexLowerV5 = 49 before attrIndexLowerX5 restarts at 0.
     */
    public static final int attrIndexLowerR5 = 45;
    public static final int attrIndexLowerS = 7;
    public static final int attrIndexLowerS0 = 8;
    public static final int attrIndexLowerS1 = 2;
    public static final int attrIndexLowerS2 = 2;
    public static final int attrIndexLowerS3 = 5;
    public static final int attrIndexLowerS4 = 6;
    public static final int attrIndexLowerS5 = 46;
    public static final int attrIndexLowerT0 = 9;
    public static final int attrIndexLowerT1 = 3;
    public static final int attrIndexLowerT2 = 3;
    public static final int attrIndexLowerT3 = 6;
    public static final int attrIndexLowerT4 = 7;
    public static final int attrIndexLowerT5 = 47;
    public static final int attrIndexLowerU0 = 10;
    public static final int attrIndexLowerU1 = 4;
    public static final int attrIndexLowerU2 = 4;
    public static final int attrIndexLowerU3 = 7;
    public static final int attrIndexLowerU4 = 8;
    public static final int attrIndexLowerU5 = 48;
    public static final int attrIndexLowerV = 0;
    public static final int attrIndexLowerV0 = 11;
    public static final int attrIndexLowerV1 = 5;
    public static final int attrIndexLowerV2 = 5;
    public static final int attrIndexLowerV3 = 8;
    public static final int attrIndexLowerV4 = 9;
    public static final int attrIndexLowerV5 = 49;
    public static final int attrIndexLowerW = 1;
    public static final int attrIndexLowerW0 = 12;
    public static final int attrIndexLowerW1 = 6;
    public static final int attrIndexLowerW2 = 6;
    public static final int attrIndexLowerW3 = 9;
    public static final int attrIndexLowerW4 = 10;
    public static final int attrIndexLowerX0 = 13;
    public static final int attrIndexLowerX1 = 7;
    public static final int attrIndexLowerX2 = 7;
    /**
     * After attrIndexLowerW4 = 10 this takes 12 and attrIndexLowerY4 takes 14, skipping 11 and 13,
     * so neighbouring letters here are two apart rather than one.
     */
    public static final int attrIndexLowerX4 = 12;
    public static final int attrIndexLowerX5 = 0;
    public static final int attrIndexLowerY0 = 14;
    public static final int attrIndexLowerY1 = 8;
    public static final int attrIndexLowerY2 = 8;
    public static final int attrIndexLowerY4 = 14;
    public static final int attrIndexLowerY5 = 1;
    public static final int attrIndexLowerZ0 = 15;
    public static final int attrIndexLowerZ1 = 9;
    public static final int attrIndexLowerZ3 = 0;
    public static final int attrIndexLowerZ5 = 2;
    /**
     * Holds 29 entries, so valid positions run from 0 to 28, and reading position 29 throws
     * ArrayIndexOutOfBoundsException. Its values are in ascending order. final fixes only which
     * array the field refers to: elements can still be written, and any write would be seen by
     * every reader of this field.
     */
    public static final int[] styleableIdsLowerA = new int[]{2130968639, 2130968646, 2130968647, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968870, 2130968885, 2130968886, 2130968906, 2130968969, 2130968975, 2130968981, 2130968982, 2130968985, 2130968997, 2130969012, 2130969122, 2130969160, 2130969204, 2130969210, 2130969211, 2130969291, 2130969294, 2130969370, 2130969380};
    /**
     * A single-entry array like this accepts only position 0. Its one value, 16842931, is also the
     * first entry of styleableIdsJ1 and styleableIdsCapS1, and each of those is a separate array
     * object.
     */
    public static final int[] styleableIdsLowerB = new int[]{16842931};
    public static final int[] styleableIdsLowerC = new int[]{16843071};
    /**
     * Has length 0, so any indexed read throws ArrayIndexOutOfBoundsException and a loop over it
     * runs zero times.
     */
    public static final int[] styleableIdsLowerD = new int[0];
    public static final int[] styleableIdsLowerE = new int[]{2130968639, 2130968646, 2130968800, 2130968969, 2130969294, 2130969380};
    public static final int[] styleableIdsLowerF = new int[]{2130968927, 2130969000};
    public static final int[] styleableIdsLowerG = new int[]{16842994, 2130968689, 2130968690, 2130969111, 2130969112, 2130969156, 2130969257, 2130969259};
    public static final int[] styleableIdsLowerH = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] styleableIdsLowerI = new int[]{16842960, 16843161};
    public static final int[] styleableIdsLowerJ = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * The value 2130968906 sits at position 3 here, at position 1 in styleableIdsCapI and
     * styleableIdsCapJ, and at position 12 in styleableIdsLowerA. A position found in one array
     * does not carry over to another array that holds the same value.
     */
    public static final int[] styleableIdsLowerK = new int[]{16842964, 16843919, 16844096, 2130968906, 2130968928, 2130969103, 2130969104, 2130969285};
    public static final int[] styleableIdsLowerT = new int[]{2130969279, 2130969280, 2130969282, 2130969283};
    public static final int[] styleableIdsLowerU = new int[]{2130969101, 2130969102};
    public static final int[] styleableIdsLowerX = new int[]{16843033, 2130969270, 2130969368, 2130969369};
    public static final int[] styleableIdsLowerY = new int[]{16843074, 2130969363, 2130969366, 2130969367};
    public static final int[] styleableIdsLowerZ = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Holds 21 entries, positions 0 to 20. Its last four values, 2130968953, 2130968962,
     * 2130969327 and 2130969354, are also the last four of styleableIdsL4, but at positions 17 to
     * 20 here and 12 to 15 there.
     */
    public static final int[] styleableIdsCapA = new int[]{16842804, 2130968630, 2130968631, 2130968632, 2130968633, 2130968634, 2130968890, 2130968891, 2130968892, 2130968893, 2130968895, 2130968896, 2130968897, 2130968898, 2130968950, 2130968953, 2130968962, 2130969036, 2130969105, 2130969327, 2130969354};
    /**
     * This is by far the longest array here. Its values are in ascending order, which
     * Arrays.binarySearch needs if it is used to find a value's position. The sequence has gaps
     * (2130968594 is followed by 2130968596), so a position can't be found by subtracting the
     * first value.
     */
    public static final int[] styleableIdsCapB = new int[]{16842839, 16842926, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968629, 2130968667, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968692, 2130968693, 2130968764, 2130968771, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968819, 2130968820, 2130968833, 2130968851, 2130968882, 2130968883, 2130968884, 2130968887, 2130968889, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968981, 2130968996, 2130969107, 2130969108, 2130969109, 2130969110, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969177, 2130969178, 2130969179, 2130969203, 2130969205, 2130969216, 2130969218, 2130969219, 2130969220, 2130969233, 2130969234, 2130969235, 2130969236, 2130969266, 2130969267, 2130969298, 2130969338, 2130969340, 2130969341, 2130969342, 2130969344, 2130969345, 2130969346, 2130969347, 2130969350, 2130969351, 2130969382, 2130969383, 2130969384, 2130969385, 2130969402, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414};
    public static final int[] styleableIdsCapC = new int[]{2130968640, 2130968650, 2130968652, 2130969146, 2130969164};
    public static final int[] styleableIdsCapI = new int[]{2130968648, 2130968906, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968976};
    public static final int[] styleableIdsCapJ = new int[]{2130968648, 2130968906, 2130969004, 2130969007, 2130969009, 2130969010, 2130969013, 2130969025, 2130969026, 2130969027, 2130969034, 2130969149};
    public static final int[] styleableIdsCapW = new int[]{16843840, 2130968648, 2130968658, 2130968659, 2130968660, 2130968661, 2130968663, 2130968664, 2130968665, 2130969247, 2130969250};
    public static final int[] styleableIdsH0 = new int[]{2130968621};
    public static final int[] styleableIdsI0 = new int[]{16843071, 16843072, 2130968755, 2130968756, 2130968757, 2130968759, 2130968760, 2130968761, 2130968845, 2130968846, 2130968847, 2130968848, 2130968849};
    /**
     * Holds 40 entries, so the highest valid position is 39; a loop bounded by length stays in
     * range, while a fixed position must be checked against that limit.
     */
    public static final int[] styleableIdsJ0 = new int[]{16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968767, 2130968768, 2130968770, 2130968772, 2130968773, 2130968774, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968787, 2130968788, 2130968789, 2130968791, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968918, 2130968974, 2130968986, 2130968990, 2130969226, 2130969247, 2130969250, 2130969255, 2130969352, 2130969355};
    public static final int[] styleableIdsX0 = new int[]{2130968766, 2130968783, 2130968784, 2130968785, 2130969260, 2130969261};
    public static final int[] styleableIdsE1 = new int[]{2130968803, 2130968804, 2130968850, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130969228, 2130969230, 2130969286, 2130969370, 2130969371, 2130969381};
    public static final int[] styleableIdsF1 = new int[]{2130969043, 2130969044};
    public static final int[] styleableIdsG1 = new int[]{16843173, 16843551, 16844359, 2130968622, 2130969031};
    public static final int[] styleableIdsH1 = new int[]{16843015, 2130968687, 2130968694, 2130968695};
    public static final int[] styleableIdsI1 = new int[]{2130969030, 2130969284};
    public static final int[] styleableIdsJ1 = new int[]{16842931, 2130969040, 2130969041, 2130969042, 2130969086, 2130969098, 2130969099};
    public static final int[] styleableIdsK1 = new int[]{2130968627, 2130968628, 2130968653, 2130968805, 2130968894, 2130968965, 2130969265, 2130969358};
    public static final int[] styleableIdsL1 = new int[]{2130968906, 2130968936, 2130968974, 2130969255, 2130969258};
    public static final int[] styleableIdsM1 = new int[]{2130968656, 2130968657};
    public static final int[] styleableIdsP1 = new int[]{2130968648, 2130968649, 2130968666, 2130968906, 2130968918, 2130968943, 2130968944, 2130968974, 2130968984, 2130969147, 2130969209, 2130969226, 2130969247, 2130969250, 2130969255, 2130969400};
    public static final int[] styleableIdsCapE1 = new int[]{2130968656};
    public static final int[] styleableIdsCapG1 = new int[]{2130969021, 2130969106};
    public static final int[] styleableIdsCapJ1 = new int[]{2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960};
    public static final int[] styleableIdsCapK1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968952, 2130968961, 2130968962, 2130968963, 2130969390};
    public static final int[] styleableIdsCapL1 = new int[]{16843017, 16843264, 2130968964};
    public static final int[] styleableIdsCapP1 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] styleableIdsCapQ1 = new int[]{16843173, 16844052};
    public static final int[] styleableIdsCapR1 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968886, 2130968888, 2130969148, 2130969254};
    public static final int[] styleableIdsCapS1 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] styleableIdsCapT1 = new int[]{16843436, 16843437};
    public static final int[] styleableIdsCapU1 = new int[]{2130968641, 2130968642, 2130968643, 2130968644};
    /**
     * Its five values are the consecutive integers 2130969124 to 2130969128, so here position
     * equals value minus 2130969124. That shortcut fails for arrays with gaps, such as
     * styleableIdsCapL3.
     */
    public static final int[] styleableIdsCapV1 = new int[]{2130969124, 2130969125, 2130969126, 2130969127, 2130969128};
    public static final int[] styleableIdsCapW1 = new int[]{16843191, 16843192, 16843193, 16843194, 16843237, 2130968648, 2130968649, 2130968858, 2130968906, 2130968985, 2130968987, 2130968988, 2130968989, 2130968991, 2130968992, 2130969226, 2130969247, 2130969250, 2130969287, 2130969288};
    public static final int[] styleableIdsP2 = new int[]{2130968765, 2130969261};
    public static final int[] styleableIdsQ2 = new int[]{16843277, 2130968874, 2130968875, 2130968876, 2130968877, 2130969217, 2130969419, 2130969420, 2130969421};
    public static final int[] styleableIdsZ2 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969005, 2130969014, 2130969015, 2130969022, 2130969023, 2130969027};
    public static final int[] styleableIdsCapK2 = new int[]{16843237, 2130968758, 2130968767, 2130968769, 2130969226, 2130969247, 2130969250, 2130969281, 2130969287, 2130969288};
    public static final int[] styleableIdsCapL2 = new int[]{2130968694, 2130969401};
    /**
     * Holds the same single value as styleableIdsCapJ3 and as the last entry of styleableIdsCapL2,
     * yet each field refers to its own array. == between styleableIdsCapO2 and styleableIdsCapJ3
     * is false, Arrays.equals is true, and writing to one leaves the other unchanged.
     */
    public static final int[] styleableIdsCapO2 = new int[]{2130969401};
    /**
     * The pair 2130969247, 2130969250 also appears, in this order, inside styleableIdsCapW,
     * styleableIdsJ0, styleableIdsP1, styleableIdsCapW1, styleableIdsCapK2 and styleableIdsZ4, at
     * a different position in each.
     */
    public static final int[] styleableIdsCapQ2 = new int[]{2130969247, 2130969250};
    public static final int[] styleableIdsCapT2 = new int[]{16844159, 2130969105};
    public static final int[] styleableIdsCapW2 = new int[]{16842804, 16844159, 2130969105};
    public static final int[] styleableIdsA3 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Holds 23 entries, positions 0 to 22; the first thirteen values are below 16843376 and the
     * other ten start at 2130968595, and the array keeps ascending order across that boundary.
     */
    public static final int[] styleableIdsB3 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968595, 2130968613, 2130968615, 2130968623, 2130968838, 2130968991, 2130968992, 2130969165, 2130969253, 2130969386};
    public static final int[] styleableIdsC3 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969208, 2130969289};
    public static final int[] styleableIdsD3 = new int[]{16842964, 16842973, 16843039, 2130968906, 2130968968, 2130969004, 2130969006, 2130969008, 2130969009, 2130969010, 2130969011, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969024, 2130969027, 2130969149};
    public static final int[] styleableIdsE3 = new int[]{16843126, 16843465, 2130969166};
    public static final int[] styleableIdsF3 = new int[]{2130969278};
    public static final int[] styleableIdsG3 = new int[]{2130969167, 2130969170};
    public static final int[] styleableIdsH3 = new int[]{16842948, 16842987, 16842993, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130969039, 2130969225, 2130969264, 2130969271};
    public static final int[] styleableIdsI3 = new int[]{2130969001};
    public static final int[] styleableIdsJ3 = new int[]{2130968662};
    public static final int[] styleableIdsL3 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968793, 2130968834, 2130968879, 2130968966, 2130968993, 2130969038, 2130969213, 2130969214, 2130969231, 2130969232, 2130969290, 2130969295, 2130969404};
    public static final int[] styleableIdsM3 = new int[]{2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863};
    public static final int[] styleableIdsX3 = new int[]{2130969262, 2130969263};
    public static final int[] styleableIdsY3 = new int[]{16843039, 2130968614, 2130968624, 2130968645, 2130968906, 2130969144};
    public static final int[] styleableIdsCapF3 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969204};
    /**
     * Contains exactly the same six values, in the same order, as styleableIdsLowerH. The two are
     * built as separate arrays, so a change to elements of one is not seen through the other.
     */
    public static final int[] styleableIdsCapG3 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] styleableIdsCapH3 = new int[]{16843161};
    public static final int[] styleableIdsCapI3 = new int[]{16843044, 16843045, 16843074, 2130969256, 2130969269, 2130969296, 2130969297, 2130969299, 2130969360, 2130969361, 2130969362, 2130969387, 2130969388, 2130969389};
    public static final int[] styleableIdsCapJ3 = new int[]{2130969401};
    public static final int[] styleableIdsCapK3 = new int[]{16842754, 16842994, 16843087};
    /**
     * Holds 25 entries, positions 0 to 24. The values rise by one from 2130969300 but skip
     * 2130969322, so position 22 holds 2130969323 and the last position holds 2130969325 rather
     * than 2130969324.
     */
    public static final int[] styleableIdsCapL3 = new int[]{2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969323, 2130969324, 2130969325};
    public static final int[] styleableIdsL4 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968953, 2130968962, 2130969327, 2130969354};
    /**
     * Holds 50 entries, so the highest valid position is 49. The consecutive values 2130968672 to
     * 2130968681 occupy positions 2 to 11, after two smaller values at positions 0 and 1.
     */
    public static final int[] styleableIdsZ4 = new int[]{16842906, 16843088, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968970, 2130968971, 2130968972, 2130968973, 2130968977, 2130968978, 2130968979, 2130968980, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969247, 2130969250, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277};
    public static final int[] styleableIdsW5 = new int[]{16842804, 2130968916, 2130968917};
    /**
     * Holds 30 entries, positions 0 to 29. The consecutive values 2130968839 to 2130968844 fill
     * positions 5 to 10 here, whereas in styleableIdsLowerA the same six values fill positions 3
     * to 8.
     */
    public static final int[] styleableIdsCapA5 = new int[]{16842927, 16843072, 2130968688, 2130968801, 2130968802, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130969122, 2130969123, 2130969145, 2130969149, 2130969158, 2130969159, 2130969204, 2130969291, 2130969292, 2130969293, 2130969370, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379};
    public static final int[] styleableIdsCapB5 = new int[]{16842752, 16842970, 2130969168, 2130969169, 2130969356};
    public static final int[] styleableIdsCapC5 = new int[]{16842964, 2130968648, 2130968649};
    public static final int[] styleableIdsCapD5 = new int[]{16842948};
    /**
     * The value 16842960 is at position 0 here, at position 1 in styleableIdsA3 and at position 2
     * in styleableIdsB3, and it is also the first entry of styleableIdsLowerI. The same value
     * therefore maps to a different position depending on the array.
     */
    public static final int[] styleableIdsCapE5 = new int[]{16842960, 16842994, 16842995};
}

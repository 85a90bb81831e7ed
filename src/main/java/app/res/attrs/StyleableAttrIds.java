/*
 * Holds fixed tables of integer attribute ids as ATTR_SET_n arrays, plus ATTR_SET_n_INDEX_k
 * constants whose value k is the position of one entry in the array with the same n. A caller
 * reaches one id by reading ATTR_SET_n[ATTR_SET_n_INDEX_k], so each constant stays right only
 * while its array keeps the element order written here. Every member is static and there are no
 * methods, so the only shared state is the contents of the arrays. Checked one by one, every index
 * constant is below the length of its array. Many arrays have no index constants at all, and some
 * constants skip positions that their array does fill.
 */
package app.res.attrs;

/**
 * Attribute id sets and the positions of single attributes inside them.
 */
public final class StyleableAttrIds {
    /**
     * The value of each constant equals the k in its name and is read against ATTR_SET_11, which
     * has eight entries, so 0 through 7 cover every slot. For example ATTR_SET_11_INDEX_3 is 3 and
     * picks ATTR_SET_11[3], which is 2130969201. These are compile-time constants, so javac copies
     * their values into each class that uses them, and a change here reaches those classes only
     * after they are recompiled.
     */
    public static final int ATTR_SET_11_INDEX_0 = 0;
    public static final int ATTR_SET_11_INDEX_1 = 1;
    public static final int ATTR_SET_11_INDEX_2 = 2;
    public static final int ATTR_SET_11_INDEX_3 = 3;
    public static final int ATTR_SET_11_INDEX_4 = 4;
    public static final int ATTR_SET_11_INDEX_5 = 5;
    public static final int ATTR_SET_11_INDEX_6 = 6;
    public static final int ATTR_SET_11_INDEX_7 = 7;
    /**
     * ATTR_SET_13 has three entries, so these three constants are its only valid positions:
     * ATTR_SET_13_INDEX_2 picks the last one, 2130969585, and a position of 3 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int ATTR_SET_13_INDEX_0 = 0;
    public static final int ATTR_SET_13_INDEX_1 = 1;
    public static final int ATTR_SET_13_INDEX_2 = 2;
    /**
     * ATTR_SET_19 has twelve entries and these constants name all of them in order.
     * ATTR_SET_19_INDEX_11 is the largest, equal to length minus one, and picks 2130970172.
     */
    public static final int ATTR_SET_19_INDEX_0 = 0;
    public static final int ATTR_SET_19_INDEX_1 = 1;
    public static final int ATTR_SET_19_INDEX_2 = 2;
    public static final int ATTR_SET_19_INDEX_3 = 3;
    public static final int ATTR_SET_19_INDEX_4 = 4;
    public static final int ATTR_SET_19_INDEX_5 = 5;
    public static final int ATTR_SET_19_INDEX_6 = 6;
    public static final int ATTR_SET_19_INDEX_7 = 7;
    public static final int ATTR_SET_19_INDEX_8 = 8;
    public static final int ATTR_SET_19_INDEX_9 = 9;
    public static final int ATTR_SET_19_INDEX_10 = 10;
    public static final int ATTR_SET_19_INDEX_11 = 11;
    /**
     * Numbering starts at 1 because no constant names position 0 of ATTR_SET_20, even though that
     * slot holds 16843065. ATTR_SET_20_INDEX_1 therefore picks the second entry, 2130969322, and
     * ATTR_SET_20_INDEX_8 picks the last of the nine, 2130970142.
     */
    public static final int ATTR_SET_20_INDEX_1 = 1;
    public static final int ATTR_SET_20_INDEX_2 = 2;
    public static final int ATTR_SET_20_INDEX_3 = 3;
    public static final int ATTR_SET_20_INDEX_4 = 4;
    public static final int ATTR_SET_20_INDEX_5 = 5;
    public static final int ATTR_SET_20_INDEX_6 = 6;
    public static final int ATTR_SET_20_INDEX_7 = 7;
    public static final int ATTR_SET_20_INDEX_8 = 8;
    /**
     * ATTR_SET_22 has two entries: ATTR_SET_22_INDEX_0 picks 16843072 and ATTR_SET_22_INDEX_1
     * picks 2130969472.
     */
    public static final int ATTR_SET_22_INDEX_0 = 0;
    public static final int ATTR_SET_22_INDEX_1 = 1;
    /**
     * ATTR_SET_23 has 22 entries, but these constants stop at 20, so the last slot, 2130969883,
     * has no name. ATTR_SET_23_INDEX_13 through ATTR_SET_23_INDEX_19 pick 2130969632 up to
     * 2130969769. ATTR_SET_57 holds those same seven values in the same order at positions 0 to 6,
     * so an index from one array cannot be used against the other.
     */
    public static final int ATTR_SET_23_INDEX_0 = 0;
    public static final int ATTR_SET_23_INDEX_1 = 1;
    public static final int ATTR_SET_23_INDEX_2 = 2;
    public static final int ATTR_SET_23_INDEX_3 = 3;
    public static final int ATTR_SET_23_INDEX_4 = 4;
    public static final int ATTR_SET_23_INDEX_5 = 5;
    public static final int ATTR_SET_23_INDEX_6 = 6;
    public static final int ATTR_SET_23_INDEX_7 = 7;
    public static final int ATTR_SET_23_INDEX_8 = 8;
    public static final int ATTR_SET_23_INDEX_9 = 9;
    public static final int ATTR_SET_23_INDEX_10 = 10;
    public static final int ATTR_SET_23_INDEX_11 = 11;
    public static final int ATTR_SET_23_INDEX_12 = 12;
    public static final int ATTR_SET_23_INDEX_13 = 13;
    public static final int ATTR_SET_23_INDEX_14 = 14;
    public static final int ATTR_SET_23_INDEX_15 = 15;
    public static final int ATTR_SET_23_INDEX_16 = 16;
    public static final int ATTR_SET_23_INDEX_17 = 17;
    public static final int ATTR_SET_23_INDEX_18 = 18;
    public static final int ATTR_SET_23_INDEX_19 = 19;
    public static final int ATTR_SET_23_INDEX_20 = 20;
    /**
     * ATTR_SET_26 has 42 entries, and its constants leave out positions 2 and 38. ATTR_SET_26[2]
     * is 16842904 and ATTR_SET_26[38] is 2130969883, and neither has a name here. The number in
     * each constant is the array position, not a count of the constants before it.
     */
    public static final int ATTR_SET_26_INDEX_0 = 0;
    public static final int ATTR_SET_26_INDEX_1 = 1;
    /**
     * After ATTR_SET_26_INDEX_1 comes ATTR_SET_26_INDEX_3, one slot further on;
     * ATTR_SET_26_INDEX_3 picks 16842923.
     */
    public static final int ATTR_SET_26_INDEX_3 = 3;
    public static final int ATTR_SET_26_INDEX_4 = 4;
    public static final int ATTR_SET_26_INDEX_5 = 5;
    public static final int ATTR_SET_26_INDEX_6 = 6;
    public static final int ATTR_SET_26_INDEX_7 = 7;
    public static final int ATTR_SET_26_INDEX_8 = 8;
    public static final int ATTR_SET_26_INDEX_9 = 9;
    public static final int ATTR_SET_26_INDEX_10 = 10;
    public static final int ATTR_SET_26_INDEX_11 = 11;
    public static final int ATTR_SET_26_INDEX_12 = 12;
    public static final int ATTR_SET_26_INDEX_13 = 13;
    public static final int ATTR_SET_26_INDEX_14 = 14;
    public static final int ATTR_SET_26_INDEX_15 = 15;
    public static final int ATTR_SET_26_INDEX_16 = 16;
    public static final int ATTR_SET_26_INDEX_17 = 17;
    public static final int ATTR_SET_26_INDEX_18 = 18;
    public static final int ATTR_SET_26_INDEX_19 = 19;
    public static final int ATTR_SET_26_INDEX_20 = 20;
    public static final int ATTR_SET_26_INDEX_21 = 21;
    public static final int ATTR_SET_26_INDEX_22 = 22;
    public static final int ATTR_SET_26_INDEX_23 = 23;
    public static final int ATTR_SET_26_INDEX_24 = 24;
    public static final int ATTR_SET_26_INDEX_25 = 25;
    public static final int ATTR_SET_26_INDEX_26 = 26;
    public static final int ATTR_SET_26_INDEX_27 = 27;
    public static final int ATTR_SET_26_INDEX_28 = 28;
    public static final int ATTR_SET_26_INDEX_29 = 29;
    public static final int ATTR_SET_26_INDEX_30 = 30;
    public static final int ATTR_SET_26_INDEX_31 = 31;
    public static final int ATTR_SET_26_INDEX_32 = 32;
    public static final int ATTR_SET_26_INDEX_33 = 33;
    public static final int ATTR_SET_26_INDEX_34 = 34;
    public static final int ATTR_SET_26_INDEX_35 = 35;
    public static final int ATTR_SET_26_INDEX_36 = 36;
    public static final int ATTR_SET_26_INDEX_37 = 37;
    /**
     * ATTR_SET_26_INDEX_39 is 39 and picks 2130969912. Position 38 between it and
     * ATTR_SET_26_INDEX_37 has no constant, so adding one for 38 would not change any value that
     * already exists.
     */
    public static final int ATTR_SET_26_INDEX_39 = 39;
    public static final int ATTR_SET_26_INDEX_40 = 40;
    public static final int ATTR_SET_26_INDEX_41 = 41;
    /**
     * ATTR_SET_27 has seven entries, named 0 to 6. ATTR_SET_27_INDEX_4 picks 2130969877 and
     * ATTR_SET_27_INDEX_6 picks 2130969923. In ATTR_SET_72 the same two values sit at 1 and 2, so
     * the same id has different positions in different arrays.
     */
    public static final int ATTR_SET_27_INDEX_0 = 0;
    public static final int ATTR_SET_27_INDEX_1 = 1;
    public static final int ATTR_SET_27_INDEX_2 = 2;
    public static final int ATTR_SET_27_INDEX_3 = 3;
    public static final int ATTR_SET_27_INDEX_4 = 4;
    public static final int ATTR_SET_27_INDEX_5 = 5;
    public static final int ATTR_SET_27_INDEX_6 = 6;
    /**
     * ATTR_SET_28 has three entries: position 0 holds 2130969423, ATTR_SET_28_INDEX_1 picks
     * 2130969425 and ATTR_SET_28_INDEX_2 picks 2130969426.
     */
    public static final int ATTR_SET_28_INDEX_0 = 0;
    public static final int ATTR_SET_28_INDEX_1 = 1;
    public static final int ATTR_SET_28_INDEX_2 = 2;
    /**
     * Both entries of ATTR_SET_29 are named: 2130969018 at 0 and 2130969021 at 1.
     */
    public static final int ATTR_SET_29_INDEX_0 = 0;
    public static final int ATTR_SET_29_INDEX_1 = 1;
    /**
     * ATTR_SET_30_INDEX_1 picks 2130969666. That value is also the only entry of ATTR_SET_102,
     * where ATTR_SET_102_INDEX_0 reaches it at position 0.
     */
    public static final int ATTR_SET_30_INDEX_0 = 0;
    public static final int ATTR_SET_30_INDEX_1 = 1;
    public static final int ATTR_SET_30_INDEX_2 = 2;
    /**
     * ATTR_SET_45_INDEX_0 picks 2130968895, and that value is also the single entry of
     * ATTR_SET_47. Both constants equal 0, but each is meant for its own array.
     */
    public static final int ATTR_SET_45_INDEX_0 = 0;
    public static final int ATTR_SET_45_INDEX_1 = 1;
    /**
     * ATTR_SET_46 has 24 entries. Its constants cover 0 to 9, 17 to 19, and 22 to 23, so positions
     * 10 to 16, 20 and 21 have no names. ATTR_SET_46_INDEX_4 picks 2130969201, the same value that
     * ATTR_SET_11_INDEX_3 reaches in its own array.
     */
    public static final int ATTR_SET_46_INDEX_0 = 0;
    public static final int ATTR_SET_46_INDEX_1 = 1;
    public static final int ATTR_SET_46_INDEX_2 = 2;
    public static final int ATTR_SET_46_INDEX_3 = 3;
    public static final int ATTR_SET_46_INDEX_4 = 4;
    public static final int ATTR_SET_46_INDEX_5 = 5;
    public static final int ATTR_SET_46_INDEX_6 = 6;
    public static final int ATTR_SET_46_INDEX_7 = 7;
    public static final int ATTR_SET_46_INDEX_8 = 8;
    public static final int ATTR_SET_46_INDEX_9 = 9;
    /**
     * ATTR_SET_46_INDEX_17 follows ATTR_SET_46_INDEX_9 directly. It is 17, not 10, and it picks
     * 2130969681.
     */
    public static final int ATTR_SET_46_INDEX_17 = 17;
    public static final int ATTR_SET_46_INDEX_18 = 18;
    public static final int ATTR_SET_46_INDEX_19 = 19;
    /**
     * After the gap at 20 and 21, ATTR_SET_46_INDEX_22 picks 2130969912 and ATTR_SET_46_INDEX_23
     * picks 2130970166, the last entry.
     */
    public static final int ATTR_SET_46_INDEX_22 = 22;
    public static final int ATTR_SET_46_INDEX_23 = 23;
    /**
     * ATTR_SET_47 has a single entry, so 0 is its only valid position.
     */
    public static final int ATTR_SET_47_INDEX_0 = 0;
    /**
     * ATTR_SET_48 has two entries: 2130969489 at 0 and 2130969591 at 1.
     */
    public static final int ATTR_SET_48_INDEX_0 = 0;
    public static final int ATTR_SET_48_INDEX_1 = 1;
    /**
     * ATTR_SET_51 has three entries. ATTR_SET_51_INDEX_2 picks the last one, 2130969306.
     */
    public static final int ATTR_SET_51_INDEX_0 = 0;
    public static final int ATTR_SET_51_INDEX_1 = 1;
    public static final int ATTR_SET_51_INDEX_2 = 2;
    /**
     * ATTR_SET_66 has two entries: 2130969420 at 0 and 2130969424 at 1.
     */
    public static final int ATTR_SET_66_INDEX_0 = 0;
    public static final int ATTR_SET_66_INDEX_1 = 1;
    /**
     * In ATTR_SET_68 the values rise by exactly one per slot, from 2130968875 to 2130968878, so
     * each position here equals the value minus the first value. ATTR_SET_109 and ATTR_SET_122
     * show that this does not hold in general, which is why these named positions exist.
     */
    public static final int ATTR_SET_68_INDEX_0 = 0;
    public static final int ATTR_SET_68_INDEX_1 = 1;
    public static final int ATTR_SET_68_INDEX_2 = 2;
    public static final int ATTR_SET_68_INDEX_3 = 3;
    /**
     * ATTR_SET_70 has three entries. ATTR_SET_70_INDEX_0 picks 16843296.
     */
    public static final int ATTR_SET_70_INDEX_0 = 0;
    public static final int ATTR_SET_70_INDEX_1 = 1;
    public static final int ATTR_SET_70_INDEX_2 = 2;
    /**
     * ATTR_SET_71 has 21 entries. Its constants cover 0 to 16 and then 19 and 20, so 2130969880 at
     * 17 and 2130969883 at 18 have no names. ATTR_SET_71_INDEX_9 picks 2130969201, the id that
     * ATTR_SET_46_INDEX_4 and ATTR_SET_11_INDEX_3 also reach.
     */
    public static final int ATTR_SET_71_INDEX_0 = 0;
    public static final int ATTR_SET_71_INDEX_1 = 1;
    public static final int ATTR_SET_71_INDEX_2 = 2;
    public static final int ATTR_SET_71_INDEX_3 = 3;
    public static final int ATTR_SET_71_INDEX_4 = 4;
    public static final int ATTR_SET_71_INDEX_5 = 5;
    public static final int ATTR_SET_71_INDEX_6 = 6;
    public static final int ATTR_SET_71_INDEX_7 = 7;
    public static final int ATTR_SET_71_INDEX_8 = 8;
    public static final int ATTR_SET_71_INDEX_9 = 9;
    public static final int ATTR_SET_71_INDEX_10 = 10;
    public static final int ATTR_SET_71_INDEX_11 = 11;
    public static final int ATTR_SET_71_INDEX_12 = 12;
    public static final int ATTR_SET_71_INDEX_13 = 13;
    public static final int ATTR_SET_71_INDEX_14 = 14;
    public static final int ATTR_SET_71_INDEX_15 = 15;
    public static final int ATTR_SET_71_INDEX_16 = 16;
    /**
     * Past the unnamed slots 17 and 18, ATTR_SET_71_INDEX_19 picks 2130969962 and
     * ATTR_SET_71_INDEX_20 picks 2130969963, the last entry.
     */
    public static final int ATTR_SET_71_INDEX_19 = 19;
    public static final int ATTR_SET_71_INDEX_20 = 20;
    /**
     * ATTR_SET_72 has three entries. ATTR_SET_72_INDEX_1 and ATTR_SET_72_INDEX_2 reach the ids
     * that ATTR_SET_27 holds at positions 4 and 6.
     */
    public static final int ATTR_SET_72_INDEX_0 = 0;
    public static final int ATTR_SET_72_INDEX_1 = 1;
    public static final int ATTR_SET_72_INDEX_2 = 2;
    /**
     * ATTR_SET_73 has ten entries, and its constants leave out positions 0 (16843277) and 5
     * (2130969743). ATTR_SET_73_INDEX_6 therefore picks 2130969839, which is the sixth named slot
     * but the seventh entry.
     */
    public static final int ATTR_SET_73_INDEX_1 = 1;
    public static final int ATTR_SET_73_INDEX_2 = 2;
    public static final int ATTR_SET_73_INDEX_3 = 3;
    public static final int ATTR_SET_73_INDEX_4 = 4;
    public static final int ATTR_SET_73_INDEX_6 = 6;
    public static final int ATTR_SET_73_INDEX_7 = 7;
    public static final int ATTR_SET_73_INDEX_8 = 8;
    public static final int ATTR_SET_73_INDEX_9 = 9;
    /**
     * ATTR_SET_74 has ten entries, all named. Its first four values, 16843191 to 16843194, are the
     * values ATTR_SET_71 holds at 1 to 4. ATTR_SET_74_INDEX_0 and ATTR_SET_71_INDEX_1 have
     * different values but reach the same id.
     */
    public static final int ATTR_SET_74_INDEX_0 = 0;
    public static final int ATTR_SET_74_INDEX_1 = 1;
    public static final int ATTR_SET_74_INDEX_2 = 2;
    public static final int ATTR_SET_74_INDEX_3 = 3;
    public static final int ATTR_SET_74_INDEX_4 = 4;
    public static final int ATTR_SET_74_INDEX_5 = 5;
    public static final int ATTR_SET_74_INDEX_6 = 6;
    public static final int ATTR_SET_74_INDEX_7 = 7;
    public static final int ATTR_SET_74_INDEX_8 = 8;
    public static final int ATTR_SET_74_INDEX_9 = 9;
    /**
     * ATTR_SET_76 holds 2130968943, 2130968970 and 2130970167 at positions 0, 1 and 2.
     */
    public static final int ATTR_SET_76_INDEX_0 = 0;
    public static final int ATTR_SET_76_INDEX_1 = 1;
    public static final int ATTR_SET_76_INDEX_2 = 2;
    /**
     * ATTR_SET_78 is ATTR_SET_76 without its middle entry. ATTR_SET_78_INDEX_1 picks 2130970167,
     * which ATTR_SET_76 holds at 2.
     */
    public static final int ATTR_SET_78_INDEX_0 = 0;
    public static final int ATTR_SET_78_INDEX_1 = 1;
    /**
     * ATTR_SET_79 holds only 2130969880 and 2130969883. The same pair sits unnamed in ATTR_SET_46
     * at 20 and 21 and in ATTR_SET_125 at 57 and 58.
     */
    public static final int ATTR_SET_79_INDEX_0 = 0;
    public static final int ATTR_SET_79_INDEX_1 = 1;
    /**
     * ATTR_SET_80 and ATTR_SET_81 differ only at position 0. Their INDEX_1 and INDEX_2 constants
     * pick the same two ids, 16844159 and 2130969590, in both arrays.
     */
    public static final int ATTR_SET_80_INDEX_0 = 0;
    public static final int ATTR_SET_80_INDEX_1 = 1;
    public static final int ATTR_SET_80_INDEX_2 = 2;
    /**
     * ATTR_SET_81_INDEX_0 picks 16842804, where ATTR_SET_80 holds 16843958.
     */
    public static final int ATTR_SET_81_INDEX_0 = 0;
    public static final int ATTR_SET_81_INDEX_1 = 1;
    public static final int ATTR_SET_81_INDEX_2 = 2;
    /**
     * ATTR_SET_83 has five entries, all named. ATTR_SET_83_INDEX_4 picks 2130970111.
     */
    public static final int ATTR_SET_83_INDEX_0 = 0;
    public static final int ATTR_SET_83_INDEX_1 = 1;
    public static final int ATTR_SET_83_INDEX_2 = 2;
    public static final int ATTR_SET_83_INDEX_3 = 3;
    public static final int ATTR_SET_83_INDEX_4 = 4;
    /**
     * ATTR_SET_93 has five entries. ATTR_SET_93_INDEX_4 picks 2130969880, which is a position that
     * ATTR_SET_71 and ATTR_SET_125 leave unnamed in their own arrays.
     */
    public static final int ATTR_SET_93_INDEX_0 = 0;
    public static final int ATTR_SET_93_INDEX_1 = 1;
    public static final int ATTR_SET_93_INDEX_2 = 2;
    public static final int ATTR_SET_93_INDEX_3 = 3;
    public static final int ATTR_SET_93_INDEX_4 = 4;
    /**
     * ATTR_SET_94 has 14 entries, all named. ATTR_SET_94_INDEX_1 picks 2130969201 and
     * ATTR_SET_94_INDEX_13 picks the last entry, 2130969686.
     */
    public static final int ATTR_SET_94_INDEX_0 = 0;
    public static final int ATTR_SET_94_INDEX_1 = 1;
    public static final int ATTR_SET_94_INDEX_2 = 2;
    public static final int ATTR_SET_94_INDEX_3 = 3;
    public static final int ATTR_SET_94_INDEX_4 = 4;
    public static final int ATTR_SET_94_INDEX_5 = 5;
    public static final int ATTR_SET_94_INDEX_6 = 6;
    public static final int ATTR_SET_94_INDEX_7 = 7;
    public static final int ATTR_SET_94_INDEX_8 = 8;
    public static final int ATTR_SET_94_INDEX_9 = 9;
    public static final int ATTR_SET_94_INDEX_10 = 10;
    public static final int ATTR_SET_94_INDEX_11 = 11;
    public static final int ATTR_SET_94_INDEX_12 = 12;
    public static final int ATTR_SET_94_INDEX_13 = 13;
    /**
     * Both ATTR_SET_102 and ATTR_SET_107 have one entry, so each one's INDEX_0 is its only valid
     * position.
     */
    public static final int ATTR_SET_102_INDEX_0 = 0;
    public static final int ATTR_SET_107_INDEX_0 = 0;
    /**
     * ATTR_SET_109 has ten entries. The values jump from 2130969113 at ATTR_SET_109_INDEX_4 to
     * 2130969115 at ATTR_SET_109_INDEX_5, so a position after that step is one less than the value
     * minus 2130969109.
     */
    public static final int ATTR_SET_109_INDEX_0 = 0;
    public static final int ATTR_SET_109_INDEX_1 = 1;
    public static final int ATTR_SET_109_INDEX_2 = 2;
    public static final int ATTR_SET_109_INDEX_3 = 3;
    public static final int ATTR_SET_109_INDEX_4 = 4;
    public static final int ATTR_SET_109_INDEX_5 = 5;
    public static final int ATTR_SET_109_INDEX_6 = 6;
    public static final int ATTR_SET_109_INDEX_7 = 7;
    public static final int ATTR_SET_109_INDEX_8 = 8;
    public static final int ATTR_SET_109_INDEX_9 = 9;
    /**
     * No constant names position 1 of ATTR_SET_111, which holds 16842788. Numbering goes on from
     * ATTR_SET_111_INDEX_2, which picks 16843078, up to ATTR_SET_111_INDEX_21, the last of the 22
     * entries, which picks 2130970141.
     */
    public static final int ATTR_SET_111_INDEX_0 = 0;
    public static final int ATTR_SET_111_INDEX_2 = 2;
    public static final int ATTR_SET_111_INDEX_3 = 3;
    public static final int ATTR_SET_111_INDEX_4 = 4;
    public static final int ATTR_SET_111_INDEX_5 = 5;
    public static final int ATTR_SET_111_INDEX_6 = 6;
    public static final int ATTR_SET_111_INDEX_7 = 7;
    public static final int ATTR_SET_111_INDEX_8 = 8;
    public static final int ATTR_SET_111_INDEX_9 = 9;
    public static final int ATTR_SET_111_INDEX_10 = 10;
    public static final int ATTR_SET_111_INDEX_11 = 11;
    public static final int ATTR_SET_111_INDEX_12 = 12;
    public static final int ATTR_SET_111_INDEX_13 = 13;
    public static final int ATTR_SET_111_INDEX_14 = 14;
    public static final int ATTR_SET_111_INDEX_15 = 15;
    public static final int ATTR_SET_111_INDEX_16 = 16;
    public static final int ATTR_SET_111_INDEX_17 = 17;
    public static final int ATTR_SET_111_INDEX_18 = 18;
    public static final int ATTR_SET_111_INDEX_19 = 19;
    public static final int ATTR_SET_111_INDEX_20 = 20;
    public static final int ATTR_SET_111_INDEX_21 = 21;
    /**
     * ATTR_SET_113 has eight entries, all named. ATTR_SET_113_INDEX_6 picks 2130969201, the same
     * id found at 3, 4, 9 and 1 of ATTR_SET_11, ATTR_SET_46, ATTR_SET_71 and ATTR_SET_94.
     */
    public static final int ATTR_SET_113_INDEX_0 = 0;
    public static final int ATTR_SET_113_INDEX_1 = 1;
    public static final int ATTR_SET_113_INDEX_2 = 2;
    public static final int ATTR_SET_113_INDEX_3 = 3;
    public static final int ATTR_SET_113_INDEX_4 = 4;
    public static final int ATTR_SET_113_INDEX_5 = 5;
    public static final int ATTR_SET_113_INDEX_6 = 6;
    public static final int ATTR_SET_113_INDEX_7 = 7;
    /**
     * ATTR_SET_120 has the single entry 2130970167, so ATTR_SET_120_INDEX_0 is its only valid
     * position.
     */
    public static final int ATTR_SET_120_INDEX_0 = 0;
    /**
     * ATTR_SET_122 has 26 entries, all named. For positions 0 to 21 the value is 2130969991 plus
     * the position, but after that the values skip. ATTR_SET_122_INDEX_22 picks 2130970014, not
     * 2130969991 + 22 = 2130970013, and ATTR_SET_122_INDEX_23 picks 2130970016.
     */
    public static final int ATTR_SET_122_INDEX_0 = 0;
    public static final int ATTR_SET_122_INDEX_1 = 1;
    public static final int ATTR_SET_122_INDEX_2 = 2;
    public static final int ATTR_SET_122_INDEX_3 = 3;
    public static final int ATTR_SET_122_INDEX_4 = 4;
    public static final int ATTR_SET_122_INDEX_5 = 5;
    public static final int ATTR_SET_122_INDEX_6 = 6;
    public static final int ATTR_SET_122_INDEX_7 = 7;
    public static final int ATTR_SET_122_INDEX_8 = 8;
    public static final int ATTR_SET_122_INDEX_9 = 9;
    public static final int ATTR_SET_122_INDEX_10 = 10;
    public static final int ATTR_SET_122_INDEX_11 = 11;
    public static final int ATTR_SET_122_INDEX_12 = 12;
    public static final int ATTR_SET_122_INDEX_13 = 13;
    public static final int ATTR_SET_122_INDEX_14 = 14;
    public static final int ATTR_SET_122_INDEX_15 = 15;
    public static final int ATTR_SET_122_INDEX_16 = 16;
    public static final int ATTR_SET_122_INDEX_17 = 17;
    public static final int ATTR_SET_122_INDEX_18 = 18;
    public static final int ATTR_SET_122_INDEX_19 = 19;
    public static final int ATTR_SET_122_INDEX_20 = 20;
    public static final int ATTR_SET_122_INDEX_21 = 21;
    public static final int ATTR_SET_122_INDEX_22 = 22;
    public static final int ATTR_SET_122_INDEX_23 = 23;
    public static final int ATTR_SET_122_INDEX_24 = 24;
    public static final int ATTR_SET_122_INDEX_25 = 25;
    /**
     * ATTR_SET_123 has 16 entries. Its constants cover 0 to 10, 12 and 14, so positions 11, 13 and
     * 15 have no names. ATTR_SET_123_INDEX_12 picks 2130969293 and ATTR_SET_123_INDEX_14 picks
     * 2130970024. ATTR_SET_17 holds both of those values too, at 16 and 20.
     */
    public static final int ATTR_SET_123_INDEX_0 = 0;
    public static final int ATTR_SET_123_INDEX_1 = 1;
    public static final int ATTR_SET_123_INDEX_2 = 2;
    public static final int ATTR_SET_123_INDEX_3 = 3;
    public static final int ATTR_SET_123_INDEX_4 = 4;
    public static final int ATTR_SET_123_INDEX_5 = 5;
    public static final int ATTR_SET_123_INDEX_6 = 6;
    public static final int ATTR_SET_123_INDEX_7 = 7;
    public static final int ATTR_SET_123_INDEX_8 = 8;
    public static final int ATTR_SET_123_INDEX_9 = 9;
    public static final int ATTR_SET_123_INDEX_10 = 10;
    public static final int ATTR_SET_123_INDEX_12 = 12;
    public static final int ATTR_SET_123_INDEX_14 = 14;
    /**
     * ATTR_SET_124 has one entry, 2130970074.
     */
    public static final int ATTR_SET_124_INDEX_0 = 0;
    /**
     * ATTR_SET_125 has 67 entries. Its constants cover 0 to 56 and 59 to 66, so 2130969880 at 57
     * and 2130969883 at 58 have no names. ATTR_SET_125_INDEX_3 picks 16843071, the single entry of
     * ATTR_SET_3.
     */
    public static final int ATTR_SET_125_INDEX_0 = 0;
    public static final int ATTR_SET_125_INDEX_1 = 1;
    public static final int ATTR_SET_125_INDEX_2 = 2;
    public static final int ATTR_SET_125_INDEX_3 = 3;
    public static final int ATTR_SET_125_INDEX_4 = 4;
    public static final int ATTR_SET_125_INDEX_5 = 5;
    public static final int ATTR_SET_125_INDEX_6 = 6;
    public static final int ATTR_SET_125_INDEX_7 = 7;
    public static final int ATTR_SET_125_INDEX_8 = 8;
    public static final int ATTR_SET_125_INDEX_9 = 9;
    public static final int ATTR_SET_125_INDEX_10 = 10;
    public static final int ATTR_SET_125_INDEX_11 = 11;
    public static final int ATTR_SET_125_INDEX_12 = 12;
    public static final int ATTR_SET_125_INDEX_13 = 13;
    public static final int ATTR_SET_125_INDEX_14 = 14;
    public static final int ATTR_SET_125_INDEX_15 = 15;
    public static final int ATTR_SET_125_INDEX_16 = 16;
    public static final int ATTR_SET_125_INDEX_17 = 17;
    public static final int ATTR_SET_125_INDEX_18 = 18;
    public static final int ATTR_SET_125_INDEX_19 = 19;
    public static final int ATTR_SET_125_INDEX_20 = 20;
    public static final int ATTR_SET_125_INDEX_21 = 21;
    public static final int ATTR_SET_125_INDEX_22 = 22;
    public static final int ATTR_SET_125_INDEX_23 = 23;
    public static final int ATTR_SET_125_INDEX_24 = 24;
    public static final int ATTR_SET_125_INDEX_25 = 25;
    public static final int ATTR_SET_125_INDEX_26 = 26;
    public static final int ATTR_SET_125_INDEX_27 = 27;
    public static final int ATTR_SET_125_INDEX_28 = 28;
    public static final int ATTR_SET_125_INDEX_29 = 29;
    public static final int ATTR_SET_125_INDEX_30 = 30;
    public static final int ATTR_SET_125_INDEX_31 = 31;
    public static final int ATTR_SET_125_INDEX_32 = 32;
    public static final int ATTR_SET_125_INDEX_33 = 33;
    public static final int ATTR_SET_125_INDEX_34 = 34;
    public static final int ATTR_SET_125_INDEX_35 = 35;
    public static final int ATTR_SET_125_INDEX_36 = 36;
    public static final int ATTR_SET_125_INDEX_37 = 37;
    public static final int ATTR_SET_125_INDEX_38 = 38;
    public static final int ATTR_SET_125_INDEX_39 = 39;
    public static final int ATTR_SET_125_INDEX_40 = 40;
    public static final int ATTR_SET_125_INDEX_41 = 41;
    public static final int ATTR_SET_125_INDEX_42 = 42;
    public static final int ATTR_SET_125_INDEX_43 = 43;
    public static final int ATTR_SET_125_INDEX_44 = 44;
    public static final int ATTR_SET_125_INDEX_45 = 45;
    public static final int ATTR_SET_125_INDEX_46 = 46;
    public static final int ATTR_SET_125_INDEX_47 = 47;
    public static final int ATTR_SET_125_INDEX_48 = 48;
    public static final int ATTR_SET_125_INDEX_49 = 49;
    public static final int ATTR_SET_125_INDEX_50 = 50;
    public static final int ATTR_SET_125_INDEX_51 = 51;
    public static final int ATTR_SET_125_INDEX_52 = 52;
    public static final int ATTR_SET_125_INDEX_53 = 53;
    public static final int ATTR_SET_125_INDEX_54 = 54;
    public static final int ATTR_SET_125_INDEX_55 = 55;
    public static final int ATTR_SET_125_INDEX_56 = 56;
    /**
     * ATTR_SET_125_INDEX_59 follows ATTR_SET_125_INDEX_56 and picks 2130969948.
     * ATTR_SET_125_INDEX_66, the last one, picks 2130969977.
     */
    public static final int ATTR_SET_125_INDEX_59 = 59;
    public static final int ATTR_SET_125_INDEX_60 = 60;
    public static final int ATTR_SET_125_INDEX_61 = 61;
    public static final int ATTR_SET_125_INDEX_62 = 62;
    public static final int ATTR_SET_125_INDEX_63 = 63;
    public static final int ATTR_SET_125_INDEX_64 = 64;
    public static final int ATTR_SET_125_INDEX_65 = 65;
    public static final int ATTR_SET_125_INDEX_66 = 66;
    /**
     * ATTR_SET_126 has three entries: 16842804 at 0, then 2130969215 and 2130969216.
     */
    public static final int ATTR_SET_126_INDEX_0 = 0;
    public static final int ATTR_SET_126_INDEX_1 = 1;
    public static final int ATTR_SET_126_INDEX_2 = 2;
    /**
     * ATTR_SET_128 has eight entries, all named. ATTR_SET_128_INDEX_4 picks 16843071 and
     * ATTR_SET_128_INDEX_7 picks 2130968882.
     */
    public static final int ATTR_SET_128_INDEX_0 = 0;
    public static final int ATTR_SET_128_INDEX_1 = 1;
    public static final int ATTR_SET_128_INDEX_2 = 2;
    public static final int ATTR_SET_128_INDEX_3 = 3;
    public static final int ATTR_SET_128_INDEX_4 = 4;
    public static final int ATTR_SET_128_INDEX_5 = 5;
    public static final int ATTR_SET_128_INDEX_6 = 6;
    public static final int ATTR_SET_128_INDEX_7 = 7;
    /**
     * final fixes only the field's reference, so the elements stay writable, and a write to one is
     * seen by every reader of the field. ATTR_SET_1 holds 29 ids, and no constant in this class
     * names any of its positions. Unlike the int constants, arrays are not compile-time constants,
     * so users read them here at run time.
     */
    public static final int[] ATTR_SET_1 = {
            2130968873, 2130968880, 2130968881, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096,
            2130969097, 2130969138, 2130969167, 2130969168, 2130969201, 2130969317, 2130969324, 2130969333,
            2130969334, 2130969401, 2130969421, 2130969478, 2130969609, 2130969737, 2130969800, 2130969818,
            2130969819, 2130969970, 2130969974, 2130970110, 2130970123
    };
    /**
     * The single value 16842931 is also the first entry of ATTR_SET_40, ATTR_SET_65 and
     * ATTR_SET_96.
     */
    public static final int[] ATTR_SET_2 = {
            16842931
    };
    /**
     * 16843071 also sits at position 0 of ATTR_SET_25, 3 of ATTR_SET_125 and 4 of ATTR_SET_128.
     */
    public static final int[] ATTR_SET_3 = {
            16843071
    };
    /**
     * This array has length 0, so any index into it throws ArrayIndexOutOfBoundsException, and a
     * loop over it runs zero times.
     */
    public static final int[] ATTR_SET_4 = {
    };
    public static final int[] ATTR_SET_5 = {
            2130968873, 2130968880, 2130969029, 2130969317, 2130969974, 2130970123
    };
    public static final int[] ATTR_SET_6 = {
            2130969229, 2130969427
    };
    public static final int[] ATTR_SET_7 = {
            16842994, 2130968938, 2130968939, 2130969597, 2130969598, 2130969732, 2130969916, 2130969920
    };
    /**
     * ATTR_SET_116 has exactly these six values in the same order, but it is a separate array
     * object. == between the two is false and Arrays.equals is true, and a write to one leaves the
     * other unchanged.
     */
    public static final int[] ATTR_SET_8 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * 16843161 at position 1 here is the only entry of ATTR_SET_117 and the first entry of
     * ATTR_SET_10.
     */
    public static final int[] ATTR_SET_9 = {
            16842960, 16843161
    };
    public static final int[] ATTR_SET_10 = {
            16843161, 16843849, 16843850, 16843851
    };
    /**
     * The ATTR_SET_11_INDEX constants read these eight values by position. Swapping or inserting
     * entries would make those constants pick different ids without any compile error, so the
     * order here and the constants must change together.
     */
    public static final int[] ATTR_SET_11 = {
            16842964, 16843919, 16844096, 2130969201, 2130969230, 2130969587, 2130969588, 2130969960
    };
    public static final int[] ATTR_SET_12 = {
            2130969954, 2130969955, 2130969957, 2130969958
    };
    /**
     * Its three values rise by one per slot from 2130969583, and ATTR_SET_13_INDEX_0 to
     * ATTR_SET_13_INDEX_2 name each of them.
     */
    public static final int[] ATTR_SET_13 = {
            2130969583, 2130969584, 2130969585
    };
    public static final int[] ATTR_SET_14 = {
            16843033, 2130969944, 2130970108, 2130970109
    };
    public static final int[] ATTR_SET_15 = {
            16843074, 2130970104, 2130970105, 2130970106
    };
    public static final int[] ATTR_SET_16 = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    /**
     * ATTR_SET_17 has 22 entries. It shares 2130969293, 2130969303, 2130970024 and 2130970079 with
     * ATTR_SET_123, where they sit at 12 to 15 instead of 16, 17, 20 and 21.
     */
    public static final int[] ATTR_SET_17 = {
            16842804, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130969180, 2130969181,
            2130969182, 2130969183, 2130969185, 2130969186, 2130969187, 2130969188, 2130969205, 2130969262,
            2130969293, 2130969303, 2130969507, 2130969590, 2130970024, 2130970079
    };
    public static final int[] ATTR_SET_18 = {
            16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
            2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
            2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
            2130968610, 2130968611, 2130968616, 2130968619, 2130968620, 2130968621, 2130968622, 2130968866,
            2130968913, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968941, 2130968942,
            2130968976, 2130968986, 2130969042, 2130969043, 2130969044, 2130969046, 2130969047, 2130969048,
            2130969049, 2130969066, 2130969068, 2130969079, 2130969107, 2130969158, 2130969163, 2130969164,
            2130969170, 2130969175, 2130969192, 2130969193, 2130969197, 2130969198, 2130969200, 2130969333,
            2130969415, 2130969593, 2130969594, 2130969595, 2130969596, 2130969599, 2130969600, 2130969601,
            2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969770, 2130969771,
            2130969772, 2130969799, 2130969801, 2130969837, 2130969840, 2130969841, 2130969842, 2130969868,
            2130969873, 2130969875, 2130969876, 2130969931, 2130969932, 2130969987, 2130970047, 2130970049,
            2130970050, 2130970051, 2130970053, 2130970054, 2130970055, 2130970056, 2130970067, 2130970068,
            2130970125, 2130970126, 2130970128, 2130970129, 2130970173, 2130970189, 2130970190, 2130970191,
            2130970192, 2130970193, 2130970194, 2130970195, 2130970196, 2130970197, 2130970198
    };
    /**
     * The order here fixes what ATTR_SET_19_INDEX_0 to ATTR_SET_19_INDEX_11 select, from
     * 2130968874 at 0 to 2130970172 at 11.
     */
    public static final int[] ATTR_SET_19 = {
            2130968874, 2130968885, 2130968886, 2130968888, 2130968889, 2130968890, 2130969335, 2130969336,
            2130969678, 2130969748, 2130970171, 2130970172
    };
    public static final int[] ATTR_SET_20 = {
            16843065, 2130969322, 2130969422, 2130969692, 2130969908, 2130969910, 2130970137, 2130970140,
            2130970142
    };
    public static final int[] ATTR_SET_21 = {
            2130968882, 2130969201, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969325,
            2130969736, 2130969763, 2130969765, 2130969766
    };
    public static final int[] ATTR_SET_22 = {
            16843072, 2130969472
    };
    /**
     * Positions 13 to 19 of this array copy ATTR_SET_57 entry for entry, and 20 and 21 copy
     * ATTR_SET_79.
     */
    public static final int[] ATTR_SET_23 = {
            16843039, 16843040, 16843840, 2130968882, 2130968897, 2130968898, 2130968899, 2130968900,
            2130968901, 2130968903, 2130968904, 2130968905, 2130969310, 2130969632, 2130969633, 2130969636,
            2130969763, 2130969765, 2130969766, 2130969769, 2130969880, 2130969883
    };
    public static final int[] ATTR_SET_24 = {
            2130968626
    };
    public static final int[] ATTR_SET_25 = {
            16843071, 16843072, 2130968952, 2130968953, 2130968954, 2130968956, 2130968957, 2130968958,
            2130969098, 2130969099, 2130969101, 2130969102, 2130969104
    };
    /**
     * ATTR_SET_26 is read through its INDEX constants, and two of its slots, 2 and 38, have no
     * name.
     */
    public static final int[] ATTR_SET_26 = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968979, 2130968980,
            2130968984, 2130968985, 2130968987, 2130968988, 2130968989, 2130968991, 2130968992, 2130968993,
            2130968994, 2130968995, 2130968996, 2130968997, 2130969002, 2130969003, 2130969004, 2130969006,
            2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969217,
            2130969323, 2130969402, 2130969407, 2130969854, 2130969880, 2130969883, 2130969912, 2130970069,
            2130970084
    };
    public static final int[] ATTR_SET_27 = {
            2130968978, 2130968998, 2130968999, 2130969000, 2130969877, 2130969921, 2130969923
    };
    public static final int[] ATTR_SET_28 = {
            2130969423, 2130969425, 2130969426
    };
    public static final int[] ATTR_SET_29 = {
            2130969018, 2130969021
    };
    public static final int[] ATTR_SET_30 = {
            2130969019, 2130969666, 2130969878
    };
    public static final int[] ATTR_SET_31 = {
            2130969033, 2130969034, 2130969035, 2130969105, 2130969232, 2130969233, 2130969234, 2130969235,
            2130969236, 2130969237, 2130969238, 2130969239, 2130969246, 2130969305, 2130969682, 2130969863,
            2130969865, 2130969961, 2130970110, 2130970112, 2130970113, 2130970120, 2130970124
    };
    public static final int[] ATTR_SET_32 = {
            2130969521, 2130969522
    };
    public static final int[] ATTR_SET_33 = {
            16843173, 16843551, 16844359, 2130968627, 2130969501
    };
    public static final int[] ATTR_SET_34 = {
            16843015, 2130968936, 2130968943, 2130968944
    };
    /**
     * ATTR_SET_35, ATTR_SET_36 and ATTR_SET_38 share long runs of the same ids, but they are not
     * equal. ATTR_SET_35 holds 2130969541 and 2130969564 and ATTR_SET_38 holds neither, so a value
     * that both hold can have a different position in each.
     */
    public static final int[] ATTR_SET_35 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968633,
            2130968892, 2130968893, 2130968894, 2130968971, 2130969087, 2130969088, 2130969179, 2130969273,
            2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
            2130969282, 2130969283, 2130969284, 2130969285, 2130969287, 2130969288, 2130969289, 2130969290,
            2130969291, 2130969313, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528,
            2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536,
            2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544,
            2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552,
            2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560,
            2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568,
            2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577,
            2130969578, 2130969581, 2130969586, 2130969726, 2130969727, 2130969778, 2130969786, 2130969792,
            2130969831, 2130969832, 2130969833, 2130970145, 2130970147, 2130970149, 2130970179
    };
    public static final int[] ATTR_SET_36 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968892, 2130968893, 2130968894,
            2130968971, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969084, 2130969087,
            2130969088, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
            2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969287, 2130969288,
            2130969289, 2130969290, 2130969291, 2130969313, 2130969515, 2130969523, 2130969524, 2130969525,
            2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533,
            2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541,
            2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549,
            2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557,
            2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565,
            2130969566, 2130969567, 2130969568, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574,
            2130969575, 2130969576, 2130969577, 2130969578, 2130969581, 2130969582, 2130969586
    };
    public static final int[] ATTR_SET_37 = {
            2130969090, 2130969791
    };
    public static final int[] ATTR_SET_38 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968632, 2130968633, 2130968892, 2130968893, 2130968894, 2130968971, 2130969083, 2130969087,
            2130969088, 2130969156, 2130969179, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277,
            2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285,
            2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969313, 2130969523, 2130969524,
            2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532,
            2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540,
            2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549,
            2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557,
            2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969565, 2130969566,
            2130969567, 2130969568, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575,
            2130969576, 2130969577, 2130969578, 2130969581, 2130969586, 2130969726, 2130969727, 2130969778,
            2130969786, 2130969792, 2130969833, 2130970147, 2130970149
    };
    public static final int[] ATTR_SET_39 = {
            2130969500, 2130969959
    };
    public static final int[] ATTR_SET_40 = {
            16842931, 2130969518, 2130969519, 2130969520, 2130969569, 2130969579, 2130969580
    };
    public static final int[] ATTR_SET_41 = {
            2130968864, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969137, 2130969139,
            2130969140, 2130969141, 2130969688
    };
    public static final int[] ATTR_SET_42 = {
            2130968862, 2130968863, 2130968891, 2130969041, 2130969184, 2130969309, 2130969930, 2130970092
    };
    public static final int[] ATTR_SET_43 = {
            2130969201
    };
    public static final int[] ATTR_SET_44 = {
            2130969032, 2130969201, 2130969240, 2130969323, 2130969912, 2130969917
    };
    public static final int[] ATTR_SET_45 = {
            2130968895, 2130968896
    };
    public static final int[] ATTR_SET_46 = {
            16842766, 2130968882, 2130968883, 2130968912, 2130969201, 2130969217, 2130969252, 2130969253,
            2130969323, 2130969337, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441,
            2130969442, 2130969681, 2130969816, 2130969854, 2130969880, 2130969883, 2130969912, 2130970166
    };
    /**
     * 2130968895 is also ATTR_SET_45[0], so ATTR_SET_47_INDEX_0 and ATTR_SET_45_INDEX_0 reach the
     * same id through two arrays.
     */
    public static final int[] ATTR_SET_47 = {
            2130968895
    };
    public static final int[] ATTR_SET_48 = {
            2130969489, 2130969591
    };
    public static final int[] ATTR_SET_49 = {
            2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301
    };
    public static final int[] ATTR_SET_50 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969292, 2130969302, 2130969303, 2130969304,
            2130970154
    };
    public static final int[] ATTR_SET_51 = {
            16843017, 16843264, 2130969306
    };
    /**
     * ATTR_SET_53 is this array without its middle entry, so 16842961 is at 2 here and at 1 there.
     */
    public static final int[] ATTR_SET_52 = {
            16842755, 16842960, 16842961
    };
    public static final int[] ATTR_SET_53 = {
            16842755, 16842961
    };
    public static final int[] ATTR_SET_54 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };
    public static final int[] ATTR_SET_55 = {
            16843173, 16844052
    };
    public static final int[] ATTR_SET_56 = {
            2130968629, 2130968906, 2130968930, 2130969106, 2130969127, 2130969416, 2130969417, 2130969418,
            2130969419, 2130969760, 2130969856, 2130969857, 2130969860, 2130970181
    };
    /**
     * These seven values equal ATTR_SET_23[13] to ATTR_SET_23[19] in the same order.
     * ATTR_SET_23_INDEX_13 picks 2130969632, which is position 0 here.
     */
    public static final int[] ATTR_SET_57 = {
            2130969632, 2130969633, 2130969636, 2130969763, 2130969765, 2130969766, 2130969769
    };
    public static final int[] ATTR_SET_58 = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130969129, 2130969308, 2130969726, 2130969728, 2130970145, 2130970147,
            2130970149
    };
    /**
     * ATTR_SET_59 and ATTR_SET_61 each have 21 entries and match for the first 16. From there
     * ATTR_SET_59 runs 2130970183 to 2130970187 and ATTR_SET_61 runs 2130970182 to 2130970186, so
     * 2130970183 is at 16 here and at 17 in ATTR_SET_61.
     */
    public static final int[] ATTR_SET_59 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130969129, 2130969308, 2130969726, 2130969728, 2130970147, 2130970149, 2130970183,
            2130970184, 2130970185, 2130970186, 2130970187
    };
    public static final int[] ATTR_SET_60 = {
            2130969129, 2130969179, 2130969308, 2130969498, 2130969728, 2130969778, 2130969780, 2130969781,
            2130969782, 2130969783, 2130969924, 2130970147
    };
    public static final int[] ATTR_SET_61 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130969129, 2130969308, 2130969726, 2130969728, 2130970147, 2130970149, 2130970182,
            2130970183, 2130970184, 2130970185, 2130970186
    };
    public static final int[] ATTR_SET_62 = {
            2130969308, 2130969728, 2130969729, 2130969730, 2130969750, 2130969752, 2130969753, 2130970151,
            2130970152, 2130970153, 2130970175, 2130970176, 2130970177
    };
    public static final int[] ATTR_SET_63 = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968892, 2130968893, 2130968894, 2130968971, 2130969087, 2130969088, 2130969313, 2130969523,
            2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531,
            2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539,
            2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547,
            2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555,
            2130969556, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564,
            2130969565, 2130969566, 2130969567, 2130969568, 2130969570, 2130969571, 2130969572, 2130969573,
            2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969581, 2130969586, 2130969679,
            2130969684, 2130969691, 2130969696
    };
    public static final int[] ATTR_SET_64 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130969168, 2130969173, 2130969685, 2130969911
    };
    public static final int[] ATTR_SET_65 = {
            16842931, 16842996, 16842997, 16843137
    };
    public static final int[] ATTR_SET_66 = {
            2130969420, 2130969424
    };
    public static final int[] ATTR_SET_67 = {
            16843436, 16843437
    };
    public static final int[] ATTR_SET_68 = {
            2130968875, 2130968876, 2130968877, 2130968878
    };
    public static final int[] ATTR_SET_69 = {
            2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643
    };
    public static final int[] ATTR_SET_70 = {
            16843296, 2130969918, 2130969919
    };
    public static final int[] ATTR_SET_71 = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968882, 2130968883, 2130969114,
            2130969201, 2130969401, 2130969403, 2130969404, 2130969405, 2130969408, 2130969409, 2130969854,
            2130969880, 2130969883, 2130969962, 2130969963
    };
    public static final int[] ATTR_SET_72 = {
            2130968977, 2130969877, 2130969923
    };
    public static final int[] ATTR_SET_73 = {
            16843277, 2130969144, 2130969145, 2130969146, 2130969147, 2130969743, 2130969839, 2130970199,
            2130970200, 2130970201
    };
    public static final int[] ATTR_SET_74 = {
            16843191, 16843192, 16843193, 16843194, 2130969470, 2130969482, 2130969483, 2130969490,
            2130969491, 2130969495
    };
    public static final int[] ATTR_SET_75 = {
            16843237, 2130968955, 2130968979, 2130968981, 2130968982, 2130968983, 2130968984, 2130969854,
            2130969880, 2130969883, 2130969956, 2130969962, 2130969963
    };
    public static final int[] ATTR_SET_76 = {
            2130968943, 2130968970, 2130970167
    };
    public static final int[] ATTR_SET_77 = {
            2130969169, 2130969171, 2130969172, 2130969174, 2130969508
    };
    /**
     * Each value here is also in ATTR_SET_76, but 2130970167 is at 1 here and at 2 there.
     */
    public static final int[] ATTR_SET_78 = {
            2130968943, 2130970167
    };
    public static final int[] ATTR_SET_79 = {
            2130969880, 2130969883
    };
    /**
     * Only position 0 differs from ATTR_SET_81: 16843958 here and 16842804 there.
     */
    public static final int[] ATTR_SET_80 = {
            16843958, 16844159, 2130969590
    };
    public static final int[] ATTR_SET_81 = {
            16842804, 16844159, 2130969590
    };
    public static final int[] ATTR_SET_82 = {
            2130969020, 2130969499
    };
    public static final int[] ATTR_SET_83 = {
            2130969610, 2130969612, 2130969736, 2130969971, 2130970111
    };
    public static final int[] ATTR_SET_84 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    public static final int[] ATTR_SET_85 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968628, 2130969091,
            2130969408, 2130969409, 2130969749, 2130969909, 2130970131
    };
    public static final int[] ATTR_SET_86 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969815, 2130969964
    };
    public static final int[] ATTR_SET_87 = {
            2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702
    };
    public static final int[] ATTR_SET_88 = {
            2130968632, 2130968633, 2130969179, 2130969725, 2130969727, 2130969778, 2130969831, 2130969832,
            2130969833, 2130970147
    };
    public static final int[] ATTR_SET_89 = {
            2130969751, 2130969754
    };
    public static final int[] ATTR_SET_90 = {
            2130968636, 2130969128, 2130969515, 2130969703, 2130969726, 2130969913
    };
    public static final int[] ATTR_SET_91 = {
            2130969148, 2130969516
    };
    public static final int[] ATTR_SET_92 = {
            2130970021, 2130970022, 2130970023
    };
    public static final int[] ATTR_SET_93 = {
            16843093, 16843097, 16843173, 2130969631, 2130969880
    };
    public static final int[] ATTR_SET_94 = {
            2130968882, 2130969201, 2130969468, 2130969469, 2130969474, 2130969475, 2130969479, 2130969480,
            2130969481, 2130969493, 2130969494, 2130969495, 2130969504, 2130969686
    };
    public static final int[] ATTR_SET_95 = {
            2130969316, 2130969477, 2130969687, 2130969763, 2130969769
    };
    public static final int[] ATTR_SET_96 = {
            16842931, 16842964, 16842973, 16843039, 2130968915, 2130969171, 2130969172, 2130969190,
            2130969201, 2130969316, 2130969469, 2130969471, 2130969473, 2130969474, 2130969475, 2130969476,
            2130969482, 2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969492,
            2130969495, 2130969496, 2130969686, 2130969880, 2130969883, 2130969965, 2130969966, 2130969967,
            2130969968, 2130970132
    };
    public static final int[] ATTR_SET_97 = {
            2130969017, 2130970019
    };
    public static final int[] ATTR_SET_98 = {
            2130968865, 2130969176, 2130969177, 2130969178, 2130969589, 2130969675, 2130969683, 2130969731,
            2130969741, 2130969756, 2130969855, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942,
            2130970133, 2130970134, 2130970135
    };
    public static final int[] ATTR_SET_99 = {
            16843126, 16843465, 2130969759
    };
    public static final int[] ATTR_SET_100 = {
            2130969953
    };
    public static final int[] ATTR_SET_101 = {
            16842972, 16843551, 2130969557, 2130969726, 2130970179
    };
    /**
     * The single value 2130969666 is also ATTR_SET_30[1].
     */
    public static final int[] ATTR_SET_102 = {
            2130969666
    };
    public static final int[] ATTR_SET_103 = {
            2130969694, 2130970170
    };
    public static final int[] ATTR_SET_104 = {
            2130969762, 2130969768
    };
    public static final int[] ATTR_SET_105 = {
            16842948, 16842987, 16842993, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
            2130969517, 2130969853, 2130969929, 2130969945
    };
    public static final int[] ATTR_SET_106 = {
            2130969429
    };
    public static final int[] ATTR_SET_107 = {
            2130968902
    };
    public static final int[] ATTR_SET_108 = {
            16842970, 16843039, 16843296, 16843364, 2130969022, 2130969082, 2130969150, 2130969311,
            2130969410, 2130969514, 2130969834, 2130969835, 2130969866, 2130969867, 2130969969, 2130969978,
            2130970180
    };
    public static final int[] ATTR_SET_109 = {
            2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969115, 2130969116, 2130969117,
            2130969118, 2130969119
    };
    public static final int[] ATTR_SET_110 = {
            2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969880,
            2130969883, 2130969962, 2130969963
    };
    public static final int[] ATTR_SET_111 = {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969314, 2130969315, 2130969502, 2130969503,
            2130970093, 2130970094, 2130970095, 2130970096, 2130970097, 2130970101, 2130970102, 2130970103,
            2130970107, 2130970137, 2130970138, 2130970139, 2130970141
    };
    public static final int[] ATTR_SET_112 = {
            2130969926, 2130969927, 2130969928
    };
    public static final int[] ATTR_SET_113 = {
            16843039, 2130968613, 2130968634, 2130968879, 2130968882, 2130968883, 2130969201, 2130969676
    };
    public static final int[] ATTR_SET_114 = {
            16842930, 16843126, 16843131, 16843362, 2130969800
    };
    public static final int[] ATTR_SET_115 = {
            16842960, 2130969089
    };
    /**
     * Same values and order as ATTR_SET_8, held in a separate array.
     */
    public static final int[] ATTR_SET_116 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * The single value 16843161 is also found at position 1 of ATTR_SET_9 and position 0 of
     * ATTR_SET_10.
     */
    public static final int[] ATTR_SET_117 = {
            16843161
    };
    public static final int[] ATTR_SET_118 = {
            2130969151
    };
    public static final int[] ATTR_SET_119 = {
            16843044, 16843045, 16843074, 2130969915, 2130969937, 2130969983, 2130969984, 2130969988,
            2130970098, 2130970099, 2130970100, 2130970136, 2130970143, 2130970144
    };
    /**
     * 2130970167 is also the last entry of ATTR_SET_76 and ATTR_SET_78.
     */
    public static final int[] ATTR_SET_120 = {
            2130970167
    };
    public static final int[] ATTR_SET_121 = {
            16842754, 16842994, 16843087
    };
    /**
     * The ATTR_SET_122_INDEX constants name all 26 slots. Because the values skip 2130970013 and
     * 2130970015, a position cannot be computed from a value after slot 21.
     */
    public static final int[] ATTR_SET_122 = {
            2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997, 2130969998,
            2130969999, 2130970000, 2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006,
            2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970014, 2130970016,
            2130970017, 2130970018
    };
    public static final int[] ATTR_SET_123 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969293, 2130969303, 2130970024, 2130970079
    };
    public static final int[] ATTR_SET_124 = {
            2130970074
    };
    /**
     * ATTR_SET_125 has 67 entries and is read through ATTR_SET_125_INDEX_0 to
     * ATTR_SET_125_INDEX_66, with 57 and 58 left unnamed.
     */
    public static final int[] ATTR_SET_125 = {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968919, 2130968920,
            2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928,
            2130968929, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969209,
            2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969221, 2130969222, 2130969223,
            2130969224, 2130969225, 2130969226, 2130969227, 2130969231, 2130969318, 2130969319, 2130969320,
            2130969321, 2130969327, 2130969328, 2130969329, 2130969330, 2130969773, 2130969774, 2130969775,
            2130969776, 2130969777, 2130969788, 2130969789, 2130969790, 2130969812, 2130969813, 2130969814,
            2130969880, 2130969883, 2130969948, 2130969949, 2130969950, 2130969951, 2130969952, 2130969975,
            2130969976, 2130969977
    };
    public static final int[] ATTR_SET_126 = {
            16842804, 2130969215, 2130969216
    };
    public static final int[] ATTR_SET_127 = {
            16842927, 16843072, 2130968937, 2130969030, 2130969031, 2130969092, 2130969093, 2130969094,
            2130969095, 2130969096, 2130969097, 2130969609, 2130969611, 2130969677, 2130969686, 2130969734,
            2130969735, 2130969800, 2130969970, 2130969972, 2130969973, 2130970110, 2130970114, 2130970115,
            2130970116, 2130970117, 2130970118, 2130970119, 2130970121, 2130970122
    };
    public static final int[] ATTR_SET_128 = {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968882
    };
    /**
     * ATTR_SET_129 has twelve entries. It starts one value later than ATTR_SET_58, so 16843552 is
     * at 0 here and at 1 there.
     */
    public static final int[] ATTR_SET_129 = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130970145
    };
    public static final int[] ATTR_SET_130 = {
            16842960, 2130968872, 2130969085, 2130969086, 2130969195, 2130969516, 2130969723, 2130969778,
            2130969946, 2130970146, 2130970148
    };
    public static final int[] ATTR_SET_131 = {
            2130969089, 2130969848, 2130969849, 2130969850, 2130969851
    };
    public static final int[] ATTR_SET_132 = {
            16842752, 16842970, 2130969764, 2130969767, 2130970090
    };
    /**
     * These three values are the entries ATTR_SET_71 holds at 0, 6 and 7.
     */
    public static final int[] ATTR_SET_133 = {
            16842964, 2130968882, 2130968883
    };
    /**
     * 16842948 is also the first entry of ATTR_SET_35, ATTR_SET_36, ATTR_SET_38, ATTR_SET_63 and
     * ATTR_SET_105, and it is at position 1 of ATTR_SET_64.
     */
    public static final int[] ATTR_SET_134 = {
            16842948
    };
    /**
     * 16842994 at position 1 here is also ATTR_SET_7[0] and ATTR_SET_121[1]. No constant in this
     * class names positions in this array.
     */
    public static final int[] ATTR_SET_135 = {
            16842960, 16842994, 16842995
    };
}

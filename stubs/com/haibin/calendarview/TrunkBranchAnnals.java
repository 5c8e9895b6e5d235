// Stand-in for the CalendarView library's TrunkBranchAnnals (com.haibin.calendarview): the Chinese sexagenary
// (heavenly stem and earthly branch) name of a year.
package com.haibin.calendarview;

public class TrunkBranchAnnals {
    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";

    /** Year 4 (and every 60th year from it, e.g. 1984) is 甲子. */
    public static String getTrunkBranchYear(int year) {
        int cycle = year - 4;
        return "" + STEMS.charAt(Math.floorMod(cycle, 10)) + BRANCHES.charAt(Math.floorMod(cycle, 12));
    }
}

/*
 * Supplies fixed, ordered label lists for the list and wheel popups in this package. Each getter
 * builds a new ArrayList on every call, so a caller may change its copy without affecting later
 * calls. The popups report the chosen index, and the order of entries here is what maps that index
 * back to a label.
 */
package com.selnolin.utils;

import java.util.ArrayList;
import java.util.List;

public class DataUtil {
    /**
     * Six entries, with index 0 as "1室" and index 5 as the open-ended "5室以上". For example, a
     * reported index 2 maps to "3室".
     */
    public static List<String> getShiData() {
        List<String> strList = new ArrayList<>();
        strList.add( "1室" );
        strList.add( "2室" );
        strList.add( "3室" );
        strList.add( "4室" );
        strList.add( "5室" );
        strList.add( "5室以上" );
        return strList;
    }

    /**
     * Unlike getShiData, counting starts at zero here: index 0 is "0厅" and index 5 is the
     * open-ended entry.
     */
    public static List<String> getTingData() {
        List<String> strList = new ArrayList<>();
        strList.add( "0厅" );
        strList.add( "1厅" );
        strList.add( "2厅" );
        strList.add( "3厅" );
        strList.add( "4厅" );
        strList.add( "4厅以上" );
        return strList;
    }

    public static List<String> getWeiData() {
        List<String> strList = new ArrayList<>();
        strList.add( "1卫" );
        strList.add( "2卫" );
        strList.add( "3卫" );
        strList.add( "4卫" );
        strList.add( "4卫以上" );
        return strList;
    }

    public static List<String> getTimeData() {
        List<String> strList = new ArrayList<>();
        strList.add( "1年以内" );
        strList.add( "2年以内" );
        strList.add( "3年以内" );
        strList.add( "4年以内" );
        strList.add( "5年以内" );
        strList.add( "6年以内" );
        strList.add( "7年以内" );
        strList.add( "7年以上" );
        return strList;
    }

    /**
     * Eleven entries from "0单元" to "10单元", so the index equals the number in the label.
     */
    public static List<String> getDanYuanData() {
        List<String> strList = new ArrayList<>();
        strList.add( "0单元" );
        strList.add( "1单元" );
        strList.add( "2单元" );
        strList.add( "3单元" );
        strList.add( "4单元" );
        strList.add( "5单元" );
        strList.add( "6单元" );
        strList.add( "7单元" );
        strList.add( "8单元" );
        strList.add( "9单元" );
        strList.add( "10单元" );
        return strList;
    }
}

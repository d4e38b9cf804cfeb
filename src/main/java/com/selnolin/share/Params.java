package com.selnolin.share;

import android.app.Activity;

public class Params {
    /** Signature inputs: app_signature = md5(app_nonce + app_timestamp + app_token [+ service]). */
    public static String app_nonce = "secondhand";
    public static long app_timestamp = System.currentTimeMillis() / 1000;
    public static String app_token = "secondhand_house";

    /** The current city and position, until the location or a picked city replaces them. */
    public static String city_id = "1";
    public static String CurrentLat = "34.6197";
    public static String CurrentLng = "112.4540";
    public static String CurrentDingWeiLocation = "";
    public static String CurrentLocationDetail = "";

    public static String Evaluation_Link = "market://details?id=com.selnolin.secondhand_house";

    /** 1: browsing history, 2: favourites. */
    public static int TYPESS = 1;

    public static final int req_more = 101;
    public static final int req_search = 102;
    public static final int req_fangyuan = 103;
    public static final int res_fangyuan = 104;

    /** The live LoginActivity, or null. */
    public static Activity loginactivity;
}

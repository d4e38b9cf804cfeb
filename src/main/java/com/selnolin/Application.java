/*
 * Sets up process-wide state when the app starts: it keeps itself in a static field so code
 * without a Context can reach it, records the screen width, and initialises NoHttp and
 * ImageLoader. It also caches the current city id.
 */
package com.selnolin;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.selnolin.config.AppConfig;
import com.selnolin.share.Params;
import com.yolanda.nohttp.NoHttp;

public class Application extends android.app.Application {
    /** Screen width in px. */
    public static int wid;
    private static Application instance;
    private String cityId;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else here, because AppConfig reaches SharedPreferences through
        // getInstance() and fails while it is still null.
        instance = this;
        wid = getResources().getDisplayMetrics().widthPixels;
        NoHttp.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public String getCityId() {
        // Read once and then cached, falling back to Params.city_id; later writes to the stored
        // value are not seen unless setCityId is called.
        if (cityId == null) cityId = AppConfig.getInstance().getString("city_id", Params.city_id);
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}

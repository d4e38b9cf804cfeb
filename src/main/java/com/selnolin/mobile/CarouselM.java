package com.selnolin.mobile;

/**
 * One banner of Building.Index (HomeM data.carousel). redirect_type "1" opens the house list, "2" the
 * house with id redirect, "3" the URL redirect.
 */
public class CarouselM {

    private String logo;
    private String redirect_type;
    private String redirect;

    public String getLogo() {
        return logo;
    }

    public String getRedirect_type() {
        return redirect_type;
    }

    public String getRedirect() {
        return redirect;
    }
}

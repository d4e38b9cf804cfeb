/*
 * Holds three strings, a url, an is_panorama value kept as text and a panorama_url, and is
 * Serializable, so instances can go through Java serialization carrying all three fields.
 */
package com.selnolin.mobile;

import java.io.Serializable;

public class SmetaBean implements Serializable {
    private String url;

    private String is_panorama;
    private String panorama_url;

    public String getIs_panorama() {
        return is_panorama;
    }

    public void setIs_panorama(String is_panorama) {
        this.is_panorama = is_panorama;
    }

    public String getPanorama_url() {
        return panorama_url;
    }

    public void setPanorama_url(String panorama_url) {
        this.panorama_url = panorama_url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

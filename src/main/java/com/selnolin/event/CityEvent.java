/*
 * Carries one chosen city as an immutable value: the constructor sets all four fields once, and
 * the getters only read them.
 */
package com.selnolin.event;

/**
 * A city picked in CityActivity; HomeFragment makes it the current city.
 */
public class CityEvent {
    private final String id;
    private final String name;
    /**
     * The coordinates stay as text; nothing here parses or validates them, so null or empty values
     * pass through unchanged.
     */
    private final String lng;
    private final String lat;

    public CityEvent(String id, String name, String lng, String lat) {
        this.id = id;
        this.name = name;
        this.lng = lng;
        this.lat = lat;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }
}

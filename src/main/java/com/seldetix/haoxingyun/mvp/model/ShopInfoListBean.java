/*
 * Read-only holder that Gson fills by field name from one station item of a list.
 */
package com.seldetix.haoxingyun.mvp.model;

/** One petrol station of a list. distance, concessionalRate, latitude and longitude are numbers as text. */
public class ShopInfoListBean {

    private String code;
    private String name;
    private String address;
    private String pictureUrl;
    /**
     * This is numeric text, so sorting or comparing distances needs parsing first. String order
     * puts "10" before "9".
     */
    private String distance;
    private String concessionalRate;
    /**
     * Parsing can fail on missing values, since Gson leaves an absent key as null.
     */
    private String latitude;
    private String longitude;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getDistance() {
        return distance;
    }

    public String getConcessionalRate() {
        return concessionalRate;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}

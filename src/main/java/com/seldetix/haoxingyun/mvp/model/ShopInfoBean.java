/*
 * Models the station detail reply: Gson reads the status fields and the nested data object by
 * field name. The oil price list is not parsed here. It stays a string in DataBean and must be
 * parsed a second time into OilPriceBean items.
 */
package com.seldetix.haoxingyun.mvp.model;

/** Reply of getShopInfo: the station in data, plus whether the user collected it ("0" = not). */
public class ShopInfoBean {

    private String resultCode;
    private String message;
    private String collectionState;
    private String collectionId;
    private DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public String getCollectionState() {
        return collectionState;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public DataBean getData() {
        return data;
    }

    /** The station. oilPrices is a JSON array held as a string (items: OilPriceBean). */
    public static class DataBean {

        private String name;
        private String mobile;
        private String provinceName;
        private String cityName;
        private String areaName;
        private String address;
        private String pictureUrl;
        private String concessionalRate;
        /**
         * Longitude and latitude are numbers as text, so parse them before using them as
         * coordinates.
         */
        private String longitude;
        private String latitude;
        /**
         * Gson can read this only because the array comes as a quoted string. If it were sent as a
         * real JSON array, parsing into this String field would fail.
         */
        private String oilPrices;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAddress() {
            return address;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getConcessionalRate() {
            return concessionalRate;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getOilPrices() {
            return oilPrices;
        }
    }
}

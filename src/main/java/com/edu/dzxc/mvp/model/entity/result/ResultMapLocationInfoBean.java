/*
 * Mirrors a reverse-geocoding reply: a status and message string, then a result with coordinates,
 * a formatted address and address parts. The snake_case field names match the response keys in the
 * sample so they map directly.
 */
package com.edu.dzxc.mvp.model.entity.result;

public class ResultMapLocationInfoBean {


    /**
     * status : 0
     * msg : 成功
     * result : {"location":{"lon":116.300,"lat":40.057031},"formatted_address":"北京市海淀区西北旺东路10号院","addressComponent":{"address_position":"北京市","city":"北京市","district":"XXXX区","town":"XX街道","town_code":"XXXX街道编码","address_distance":321,"poi":"美丽园","province":"北京市","poi_position":"北京市海淀区","city_code":"13"}}
     */

    public String status;
    public String msg;
    public ResultDTO result;

    public static class ResultDTO {
        /**
         * location : {"lon":116.300,"lat":40.057031}
         * formatted_address : 北京市海淀区西北旺东路10号院
         * addressComponent : {"address_position":"北京市","city":"北京市","district":"XXXX区","town":"XX街道","town_code":"XXXX街道编码","address_distance":321,"poi":"美丽园","province":"北京市","poi_position":"北京市海淀区","city_code":"13"}
         */

        public LocationDTO location;
        public String formatted_address;
        public AddressComponentDTO addressComponent;

        public static class LocationDTO {
            /**
             * lon : 116.300
             * lat : 40.057031
             */

            public double lon;
            public double lat;
        }

        /**
         * Declares more parts than the sample shows, such as road, nation, county and the codes.
         * Any key missing from a reply leaves its field null or 0.
         */
        public static class AddressComponentDTO {
            /**
             * address_position : 北京市
             * city : 北京市
             * district : XXXX区
             * town : XX街道
             * town_code : XXXX街道编码
             * address_distance : 321
             * poi : 美丽园
             * province : 北京市
             * poi_position : 北京市海淀区
             * city_code : 13
             */

            public String address_position;
            public String city;
            public String poi;
            public String city_code;
            public String address;
            public String road;
            public String nation;
            /**
             * The distance fields are ints, while the sample shows whole numbers such as 321.
             */
            public int address_distance;
            public int road_distance;
            public String poi_position;
            public int poi_distance;
            public String county;
            public String county_code;
            public String province;
            public String province_code;
        }
    }
}

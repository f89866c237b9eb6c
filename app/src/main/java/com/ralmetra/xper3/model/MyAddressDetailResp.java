/*
 * Holds one address record in data: consignee, mobile, area and address as text, plus province,
 * city and district as ints.
 */
package com.ralmetra.xper3.model;

public class MyAddressDetailResp {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String consignee;
        public String mobile;
        public String area;
        public String address;
        /**
         * Until set, these three ints are 0, so this class alone can't tell a 0 from a missing
         * value.
         */
        public int province;
        public int city;
        public int district;

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public int getProvince() {
            return province;
        }

        public int getCity() {
            return city;
        }

        public int getDistrict() {
            return district;
        }
    }
}

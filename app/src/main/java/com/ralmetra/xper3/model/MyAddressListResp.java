/*
 * Holds a paged address list. The AddressBean entries sit at data.list.data, two levels below
 * data. Each entry pairs an int id with consignee, mobile, area and address text.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class MyAddressListResp {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public boolean nextpage;
        public ListBean list;

        public boolean isNextpage() {
            return nextpage;
        }

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            public List<AddressBean> data;

            public List<AddressBean> getData() {
                return data;
            }

            public static class AddressBean {

                /**
                 * id is the only numeric field per entry. Unlike MyAddressDetailResp.DataBean,
                 * AddressBean has no province, city or district ids, only the area text.
                 */
                public int id;
                public String consignee;
                public String mobile;
                public String area;
                public String address;

                public int getId() {
                    return id;
                }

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
            }
        }
    }
}

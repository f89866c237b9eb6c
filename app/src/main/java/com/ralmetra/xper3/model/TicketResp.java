/*
 * Holds a coupon list with its own int count beside it. count is not derived from list.size(), so
 * the two can differ. Each entry has the same fields as OrderConfirm's coupon entries but adds an
 * int status and has no selection flag.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class TicketResp {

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

        public int count;
        public List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            public int id;
            public String name;
            public String coupon_type_text;
            public String instruction;
            public String value;
            public String effective;
            /**
             * status is an int that defaults to 0; this class gives its values no meaning.
             */
            public int status;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCoupon_type_text() {
                return coupon_type_text;
            }

            public String getInstruction() {
                return instruction;
            }

            public String getValue() {
                return value;
            }

            public String getEffective() {
                return effective;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}

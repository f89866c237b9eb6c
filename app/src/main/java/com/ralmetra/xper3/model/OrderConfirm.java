/*
 * Holds an order preview. Top-level amounts and an address sit beside a list of groups, and each
 * group has its own freight, cart lines and coupons. Coupons nest twice: each group has a coupon
 * list of CouponBean, and each of those holds its own list of CouponListBean. Amounts are Strings
 * throughout, so callers parse them before any sum. The only mutable state is the sel flag on each
 * coupon entry.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class OrderConfirm {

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

        /**
         * reductionamount, total, balance and money are all Strings; comparing them as text, for
         * example "10.00" against "9.00", does not give numeric order.
         */
        public String reductionamount;
        public String total;
        public String balance;
        public String money;
        /**
         * is_Freemailactivities is an int, not a boolean, so callers compare it with a number.
         * Until set it is 0.
         */
        public int is_Freemailactivities;
        /**
         * address is null until set, so callers must check it before reading id or the text
         * fields.
         */
        public AddressBean address;
        /**
         * Each ListBean is one group carrying its own freight, so an order total over several
         * groups has to add each freight after parsing.
         */
        public List<ListBean> list;

        public String getReductionamount() {
            return reductionamount;
        }

        public String getTotal() {
            return total;
        }

        public String getBalance() {
            return balance;
        }

        public String getMoney() {
            return money;
        }

        public int getIs_Freemailactivities() {
            return is_Freemailactivities;
        }

        public AddressBean getAddress() {
            return address;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class AddressBean {

            public int id;
            public String area;
            public String address;
            public String consignee;
            public String mobile;

            public int getId() {
                return id;
            }

            public String getArea() {
                return area;
            }

            public String getAddress() {
                return address;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getMobile() {
                return mobile;
            }
        }

        public static class ListBean {

            public String freight;
            public List<CartBean> cart;
            /**
             * Each CouponBean only wraps a list, so an offer is reached as
             * coupon.get(i).getList().get(j).
             */
            public List<CouponBean> coupon;

            public String getFreight() {
                return freight;
            }

            public List<CartBean> getCart() {
                return cart;
            }

            public List<CouponBean> getCoupon() {
                return coupon;
            }

            public static class CartBean {

                public String title;
                public String spec_key_name;
                public String selling_price;
                public String thumbnail;
                /**
                 * goods_num is an int count per cart line, while selling_price stays a String. A
                 * line total needs selling_price parsed first, for example "12.50" times 3 gives
                 * 37.50.
                 */
                public int goods_num;

                public String getTitle() {
                    return title;
                }

                public String getSpec_key_name() {
                    return spec_key_name;
                }

                public String getSelling_price() {
                    return selling_price;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public int getGoods_num() {
                    return goods_num;
                }
            }

            public static class CouponBean {

                public List<CouponListBean> list;

                public List<CouponListBean> getList() {
                    return list;
                }

                public static class CouponListBean {

                    public int id;
                    public String name;
                    public String coupon_type_text;
                    public String instruction;
                    public String value;
                    public String effective;
                    /**
                     * sel is the one field here with a setter. It starts false and is left for the
                     * caller to flip, for example to mark which coupon is picked.
                     */
                    public boolean sel;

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

                    public boolean isSel() {
                        return sel;
                    }

                    /**
                     * setSel changes only this entry, so if one choice per group is wanted, the
                     * caller must clear the other entries itself.
                     */
                    public void setSel(boolean sel) {
                        this.sel = sel;
                    }
                }
            }
        }
    }
}

package com.ralmetra.xper3.model;

import java.util.List;

public class OrderConfirm {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String reductionamount;
        public String total;
        public String balance;
        public String money;
        public int is_Freemailactivities;
        public AddressBean address;
        public List<ListBean> list;

        public String getReductionamount() {
            return reductionamount;
        }

        public void setReductionamount(String reductionamount) {
            this.reductionamount = reductionamount;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getIs_Freemailactivities() {
            return is_Freemailactivities;
        }

        public void setIs_Freemailactivities(int is_Freemailactivities) {
            this.is_Freemailactivities = is_Freemailactivities;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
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

            public void setId(int id) {
                this.id = id;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }

        public static class ListBean {

            public String freight;
            public List<CartBean> cart;
            public List<CouponBean> coupon;

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public List<CartBean> getCart() {
                return cart;
            }

            public void setCart(List<CartBean> cart) {
                this.cart = cart;
            }

            public List<CouponBean> getCoupon() {
                return coupon;
            }

            public void setCoupon(List<CouponBean> coupon) {
                this.coupon = coupon;
            }

            public static class CartBean {

                public String title;
                public String spec_key_name;
                public String selling_price;
                public String thumbnail;
                public int goods_num;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getSpec_key_name() {
                    return spec_key_name;
                }

                public void setSpec_key_name(String spec_key_name) {
                    this.spec_key_name = spec_key_name;
                }

                public String getSelling_price() {
                    return selling_price;
                }

                public void setSelling_price(String selling_price) {
                    this.selling_price = selling_price;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public void setThumbnail(String thumbnail) {
                    this.thumbnail = thumbnail;
                }

                public int getGoods_num() {
                    return goods_num;
                }

                public void setGoods_num(int goods_num) {
                    this.goods_num = goods_num;
                }
            }

            public static class CouponBean {

                public List<CouponListBean> list;

                public List<CouponListBean> getList() {
                    return list;
                }

                public void setList(List<CouponListBean> list) {
                    this.list = list;
                }

                public static class CouponListBean {

                    public int id;
                    public String name;
                    public String coupon_type_text;
                    public String instruction;
                    public String value;
                    public String effective;
                    public boolean sel;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getCoupon_type_text() {
                        return coupon_type_text;
                    }

                    public void setCoupon_type_text(String coupon_type_text) {
                        this.coupon_type_text = coupon_type_text;
                    }

                    public String getInstruction() {
                        return instruction;
                    }

                    public void setInstruction(String instruction) {
                        this.instruction = instruction;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public String getEffective() {
                        return effective;
                    }

                    public void setEffective(String effective) {
                        this.effective = effective;
                    }

                    public boolean isSel() {
                        return sel;
                    }

                    public void setSel(boolean sel) {
                        this.sel = sel;
                    }
                }
            }
        }
    }
}

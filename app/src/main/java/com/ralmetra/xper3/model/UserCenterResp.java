/*
 * Holds the user-centre payload: a UserBean profile, an OrderCountBean of five counts, and coupon
 * and message counts. It has getMsg but no getCode, so code is read as the public field. The
 * profile keeps money, balance and most personal fields as Strings, and its grade ids as ints
 * beside a nested GradeBean holding info text.
 */
package com.ralmetra.xper3.model;

public class UserCenterResp {

    public int code;
    public String msg;
    public DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public UserBean user;
        public OrderCountBean order_count;
        /**
         * coupon_count and message_count are plain ints and default to 0 until set.
         */
        public int coupon_count;
        public int message_count;

        public UserBean getUser() {
            return user;
        }

        public OrderCountBean getOrder_count() {
            return order_count;
        }

        public int getCoupon_count() {
            return coupon_count;
        }

        public int getMessage_count() {
            return message_count;
        }

        public static class UserBean {

            public String nickname;
            public String avatar;
            public String birthday;
            public String gender;
            public String email;
            public String profession;
            public String id_number;
            public String body_height;
            public String body_measurements;
            public String like_color;
            public String tuiguangma;
            /**
             * money and balance are Strings, so callers parse them before comparing or adding.
             */
            public String money;
            public String balance;
            /**
             * grade_id, partner_grade_id and designer_grade_id are three independent ints, and
             * none is derived from another.
             */
            public int grade_id;
            public int partner_grade_id;
            public int designer_grade_id;
            /**
             * grade is a nested object and is null until set, so getGrade().getInfo() needs a null
             * check first.
             */
            public GradeBean grade;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getGender() {
                return gender;
            }

            public String getEmail() {
                return email;
            }

            public String getProfession() {
                return profession;
            }

            public String getId_number() {
                return id_number;
            }

            public String getBody_height() {
                return body_height;
            }

            public String getBody_measurements() {
                return body_measurements;
            }

            public String getLike_color() {
                return like_color;
            }

            public String getTuiguangma() {
                return tuiguangma;
            }

            public String getMoney() {
                return money;
            }

            public String getBalance() {
                return balance;
            }

            public int getGrade_id() {
                return grade_id;
            }

            public int getPartner_grade_id() {
                return partner_grade_id;
            }

            public int getDesigner_grade_id() {
                return designer_grade_id;
            }

            public GradeBean getGrade() {
                return grade;
            }

            public static class GradeBean {

                public String info;

                public String getInfo() {
                    return info;
                }
            }
        }

        public static class OrderCountBean {

            /**
             * status1 to status5 are five separate counts with no names beyond their numbers; a
             * caller shows each one by reading the matching getter.
             */
            public int status1;
            public int status2;
            public int status3;
            public int status4;
            public int status5;

            public int getStatus1() {
                return status1;
            }

            public int getStatus2() {
                return status2;
            }

            public int getStatus3() {
                return status3;
            }

            public int getStatus4() {
                return status4;
            }

            public int getStatus5() {
                return status5;
            }
        }
    }
}

package com.ralmetra.xper3.model;

public class UserCenterResp {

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

        public UserBean user;
        public OrderCountBean order_count;
        public int coupon_count;
        public int message_count;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public OrderCountBean getOrder_count() {
            return order_count;
        }

        public void setOrder_count(OrderCountBean order_count) {
            this.order_count = order_count;
        }

        public int getCoupon_count() {
            return coupon_count;
        }

        public void setCoupon_count(int coupon_count) {
            this.coupon_count = coupon_count;
        }

        public int getMessage_count() {
            return message_count;
        }

        public void setMessage_count(int message_count) {
            this.message_count = message_count;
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
            public String money;
            public String balance;
            public int grade_id;
            public int partner_grade_id;
            public int designer_grade_id;
            public GradeBean grade;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getProfession() {
                return profession;
            }

            public void setProfession(String profession) {
                this.profession = profession;
            }

            public String getId_number() {
                return id_number;
            }

            public void setId_number(String id_number) {
                this.id_number = id_number;
            }

            public String getBody_height() {
                return body_height;
            }

            public void setBody_height(String body_height) {
                this.body_height = body_height;
            }

            public String getBody_measurements() {
                return body_measurements;
            }

            public void setBody_measurements(String body_measurements) {
                this.body_measurements = body_measurements;
            }

            public String getLike_color() {
                return like_color;
            }

            public void setLike_color(String like_color) {
                this.like_color = like_color;
            }

            public String getTuiguangma() {
                return tuiguangma;
            }

            public void setTuiguangma(String tuiguangma) {
                this.tuiguangma = tuiguangma;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public int getGrade_id() {
                return grade_id;
            }

            public void setGrade_id(int grade_id) {
                this.grade_id = grade_id;
            }

            public int getPartner_grade_id() {
                return partner_grade_id;
            }

            public void setPartner_grade_id(int partner_grade_id) {
                this.partner_grade_id = partner_grade_id;
            }

            public int getDesigner_grade_id() {
                return designer_grade_id;
            }

            public void setDesigner_grade_id(int designer_grade_id) {
                this.designer_grade_id = designer_grade_id;
            }

            public GradeBean getGrade() {
                return grade;
            }

            public void setGrade(GradeBean grade) {
                this.grade = grade;
            }

            public static class GradeBean {

                public String info;

                public String getInfo() {
                    return info;
                }

                public void setInfo(String info) {
                    this.info = info;
                }
            }
        }

        public static class OrderCountBean {

            public int status1;
            public int status2;
            public int status3;
            public int status4;
            public int status5;

            public int getStatus1() {
                return status1;
            }

            public void setStatus1(int status1) {
                this.status1 = status1;
            }

            public int getStatus2() {
                return status2;
            }

            public void setStatus2(int status2) {
                this.status2 = status2;
            }

            public int getStatus3() {
                return status3;
            }

            public void setStatus3(int status3) {
                this.status3 = status3;
            }

            public int getStatus4() {
                return status4;
            }

            public void setStatus4(int status4) {
                this.status4 = status4;
            }

            public int getStatus5() {
                return status5;
            }

            public void setStatus5(int status5) {
                this.status5 = status5;
            }
        }
    }
}

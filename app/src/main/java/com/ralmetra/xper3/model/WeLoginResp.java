/*
 * Holds code, msg and a data object wrapping userinfo with mobile, user_id, token and unionid, the
 * same shape as RegResp.
 */
package com.ralmetra.xper3.model;

public class WeLoginResp {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public UserinfoBean userinfo;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public static class UserinfoBean {

            public String mobile;
            public int user_id;
            /**
             * token is a String. user_id above is an int and is 0 until set.
             */
            public String token;
            public String unionid;

            public String getMobile() {
                return mobile;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getToken() {
                return token;
            }

            public String getUnionid() {
                return unionid;
            }
        }
    }
}

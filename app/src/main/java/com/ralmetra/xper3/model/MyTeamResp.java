/*
 * Holds team figures: three int counts and one superior record with realname, mobile and avatar.
 * It has no getCode, so code is read as the public field.
 */
package com.ralmetra.xper3.model;

public class MyTeamResp {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * These three counts are independent ints, and this class does not check that any of them
         * sums to another.
         */
        public int team_coun;
        public int team_39_count;
        public int team_ordinary_count;
        /**
         * superior is null until set, so callers check it before reading its fields.
         */
        public SuperiorBean superior;

        public int getTeam_coun() {
            return team_coun;
        }

        public int getTeam_39_count() {
            return team_39_count;
        }

        public int getTeam_ordinary_count() {
            return team_ordinary_count;
        }

        public SuperiorBean getSuperior() {
            return superior;
        }

        public static class SuperiorBean {

            public String realname;
            public String mobile;
            public String avatar;

            public String getRealname() {
                return realname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}

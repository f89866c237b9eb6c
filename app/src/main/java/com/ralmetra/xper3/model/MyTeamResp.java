package com.ralmetra.xper3.model;

public class MyTeamResp {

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

        public int team_coun;
        public int team_39_count;
        public int team_ordinary_count;
        public SuperiorBean superior;

        public int getTeam_coun() {
            return team_coun;
        }

        public void setTeam_coun(int team_coun) {
            this.team_coun = team_coun;
        }

        public int getTeam_39_count() {
            return team_39_count;
        }

        public void setTeam_39_count(int team_39_count) {
            this.team_39_count = team_39_count;
        }

        public int getTeam_ordinary_count() {
            return team_ordinary_count;
        }

        public void setTeam_ordinary_count(int team_ordinary_count) {
            this.team_ordinary_count = team_ordinary_count;
        }

        public SuperiorBean getSuperior() {
            return superior;
        }

        public void setSuperior(SuperiorBean superior) {
            this.superior = superior;
        }

        public static class SuperiorBean {

            public String realname;
            public String mobile;
            public String avatar;

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}

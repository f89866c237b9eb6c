package com.ralmetra.xper3.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipCenterResp {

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

        public String openmembership;
        public int grade_id;
        public String save;
        public String vip_end_time;
        public List<PowerBean> power;

        public String getOpenmembership() {
            return openmembership;
        }

        public void setOpenmembership(String openmembership) {
            this.openmembership = openmembership;
        }

        public int getGrade_id() {
            return grade_id;
        }

        public void setGrade_id(int grade_id) {
            this.grade_id = grade_id;
        }

        public String getSave() {
            return save;
        }

        public void setSave(String save) {
            this.save = save;
        }

        public String getVip_end_time() {
            return vip_end_time;
        }

        public void setVip_end_time(String vip_end_time) {
            this.vip_end_time = vip_end_time;
        }

        public List<PowerBean> getPower() {
            return power;
        }

        public void setPower(List<PowerBean> power) {
            this.power = power;
        }

        public static class PowerBean {

            public String title;
            @SerializedName("abstract")
            public String abstractX;
            public String image;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAbstractX() {
                return abstractX;
            }

            public void setAbstractX(String abstractX) {
                this.abstractX = abstractX;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}

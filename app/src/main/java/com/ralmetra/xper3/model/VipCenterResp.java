/*
 * Holds membership details: openmembership, grade_id, save and vip_end_time, plus a list of
 * PowerBean entries each with title, abstract text and image.
 */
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

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String openmembership;
        /**
         * grade_id is an int and defaults to 0 until set.
         */
        public int grade_id;
        public String save;
        public String vip_end_time;
        public List<PowerBean> power;

        public String getOpenmembership() {
            return openmembership;
        }

        public int getGrade_id() {
            return grade_id;
        }

        public String getSave() {
            return save;
        }

        public String getVip_end_time() {
            return vip_end_time;
        }

        public List<PowerBean> getPower() {
            return power;
        }

        public static class PowerBean {

            public String title;
            /**
             * abstract is a reserved word in Java, so the field is named abstractX. The Gson
             * annotation maps the key "abstract" onto it, and without it that key would not reach
             * this field.
             */
            @SerializedName("abstract")
            public String abstractX;
            public String image;

            public String getTitle() {
                return title;
            }

            public String getAbstractX() {
                return abstractX;
            }

            public String getImage() {
                return image;
            }
        }
    }
}

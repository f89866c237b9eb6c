/*
 * Holds three config values, Openmembership, withdrawalServiceCharge and withdrawalminimum, all as
 * Strings.
 */
package com.ralmetra.xper3.model;

public class SystemConfigResp {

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
         * The field keeps its capital O, unlike the lowercase openmembership in VipCenterResp.
         */
        public String Openmembership;
        public String withdrawalServiceCharge;
        public String withdrawalminimum;

        public String getOpenmembership() {
            return Openmembership;
        }

        public String getWithdrawalServiceCharge() {
            return withdrawalServiceCharge;
        }

        public String getWithdrawalminimum() {
            return withdrawalminimum;
        }
    }
}

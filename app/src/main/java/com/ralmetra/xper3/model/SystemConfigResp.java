package com.ralmetra.xper3.model;

public class SystemConfigResp {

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

        public String Openmembership;
        public String withdrawalServiceCharge;
        public String withdrawalminimum;

        public String getOpenmembership() {
            return Openmembership;
        }

        public void setOpenmembership(String Openmembership) {
            this.Openmembership = Openmembership;
        }

        public String getWithdrawalServiceCharge() {
            return withdrawalServiceCharge;
        }

        public void setWithdrawalServiceCharge(String withdrawalServiceCharge) {
            this.withdrawalServiceCharge = withdrawalServiceCharge;
        }

        public String getWithdrawalminimum() {
            return withdrawalminimum;
        }

        public void setWithdrawalminimum(String withdrawalminimum) {
            this.withdrawalminimum = withdrawalminimum;
        }
    }
}

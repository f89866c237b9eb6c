package com.ralmetra.xper3.model;

public class AliOssConfigResp {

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

        public String AccessKeyID;
        public String AccessKeySecret;
        public String SecurityToken;
        public String Endpoint;
        public String BucketName;

        public String getAccessKeyID() {
            return AccessKeyID;
        }

        public void setAccessKeyID(String AccessKeyID) {
            this.AccessKeyID = AccessKeyID;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public void setAccessKeySecret(String AccessKeySecret) {
            this.AccessKeySecret = AccessKeySecret;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        public void setSecurityToken(String SecurityToken) {
            this.SecurityToken = SecurityToken;
        }

        public String getEndpoint() {
            return Endpoint;
        }

        public void setEndpoint(String Endpoint) {
            this.Endpoint = Endpoint;
        }

        public String getBucketName() {
            return BucketName;
        }

        public void setBucketName(String BucketName) {
            this.BucketName = BucketName;
        }
    }
}

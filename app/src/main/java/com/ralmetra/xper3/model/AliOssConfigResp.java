/*
 * A reply carrying settings for reaching an object storage bucket: access key id and secret,
 * security token, endpoint and bucket name.
 */
package com.ralmetra.xper3.model;

public class AliOssConfigResp {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * All five values are strings with capitalised field names; each is read through its own
     * getter.
     */
    public static class DataBean {

        public String AccessKeyID;
        public String AccessKeySecret;
        public String SecurityToken;
        public String Endpoint;
        public String BucketName;

        public String getAccessKeyID() {
            return AccessKeyID;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        public String getEndpoint() {
            return Endpoint;
        }

        public String getBucketName() {
            return BucketName;
        }
    }
}

/*
 * A reply whose data describes one article: title, abstract, content and an image.
 */
package com.ralmetra.xper3.model;

import com.google.gson.annotations.SerializedName;

public class ArtDetailResp {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String title;
        /**
         * abstract is a Java keyword, so the field is named abstractX and Gson's SerializedName
         * binds it to the key "abstract".
         */
        @SerializedName("abstract")
        public String abstractX;
        public String content;
        public String image;

        public String getTitle() {
            return title;
        }

        public String getAbstractX() {
            return abstractX;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }
    }
}

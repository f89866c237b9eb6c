/*
 * A reply describing one article: title, content, creation time and the altas list of image
 * strings.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class DesignerArticleResp {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String title;
        public String content;
        public String createtime;
        public List<String> altas;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public List<String> getAltas() {
            return altas;
        }
    }
}

package com.ralmetra.xper3.model;

import java.util.List;

public class MessageResp {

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

        public boolean nextpage;
        public ListBean list;

        public boolean isNextpage() {
            return nextpage;
        }

        public void setNextpage(boolean nextpage) {
            this.nextpage = nextpage;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {

            public List<Content> data;

            public List<Content> getData() {
                return data;
            }

            public void setData(List<Content> data) {
                this.data = data;
            }

            public static class Content {

                public String title;
                public String content;
                public String createtime_text;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getCreatetime_text() {
                    return createtime_text;
                }

                public void setCreatetime_text(String createtime_text) {
                    this.createtime_text = createtime_text;
                }
            }
        }
    }
}

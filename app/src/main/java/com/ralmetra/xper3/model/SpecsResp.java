/*
 * Holds a list of spec groups, each with an id, a name and its own list of items. Each item
 * records its own id, the speckey_id it belongs to, a name and a mutable sele flag.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class SpecsResp {

    public int code;
    public String msg;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public int id;
        public String name;
        public List<ItemsBean> items;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            public int id;
            /**
             * speckey_id is kept apart from the item's own id, so the two numbers need not match.
             */
            public int speckey_id;
            public String name;
            /**
             * sele is the only field in this file with a setter. It starts false, and nothing here
             * clears other items when one is set.
             */
            public boolean sele;

            public int getId() {
                return id;
            }

            public int getSpeckey_id() {
                return speckey_id;
            }

            public String getName() {
                return name;
            }

            public boolean isSele() {
                return sele;
            }

            public void setSele(boolean sele) {
                this.sele = sele;
            }
        }
    }
}

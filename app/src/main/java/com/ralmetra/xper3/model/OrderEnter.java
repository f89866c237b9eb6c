/*
 * Holds one entry as a resid, a click index, a name and an optional second title, set through one
 * of three constructors and read back through getters.
 */
package com.ralmetra.xper3.model;

public class OrderEnter {

    public int resid;
    public int indexClick;
    public String name;
    public String title2;

    /**
     * Leaves indexClick at 0 and title2 null.
     */
    @Deprecated
    public OrderEnter(int resid, String name) {
        this.resid = resid;
        this.name = name;
    }

    public OrderEnter(int resid, int indexClick, String name) {
        this.resid = resid;
        this.indexClick = indexClick;
        this.name = name;
    }

    /**
     * Besides the public field, the only way to set title2, which has no setter.
     */
    public OrderEnter(int resid, int indexClick, String name, String title2) {
        this.resid = resid;
        this.title2 = title2;
        this.indexClick = indexClick;
        this.name = name;
    }

    public int getIndexClick() {
        return indexClick;
    }

    public String getName() {
        return name;
    }

    public int getResid() {
        return resid;
    }

    public String getTitle2() {
        return title2;
    }

    public void setIndexClick(int indexClick) {
        this.indexClick = indexClick;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }
}

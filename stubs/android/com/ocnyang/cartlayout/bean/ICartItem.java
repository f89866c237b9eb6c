/*
 * Stand-in for OCNYang's CartLayout (com.ocnyang.cartlayout), which no registry serves: a cart row
 * (a shop group header or one of its goods) with its check state.
 */
package com.ocnyang.cartlayout.bean;

public interface ICartItem {

    /** a group header; the child rows that follow it belong to it */
    int TYPE_GROUP = 1;
    /** a row of the group above it */
    int TYPE_CHILD = 2;

    int getItemType();

    boolean isChecked();

    void setChecked(boolean checked);

    long getItemId();
}

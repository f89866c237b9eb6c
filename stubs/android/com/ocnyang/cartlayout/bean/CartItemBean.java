/*
 * Stand-in for OCNYang's CartLayout (com.ocnyang.cartlayout), which no registry serves: the plain
 * cart row the app's beans extend.
 */
package com.ocnyang.cartlayout.bean;

public class CartItemBean implements ICartItem {

    public int itemType;
    public boolean checked;
    public long itemId;
    public int groupId;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}

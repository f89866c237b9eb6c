package com.quavenia.im.chat.common.entity;

/**
 * The customer who chats: name, customer id (cid) and phone.
 */
public class JXCustomerConfig {

    public String name;
    public String cid;
    public String phone;

    public void setName(String name) {
        this.name = name;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

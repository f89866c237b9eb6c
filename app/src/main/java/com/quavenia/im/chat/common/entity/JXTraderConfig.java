package com.quavenia.im.chat.common.entity;

/**
 * The service desk a chat is with: its name, id, logo and suborg.
 */
public class JXTraderConfig {

    public String name;
    public String pid;
    public String logoUrl;
    public String suborgId;

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setSuborgId(String suborgId) {
        this.suborgId = suborgId;
    }
}

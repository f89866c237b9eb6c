/*
 * A message of Type.LOCATION carrying latitude, longitude and an address text.
 */
package com.quavenia.im.chat.common.message;

public class LocationMessage extends JXMessage {

    public double latitude;
    public double longitude;
    public String address;

    public LocationMessage() {
        super(Type.LOCATION);
    }
}

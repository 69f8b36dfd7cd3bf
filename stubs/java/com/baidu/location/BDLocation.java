/*
 * Stand-in for com.baidu.location BDLocation (Baidu location SDK; a location device is not
 * rebuilt): a location without a fix, so address and description are null and the
 * coordinates are 0.
 */
package com.baidu.location;

public class BDLocation {

    public String getAddrStr() {
        return null;
    }

    public String getLocationDescribe() {
        return null;
    }

    public double getLongitude() {
        return 0;
    }

    public double getLatitude() {
        return 0;
    }
}

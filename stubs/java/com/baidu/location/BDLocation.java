// Stand-in for the Baidu location SDK (com.baidu.location.BDLocation): one fix from LocationClient,
// with its result type (the Type* codes) and, when the device's Geocoder gives one, its city.
package com.baidu.location;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    final int locType;
    final double latitude;
    final double longitude;
    final String city;

    BDLocation(int locType, double latitude, double longitude, String city) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }
}

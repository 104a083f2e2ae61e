/*
 * Computes the great-circle distance between two latitude/longitude points given in degrees,
 * returning kilometres rounded to two decimals.
 */
package com.pelnerix.android.utils;

import java.math.BigDecimal;

public class LocationUtils {
    public static double distanceOf(double lat_a, double lng_a, double lat_b, double lng_b) {
        double radLat1 = lat_a * RADIAN;
        double radLat2 = lat_b * RADIAN;
        double a = radLat1 - radLat2;
        double b = (lng_a - lng_b) * RADIAN;
        double sinLat = Math.sin(a * HALF);
        double sinLng = Math.sin(b * HALF);
        // Haversine term; asin(sqrt(x)) is half the central angle, so two points one degree of
        // latitude apart come out at about 111.20 km.
        double x = sinLat * sinLat + Math.cos(radLat1) * Math.cos(radLat2) * sinLng * sinLng;

        double s = 2 * EARTH_RADIUS * Math.asin(Math.sqrt(x));
        s = s / 1000;//单位千米（KM）

        //保留两位小数
        BigDecimal b1 = new BigDecimal(s);
        // Two decimal places, rounding half up: 1.23456 km becomes 1.23.
        s = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return s;
    }

    /**
     * 弧度 将角度换算为弧度pi/180=0.017453293
     */
    private static final double RADIAN = Math.PI / 180;
    /**
     * 地球半径（米）
     */
    private static final double EARTH_RADIUS = 6371393;
    private static final double HALF = 0.5;
}

/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.pelnerix.android.bean.shopcar;

public class AlipayStatus {
}

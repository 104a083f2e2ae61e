/*
 * Declares an empty type with no fields or methods to carry.
 */
package com.pelnerix.android.bean.shopcar;

public class DeleteShopCarBean {
}

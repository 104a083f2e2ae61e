/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.pelnerix.android.bean;

public class EmptyBean {
}

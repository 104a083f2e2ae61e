/*
 * An empty class with no fields or methods, so it holds no data.
 */
package com.pelnerix.android.bean;

public class LoginData {
}

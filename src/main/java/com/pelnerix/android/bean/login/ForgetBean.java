/*
 * No fields or methods, so an instance carries no data.
 */
package com.pelnerix.android.bean.login;

public class ForgetBean {
}

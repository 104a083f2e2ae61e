/*
 * Holds one app-specific permission name as a string constant.
 */
package com.pelnerix.android;

public final class Manifest {
  public static final class permission{
    public static final String JPUSH_MESSAGE = "com.pelnerix.android.permission.JPUSH_MESSAGE";

  }
}

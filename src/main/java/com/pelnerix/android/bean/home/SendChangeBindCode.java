/*
 * Declares no fields or methods, so it holds nothing.
 */
package com.pelnerix.android.bean.home;

public class SendChangeBindCode {
}

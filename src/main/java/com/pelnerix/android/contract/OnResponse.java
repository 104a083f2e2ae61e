package com.pelnerix.android.contract;

/**
 * Contracts use the raw type, so T is unchecked, and the caller casts arg in success.
 */
public interface OnResponse<T> {
    void success(T arg);
    void fail(String str);
}

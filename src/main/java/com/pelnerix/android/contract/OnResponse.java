package com.pelnerix.android.contract;

/**
 * Contracts use the raw type, so T is unchecked, and the caller casts data in success.
 */
public interface OnResponse<T> {
    void success(T data);
    void fail(String err);
}

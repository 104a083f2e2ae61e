/*
 * Gson target for the shared response wrapper with a generic payload. The message field is read
 * from either the "message" or the "msg" key, and any field missing from the JSON stays null.
 */
package com.pelnerix.library.network;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回数据的统一外层：{"code":"1","message":"...","data":...}
 * code "1" 成功，"0" 未登录，其他为失败；data 可能为空
 */
public class HttpResult<T> {
    private String code;
    @SerializedName(value = "message", alternate = {"msg"})
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

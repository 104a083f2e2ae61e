// Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2.Permission): the answer for one permission.
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;
    /** 被拒绝且系统建议向用户说明理由（未勾选“不再询问”） */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}

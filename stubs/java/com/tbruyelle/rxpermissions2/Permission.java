/*
 * Stand-in for com.tbruyelle.rxpermissions2 Permission (no registry serves RxPermissions):
 * the answer for one permission.
 */
package com.tbruyelle.rxpermissions2;

public class Permission {

    /** Whether the permission is granted. */
    public final boolean granted;

    Permission(boolean granted) {
        this.granted = granted;
    }
}

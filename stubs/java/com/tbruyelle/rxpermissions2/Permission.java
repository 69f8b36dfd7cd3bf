/*
 * Stand-in for com.tbruyelle.rxpermissions2 Permission (no registry serves RxPermissions):
 * the answer for one permission, under the shrunk member name the code reads (b: granted).
 */
package com.tbruyelle.rxpermissions2;

public class Permission {

    /** Whether the permission is granted. */
    public final boolean b;

    Permission(boolean granted) {
        this.b = granted;
    }
}

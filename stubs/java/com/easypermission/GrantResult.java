package com.easypermission;

/**
 * Stand-in for EasyPermission's GrantResult: the answer for one permission.
 */
public enum GrantResult {
    GRANT, DENIED, IGNORE
}

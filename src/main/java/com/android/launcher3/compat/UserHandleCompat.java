/*
 * Wraps a platform UserHandle for the LauncherAppsCompat callbacks.
 */
package com.android.launcher3.compat;

import android.os.UserHandle;

/**
 * The user an app change happened for.
 */
public class UserHandleCompat {
    private final UserHandle mUser;

    private UserHandleCompat(UserHandle user) {
        mUser = user;
    }

    static UserHandleCompat fromUser(UserHandle user) {
        // A null user stays null instead of becoming a wrapper around null.
        return user == null ? null : new UserHandleCompat(user);
    }
}

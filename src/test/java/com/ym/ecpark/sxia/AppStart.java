/*
 * Shared starting point for the UI tests: it boots a Phone, lets the first start settle, grants
 * the permission request and submits the login form, typing into the fields found by their hint
 * texts.
 */
package com.ym.ecpark.sxia;

import stubs.phone.Phone;

/** The way into every job's test: the app started as a user starts it, then logged in. */
public final class AppStart {
    private AppStart() {
    }

    /** Boots the app (first run: restart), grants the start's permissions and logs in; Home shows. */
    public static Phone loggedIn(String account, String password) {
        Phone phone = Phone.boot();
        phone.waitIdle(1000);
        // The permission is granted before typing, because the login form opens only after the
        // start's permission check.
        phone.answerPermission(true);
        phone.type("请输入账号", account);
        phone.type("请输入密码", password);
        phone.tap("登录");
        return phone;
    }

    public static Phone loggedIn() {
        // The default account and password that the other tests and Orders log in with.
        return loggedIn("zhangsan", "123456");
    }
}

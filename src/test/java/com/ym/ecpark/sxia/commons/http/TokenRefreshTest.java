/*
 * Drives the whole app through Phone. It boots the app, grants the permission, logs in while
 * tokens live three seconds, then waits past the saved expiry before opening the records screen
 * and searching. The first search is refused and triggers renewal. The test then checks the new
 * token and expiry, and counts the refresh-token requests in the sxia_http log to make sure there
 * is exactly one. Finally it searches again and expects a known plate.
 */
package com.ym.ecpark.sxia.commons.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ym.ecpark.sxia.AppStart;
import com.ym.ecpark.sxia.manager.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import stubs.phone.Phone;

/** A saved token past its expiry: the next call of a screen renews it once, and the screens go on with the new one. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {
    private Phone phone;

    @After
    public void shutdown() {
        phone.shutdown();
    }

    @Test
    public void theNextCallAfterExpiryRenewsTheSavedTokenOnce() throws Exception {
        // the app renews at most once in 2 s, kept in a static across tests: start this process's window anew
        ReflectionHelpers.setStaticField(SXApiRequest.class, "mLastTimeRefreshToken", 0L);
        // Booted only after the static is reset, so the app never runs with an old refresh
        // timestamp.
        phone = Phone.boot();
        phone.server.setTokenLifetime(3000);
        phone.waitIdle(1000);
        phone.answerPermission(true);
        phone.type("请输入账号", "zhangsan");
        phone.type("请输入密码", "123456");
        phone.tap("登录");
        // Raised right after login, so only the token issued at login is short-lived and the
        // renewed one lasts an hour.
        phone.server.setTokenLifetime(3600000);
        String token = UserManager.getInstance().getToken();
        // Sleeps until 100 ms past the saved expiry, or not at all if that moment has already
        // passed.
        Thread.sleep(Math.max(0, Long.parseLong(UserManager.getInstance().getTokenExpireTime()) - System.currentTimeMillis() + 100));
        // Cleared so the refresh count below only sees requests made after the token expired.
        ShadowLog.clear();

        phone.tap("记录");
        phone.tap("搜索"); // refused with the expired token; its answer makes the client renew it
        assertNotEquals(token, UserManager.getInstance().getToken());
        // The renewed token is issued with a 3 600 000 ms life, so its expiry must exceed now plus
        // 3 000 000 ms, far beyond the three seconds of the old one.
        assertTrue(Long.parseLong(UserManager.getInstance().getTokenExpireTime()) > System.currentTimeMillis() + 3000000);
        long refreshes = ShadowLog.getLogsForTag("sxia_http").stream()
                .filter(item -> item.msg.contains("/api/auth/refresh-token")).count();
        assertEquals(1, refreshes);
        phone.tap("搜索");
        // The second search runs with the renewed token and finds the record, so the screens keep
        // working after the renewal.
        assertNotNull(phone.find("京A80008"));
    }
}

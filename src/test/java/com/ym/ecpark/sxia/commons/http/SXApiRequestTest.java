/*
 * Runs the real Retrofit client against a local BackendServer that is started before each test,
 * and points GlobalApplication.mBaseUrl at it so every API created from SXApiRequest calls that
 * server. Each test logs in first and stores the returned LoginModel through
 * UserSharePreferenceUtil. The renewal test then watches that stored user for a changed token. The
 * after-hook clears the stored user before stopping the server, so the next test starts logged
 * out. The renewal test shortens the server's token lifetime, lets the token lapse, and pumps the
 * main looper until the stored token changes or ten seconds pass.
 */
package com.ym.ecpark.sxia.commons.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ym.ecpark.sxia.GlobalApplication;
import com.ym.ecpark.sxia.api.ApiInstall;
import com.ym.ecpark.sxia.api.ApiMember;
import com.ym.ecpark.sxia.commons.utils.UserSharePreferenceUtil;
import com.ym.ecpark.sxia.mvvm.model.LoginModel;
import com.ym.ecpark.sxia.mvvm.model.address.AddressListResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.BackendServer;

/** The client against the backend stand-in: the token renewal after an expired answer, and a payload its model parses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalApplication.class)
public class SXApiRequestTest {

    private BackendServer server;

    @Before
    public void startServer() {
        server = BackendServer.start();
        // Each test gets a fresh server, so the base URL is reassigned every time instead of
        // keeping a previous test's address.
        GlobalApplication.mBaseUrl = server.baseUrl();
    }

    @After
    public void stopServer() {
        // Cleared before the server stops so that a token stored by one test is never seen by
        // login-dependent code in the next.
        UserSharePreferenceUtil.getInstance().clearUserInfo();
        server.stop();
    }

    private LoginModel login() throws Exception {
        ApiMember api = SXApiRequest.getInstance().create(ApiMember.class);
        LoginModel login = api.login(SXApiRequest.createRequestBody(ApiMember.PARAMETER_LOGIN,
                "zhangsan", "123456", "", true)).execute().body();
        // A refused login fails here, before anything is stored, so the tests never continue with
        // a null or failed model.
        assertTrue(login.isSuccess());
        UserSharePreferenceUtil.getInstance().setUserInfo(login);
        return login;
    }

    @Test
    public void anExpiredTokenIsRenewedAndStored() throws Exception {
        // Reset so that the refresh throttle kept in this static does not suppress the renewal
        // because some earlier test renewed recently.
        ReflectionHelpers.setStaticField(SXApiRequest.class, "mLastTimeRefreshToken", 0L); // a static across tests
        // Tokens issued now live one second, so the 1100 ms sleep below puts the stored token past
        // its expiry.
        server.setTokenLifetime(1000);
        LoginModel login = login();
        ApiMember api = SXApiRequest.getInstance().create(ApiMember.class);
        assertTrue(api.getPermissions().execute().body().isSuccess());

        Thread.sleep(1100);
        // Raised again before the renewal happens, so the renewed token does not lapse during the
        // rest of the test.
        server.setTokenLifetime(60000);
        // the server refuses the expired token; the answer makes the client renew it
        assertFalse(api.getPermissions().execute().body().isSuccess());
        // The renewal finishes asynchronously, so the loop idles the main looper every 50 ms until
        // the stored token differs from the login's or ten seconds pass. On a timeout the
        // assertNotEquals below reports the failure.
        long deadline = System.currentTimeMillis() + 10000;
        while (login.getToken().equals(UserSharePreferenceUtil.getInstance().getUserInfo().getToken())
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        LoginModel renewed = UserSharePreferenceUtil.getInstance().getUserInfo();
        assertNotEquals(login.getToken(), renewed.getToken());
        assertEquals("zhangsan", renewed.getAccount());
        // The stored expiry is epoch milliseconds kept as text, so a renewed token must end in the
        // future.
        assertTrue(Long.parseLong(renewed.getExpireTime()) > System.currentTimeMillis());
        assertTrue(api.getPermissions().execute().body().isSuccess());
    }

    @Test
    public void theRegionTreeIsParsedByItsModel() throws Exception {
        login();
        // Walks three nesting levels of the region tree: the first province, its first city and
        // that city's first district.
        AddressListResponse regions = SXApiRequest.getInstance().create(ApiInstall.class).getAddress().execute().body();
        assertTrue(regions.isSuccess());
        assertEquals("广东省", regions.addressList.get(0).name);
        assertEquals("深圳市", regions.addressList.get(0).children.get(0).name);
        assertEquals("南山区", regions.addressList.get(0).children.get(0).children.get(0).name);
    }
}

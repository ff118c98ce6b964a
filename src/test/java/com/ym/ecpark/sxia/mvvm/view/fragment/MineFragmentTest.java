/*
 * Tests the Mine tab's profile fields, the update check run by hand against the test server, and
 * the log-out confirmation. The update tests set the server's latest version and upgrade record
 * through phone.server before tapping, and read dialogs through Robolectric's ShadowDialog.
 * dialogShowing() checks that no loading dialog is left open once a check ends. text(int) looks
 * views up by R.id on the current activity rather than through phone.find.
 */
package com.ym.ecpark.sxia.mvvm.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import com.ym.ecpark.sxia.AppStart;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.manager.UserManager;
import com.ym.ecpark.sxia.mvvm.view.activity.HomeActivity;
import com.ym.ecpark.sxia.mvvm.view.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.phone.Phone;

/** The Mine tab: the profile, the update check by hand, and log out. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private Phone phone;

    @After
    public void shutdown() {
        phone.shutdown();
    }

    /**
     * getShownDialogs can list dialogs that were shown and already closed, so each one is asked
     * isShowing(). An empty list gives false.
     */
    private static boolean dialogShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    private String text(int id) {
        return ((TextView) phone.activity().findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileShowsTheUserCompanyAndVersion() {
        phone = AppStart.loggedIn("lisi", "654321");
        phone.tap("我的");
        assertEquals("李四", text(R.id.tvFmMineUserName));
        assertEquals("杭州市车联安装服务有限公司", text(R.id.tvFmMineCompany));
        assertEquals("V1.5.1", text(R.id.tvFmMineVersion));
    }

    @Test
    public void theCheckSaysCurrentThenOffersTheNewerVersionFromTheMarket() {
        phone = AppStart.loggedIn();
        phone.tap("我的");
        phone.tap("检查更新");
        assertEquals("已经是最新版本", phone.toast());
        assertFalse(dialogShowing()); // the loading dialog went

        // With the server's latest version set above the app's V1.5.1, the check offers an
        // optional update that has a not-now button. Update-now opens the app's store page outside
        // the app.
        phone.server.setLatestVersion("1.6.0");
        phone.tap("检查更新");
        assertNotNull(phone.find("暂不更新"));
        phone.tap("立即更新");
        assertEquals("market://details?id=com.ym.ecpark.obdia", phone.openedOutside().getDataString());
        assertFalse(dialogShowing());
    }

    @Test
    public void aForcedUpdateKeepsTheAppBlockedAfterTheBrowserOpens() {
        phone = AppStart.loggedIn();
        phone.server.setLatestVersion("1.6.0");
        // With this upgrade record the offer has no not-now button and back does not dismiss it.
        // After the download address opens outside the app, a download notice stays up even
        // through another back.
        phone.server.setUpgrade("1.6.0", 2, "http://download.test.example/sxia.apk");
        phone.tap("我的");
        phone.tap("检查更新");
        assertNull(phone.find("暂不更新"));
        phone.back();
        phone.tap("立即更新");
        assertEquals("http://download.test.example/sxia.apk", phone.openedOutside().getDataString());
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在下载中......\n请在应用市场或者浏览器安装新版本后，可正常使用", shadowOf(tip).getMessage().toString());
        phone.back();
        assertTrue(tip.isShowing());
    }

    @Test
    public void logOutAsksThenClearsTheUserAndOpensLogin() {
        phone = AppStart.loggedIn();
        HomeActivity home = (HomeActivity) phone.activity();
        phone.tap("我的");
        phone.tap("退出登录");
        // Cancelling keeps the same HomeActivity and the stored user. Confirming destroys that
        // activity, opens LoginActivity and clears UserManager's user.
        phone.tap("取消");
        assertEquals(home, phone.activity());
        assertNotNull(UserManager.getInstance().getUserInfo());

        phone.tap("退出登录");
        phone.tap("确定");
        assertTrue(phone.activity() instanceof LoginActivity);
        assertTrue(home.isDestroyed());
        assertNull(UserManager.getInstance().getUserInfo());
    }

    @Test
    public void withTheServerUnreachableTheCheckSaysSoAndLogOutKeepsTheUser() {
        phone = AppStart.loggedIn();
        phone.tap("我的");
        // With the server stopped, the check ends on the network toast with no dialog left.
        // Confirmed log-out also stays on HomeActivity with the user kept, so logging out depends
        // on the server answering.
        phone.server.stop();
        phone.tap("检查更新");
        assertEquals("网络不给力，请稍后再试", phone.toast());
        assertFalse(dialogShowing());
        phone.tap("退出登录");
        phone.tap("确定");
        assertTrue(phone.activity() instanceof HomeActivity);
        assertNotNull(UserManager.getInstance().getUserInfo());
    }
}

/*
 * Drives the app from a cold boot through login into Home, with the server reporting a newer
 * version so the update dialog appears after login. Once the dialog is dismissed, assertTab checks
 * two things on every move: the ViewPager's current page and that exactly one tab icon is
 * selected. The phone is created inside the test and shut down after it.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import androidx.viewpager.widget.ViewPager;

import com.ym.ecpark.sxia.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.phone.Phone;

/** Home after login: the automatic update check, then the tabs following taps and swipes, one selected at a time. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Tab icon ids in page order: the icon at index i must be the selected one whenever the pager
     * shows page i.
     */
    private static final int[] TABS = {R.id.tvActInstallationIcon, R.id.tvActRecordIcon, R.id.tvActMineIcon};
    private Phone phone;

    @After
    public void shutdown() {
        phone.shutdown();
    }

    /**
     * Fails unless the pager is on page selected and only the icon at that index reports selected;
     * for example, assertTab(2) needs page 2 with icon 2 selected and icons 0 and 1 not.
     */
    private void assertTab(int selected) {
        assertEquals(selected, ((ViewPager) phone.activity().findViewById(R.id.vpActHomePager)).getCurrentItem());
        for (int i = 0; i < TABS.length; i++) {
            assertEquals(i == selected, phone.activity().findViewById(TABS[i]).isSelected());
        }
    }

    @Test
    public void homeOffersTheNewerVersionAndTabsFollowTapsAndSwipes() {
        phone = Phone.boot();
        // Set before startup settles, so the check that runs after login sees a version above the
        // installed one.
        phone.server.setLatestVersion("1.6.0");
        phone.waitIdle(1000);
        // The startup permission prompt has to be answered before the login fields can be typed
        // into.
        phone.answerPermission(true);
        phone.type("请输入账号", "zhangsan");
        phone.type("请输入密码", "123456");
        phone.tap("登录");
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("1. 优化安装流程\n2. 修复已知问题", shadowOf(update).getMessage().toString());
        phone.tap("暂不更新");
        assertFalse(update.isShowing());
        assertTab(0);

        phone.tap("我的");
        assertTab(2);
        phone.tap("记录");
        assertTab(1);
        // Here swipe(false) moves one page forward, from 1 to 2, and swipe(true) moves back, so
        // the two calls below go from 2 to 0.
        phone.swipe(false);
        assertTab(2);
        phone.swipe(false); // no page after the last
        assertTab(2);
        phone.swipe(true);
        phone.swipe(true);
        assertTab(0);
    }
}

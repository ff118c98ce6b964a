/*
 * Checks the first-run flag that GlobalApplication.onCreate sets. A stored version name that
 * differs from the current one makes sFirstRun true and stores the current name; running onCreate
 * again with the same name makes it false.
 */
package com.ym.ecpark.sxia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ym.ecpark.sxia.commons.utils.UserSharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first-run check at start: a version name other than the stored one is a first run, and is stored. */
@RunWith(RobolectricTestRunner.class)
public class GlobalApplicationTest {

    @Test
    public void aNewVersionIsAFirstRunOnce() {
        GlobalApplication app = (GlobalApplication) RuntimeEnvironment.getApplication();
        // fresh install: nothing stored before this start
        assertTrue(GlobalApplication.sFirstRun);
        assertEquals("1.5.1", UserSharePreferenceUtil.getInstance().getVersion());

        // The second start finds the name it just stored, so it is not a first run.
        app.onCreate();
        assertFalse(GlobalApplication.sFirstRun);

        // an update from an older version
        UserSharePreferenceUtil.getInstance().setVersion("1.5.0");
        app.onCreate();
        assertTrue(GlobalApplication.sFirstRun);
        assertEquals("1.5.1", UserSharePreferenceUtil.getInstance().getVersion());
    }
}

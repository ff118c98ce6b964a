/*
 * Tests the LogHelper singleton under Robolectric. Each test re-initialises it from a shared
 * builder and then observes the results: ShadowLog shows what reached logcat, and the day's file
 * shows what reached local storage. Since init is called again inside a test, every case depends
 * on init replacing the earlier configuration completely.
 */
package com.ym.ecpark.common.log.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The logcat level, the local file that only writeLocalLog reaches at the app's file level, and the days kept. */
@RunWith(RobolectricTestRunner.class)
public class LogHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The directory that LogHelper is expected to write to: "log" under the app's files directory.
     */
    private final File logDir = new File(context.getFilesDir(), "log");

    /**
     * Shared base config: debug build, no encryption so the file text can be searched with
     * contains, an empty user id, and five days kept.
     */
    private LogConfig.LogConfigBuilder builder() {
        return new LogConfig.LogConfigBuilder(context).setBuildType("debug").setNeedEncrypt(false)
                .setUserId("").setLogSaveDay(5);
    }

    /**
     * Formats a date relative to now as yyyy-MM-dd, the file-name form; for example, -5 gives the
     * name of the file from five days ago.
     */
    private static String day(int daysFromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    private String todayLog() throws Exception {
        File file = new File(logDir, day(0) + ".log");
        // A missing file reads as empty, so a "not contains" check passes and a "contains" check
        // fails instead of throwing.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    @Test
    public void logcatKeepsLogsAtOrAboveTheLevel() {
        // A file level of Integer.MAX_VALUE is above every level, so no i or e call reaches the
        // file; this test looks only at logcat.
        LogHelper.getInstance().init(builder().setLogLevel(Log.WARN).setFileLogLevel(Integer.MAX_VALUE)
                .setLocalLogEnable(false).create());
        // Cleared after init, so only the two calls below are counted.
        ShadowLog.clear();
        LogHelper.getInstance().i("sxia_track", "quiet");
        // An info log is below WARN and dropped, while an error log with a null message is still
        // emitted, so exactly one record remains and it is of type ERROR.
        LogHelper.getInstance().e("sxia_track", null);
        assertEquals(1, ShadowLog.getLogsForTag("sxia_track").size());
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("sxia_track").get(0).type);
    }

    @Test
    public void theFileGetsWriteLocalLogAndOnlyTheLevelsAtOrAboveTheFileLevel() throws Exception {
        // the app's settings: everything to logcat, nothing to the file through i/e
        LogHelper.getInstance().init(builder().setLogLevel(Log.VERBOSE).setFileLogLevel(Integer.MAX_VALUE)
                .setLocalLogEnable(true).create());
        LogHelper.getInstance().i("sxia_http", "to logcat only");
        // writeLocalLog reaches the file even though the file level blocks the i call just before
        // it.
        LogHelper.getInstance().writeLocalLog("sxia_http", "request: url = /api/x");
        String log = todayLog();
        assertTrue(log.contains("sxia_http: request: url = /api/x"));
        assertFalse(log.contains("to logcat only"));

        // Re-initialised with the file level at ERROR, so the info line is dropped and the error
        // line is written in the form "E/tag: message".
        LogHelper.getInstance().init(builder().setLogLevel(Log.VERBOSE).setFileLogLevel(Log.ERROR)
                .setLocalLogEnable(true).create());
        LogHelper.getInstance().i("sxia_track", "info line");
        LogHelper.getInstance().e("sxia_track", "error line");
        log = todayLog();
        assertFalse(log.contains("info line"));
        assertTrue(log.contains("E/sxia_track: error line"));

        // local logging off: no file at all
        LogHelper.getInstance().init(builder().setLocalLogEnable(false).setFileLogLevel(Log.VERBOSE).create());
        LogHelper.getInstance().writeLocalLog("sxia_http", "never written");
        LogHelper.getInstance().e("sxia_http", "never written");
        assertFalse(todayLog().contains("never written"));
    }

    @Test
    public void filesOlderThanTheDaysToKeepAreDropped() throws Exception {
        logDir.mkdirs();
        // With five days kept, the file from five days ago is removed and the one from four days
        // ago stays; "notes.txt" is not a dated .log file and is left untouched.
        File old = new File(logDir, day(-5) + ".log");
        File kept = new File(logDir, day(-4) + ".log");
        File other = new File(logDir, "notes.txt");
        assertTrue(old.createNewFile() && kept.createNewFile() && other.createNewFile());

        // After init and one write, the old file must already be gone, so pruning is done by the
        // time writeLocalLog returns.
        LogHelper.getInstance().init(builder().setLocalLogEnable(true).create());
        LogHelper.getInstance().writeLocalLog("sxia_http", "today");

        assertFalse(old.exists());
        assertTrue(kept.exists());
        assertTrue(other.exists());
        assertTrue(todayLog().contains("today"));
    }
}

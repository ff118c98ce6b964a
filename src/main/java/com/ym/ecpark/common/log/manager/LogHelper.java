/*
 * Routes each i or e call to logcat and, when the current config allows, appends a timestamped
 * line to today's file; writeLocalLog goes to the file alone. The config is read once per call
 * into a local, so an init on another thread can't change it halfway. File writes are serialized
 * by the instance lock, which also guards mCurrentDay. The first write of each day creates the
 * directory and prunes old files.
 */
package com.ym.ecpark.common.log.manager;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * App log: logcat at or above the configured level and, with local logging on, a dated file
 * <filesDir>/log/yyyy-MM-dd.log kept for logSaveDay days. Safe before init (logcat only, every
 * level) and from any thread.
 */
public class LogHelper {
    private static final String LOG_DIR = "log";
    private static final String FILE_SUFFIX = ".log";

    private static volatile LogHelper sInstance;

    private volatile LogConfig mConfig;
    // Day of the file last written; old files are dropped when it changes.
    private String mCurrentDay;

    private LogHelper() {
    }

    /**
     * Double-checked locking on the volatile field gives one instance per process.
     */
    public static LogHelper getInstance() {
        if (sInstance == null) {
            synchronized (LogHelper.class) {
                if (sInstance == null) {
                    sInstance = new LogHelper();
                }
            }
        }
        return sInstance;
    }

    public synchronized void init(LogConfig config) {
        mConfig = config;
        // Reset so the next write runs the directory and pruning step again, since saveDay or the
        // context may have changed.
        mCurrentDay = null;
    }

    public void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    /**
     * Writes to the local file only, whatever the file level: with the app's file level
     * Integer.MAX_VALUE, i/e never reach the file and only this does.
     */
    public void writeLocalLog(String tag, String content) {
        LogConfig config = mConfig;
        if (config != null && config.localLogEnable) {
            writeFile(config, "I", tag, content);
        }
    }

    private void log(int priority, String tag, String msg) {
        LogConfig config = mConfig;
        // Before init every priority goes to logcat. After init, a logLevel of WARN drops INFO and
        // keeps ERROR.
        if (config == null || priority >= config.logLevel) {
            Log.println(priority, tag, String.valueOf(msg));
        }
        if (config != null && config.localLogEnable && priority >= config.fileLogLevel) {
            // Only ERROR is marked E; every other priority is written as I.
            writeFile(config, priority == Log.ERROR ? "E" : "I", tag, msg);
        }
    }

    private synchronized void writeFile(LogConfig config, String level, String tag, String msg) {
        Date now = new Date();
        // The day name uses the device's default time zone, so files roll over at local midnight.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        File dir = new File(config.context.getFilesDir(), LOG_DIR);
        if (!day.equals(mCurrentDay)) {
            mCurrentDay = day;
            dir.mkdirs();
            deleteOldFiles(dir, config.logSaveDay);
        }
        File file = new File(dir, day + FILE_SUFFIX);
        // Checked before opening, because opening in append mode creates the file. A new file
        // starts with a header line of buildType and userId.
        boolean isNew = !file.exists();
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
            if (isNew) {
                writer.write("buildType = " + config.buildType + " userId = " + config.userId + "\n");
            }
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now)
                    + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            // A failed write is logged to logcat and dropped; the caller is never told.
            Log.e("LogHelper", "writeFile failed: " + e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Keeps the files of the last saveDay days, today included, and deletes older dated files.
     */
    private void deleteOldFiles(File dir, int saveDay) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // keepFrom is local midnight of the first day kept. With saveDay 5 on the 10th, it is the
        // 6th at 00:00, so files dated the 6th to the 10th stay and the 5th is deleted.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, 1 - saveDay);
        long keepFrom = calendar.getTimeInMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Strict parsing skips names that are not real dates, such as a month 13. Other .log files
        // are left alone.
        format.setLenient(false);
        for (File file : files) {
            String name = file.getName();
            if (!name.endsWith(FILE_SUFFIX)) {
                continue;
            }
            try {
                Date date = format.parse(name.substring(0, name.length() - FILE_SUFFIX.length()));
                if (date.getTime() < keepFrom) {
                    file.delete();
                }
            } catch (ParseException ignored) {
            }
        }
    }
}

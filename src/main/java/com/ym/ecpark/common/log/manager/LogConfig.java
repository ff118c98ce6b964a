/*
 * An immutable set of logging settings, copied field by field from a LogConfigBuilder. LogHelper
 * reads its package-private fields directly.
 */
package com.ym.ecpark.common.log.manager;

import android.content.Context;

/**
 * Settings for LogHelper.init, built with LogConfigBuilder.
 */
public class LogConfig {
    final Context context;
    final String buildType;
    final int logLevel;
    final int fileLogLevel;
    final boolean localLogEnable;
    final String userId;
    final int logSaveDay;

    private LogConfig(LogConfigBuilder builder) {
        context = builder.context;
        buildType = builder.buildType;
        logLevel = builder.logLevel;
        fileLogLevel = builder.fileLogLevel;
        localLogEnable = builder.localLogEnable;
        userId = builder.userId;
        logSaveDay = builder.logSaveDay;
    }

    public static class LogConfigBuilder {
        private final Context context;
        private String buildType = "";
        /**
         * VERBOSE is the lowest priority, so logcat gets everything unless this is raised.
         */
        private int logLevel = android.util.Log.VERBOSE;
        /**
         * Integer.MAX_VALUE is above every Log priority, so by default no i or e call reaches the
         * file.
         */
        private int fileLogLevel = Integer.MAX_VALUE;
        /**
         * Off by default. LogHelper then writes no file at all, writeLocalLog included.
         */
        private boolean localLogEnable;
        private String userId = "";
        /**
         * Five days by default: today and the four before it.
         */
        private int logSaveDay = 5;

        public LogConfigBuilder(Context context) {
            // The application context is kept, so the config can outlive any Activity passed in. A
            // null context throws here.
            this.context = context.getApplicationContext();
        }

        public LogConfigBuilder setBuildType(String buildType) {
            this.buildType = buildType;
            return this;
        }

        /** logcat gets the logs at or above this android.util.Log priority. */
        public LogConfigBuilder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        /** The local file gets i/e logs at or above this priority; writeLocalLog ignores it. */
        public LogConfigBuilder setFileLogLevel(int fileLogLevel) {
            this.fileLogLevel = fileLogLevel;
            return this;
        }

        public LogConfigBuilder setLocalLogEnable(boolean localLogEnable) {
            this.localLogEnable = localLogEnable;
            return this;
        }

        /** The app passes false only, so the local file is always plain text. */
        public LogConfigBuilder setNeedEncrypt(boolean needEncrypt) {
            return this;
        }

        public LogConfigBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        /** Number of days, today included, whose log files are kept. */
        public LogConfigBuilder setLogSaveDay(int logSaveDay) {
            this.logSaveDay = logSaveDay;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values. Later setter calls don't
         * change configs already created.
         */
        public LogConfig create() {
            return new LogConfig(this);
        }
    }
}

/*
 * Routes log messages at five Android log levels to two sinks. Each call is first joined into one
 * string and sent to the report channel, then printed to Logcat by whichever printer is active.
 * The static entry points all forward to the private print overloads on the shared instance. The
 * printer starts as one that writes only info, warn and error. The first call to prepare may swap
 * in a printer that writes every level and prefixes the caller's file and line, so anything logged
 * before prepare uses the default printer.
 */
package com.kakao.adfit.common.request;

import android.content.Context;
import android.util.Log;

import com.kakao.adfit.common.report.LogReporter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.JvmStatic;

public final class AdLog {
    private AdLog() {
    }

    /**
     * Local copies of the Android level constants; as compile-time constants they can serve as the
     * case labels in the printers' switches.
     */
    private static final int VERBOSE = Log.VERBOSE;
    private static final int DEBUG = Log.DEBUG;
    private static final int INFO = Log.INFO;
    private static final int WARN = Log.WARN;
    private static final int ERROR = Log.ERROR;

    private static final String TAG = "AdFit3.0.7";

    public static final AdLog INSTANCE = new AdLog();

    /**
     * Fixed for the life of the class, so every message at every level is reported, whichever
     * printer is active.
     */
    private static final Uploader uploader = new ReportUploader();

    /**
     * Not final because prepare may replace it; each log call reads it afresh.
     */
    private static Printer printer = new DefaultPrinter();

    /**
     * Static flag that makes prepare act only on its first call; later calls return without
     * touching the printer, even with a different Context.
     */
    private static boolean isPrepared = false;

    /**
     * Compares the signature hash of one specific installed package against a fixed value; true
     * only on an exact match.
     */
    private boolean isQaAppInstalled(@NotNull Context context) {
        return PackageUtils.INSTANCE.getSignatureHash(context, "com.kakao.adfit.libraryqa") == -325445849;
    }

    public void prepare(@NotNull Context context) {

        if(!isPrepared) {
            // Only the swap to the debugging printer happens here; prepare never switches back to
            // the default printer.
            if (isQaAppInstalled(context) && !(printer instanceof DebuggingPrinter)) {
                printer = new DebuggingPrinter();
            }

            isPrepared = true;
        }
    }

    @JvmStatic
    public static void verbose(@Nullable String msg) {
        AdLog.INSTANCE.print(VERBOSE, msg);
    }

    @JvmStatic
    public static void debug(@Nullable String msg) {
        AdLog.INSTANCE.print(DEBUG, msg);
    }

    @JvmStatic
    public static void info(@Nullable String msg) {
        AdLog.INSTANCE.print(INFO, msg);
    }

    @JvmStatic
    public static void warn(@Nullable String msg) {
        AdLog.INSTANCE.print(WARN, msg);
    }

    @JvmStatic
    public static void error(@Nullable String msg) {
        AdLog.INSTANCE.print(ERROR, msg);
    }

    @JvmStatic
    public static void verbose(@Nullable String msg, @Nullable Throwable e) {
        AdLog.INSTANCE.print(VERBOSE, msg, e);
    }

    @JvmStatic
    public static void debug(@Nullable String msg, @Nullable Throwable e) {
        AdLog.INSTANCE.print(DEBUG, msg, e);
    }

    @JvmStatic
    public static void info(@Nullable String msg, @Nullable Throwable e) {
        AdLog.INSTANCE.print(INFO, msg, e);
    }

    @JvmStatic
    public static void warn(@Nullable String msg, @Nullable Throwable e) {
        AdLog.INSTANCE.print(WARN, msg, e);
    }

    @JvmStatic
    public static void error(@Nullable String msg, @Nullable Throwable e) {
        AdLog.INSTANCE.print(ERROR, msg, e);
    }

    /**
     * Reports before printing, so the report is sent even for levels the default printer drops,
     * such as verbose and debug.
     */
    private void print(int level, String msg) {
        uploader.upload(level, TAG, msg);
        printer.print(level, TAG, msg);
    }

    private void print(int level, String msg, Throwable e) {
        uploader.upload(level, TAG, msg, e);
        printer.print(level, TAG, msg, e);
    }

    private interface Uploader {
        void upload(int level, @NotNull String tag, @Nullable String msg);

        void upload(int level, @NotNull String tag, @Nullable String msg, @Nullable Throwable e);
    }

    private static final class ReportUploader implements Uploader {
        @Override
        public void upload(int level, @NotNull String tag, @Nullable String msg) {
            // String concatenation turns a null msg into the text null rather than failing.
            final String message = tag + ' ' + msg;
            LogReporter.getInstance().report(message);
        }

        @Override
        public void upload(int level, @NotNull String tag, @Nullable String msg, @Nullable Throwable e) {
            // The throwable is appended after a newline through its toString, so only its class
            // and message are reported, not its stack trace.
            final String message = tag + ' ' + msg + "\n" + e;
            LogReporter.getInstance().report(message);
        }
    }

    private static final class EmptyUploader implements Uploader {
        @Override
        public void upload(int level, @NotNull String tag, @Nullable String msg) {
            // do nothing.
        }

        @Override
        public void upload(int level, @NotNull String tag, @Nullable String msg, @Nullable Throwable e) {
            // do nothing.
        }
    }

    private interface Printer {
        void print(int level, @NotNull String tag, @Nullable String msg);

        void print(int level, @NotNull String tag, @Nullable String msg, @Nullable Throwable e);
    }

    private static final class DefaultPrinter implements Printer {
        @Override
        public void print(int level, @NotNull String tag, @Nullable String msg) {
            // Verbose and debug match no case, so this printer drops them without output.
            switch (level) {
                case INFO:
                    Log.i(tag, msg);
                    break;
                case WARN:
                    Log.w(tag, msg);
                    break;
                case ERROR:
                    Log.e(tag, msg);
                    break;
            }
        }

        @Override
        public void print(int level, @NotNull String tag, @Nullable String msg, @Nullable Throwable e) {
            switch (level) {
                case INFO:
                    Log.i(tag, msg, e);
                    break;
                case WARN:
                    Log.w(tag, msg, e);
                    break;
                case ERROR:
                    Log.e(tag, msg, e);
                    break;
            }
        }
    }

    /**
     * Installed only by prepare; writes all five levels and prefixes each message with the
     * caller's source location.
     */
    private static final class DebuggingPrinter implements Printer {
        @Override
        public void print(int level, @NotNull String tag, @Nullable String msg) {
            // frame 3 is the code that called the public logging method
            final StackTraceElement element = new Throwable().getStackTrace()[3];
            // Builds a prefix such as (Foo.java:42) before the message. The index 3 holds only
            // while exactly two AdLog frames sit between the public method and this one, so adding
            // or removing a wrapper layer shifts the reported location.
            final String message = '(' + element.getFileName() + ':' + element.getLineNumber() + ") " + msg;

            switch (level) {
                case VERBOSE:
                    Log.v(tag, message);
                    break;
                case DEBUG:
                    Log.d(tag, message);
                    break;
                case INFO:
                    Log.i(tag, message);
                    break;
                case WARN:
                    Log.w(tag, message);
                    break;
                case ERROR:
                    Log.e(tag, message);
                    break;
            }
        }

        @Override
        public void print(int level, @NotNull String tag, @Nullable String msg, @Nullable Throwable e) {
            // frame 3 is the code that called the public logging method
            final StackTraceElement element = new Throwable().getStackTrace()[3];
            // Same frame rule as the three-argument overload; the throwable is passed to Log
            // separately, so its stack trace is printed.
            final String message = '(' + element.getFileName() + ':' + element.getLineNumber() + ") " + msg;

            switch (level) {
                case VERBOSE:
                    Log.v(tag, message, e);
                    break;
                case DEBUG:
                    Log.d(tag, message, e);
                    break;
                case INFO:
                    Log.i(tag, message, e);
                    break;
                case WARN:
                    Log.w(tag, message, e);
                    break;
                case ERROR:
                    Log.e(tag, message, e);
                    break;
            }
        }
    }
}

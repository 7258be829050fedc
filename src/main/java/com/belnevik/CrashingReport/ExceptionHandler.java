package com.belnevik.CrashingReport;

import android.app.Activity;

import com.belnevik.async.AsynctaskError;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.TimeUnit;

/**
 * Sends the stack trace of an uncaught exception as an error report, then ends the process.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final String activityName;

    public ExceptionHandler(Activity context) {
        this(context, context.getClass().getSimpleName());
    }

    public ExceptionHandler(Activity context, String activityName) {
        this.activityName = activityName;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        StringWriter stackTrace = new StringWriter();
        exception.printStackTrace(new PrintWriter(stackTrace));
        AsynctaskError.activity_name = activityName;
        AsynctaskError.error = stackTrace.toString();
        try {
            // waits for the report, as the process ends right after
            new AsynctaskError().execute("ErrorLog").get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

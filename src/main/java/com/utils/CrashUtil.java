package com.utils;

import android.content.Context;

import java.io.File;
import java.io.PrintWriter;

/**
 * Writes the stack trace of an uncaught exception to crash-&lt;time&gt;.log in the app's files dir,
 * then hands the exception on to the previous handler.
 */
public class CrashUtil implements Thread.UncaughtExceptionHandler {

    private static final CrashUtil instance = new CrashUtil();

    private Context context;
    private Thread.UncaughtExceptionHandler previousHandler;

    private CrashUtil() {
    }

    public static CrashUtil getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        // A second init (a new Application in the same process) must not chain to itself.
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previousHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        File file = new File(context.getFilesDir(), "crash-" + System.currentTimeMillis() + ".log");
        try {
            PrintWriter writer = new PrintWriter(file, "UTF-8");
            ex.printStackTrace(writer);
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }
    }
}

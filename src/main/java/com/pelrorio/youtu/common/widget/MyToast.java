/*
 * Wraps Android toasts. show makes a new toast on every call, while systemNotice keeps the last
 * notice in a static field so the next one can cancel it first.
 */
package com.pelrorio.youtu.common.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toasts: show is a one-off toast; systemNotice replaces the notice still on screen.
 */
public class MyToast {
    /**
     * Shared by every MyToast, so a notice from any screen replaces the one before it.
     */
    private static Toast current;
    private final Context context;

    private MyToast(Context context) {
        // Holds the application context, so the instance keeps no reference to the calling
        // activity.
        this.context = context.getApplicationContext();
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static MyToast getToast(Context context) {
        return new MyToast(context);
    }

    public void systemNotice(String msg) {
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        current.show();
    }
}

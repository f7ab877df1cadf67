/*
 * Wraps AlertDialog.Builder. builder(widthScale) creates the builder and must come first, the
 * setters fill it, and show() builds and shows the dialog, then resizes its window to a share of
 * the screen width.
 */
package com.pelrorio.youtu.me.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

/**
 * A message with up to two buttons; a button closes the dialog and then runs its listener.
 */
public class MyAlertDialog {
    private final Context context;
    private AlertDialog.Builder builder;
    private float widthScale;

    public MyAlertDialog(Context context) {
        this.context = context;
    }

    /** widthScale: the dialog's share of the screen width, e.g. "0.85". */
    public MyAlertDialog builder(String widthScale) {
        builder = new AlertDialog.Builder(context);
        // Float.parseFloat throws on text that is not a number, so the scale must be given as
        // digits.
        this.widthScale = Float.parseFloat(widthScale);
        return this;
    }

    public MyAlertDialog setMsg(String msg) {
        builder.setMessage(msg);
        return this;
    }

    public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        builder.setPositiveButton(text, click(listener));
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        builder.setNegativeButton(text, click(listener));
        return this;
    }

    /**
     * Returns nothing, unlike the other setters, so it cannot sit inside a call chain.
     */
    public void setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
    }

    public void show() {
        AlertDialog dialog = builder.show();
        // Set after showing, on the window the builder just created; with a 1080-pixel-wide screen
        // and "0.85" the width is 918 pixels.
        dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * widthScale),
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private static DialogInterface.OnClickListener click(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(((AlertDialog) dialog).getButton(which));
            }
        };
    }
}

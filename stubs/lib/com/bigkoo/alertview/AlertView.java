// Stand-in for the Android-AlertView library (com.bigkoo.alertview): only the members this app calls.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * An alert shown as an android.app.AlertDialog. Items are the destructive ones then the others; their
 * positions are 0, 1, ... and cancel is {@link #CANCELPOSITION}. The dialog buttons are positive = item 0,
 * neutral = item 1, negative = cancel. A click dismisses the dialog and then calls the listener.
 */
public class AlertView {
    public enum Style {
        Alert
    }

    public static final int CANCELPOSITION = -1;

    private final String title;
    private final String msg;
    private final String cancel;
    private final List<String> items = new ArrayList<>();
    private final Context context;
    private final OnItemClickListener onItemClickListener;
    private OnDismissListener onDismissListener;
    private boolean cancelable = true;
    private AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        if (destructive != null) for (String s : destructive) items.add(s);
        if (others != null) for (String s : others) items.add(s);
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public AlertView setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AlertView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public void show() {
        if (isShowing()) return;
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) b.setTitle(title);
        if (!TextUtils.isEmpty(msg)) b.setMessage(msg);
        if (items.size() > 0) b.setPositiveButton(items.get(0), click(0));
        // The stub gives buttons to only the first two items and drops the rest, unlike the
        // library, whose Alert style shows more than two as a list.
        if (items.size() > 1) b.setNeutralButton(items.get(1), click(1));
        if (!TextUtils.isEmpty(cancel)) b.setNegativeButton(cancel, click(CANCELPOSITION));
        b.setCancelable(cancelable);
        dialog = b.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (onDismissListener != null) onDismissListener.onDismiss(AlertView.this);
            }
        });
        dialog.show();
    }

    private DialogInterface.OnClickListener click(final int position) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
                if (onItemClickListener != null) onItemClickListener.onItemClick(AlertView.this, position);
            }
        };
    }

    public void dismiss() {
        if (isShowing()) dialog.dismiss();
    }

    private boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}

/*
 * Builds in code, without a layout file, a title-less dialog that shows a spinner and a message
 * side by side, and returns it for the caller to show and dismiss.
 */
package com.pelrorio.youtu.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingUtil {

    /**
     * A modal waiting dialog that shows msg beside a spinner. width and height are in pixels, 0
     * for the dialog's own size.
     */
    public static Dialog createLoadingDialog(Context context, String msg, int width, int height, boolean cancelable) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Padding values are raw pixels, so the spacing does not scale with screen density.
        layout.setPadding(40, 30, 40, 30);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setPadding(30, 0, 0, 0);
        layout.addView(text);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        // Both sizes must be positive; for example width 400 with height 0 is ignored, and the
        // dialog keeps its default size.
        if (width > 0 && height > 0) {
            dialog.getWindow().setLayout(width, height);
        }
        // Returned unshown, so the caller must call show() and later dismiss() itself.
        return dialog;
    }
}

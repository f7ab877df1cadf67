/*
 * Builds the sheet in code. builder() creates the dialog, a scrolling column for the items and the
 * cancel row, and every other method works on those, so builder() has to run first or the others
 * meet null fields. addSheetItem appends a row whose tap closes the dialog and then calls the
 * listener with the row's number and text. show() displays the sheet pinned to the bottom at full
 * width.
 */
package com.pelrorio.youtu.me.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A sheet of choices at the bottom of the screen, with a cancel row. Items are numbered from 1 in
 * the order they are added.
 */
public class ActionSheetDialog {
    public enum SheetItemColor {
        Blue, Red
    }

    public interface OnSheetItemClickListener {
        void onClick(int which, String name);
    }

    private final Context context;
    /**
     * Set by builder() and null before it, as are items and cancel.
     */
    private Dialog dialog;
    private LinearLayout items;
    private TextView cancel;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /** The class switcher passes a sheet type; every type shows the same sheet. */
    public ActionSheetDialog(Context context, String type) {
        this(context);
    }

    public ActionSheetDialog builder() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.parseColor("#F2F2F2"));
        ScrollView scroll = new ScrollView(context);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(items);
        layout.addView(scroll);
        cancel = row("取消", Color.parseColor("#333333"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Added after the scroll view, so the cancel row stays under the items even when they
        // scroll.
        layout.addView(cancel);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** Hides the cancel row. */
    public ActionSheetDialog delCancel() {
        cancel.setVisibility(View.GONE);
        return this;
    }

    public ActionSheetDialog addSheetItem(final String name, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Numbered from the current child count, so the first item added gets 1 and the third gets
        // 3; nothing here removes items, so the numbers stay unique.
        final int which = items.getChildCount() + 1;
        TextView item = row(name, color == SheetItemColor.Red ? Color.RED : Color.parseColor("#037BFF"));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the sheet before the listener runs; with a null listener the tap only
                // closes it.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(which, name);
                }
            }
        });
        items.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView row(String text, int color) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(17);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(Color.WHITE);
        // Padding is in pixels, 30 above and 30 below the text.
        row.setPadding(0, 30, 0, 30);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 1px top margin lets the grey column background show between the white rows as a
        // divider line.
        params.topMargin = 1;
        row.setLayoutParams(params);
        return row;
    }
}

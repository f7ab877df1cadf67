// Stand-in for the MVCHelper 1.x library (com.shizhefei.mvc): only the members this app calls.
package com.shizhefei.mvc;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows another view in the place of a "switch view": the other view is added to the same parent right
 * after it, with a copy of its layout params, and the switch view is set GONE. restore() undoes it.
 * Nothing happens when the switch view has no parent or the parent refuses a second child.
 */
public class SwitchViewHelper {
    private final View switchView;
    private View shown;

    public SwitchViewHelper(View switchView) {
        this.switchView = switchView;
    }

    public Context getContext() {
        return switchView.getContext();
    }

    public void show(View view) {
        if (view == shown || !(switchView.getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) switchView.getParent();
        if (shown != null) {
            parent.removeView(shown);
            shown = null;
        }
        if (view == null || view == switchView) {
            switchView.setVisibility(View.VISIBLE);
            return;
        }
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        ViewGroup.LayoutParams params = switchView.getLayoutParams();
        try {
            int index = parent.indexOfChild(switchView) + 1;
            if (params != null) parent.addView(view, index, copy(params));
            else parent.addView(view, index);
        } catch (RuntimeException e) {
            return;
        }
        switchView.setVisibility(View.GONE);
        shown = view;
    }

    public void restore() {
        show(null);
    }

    private static ViewGroup.LayoutParams copy(ViewGroup.LayoutParams p) {
        for (Class<?> c = p.getClass(); c != null && ViewGroup.LayoutParams.class.isAssignableFrom(c); c = c.getSuperclass()) {
            try {
                return (ViewGroup.LayoutParams) p.getClass().getConstructor(c).newInstance(p);
            } catch (Exception ignored) {
                // try the next super type
            }
        }
        return p;
    }
}

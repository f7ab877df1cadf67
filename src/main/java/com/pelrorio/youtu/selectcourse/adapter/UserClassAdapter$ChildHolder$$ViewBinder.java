/*
 * Binds the two text views of a child row holder by resource id and returns an unbinder that later
 * sets them back to null. Call bind before the fields are read, and call unbind at most once.
 */
package com.pelrorio.youtu.selectcourse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.qiye.gaotu.R;

public class UserClassAdapter$ChildHolder$$ViewBinder<T extends UserClassAdapter.ChildHolder> implements ViewBinder<T> {
  /**
   * Each required lookup fails if the id is missing from source. The quoted string names the field
   * in that failure message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_bc_name, "field 'tvBcName'");
    target.tvBcName = finder.castView(view, R.id.tv_bc_name, "field 'tvBcName'");
    view = finder.findRequiredView(source, R.id.tv_bc_info, "field 'tvBcInfo'");
    target.tvBcInfo = finder.castView(view, R.id.tv_bc_info, "field 'tvBcInfo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UserClassAdapter.ChildHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means the bindings were already cleared, so a second unbind throws instead
      // of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvBcName = null;
      target.tvBcInfo = null;
    }
  }
}

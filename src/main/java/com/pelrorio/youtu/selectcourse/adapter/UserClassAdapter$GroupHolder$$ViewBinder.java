/*
 * Binds the four views of a group row holder by resource id: class name, term info, score and the
 * select-course control. It returns an unbinder that clears those same four fields, and a second
 * unbind call throws.
 */
package com.pelrorio.youtu.selectcourse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.qiye.gaotu.R;

public class UserClassAdapter$GroupHolder$$ViewBinder<T extends UserClassAdapter.GroupHolder> implements ViewBinder<T> {
  /**
   * Lookups run in field order, and any missing id stops binding with an error naming that field,
   * so the fields after it are left unset.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, R.id.tv_class_name, "field 'tvClassName'");
    view = finder.findRequiredView(source, R.id.tv_term_info, "field 'tvTermInfo'");
    target.tvTermInfo = finder.castView(view, R.id.tv_term_info, "field 'tvTermInfo'");
    view = finder.findRequiredView(source, R.id.tv_class_score, "field 'tvClassScore'");
    target.tvClassScore = finder.castView(view, R.id.tv_class_score, "field 'tvClassScore'");
    view = finder.findRequiredView(source, R.id.btn_selectcourse, "field 'btnSelectcourse'");
    // The control is cast to the holder's TextView field type, so the layout view only has to be a
    // TextView.
    target.btnSelectcourse = finder.castView(view, R.id.btn_selectcourse, "field 'btnSelectcourse'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target until unbind, then drops it so the holder can be released and repeat calls
   * are detected.
   */
  protected static class InnerUnbinder<T extends UserClassAdapter.GroupHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvClassName = null;
      target.tvTermInfo = null;
      target.tvClassScore = null;
      target.btnSelectcourse = null;
    }
  }
}

/*
 * Connects GraduationNoticeActivity's annotated fields to views in its layout and releases them
 * later. bind walks the ids in field order and fails when any view is missing or of the wrong
 * type. Only the back container gets a click listener, which calls target.onClick(). The
 * InnerUnbinder returned by bind holds that container so unbind can detach the listener and then
 * null every bound field. After the first unbind the target reference is gone, and any further
 * call throws.
 */
package com.pelrorio.youtu.userscore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import io.vov.vitamio.R;

public class GraduationNoticeActivity$$ViewBinder<T extends GraduationNoticeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass binder can supply its own InnerUnbinder that
    // clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description strings appear only in the error raised when a view cannot be found or cast,
    // and they name the field to check in the layout.
    view = finder.findRequiredView(source, R.id.iv_back_button, "field 'ivBackButton'");
    target.ivBackButton = finder.castView(view, R.id.iv_back_button, "field 'ivBackButton'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_top_back_button, "field 'tvTopBackButton'");
    target.tvTopBackButton = finder.castView(view, net.qiye.gaotu.R.id.tv_top_back_button, "field 'tvTopBackButton'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.rl_back_button, "field 'rlBackButton' and method 'onClick'");
    target.rlBackButton = finder.castView(view, net.qiye.gaotu.R.id.rl_back_button, "field 'rlBackButton'");
    unbinder.rlBackButtonView = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, net.qiye.gaotu.R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_button_right, "field 'tvButtonRight'");
    target.tvButtonRight = finder.castView(view, net.qiye.gaotu.R.id.tv_button_right, "field 'tvButtonRight'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.iv_right_button, "field 'ivRightButton'");
    target.ivRightButton = finder.castView(view, net.qiye.gaotu.R.id.iv_right_button, "field 'ivRightButton'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.line_bottom, "field 'lineBottom'");
    // lineBottom is typed as View, so the found view is stored without castView.
    target.lineBottom = view;
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, net.qiye.gaotu.R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_wait, "field 'tvWait'");
    target.tvWait = finder.castView(view, net.qiye.gaotu.R.id.tv_wait, "field 'tvWait'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.rl_start_one, "field 'rlStartOne'");
    target.rlStartOne = finder.castView(view, net.qiye.gaotu.R.id.rl_start_one, "field 'rlStartOne'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.rl_start_two, "field 'rlStartTwo'");
    target.rlStartTwo = finder.castView(view, net.qiye.gaotu.R.id.rl_start_two, "field 'rlStartTwo'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_note, "field 'tvNote'");
    target.tvNote = finder.castView(view, net.qiye.gaotu.R.id.tv_note, "field 'tvNote'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_classname, "field 'tvClassname'");
    target.tvClassname = finder.castView(view, net.qiye.gaotu.R.id.tv_classname, "field 'tvClassname'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GraduationNoticeActivity> implements Unbinder {
    private T target;

    View rlBackButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target passed here is the one captured at construction, and it is cleared only after
      // every field has been nulled.
      unbind(target);
      target = null;
    }

    /**
     * The back container is the only view that had a listener, so it is the only view touched here
     * besides nulling fields. The other views keep whatever state the activity left on them.
     */
    protected void unbind(T target) {
      target.ivBackButton = null;
      target.tvTopBackButton = null;
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      target.tvButtonRight = null;
      target.ivRightButton = null;
      target.lineBottom = null;
      target.tvNumber = null;
      target.tvWait = null;
      target.rlStartOne = null;
      target.rlStartTwo = null;
      target.tvNote = null;
      target.tvClassname = null;
    }
  }
}

/*
 * Wires CourseExamActivity's views and clicks. bind() looks up each required view in the source
 * and casts it into the activity's fields. It attaches debounced click listeners that forward to
 * the activity's onClick. The views that carry listeners are kept on the InnerUnbinder that bind()
 * returns. Calling unbind() on it later nulls the activity fields and removes those listeners, and
 * a second unbind() throws.
 */
package com.pelrorio.youtu.classroom.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import io.vov.vitamio.R;

/**
 * Binds the views and click handlers of {@link CourseExamActivity}.
 */
public class CourseExamActivity$$ViewBinder<T extends CourseExamActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be stored on it while
    // bind proceeds.
    CourseExamActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so every
    // view bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_back_button, "field 'ivBackButton'");
    target.ivBackButton = finder.castView(view, R.id.iv_back_button, "field 'ivBackButton'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_top_back_button, "field 'tvTopBackButton'");
    target.tvTopBackButton = finder.castView(view, net.qiye.gaotu.R.id.tv_top_back_button, "field 'tvTopBackButton'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.rl_back_button, "field 'rlBackButton' and method 'onClick'");
    target.rlBackButton = finder.castView(view, net.qiye.gaotu.R.id.rl_back_button, "field 'rlBackButton'");
    // Kept so that unbind() can clear the click listener
    unbinder.rlBackButtonView = view;
    // The same onClick receives every clickable view bound here and tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, net.qiye.gaotu.R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.iv_top_img, "field 'ivTopImg'");
    target.ivTopImg = finder.castView(view, net.qiye.gaotu.R.id.iv_top_img, "field 'ivTopImg'");
    // This view and the next are only click targets with no field in the activity, so the
    // unbinder's reference is the only one kept here for clearing their listeners.
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_button_right, "method 'onClick'");
    unbinder.buttonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_confirm_kaoshi, "method 'onClick'");
    unbinder.confirmKaoshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /** Creates the unbinder for the given target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new CourseExamActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /** Clears the bound fields and click listeners of the target. */
  protected static class InnerUnbinder<T extends CourseExamActivity> implements Unbinder {

    /** The target that this unbinder is linked to. */
    private T target;

    View rlBackButtonView;

    View buttonRightView;

    View confirmKaoshiView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind(); target is nulled just below, so the check trips on any
      // later call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Runs while target is still set; clearing the listeners drops the anonymous classes, each of
     * which captures the activity.
     */
    protected void unbind(T target) {
      target.ivBackButton = null;
      target.tvTopBackButton = null;
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      target.ivTopImg = null;
      buttonRightView.setOnClickListener(null);
      confirmKaoshiView.setOnClickListener(null);
    }
  }
}

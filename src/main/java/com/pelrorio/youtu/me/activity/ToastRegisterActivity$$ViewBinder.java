/*
 * Binds ToastRegisterActivity's views by resource id and wires its click handling, then returns an
 * unbinder that undoes both. bind looks up each required view in source, casts it to the field's
 * declared type and stores it on the target. The back-button row and the tvZhuce text also get a
 * debouncing click listener that forwards to target.onViewClicked, which tells the two apart by
 * view id. Those two views are also kept in InnerUnbinder, so unbind can detach their listeners
 * before the target fields are nulled.
 */
package com.pelrorio.youtu.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.qiye.gaotu.R;

public class ToastRegisterActivity$$ViewBinder<T extends ToastRegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // layout, so binding stops at the first missing view.
    view = finder.findRequiredView(source, io.vov.vitamio.R.id.iv_back_button, "field 'ivBackButton'");
    target.ivBackButton = finder.castView(view, io.vov.vitamio.R.id.iv_back_button, "field 'ivBackButton'");
    view = finder.findRequiredView(source, R.id.tv_top_back_button, "field 'tvTopBackButton'");
    target.tvTopBackButton = finder.castView(view, R.id.tv_top_back_button, "field 'tvTopBackButton'");
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    unbinder.rlBackButtonView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread runs the
    // re-enable step queued by the first, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight'");
    target.tvButtonRight = finder.castView(view, R.id.tv_button_right, "field 'tvButtonRight'");
    view = finder.findRequiredView(source, R.id.iv_right_button, "field 'ivRightButton'");
    target.ivRightButton = finder.castView(view, R.id.iv_right_button, "field 'ivRightButton'");
    view = finder.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    // Stored without castView because lineBottom is declared as a plain View.
    target.lineBottom = view;
    view = finder.findRequiredView(source, R.id.rl_start_one, "field 'rlStartOne'");
    target.rlStartOne = finder.castView(view, R.id.rl_start_one, "field 'rlStartOne'");
    view = finder.findRequiredView(source, R.id.tv_zhuce, "field 'tvZhuce' and method 'onViewClicked'");
    target.tvZhuce = finder.castView(view, R.id.tv_zhuce, "field 'tvZhuce'");
    unbinder.tvZhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_erweima_img, "field 'ivErweimaImg'");
    target.ivErweimaImg = finder.castView(view, R.id.iv_erweima_img, "field 'ivErweimaImg'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass of this binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ToastRegisterActivity> implements Unbinder {
    /**
     * Set to null by unbind(); a null target marks the bindings as already cleared.
     */
    private T target;

    /**
     * Kept apart from target.rlBackButton so the listener can still be removed after that field is
     * cleared or reassigned.
     */
    View rlBackButtonView;

    View tvZhuceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() call throws, because the first one already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivBackButton = null;
      target.tvTopBackButton = null;
      // The listener is removed through the saved view reference before the matching field is
      // nulled.
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      target.tvButtonRight = null;
      target.ivRightButton = null;
      target.lineBottom = null;
      target.rlStartOne = null;
      tvZhuceView.setOnClickListener(null);
      target.tvZhuce = null;
      target.ivErweimaImg = null;
    }
  }
}

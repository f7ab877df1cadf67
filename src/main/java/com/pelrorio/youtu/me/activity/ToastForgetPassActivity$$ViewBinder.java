/*
 * Binds the header, two layout blocks, a text link and an image view of ToastForgetPassActivity to
 * its fields by id. It sends clicks on the back layout and on tvZhaohuimima to the one
 * onViewClicked method, passing the clicked view so that method can tell the two apart by id. One
 * id comes from the imported io.vov.vitamio R class and the rest from net.qiye.gaotu.R, matching
 * the ids in the activity's annotations. The returned InnerUnbinder keeps both clickable views
 * and, on unbind, removes their listeners and clears every field.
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

import io.vov.vitamio.R;

public class ToastForgetPassActivity$$ViewBinder<T extends ToastForgetPassActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Resolved through the imported R class, not net.qiye.gaotu.R like the lookups below.
    // findRequiredView throws if the id is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_back_button, "field 'ivBackButton'");
    target.ivBackButton = finder.castView(view, R.id.iv_back_button, "field 'ivBackButton'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_top_back_button, "field 'tvTopBackButton'");
    target.tvTopBackButton = finder.castView(view, net.qiye.gaotu.R.id.tv_top_back_button, "field 'tvTopBackButton'");
    // The description names both the field and the method. It only appears in the error if the
    // view is missing.
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, net.qiye.gaotu.R.id.rl_back_button, "field 'rlBackButton'");
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. onViewClicked switches on its id to choose the action.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, net.qiye.gaotu.R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_button_right, "field 'tvButtonRight'");
    target.tvButtonRight = finder.castView(view, net.qiye.gaotu.R.id.tv_button_right, "field 'tvButtonRight'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.iv_right_button, "field 'ivRightButton'");
    target.ivRightButton = finder.castView(view, net.qiye.gaotu.R.id.iv_right_button, "field 'ivRightButton'");
    // lineBottom is declared as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.line_bottom, "field 'lineBottom'");
    target.lineBottom = view;
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.rl_start_one, "field 'rlStartOne'");
    target.rlStartOne = finder.castView(view, net.qiye.gaotu.R.id.rl_start_one, "field 'rlStartOne'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.rl_start_two, "field 'rlStartTwo'");
    target.rlStartTwo = finder.castView(view, net.qiye.gaotu.R.id.rl_start_two, "field 'rlStartTwo'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_zhaohuimima, "field 'tvZhaohuimima' and method 'onViewClicked'");
    target.tvZhaohuimima = finder.castView(view, net.qiye.gaotu.R.id.tv_zhaohuimima, "field 'tvZhaohuimima'");
    // Kept so unbind can remove this second listener.
    unbinder.zhaohuimimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the back button, so both clicks share one entry point.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.iv_erweima, "field 'ivErweima'");
    target.ivErweima = finder.castView(view, net.qiye.gaotu.R.id.iv_erweima, "field 'ivErweima'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ToastForgetPassActivity> implements Unbinder {
    private T target;
    View backButtonView;
    View zhaohuimimaView;
    protected InnerUnbinder(T target) {
      this.target = target;
    }
    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is cleared, for both clickable views.
     */
    protected void unbind(T target) {
      target.ivBackButton = null;
      target.tvTopBackButton = null;
      backButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      target.tvButtonRight = null;
      target.ivRightButton = null;
      target.lineBottom = null;
      target.rlStartOne = null;
      target.rlStartTwo = null;
      zhaohuimimaView.setOnClickListener(null);
      target.tvZhaohuimima = null;
      target.ivErweima = null;
    }
  }
}

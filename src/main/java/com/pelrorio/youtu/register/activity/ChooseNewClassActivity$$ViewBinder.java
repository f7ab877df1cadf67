/*
 * Binds the views of ChooseNewClassActivity's layout to the activity's fields and routes clicks on
 * its back button and its save button to onViewClicked. bind looks up each view by id, casts it to
 * the field's type and stores it on the target. For the two clickable views it also records the
 * view on the InnerUnbinder, so their listeners can be removed later. The returned InnerUnbinder
 * holds the target until unbind runs. unbind then nulls every bound field and clears both
 * listeners, and a second call throws.
 */
package com.pelrorio.youtu.register.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import io.vov.vitamio.R;

public class ChooseNewClassActivity$$ViewBinder<T extends ChooseNewClassActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so the clickable views can be recorded on it as
    // they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.iv_back_button, "field 'ivBackButton'");
    target.ivBackButton = finder.castView(view, R.id.iv_back_button, "field 'ivBackButton'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_top_back_button, "field 'tvTopBackButton'");
    target.tvTopBackButton = finder.castView(view, net.qiye.gaotu.R.id.tv_top_back_button, "field 'tvTopBackButton'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, net.qiye.gaotu.R.id.rl_back_button, "field 'rlBackButton'");
    // The view is kept here because target.rlBackButton is nulled on unbind, yet the listener set
    // below still has to be cleared through this reference.
    unbinder.rlBackButtonView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding one to the activity
    // with the clicked view, which onViewClicked switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, net.qiye.gaotu.R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_button_right, "field 'tvButtonRight'");
    target.tvButtonRight = finder.castView(view, net.qiye.gaotu.R.id.tv_button_right, "field 'tvButtonRight'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.iv_right_button, "field 'ivRightButton'");
    target.ivRightButton = finder.castView(view, net.qiye.gaotu.R.id.iv_right_button, "field 'ivRightButton'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.line_bottom, "field 'lineBottom'");
    // lineBottom is declared as a plain View, so no cast is needed.
    target.lineBottom = view;
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.rl_start_one, "field 'rlStartOne'");
    target.rlStartOne = finder.castView(view, net.qiye.gaotu.R.id.rl_start_one, "field 'rlStartOne'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_zhuce, "field 'tvZhuce' and method 'onViewClicked'");
    target.tvZhuce = finder.castView(view, net.qiye.gaotu.R.id.tv_zhuce, "field 'tvZhuce'");
    // Recorded for the same reason as rlBackButtonView, since tvZhuce also gets a listener.
    unbinder.tvZhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.iv_erweima_img, "field 'ivErweimaImg'");
    target.ivErweimaImg = finder.castView(view, net.qiye.gaotu.R.id.iv_erweima_img, "field 'ivErweimaImg'");
    return unbinder;
  }

  /**
   * Kept as an overridable hook so a subclass can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseNewClassActivity> implements Unbinder {
    private T target;

    View rlBackButtonView;

    View tvZhuceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound marker, so unbind works only once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivBackButton = null;
      target.tvTopBackButton = null;
      // Listeners are removed through the stored views, because the target's fields are being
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

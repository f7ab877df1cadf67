/*
 * Wires AddInvoiceActivity's annotated fields to views in its inflated layout, and undoes that
 * wiring on request. bind looks up each required view by id, casts it to the field's type and
 * stores it on the target. The back container and the confirm button also get a debouncing click
 * listener that forwards to target.onViewClicked. The returned InnerUnbinder keeps those two views
 * so unbind can detach their listeners and then null every bound field. bind must run before
 * unbind, and unbind may run only once.
 */
package com.pelrorio.youtu.userscore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import io.vov.vitamio.R;

public class AddInvoiceActivity$$ViewBinder<T extends AddInvoiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that the two clickable views can be recorded on it while
    // binding goes on.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent
    // from source, and castView does the same when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.iv_back_button, "field 'ivBackButton'");
    target.ivBackButton = finder.castView(view, R.id.iv_back_button, "field 'ivBackButton'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_top_back_button, "field 'tvTopBackButton'");
    target.tvTopBackButton = finder.castView(view, net.qiye.gaotu.R.id.tv_top_back_button, "field 'tvTopBackButton'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, net.qiye.gaotu.R.id.rl_back_button, "field 'rlBackButton'");
    unbinder.rlBackButtonView = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick double tap cannot run onViewClicked twice in a row.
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
    // lineBottom is declared as a plain View, so the found view is stored without castView.
    target.lineBottom = view;
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.et_taitou, "field 'etTaitou'");
    target.etTaitou = finder.castView(view, net.qiye.gaotu.R.id.et_taitou, "field 'etTaitou'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.iv_fapiao_delete, "field 'ivFapiaoDelete'");
    target.ivFapiaoDelete = finder.castView(view, net.qiye.gaotu.R.id.iv_fapiao_delete, "field 'ivFapiaoDelete'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.et_shibiehao, "field 'etShibiehao'");
    target.etShibiehao = finder.castView(view, net.qiye.gaotu.R.id.et_shibiehao, "field 'etShibiehao'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = finder.castView(view, net.qiye.gaotu.R.id.tv_sure, "field 'tvSure'");
    unbinder.tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddInvoiceActivity> implements Unbinder {
    private T target;

    View rlBackButtonView;

    View tvSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag, so a second unbind finds it null and throws instead of
      // touching released fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views held on the unbinder, so removal does not depend on
     * the target fields being nulled in the same pass.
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
      target.etTaitou = null;
      target.ivFapiaoDelete = null;
      target.etShibiehao = null;
      tvSureView.setOnClickListener(null);
      target.tvSure = null;
    }
  }
}

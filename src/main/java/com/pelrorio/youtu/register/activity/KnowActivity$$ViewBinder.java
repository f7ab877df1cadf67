/*
 * Wires KnowActivity's view fields to the views in its layout and connects a click on the back
 * container to the activity's onClick. bind looks up each id, casts the view to the field's type
 * and assigns it, keeping the one clickable view in an InnerUnbinder. That unbinder is returned to
 * the caller. Its unbind may be called once: it removes the click listener and sets every bound
 * field back to null.
 */
package com.pelrorio.youtu.register.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import io.vov.vitamio.R;

public class KnowActivity$$ViewBinder<T extends KnowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // each listed id must exist in the layout. castView then checks the view against the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.iv_back_button, "field 'ivBackButton'");
    target.ivBackButton = finder.castView(view, R.id.iv_back_button, "field 'ivBackButton'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_top_back_button, "field 'tvTopBackButton'");
    target.tvTopBackButton = finder.castView(view, net.qiye.gaotu.R.id.tv_top_back_button, "field 'tvTopBackButton'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.rl_back_button, "field 'rlBackButton' and method 'onClick'");
    target.rlBackButton = finder.castView(view, net.qiye.gaotu.R.id.rl_back_button, "field 'rlBackButton'");
    // Kept so unbind can still detach the listener from this exact view after the rlBackButton
    // field has been cleared.
    unbinder.rlBackButtonView = view;
    // The debouncing listener ignores taps that arrive before an earlier tap has been handled, so
    // a quick double tap calls onClick once.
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
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, net.qiye.gaotu.R.id.webView, "field 'webView'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends KnowActivity> implements Unbinder {
    private T target;

    View rlBackButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target field doubles as the bound flag: null means unbind already ran, so a second
      // call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing the listener drops the anonymous handler, which holds a reference to the activity.
     * Only after that are the fields nulled.
     */
    protected void unbind(T target) {
      target.ivBackButton = null;
      target.tvTopBackButton = null;
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      target.tvButtonRight = null;
      target.ivRightButton = null;
      target.webView = null;
    }
  }
}

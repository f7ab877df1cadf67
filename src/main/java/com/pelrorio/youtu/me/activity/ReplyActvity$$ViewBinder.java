/*
 * Connects the reply screen's views to ReplyActvity fields by resource id and attaches debounced
 * click handlers. bind looks up each required view and casts it into its target field. For the
 * publish button and the back layout it also keeps the raw view in the unbinder, so unbind can
 * later detach their listeners. The returned unbinder holds the target until unbind is called
 * once; a second call throws.
 */
package com.pelrorio.youtu.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.qiye.gaotu.R;

public class ReplyActvity$$ViewBinder<T extends ReplyActvity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tv_top_back_button, "field 'backTextView'");
    target.backTextView = finder.castView(view, R.id.tv_top_back_button, "field 'backTextView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.tv_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.tv_button_right, "field 'confirmTextView' and method 'onClick'");
    target.confirmTextView = finder.castView(view, R.id.tv_button_right, "field 'confirmTextView'");
    // The raw view is stored so unbind can clear its listener after confirmTextView has been
    // nulled.
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.edt_reply, "field 'replyEdt'");
    target.replyEdt = finder.castView(view, R.id.edt_reply, "field 'replyEdt'");
    // This id comes from the vitamio library's R class rather than the app's, so the layout must
    // contain a view under that library id.
    view = finder.findRequiredView(source, io.vov.vitamio.R.id.iv_back_button, "field 'ivBackButton'");
    target.ivBackButton = finder.castView(view, io.vov.vitamio.R.id.iv_back_button, "field 'ivBackButton'");
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'ClickBack'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickBack();
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ReplyActvity> implements Unbinder {
    private T target;

    View confirmView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call fails here instead of touching
      // already cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.backTextView = null;
      target.titleTextView = null;
      confirmView.setOnClickListener(null);
      target.confirmTextView = null;
      target.replyEdt = null;
      target.ivBackButton = null;
      backView.setOnClickListener(null);
      target.rlBackButton = null;
    }
  }
}

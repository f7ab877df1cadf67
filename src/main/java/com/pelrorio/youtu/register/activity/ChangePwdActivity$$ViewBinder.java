/*
 * Connects ChangePwdActivity's view fields to the views found by resource id, and disconnects them
 * later. bind looks up each view through the Finder, casts it to the field's type and stores it on
 * the target. For the confirm button it also keeps the view in an InnerUnbinder and installs a
 * debouncing click listener that calls the activity's onClick. The returned InnerUnbinder is meant
 * to be used once: its unbind removes that listener and clears every bound field.
 */
package com.pelrorio.youtu.register.activity;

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

public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that the click-bearing view can be recorded on
    // it while binding goes on.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, io.vov.vitamio.R.id.iv_back_button, "field 'ivBackButton'");
    target.ivBackButton = finder.castView(view, io.vov.vitamio.R.id.iv_back_button, "field 'ivBackButton'");
    view = finder.findRequiredView(source, R.id.tv_top_back_button, "field 'tvTopBackButton'");
    target.tvTopBackButton = finder.castView(view, R.id.tv_top_back_button, "field 'tvTopBackButton'");
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // findRequiredView fails with the quoted description if the inflated layout lacks this id, so
    // every id looked up here must exist in the activity's content.
    view = finder.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight' and method 'onClick'");
    target.tvButtonRight = finder.castView(view, R.id.tv_button_right, "field 'tvButtonRight'");
    // Kept on the unbinder so that unbind can still reach the view to remove its listener after
    // the target field has been nulled.
    unbinder.tvButtonRightView = view;
    // A DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap on the confirm button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right_button, "field 'ivRightButton'");
    target.ivRightButton = finder.castView(view, R.id.iv_right_button, "field 'ivRightButton'");
    view = finder.findRequiredView(source, R.id.edt_forget_pw_new, "field 'edtForgetPwNew'");
    target.edtForgetPwNew = finder.castView(view, R.id.edt_forget_pw_new, "field 'edtForgetPwNew'");
    view = finder.findRequiredView(source, R.id.edt_forget_pw_confirm, "field 'edtForgetPwConfirm'");
    target.edtForgetPwConfirm = finder.castView(view, R.id.edt_forget_pw_confirm, "field 'edtForgetPwConfirm'");
    return unbinder;
  }

  /**
   * Overridable hook so that a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChangePwdActivity> implements Unbinder {
    private T target;

    View tvButtonRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // After the first call target is null, so a second unbind throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listener is removed before the fields are nulled, so the button no longer holds a
     * callback into the activity.
     */
    protected void unbind(T target) {
      target.ivBackButton = null;
      target.tvTopBackButton = null;
      target.rlBackButton = null;
      target.tvTitle = null;
      tvButtonRightView.setOnClickListener(null);
      target.tvButtonRight = null;
      target.ivRightButton = null;
      target.edtForgetPwNew = null;
      target.edtForgetPwConfirm = null;
    }
  }
}

/*
 * Binds ChooseClassActivity's fields to the views in its layout and clears them later. bind
 * fetches each required view by id, casts it to the field's type and assigns it. The back
 * container and tvZhuce also get debouncing listeners that pass the clicked view to onViewClicked,
 * which tells them apart by id. Both click views are saved on the InnerUnbinder so that unbind can
 * detach their listeners before nulling every field.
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

import net.qiye.gaotu.R;

public class ChooseClassActivity$$ViewBinder<T extends ChooseClassActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, io.vov.vitamio.R.id.iv_back_button, "field 'ivBackButton'");
    target.ivBackButton = finder.castView(view, io.vov.vitamio.R.id.iv_back_button, "field 'ivBackButton'");
    view = finder.findRequiredView(source, R.id.tv_top_back_button, "field 'tvTopBackButton'");
    target.tvTopBackButton = finder.castView(view, R.id.tv_top_back_button, "field 'tvTopBackButton'");
    // This view is both a field and a click source, so the description names both for the error
    // raised when the view is missing.
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    unbinder.rlBackButtonView = view;
    // Same handler as tvZhuce below; p0 is the clicked view, and its id selects the branch in
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight'");
    target.tvButtonRight = finder.castView(view, R.id.tv_button_right, "field 'tvButtonRight'");
    view = finder.findRequiredView(source, R.id.iv_right_button, "field 'ivRightButton'");
    target.ivRightButton = finder.castView(view, R.id.iv_right_button, "field 'ivRightButton'");
    view = finder.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    // No castView is needed because the field's declared type is View itself.
    target.lineBottom = view;
    view = finder.findRequiredView(source, R.id.rl_start_one, "field 'rlStartOne'");
    target.rlStartOne = finder.castView(view, R.id.rl_start_one, "field 'rlStartOne'");
    view = finder.findRequiredView(source, R.id.tv_zhuce, "field 'tvZhuce' and method 'onViewClicked'");
    target.tvZhuce = finder.castView(view, R.id.tv_zhuce, "field 'tvZhuce'");
    unbinder.tvZhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_erweima_img, "field 'ivErweimaImg'");
    target.ivErweimaImg = finder.castView(view, R.id.iv_erweima_img, "field 'ivErweimaImg'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an InnerUnbinder that clears extra state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target reference until unbind; after that target is null and a repeated unbind
   * throws.
   */
  protected static class InnerUnbinder<T extends ChooseClassActivity> implements Unbinder {
    private T target;

    View rlBackButtonView;

    View tvZhuceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved view references, which stay usable even though the
     * matching target fields are nulled right after.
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
      target.rlStartOne = null;
      tvZhuceView.setOnClickListener(null);
      target.tvZhuce = null;
      target.ivErweimaImg = null;
    }
  }
}

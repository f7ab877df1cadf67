/*
 * Binds SystemMessageActivity's header views and message list to its fields, and hooks two clicks:
 * the back layout goes to clickBack and the right-hand text goes to onClick. bind finds each view
 * by id, casts it to the field's type and stores it on the target. The returned InnerUnbinder
 * keeps the two clickable views, so unbind can remove their listeners and clear every field. bind
 * must run after the layout is set, because each lookup is required to find its view.
 */
package com.pelrorio.youtu.me.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import net.qiye.gaotu.R;

public class SystemMessageActivity$$ViewBinder<T extends SystemMessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_back_button, "field 'tvTopBackButton'");
    target.tvTopBackButton = finder.castView(view, R.id.tv_top_back_button, "field 'tvTopBackButton'");
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'clickBack'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    // unbind needs this view object to remove the listener set just below.
    unbinder.backButtonView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap runs
    // clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.pullToRefreshListView_message, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, R.id.pullToRefreshListView_message, "field 'pullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight' and method 'onClick'");
    target.tvButtonRight = finder.castView(view, R.id.tv_button_right, "field 'tvButtonRight'");
    // Kept for the same reason as backButtonView, for the listener that calls onClick.
    unbinder.rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, and owns the references needed to remove listeners.
   */
  protected static class InnerUnbinder<T extends SystemMessageActivity> implements Unbinder {
    private T target;
    View backButtonView;
    View rightButtonView;
    protected InnerUnbinder(T target) {
      this.target = target;
    }
    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes each listener before clearing the matching field, so no click can reach a target
     * whose views are gone.
     */
    protected void unbind(T target) {
      target.tvTopBackButton = null;
      backButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      target.pullToRefreshListView = null;
      rightButtonView.setOnClickListener(null);
      target.tvButtonRight = null;
    }
  }
}

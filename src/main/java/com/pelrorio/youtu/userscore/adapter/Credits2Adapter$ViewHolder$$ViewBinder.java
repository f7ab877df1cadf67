/*
 * Fills the view fields of a Credits2Adapter row holder from an inflated row and clears them
 * again. bind looks up each required view by its resource id, casts it to the field's type and
 * stores it on the target. It then returns an unbinder holding that same target. Calling unbind on
 * that unbinder sets every field that bind filled back to null, and it can be called only once.
 */
package com.pelrorio.youtu.userscore.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrorio.youtu.common.xlistview.ListViewForScrollView;

import net.qiye.gaotu.R;

/**
 * ViewBinding for {@link Credits2Adapter.ViewHolder}
 */
public class Credits2Adapter$ViewHolder$$ViewBinder<T extends Credits2Adapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Every lookup is required, so the row layout must contain all nine ids. The description string
   * passed with each id names the field when the Finder reports a missing view or a wrong type.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_classTitle, "field 'tvClassTitle'");
    target.tvClassTitle = finder.castView(view, R.id.tv_classTitle, "field 'tvClassTitle'");
    view = finder.findRequiredView(source, R.id.tv_isDaBiao, "field 'tvIsDaBiao'");
    target.tvIsDaBiao = finder.castView(view, R.id.tv_isDaBiao, "field 'tvIsDaBiao'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne'");
    target.llOne = finder.castView(view, R.id.ll_one, "field 'llOne'");
    view = finder.findRequiredView(source, R.id.tv_dabiao1, "field 'tvDabiao1'");
    target.tvDabiao1 = finder.castView(view, R.id.tv_dabiao1, "field 'tvDabiao1'");
    view = finder.findRequiredView(source, R.id.tv_dabiao2, "field 'tvDabiao2'");
    target.tvDabiao2 = finder.castView(view, R.id.tv_dabiao2, "field 'tvDabiao2'");
    view = finder.findRequiredView(source, R.id.tv_dabiao3, "field 'tvDabiao3'");
    target.tvDabiao3 = finder.castView(view, R.id.tv_dabiao3, "field 'tvDabiao3'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.lv_item_credits_list, "field 'lvItemCreditsList'");
    target.lvItemCreditsList = finder.castView(view, R.id.lv_item_credits_list, "field 'lvItemCreditsList'");
    view = finder.findRequiredView(source, R.id.ll_toAdd, "field 'll_toAdd'");
    target.ll_toAdd = finder.castView(view, R.id.ll_toAdd, "field 'll_toAdd'");
    return unbinder;
  }

  /**
   * Kept as its own method so a subclass can return an unbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Credits2Adapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so that the guard and the clearing always run together. A second call throws
     * instead of touching a holder that was already cleared.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the bindings as cleared and stops the unbinder from keeping
      // the holder alive.
      target = null;
    }

    /**
     * Sets back to null exactly the fields that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.tvClassTitle = null;
      target.tvIsDaBiao = null;
      target.llOne = null;
      target.tvDabiao1 = null;
      target.tvDabiao2 = null;
      target.tvDabiao3 = null;
      target.tvNotice = null;
      target.lvItemCreditsList = null;
      target.ll_toAdd = null;
    }
  }
}

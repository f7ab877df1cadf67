/*
 * Fills the twelve view fields of a CreditsAdapter row holder from an inflated row and clears them
 * again. bind finds each view by its resource id, casts all but one of them to the field's type
 * and stores it on the target. It then returns an unbinder holding that target. Calling unbind
 * once sets the same twelve fields to null, and a second call throws.
 */
package com.pelrorio.youtu.userscore.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.qiye.gaotu.R;

/**
 * ViewBinding for {@link CreditsAdapter.ViewHolder}
 */
public class CreditsAdapter$ViewHolder$$ViewBinder<T extends CreditsAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each field needs its id to be present in the row layout. The string passed with each id names
   * the field when a lookup or a cast is reported as failing.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_credits_item_class, "field 'tvCreditsItemClass'");
    target.tvCreditsItemClass = finder.castView(view, R.id.tv_credits_item_class, "field 'tvCreditsItemClass'");
    view = finder.findRequiredView(source, R.id.tv_credits_item_xuefen_number, "field 'tvCreditsItemXuefenNumber'");
    target.tvCreditsItemXuefenNumber = finder.castView(view, R.id.tv_credits_item_xuefen_number, "field 'tvCreditsItemXuefenNumber'");
    view = finder.findRequiredView(source, R.id.rl_credits_item_class_xuefen, "field 'rlCreditsItemClassXuefen'");
    target.rlCreditsItemClassXuefen = finder.castView(view, R.id.rl_credits_item_class_xuefen, "field 'rlCreditsItemClassXuefen'");
    view = finder.findRequiredView(source, R.id.lv_item_credits_list, "field 'lvItemCreditsList'");
    target.lvItemCreditsList = finder.castView(view, R.id.lv_item_credits_list, "field 'lvItemCreditsList'");
    view = finder.findRequiredView(source, R.id.tv_credits_class_name, "field 'tvCreditsClassName'");
    target.tvCreditsClassName = finder.castView(view, R.id.tv_credits_class_name, "field 'tvCreditsClassName'");
    view = finder.findRequiredView(source, R.id.tv_credits_time, "field 'tvCreditsTime'");
    target.tvCreditsTime = finder.castView(view, R.id.tv_credits_time, "field 'tvCreditsTime'");
    view = finder.findRequiredView(source, R.id.tv_credits_class_xishu, "field 'tvCreditsClassXishu'");
    target.tvCreditsClassXishu = finder.castView(view, R.id.tv_credits_class_xishu, "field 'tvCreditsClassXishu'");
    view = finder.findRequiredView(source, R.id.tv_credits_score_xishu, "field 'tvCreditsScoreXishu'");
    target.tvCreditsScoreXishu = finder.castView(view, R.id.tv_credits_score_xishu, "field 'tvCreditsScoreXishu'");
    view = finder.findRequiredView(source, R.id.tv_credits_xuefen, "field 'tvCreditsXuefen'");
    target.tvCreditsXuefen = finder.castView(view, R.id.tv_credits_xuefen, "field 'tvCreditsXuefen'");
    view = finder.findRequiredView(source, R.id.ll_credits_table_top, "field 'llCreditsTableTop'");
    target.llCreditsTableTop = finder.castView(view, R.id.ll_credits_table_top, "field 'llCreditsTableTop'");
    view = finder.findRequiredView(source, R.id.v_biaozun_line, "field 'vBiaozunLine'");
    // vBiaozunLine is declared as a plain View, so it is stored without a cast.
    target.vBiaozunLine = view;
    view = finder.findRequiredView(source, R.id.tv_credits_item_xuefen_left, "field 'tvCreditsItemXuefen_left'");
    target.tvCreditsItemXuefen_left = finder.castView(view, R.id.tv_credits_item_xuefen_left, "field 'tvCreditsItemXuefen_left'");
    // The unbinder was created before the lookups and holds the same target, so a later unbind
    // clears exactly this holder.
    return unbinder;
  }

  /**
   * Kept as its own method so a subclass can supply an unbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CreditsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final, so a subclass cannot separate the guard from the clearing; only the
     * protected unbind(T) can be overridden.
     */
    @Override public final void unbind() {
      // A null target means unbind has already run, because the target is set to null right after
      // clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind: every field that bind assigned is set back to null, so the holder must not be
     * used for views after unbind.
     */
    protected void unbind(T target) {
      target.tvCreditsItemClass = null;
      target.tvCreditsItemXuefenNumber = null;
      target.rlCreditsItemClassXuefen = null;
      target.lvItemCreditsList = null;
      target.tvCreditsClassName = null;
      target.tvCreditsTime = null;
      target.tvCreditsClassXishu = null;
      target.tvCreditsScoreXishu = null;
      target.tvCreditsXuefen = null;
      target.llCreditsTableTop = null;
      target.vBiaozunLine = null;
      target.tvCreditsItemXuefen_left = null;
    }
  }
}

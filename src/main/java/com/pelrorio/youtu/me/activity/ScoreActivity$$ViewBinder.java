/*
 * Connects ScoreActivity fields to views of its layout by resource id. It also sets debounced
 * click handlers on the back layout and the top-right text, which call ClickBack and ClickRule.
 * bind performs each lookup in turn, so the first missing or wrongly typed view stops it with an
 * exception. The two clickable views are kept in the unbinder, which later clears their listeners
 * and sets every bound field back to null. unbind works once per binding.
 */
package com.pelrorio.youtu.me.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrorio.youtu.me.common.widget.MeasureListView;

import net.qiye.gaotu.R;

public class ScoreActivity$$ViewBinder<T extends ScoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent, and the string names both the field and the
    // method for that error.
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'backLayout' and method 'ClickBack'");
    target.backLayout = finder.castView(view, R.id.rl_back_button, "field 'backLayout'");
    // The raw View is kept so its listener can be removed even after target.backLayout is nulled.
    unbinder.backView = view;
    // DebouncingOnClickListener guards against repeated rapid clicks, so one burst of taps runs
    // ClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_top_back_button, "field 'backTextView'");
    target.backTextView = finder.castView(view, R.id.tv_top_back_button, "field 'backTextView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.tv_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.tv_button_right, "field 'ruleTextView' and method 'ClickRule'");
    target.ruleTextView = finder.castView(view, R.id.tv_button_right, "field 'ruleTextView'");
    // Stored like backView so unbind can detach the ClickRule listener.
    unbinder.ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickRule();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_score_history, "field 'historyTextView'");
    target.historyTextView = finder.castView(view, R.id.tv_score_history, "field 'historyTextView'");
    view = finder.findRequiredView(source, R.id.tv_todaycount, "field 'todayAllTextView'");
    target.todayAllTextView = finder.castView(view, R.id.tv_todaycount, "field 'todayAllTextView'");
    view = finder.findRequiredView(source, R.id.tv_studycount, "field 'studyCountTextView'");
    target.studyCountTextView = finder.castView(view, R.id.tv_studycount, "field 'studyCountTextView'");
    view = finder.findRequiredView(source, R.id.tv_discusscount, "field 'discussCountTextView'");
    target.discussCountTextView = finder.castView(view, R.id.tv_discusscount, "field 'discussCountTextView'");
    view = finder.findRequiredView(source, R.id.tv_study_score, "field 'studyingTextView'");
    target.studyingTextView = finder.castView(view, R.id.tv_study_score, "field 'studyingTextView'");
    view = finder.findRequiredView(source, R.id.tv_learnt_score, "field 'learntTextView'");
    target.learntTextView = finder.castView(view, R.id.tv_learnt_score, "field 'learntTextView'");
    // castView casts to the field's declared type, here MeasureListView, so a different view type
    // under lv_study fails at this point.
    view = finder.findRequiredView(source, R.id.lv_study, "field 'studylv'");
    target.studylv = finder.castView(view, R.id.lv_study, "field 'studylv'");
    view = finder.findRequiredView(source, R.id.lv_learnt, "field 'learntlv'");
    target.learntlv = finder.castView(view, R.id.lv_learnt, "field 'learntlv'");
    view = finder.findRequiredView(source, R.id.sv_score, "field 'svScore'");
    target.svScore = finder.castView(view, R.id.sv_score, "field 'svScore'");
    view = finder.findRequiredView(source, R.id.tv_gai_one, "field 'tvGaiOne'");
    target.tvGaiOne = finder.castView(view, R.id.tv_gai_one, "field 'tvGaiOne'");
    view = finder.findRequiredView(source, R.id.tv_gai_two, "field 'tvGaiTwo'");
    target.tvGaiTwo = finder.castView(view, R.id.tv_gai_two, "field 'tvGaiTwo'");
    view = finder.findRequiredView(source, R.id.rl_learntscore, "field 'rlLearntscore'");
    target.rlLearntscore = finder.castView(view, R.id.rl_learntscore, "field 'rlLearntscore'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScoreActivity> implements Unbinder {
    private T target;

    View backView;

    View ruleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling unbind again throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the stored views, since the fields that also reach those
      // views are nulled right after.
      backView.setOnClickListener(null);
      target.backLayout = null;
      target.backTextView = null;
      target.titleTextView = null;
      ruleView.setOnClickListener(null);
      target.ruleTextView = null;
      target.historyTextView = null;
      target.todayAllTextView = null;
      target.studyCountTextView = null;
      target.discussCountTextView = null;
      target.studyingTextView = null;
      target.learntTextView = null;
      target.studylv = null;
      target.learntlv = null;
      target.svScore = null;
      target.tvGaiOne = null;
      target.tvGaiTwo = null;
      target.rlLearntscore = null;
    }
  }
}

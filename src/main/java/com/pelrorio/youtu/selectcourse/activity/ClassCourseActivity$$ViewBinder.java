/*
 * Binds ClassCourseActivity's top bar, list and bottom tab views to their layout ids, and routes
 * clicks on four containers to its handlers. The back container goes to relBasebacksExitwang, and
 * the total, learned and unlearned tab containers go to clickTotal, clickLearned and
 * clickUnLearned. bind fills each field in turn and stores each clickable view in the returned
 * InnerUnbinder. unbind is then allowed once and undoes both the fields and the listeners.
 */
package com.pelrorio.youtu.selectcourse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import net.qiye.gaotu.R;

public class ClassCourseActivity$$ViewBinder<T extends ClassCourseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup throws with its quoted description if the id is missing from source, and the
    // cast checks the view against the field's type. So a layout change that drops or retypes one
    // of these views fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.tv_topbar_left, "field 'tvTopbarLeft'");
    target.tvTopbarLeft = finder.castView(view, R.id.tv_topbar_left, "field 'tvTopbarLeft'");
    view = finder.findRequiredView(source, R.id.rel_basebacks_exitwang, "field 'relBasebacksExitwang' and method 'relBasebacksExitwang'");
    target.relBasebacksExitwang = finder.castView(view, R.id.rel_basebacks_exitwang, "field 'relBasebacksExitwang'");
    // Saved on the unbinder because the field itself is nulled on unbind, yet the listener must
    // still be removed from this view.
    unbinder.relBasebacksExitwangView = view;
    // Debounced, so repeated taps before the first is handled trigger the handler only once. The
    // clicked view is passed on as the handler's argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relBasebacksExitwang(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'");
    target.tvTopbarTitle = finder.castView(view, R.id.tv_topbar_title, "field 'tvTopbarTitle'");
    view = finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.ic_course_total, "field 'icCourseTotal'");
    target.icCourseTotal = finder.castView(view, R.id.ic_course_total, "field 'icCourseTotal'");
    view = finder.findRequiredView(source, R.id.tv_total_course_count, "field 'tvTotalCourseCount'");
    target.tvTotalCourseCount = finder.castView(view, R.id.tv_total_course_count, "field 'tvTotalCourseCount'");
    // The description names both the field and clickTotal, so an error about a missing view shows
    // which binding needed it.
    view = finder.findRequiredView(source, R.id.rel_course_total, "field 'relCourseTotal' and method 'clickTotal'");
    target.relCourseTotal = finder.castView(view, R.id.rel_course_total, "field 'relCourseTotal'");
    unbinder.relCourseTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTotal(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ic_course_learned, "field 'icCourseLearned'");
    target.icCourseLearned = finder.castView(view, R.id.ic_course_learned, "field 'icCourseLearned'");
    view = finder.findRequiredView(source, R.id.tv_learned_course_count, "field 'tvLearnedCourseCount'");
    target.tvLearnedCourseCount = finder.castView(view, R.id.tv_learned_course_count, "field 'tvLearnedCourseCount'");
    view = finder.findRequiredView(source, R.id.rel_course_learned, "field 'relCourseLearned' and method 'clickLearned'");
    target.relCourseLearned = finder.castView(view, R.id.rel_course_learned, "field 'relCourseLearned'");
    unbinder.relCourseLearnedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLearned(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ic_course_unlearned, "field 'icCourseUnlearned'");
    target.icCourseUnlearned = finder.castView(view, R.id.ic_course_unlearned, "field 'icCourseUnlearned'");
    view = finder.findRequiredView(source, R.id.tv_unlearned_course_count, "field 'tvUnlearnedCourseCount'");
    target.tvUnlearnedCourseCount = finder.castView(view, R.id.tv_unlearned_course_count, "field 'tvUnlearnedCourseCount'");
    view = finder.findRequiredView(source, R.id.rel_course_unlearned, "field 'relCourseUnlearned' and method 'clickUnLearned'");
    target.relCourseUnlearned = finder.castView(view, R.id.rel_course_unlearned, "field 'relCourseUnlearned'");
    unbinder.relCourseUnlearnedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUnLearned(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can supply an unbinder that clears more state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ClassCourseActivity> implements Unbinder {
    private T target;

    /**
     * One saved view per click binding. Each is set in bind and used only to clear its listener in
     * unbind.
     */
    View relBasebacksExitwangView;

    View relCourseTotalView;

    View relCourseLearnedView;

    View relCourseUnlearnedView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching views
      // that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTopbarLeft = null;
      // Removing each listener drops an anonymous click handler that holds a reference to the
      // activity, so the activity can be collected once its fields are cleared.
      relBasebacksExitwangView.setOnClickListener(null);
      target.relBasebacksExitwang = null;
      target.tvTopbarTitle = null;
      target.pullToRefreshListView = null;
      target.icCourseTotal = null;
      target.tvTotalCourseCount = null;
      relCourseTotalView.setOnClickListener(null);
      target.relCourseTotal = null;
      target.icCourseLearned = null;
      target.tvLearnedCourseCount = null;
      relCourseLearnedView.setOnClickListener(null);
      target.relCourseLearned = null;
      target.icCourseUnlearned = null;
      target.tvUnlearnedCourseCount = null;
      relCourseUnlearnedView.setOnClickListener(null);
      target.relCourseUnlearned = null;
    }
  }
}

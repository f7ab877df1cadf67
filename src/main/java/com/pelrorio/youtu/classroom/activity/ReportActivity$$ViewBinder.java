/*
 * Wires ReportActivity's views and clicks. bind() finds each required view in source and stores
 * the header views and five indicator images in the activity's fields. It then attaches debounced
 * click listeners. The back layout forwards to ClickBack, while the five category rows and the
 * confirm button all forward to onClick, which tells them apart by view id. Each view given a
 * listener is held on the returned InnerUnbinder, so unbind() can detach it as it nulls the
 * activity's fields; unbinding twice throws.
 */
package com.pelrorio.youtu.classroom.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.qiye.gaotu.R;

/**
 * Binds the views and click handlers of {@link ReportActivity}.
 */
public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each view that gets a listener can be recorded
    // on it as bind proceeds.
    ReportActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One view serves as both a field and a click target, so its description names both. That text
    // appears in the exception if the layout lacks rl_back_button.
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.rl_back_button, "field 'backLayout' and method 'ClickBack'");
    target.backLayout = finder.castView(view, net.qiye.gaotu.R.id.rl_back_button, "field 'backLayout'");
    // Kept so that unbind() can clear the click listener
    unbinder.backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.ClickBack();
      }
    });
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_top_back_button, "field 'backTextView'");
    target.backTextView = finder.castView(view, net.qiye.gaotu.R.id.tv_top_back_button, "field 'backTextView'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, net.qiye.gaotu.R.id.tv_title, "field 'titleTextView'");
    // The iv_* images are only the selection indicators. The clickable areas are the rl_* rows
    // bound below, which keep no field in the activity.
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.iv_falv, "field 'ivFalv'");
    target.ivFalv = finder.castView(view, net.qiye.gaotu.R.id.iv_falv, "field 'ivFalv'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.iv_baoli, "field 'ivBaoli'");
    target.ivBaoli = finder.castView(view, net.qiye.gaotu.R.id.iv_baoli, "field 'ivBaoli'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.iv_zhapian, "field 'ivZhapian'");
    target.ivZhapian = finder.castView(view, net.qiye.gaotu.R.id.iv_zhapian, "field 'ivZhapian'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.iv_saorao, "field 'ivSaorao'");
    target.ivSaorao = finder.castView(view, net.qiye.gaotu.R.id.iv_saorao, "field 'ivSaorao'");
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.iv_qita, "field 'ivQita'");
    target.ivQita = finder.castView(view, net.qiye.gaotu.R.id.iv_qita, "field 'ivQita'");
    // Each row's listener passes the clicked row itself to onClick, so the row's id decides which
    // indicator is marked.
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.rl_falv, "method 'onClick'");
    unbinder.falvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.rl_baoli, "method 'onClick'");
    unbinder.baoliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.rl_zhapian, "method 'onClick'");
    unbinder.zhapianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.rl_saorao, "method 'onClick'");
    unbinder.saoraoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.rl_qita, "method 'onClick'");
    unbinder.qitaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The confirm button shares onClick with the category rows and is told apart by its
    // tv_report_confirm id.
    view = finder.findRequiredView(source, net.qiye.gaotu.R.id.tv_report_confirm, "method 'onClick'");
    unbinder.reportConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /** Creates the unbinder for the given target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new ReportActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /** Clears the bound fields and click listeners of the target. */
  protected static class InnerUnbinder<T extends ReportActivity> implements Unbinder {

    /** The target that this unbinder is linked to. */
    private T target;

    /**
     * Set by bind(). Every one of these must be non-null before unbind(), which calls
     * setOnClickListener on each without a check.
     */
    View backLayoutView;

    View falvView;

    View baoliView;

    View zhapianView;

    View saoraoView;

    View qitaView;

    View reportConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The guard works together with the nulling of target just below, so the second and any
      // later call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing the listeners matters because each anonymous listener captures target. Nulling the
     * fields only drops the activity's own references to its views.
     */
    protected void unbind(T target) {
      backLayoutView.setOnClickListener(null);
      target.backLayout = null;
      target.backTextView = null;
      target.titleTextView = null;
      target.ivFalv = null;
      target.ivBaoli = null;
      target.ivZhapian = null;
      target.ivSaorao = null;
      target.ivQita = null;
      falvView.setOnClickListener(null);
      baoliView.setOnClickListener(null);
      zhapianView.setOnClickListener(null);
      saoraoView.setOnClickListener(null);
      qitaView.setOnClickListener(null);
      reportConfirmView.setOnClickListener(null);
    }
  }
}

/*
 * Connects a CreditsFragment to the views of its inflated layout. bind looks up each required view
 * by id, casts it to the field's type and stores it on the target. It also wires the right
 * title-bar button to the fragment's onClick through a debouncing listener. bind returns an
 * InnerUnbinder that keeps the button view, so a later unbind can detach that listener and null
 * every bound field; unbind may run only once per bind.
 */
package com.pelrorio.youtu.userscore.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrorio.youtu.common.xlistview.ListViewForScrollView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import net.qiye.gaotu.R;

public class CreditsFragment$$ViewBinder<T extends CreditsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups so the button view found below can be recorded on it for later
    // listener removal.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.rl_credits_root, "field 'rl_credits_root'");
    target.rl_credits_root = finder.castView(view, R.id.rl_credits_root, "field 'rl_credits_root'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight' and method 'onClick'");
    target.tvButtonRight = finder.castView(view, R.id.tv_button_right, "field 'tvButtonRight'");
    unbinder.tvButtonRightView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_credits_header, "field 'ivCreditsHeader'");
    target.ivCreditsHeader = finder.castView(view, R.id.iv_credits_header, "field 'ivCreditsHeader'");
    view = finder.findRequiredView(source, R.id.iv_credits_sex, "field 'ivCreditsSex'");
    target.ivCreditsSex = finder.castView(view, R.id.iv_credits_sex, "field 'ivCreditsSex'");
    view = finder.findRequiredView(source, R.id.rl_cridits_header, "field 'rlCriditsHeader'");
    target.rlCriditsHeader = finder.castView(view, R.id.rl_cridits_header, "field 'rlCriditsHeader'");
    view = finder.findRequiredView(source, R.id.tv_credits_name_subject, "field 'tvCreditsNameSubject'");
    target.tvCreditsNameSubject = finder.castView(view, R.id.tv_credits_name_subject, "field 'tvCreditsNameSubject'");
    view = finder.findRequiredView(source, R.id.tv_credits_school, "field 'tvCreditsSchool'");
    target.tvCreditsSchool = finder.castView(view, R.id.tv_credits_school, "field 'tvCreditsSchool'");
    view = finder.findRequiredView(source, R.id.rl_cridits_name_subject, "field 'rlCriditsNameSubject'");
    target.rlCriditsNameSubject = finder.castView(view, R.id.rl_cridits_name_subject, "field 'rlCriditsNameSubject'");
    view = finder.findRequiredView(source, R.id.rl_top_bar, "field 'rlTopBar'");
    target.rlTopBar = finder.castView(view, R.id.rl_top_bar, "field 'rlTopBar'");
    view = finder.findRequiredView(source, R.id.lv_credits_list, "field 'lvCreditsList'");
    target.lvCreditsList = finder.castView(view, R.id.lv_credits_list, "field 'lvCreditsList'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    target.rotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    view = finder.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    // No castView here because lineBottom is declared as a plain View.
    target.lineBottom = view;
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CreditsFragment> implements Unbinder {
    private T target;

    /**
     * Kept so unbind can detach the click listener from the exact view it was set on.
     */
    View tvButtonRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind already ran, so a second call throws
      // instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rl_credits_root = null;
      target.tvTitle = null;
      // Removing the listener drops the anonymous listener's reference to the fragment, which
      // would otherwise stay reachable through the view.
      tvButtonRightView.setOnClickListener(null);
      target.tvButtonRight = null;
      target.ivCreditsHeader = null;
      target.ivCreditsSex = null;
      target.rlCriditsHeader = null;
      target.tvCreditsNameSubject = null;
      target.tvCreditsSchool = null;
      target.rlCriditsNameSubject = null;
      target.rlTopBar = null;
      target.lvCreditsList = null;
      target.rotateHeaderListViewFrame = null;
      target.lineBottom = null;
    }
  }
}

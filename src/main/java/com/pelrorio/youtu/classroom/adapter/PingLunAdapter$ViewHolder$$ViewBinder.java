/*
 * Fills the ten view fields of a PingLunAdapter.ViewHolder from an inflated row and returns an
 * Unbinder that later clears them. bind looks up each view by resource ID through the Finder,
 * casts it to the field's type and stores it, one field after another. The quoted field
 * description is used only in error messages. The returned InnerUnbinder keeps the holder until
 * unbind is called, then drops its reference, so unbind must follow bind and may run only once.
 */
package com.pelrorio.youtu.classroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.qiye.gaotu.R;

public class PingLunAdapter$ViewHolder$$ViewBinder<T extends PingLunAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * source is the view or object the Finder searches. findRequiredView throws an exception naming
   * the field when an ID is absent, so the row layout must contain every ID listed here. castView
   * likewise fails when the found view is not of the field's type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that createUnbinder can be overridden to supply
    // a subclass that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_classdetails_comment_userheadpicture1, "field 'ivClassdetailsCommentUserheadpicture1'");
    target.ivClassdetailsCommentUserheadpicture1 = finder.castView(view, R.id.iv_classdetails_comment_userheadpicture1, "field 'ivClassdetailsCommentUserheadpicture1'");
    view = finder.findRequiredView(source, R.id.tv_classdetails_comment_username1, "field 'tvClassdetailsCommentUsername1'");
    target.tvClassdetailsCommentUsername1 = finder.castView(view, R.id.tv_classdetails_comment_username1, "field 'tvClassdetailsCommentUsername1'");
    view = finder.findRequiredView(source, R.id.ll_comment_time, "field 'llCommentTime'");
    target.llCommentTime = finder.castView(view, R.id.ll_comment_time, "field 'llCommentTime'");
    view = finder.findRequiredView(source, R.id.tv_classdetails_comment_publicdate1, "field 'tvClassdetailsCommentPublicdate1'");
    target.tvClassdetailsCommentPublicdate1 = finder.castView(view, R.id.tv_classdetails_comment_publicdate1, "field 'tvClassdetailsCommentPublicdate1'");
    view = finder.findRequiredView(source, R.id.ll_tv_name, "field 'llTvName'");
    target.llTvName = finder.castView(view, R.id.ll_tv_name, "field 'llTvName'");
    view = finder.findRequiredView(source, R.id.tv_classdetails_comment_usernames1, "field 'tvClassdetailsCommentUsernames1'");
    target.tvClassdetailsCommentUsernames1 = finder.castView(view, R.id.tv_classdetails_comment_usernames1, "field 'tvClassdetailsCommentUsernames1'");
    view = finder.findRequiredView(source, R.id.tv_classdetails_comment_usernamess1, "field 'tvClassdetailsCommentUsernamess1'");
    target.tvClassdetailsCommentUsernamess1 = finder.castView(view, R.id.tv_classdetails_comment_usernamess1, "field 'tvClassdetailsCommentUsernamess1'");
    view = finder.findRequiredView(source, R.id.ll_comment_details, "field 'llCommentDetails'");
    target.llCommentDetails = finder.castView(view, R.id.ll_comment_details, "field 'llCommentDetails'");
    view = finder.findRequiredView(source, R.id.tv_classdetails_comment_publiccomment1, "field 'tvClassdetailsCommentPubliccomment1'");
    target.tvClassdetailsCommentPubliccomment1 = finder.castView(view, R.id.tv_classdetails_comment_publiccomment1, "field 'tvClassdetailsCommentPubliccomment1'");
    view = finder.findRequiredView(source, R.id.rel_click, "field 'relClick'");
    target.relClick = finder.castView(view, R.id.rel_click, "field 'relClick'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PingLunAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This method is final so that the cleared-state check and the release of target always wrap
     * the per-field clearing. A second call finds target null and throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets every field that bind assigns back to null so the holder no longer references the row's
     * views. Any field added to bind must also be cleared here.
     */
    protected void unbind(T target) {
      target.ivClassdetailsCommentUserheadpicture1 = null;
      target.tvClassdetailsCommentUsername1 = null;
      target.llCommentTime = null;
      target.tvClassdetailsCommentPublicdate1 = null;
      target.llTvName = null;
      target.tvClassdetailsCommentUsernames1 = null;
      target.tvClassdetailsCommentUsernamess1 = null;
      target.llCommentDetails = null;
      target.tvClassdetailsCommentPubliccomment1 = null;
      target.relClick = null;
    }
  }
}

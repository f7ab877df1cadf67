/*
 * Binds the views of MyDetailActivity's layout to its fields, wires click handlers, and returns an
 * unbinder that undoes the same work. bind looks up each id through the Finder and casts it into
 * the matching target field. For each clickable view it stores the view in the InnerUnbinder and
 * attaches a DebouncingOnClickListener that forwards to a method on the target. The unbinder holds
 * the target until unbind, which clears every listener it recorded and nulls every field bind set.
 * bind must run before unbind, and unbind may run only once.
 */
package com.pelrorio.youtu.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.qiye.gaotu.R;

/**
 * Generic over T so a subclass of MyDetailActivity can reuse these bindings; every field it writes
 * must be visible from this package.
 */
public class MyDetailActivity$$ViewBinder<T extends MyDetailActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws when source has no view with the id, and the description string is
   * used only in that error message, so a layout missing any of these ids fails here at bind time.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored in it as it is found; createUnbinder is a
    // hook a subclass binder may override to return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every lookup; each step overwrites it, so it only ever holds the view found last.
    View view;
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'backLayout' and method 'back'");
    target.backLayout = finder.castView(view, R.id.rl_back_button, "field 'backLayout'");
    // The back row is both a field and a click target, so the raw View is also kept in the
    // unbinder for removing its listener later.
    unbinder.backButtonView = view;
    // The debouncing listener ignores a repeated tap that lands before its reset, so a quick
    // double tap calls back() once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_top_back_button, "field 'backTextView'");
    target.backTextView = finder.castView(view, R.id.tv_top_back_button, "field 'backTextView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.tv_title, "field 'titleTextView'");
    // The right-hand header button is the save action and forwards to confirm(), which validates
    // before saving.
    view = finder.findRequiredView(source, R.id.tv_button_right, "field 'saveTextView' and method 'confirm'");
    target.saveTextView = finder.castView(view, R.id.tv_button_right, "field 'saveTextView'");
    unbinder.confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirm();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_personinfo_topimg, "field 'headImageView'");
    target.headImageView = finder.castView(view, R.id.iv_personinfo_topimg, "field 'headImageView'");
    // The head row opens the photo source choice through ClickHead.
    view = finder.findRequiredView(source, R.id.rl_head, "field 'headLayout' and method 'ClickHead'");
    target.headLayout = finder.castView(view, R.id.rl_head, "field 'headLayout'");
    unbinder.headButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ClickHead();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_info_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.tv_user_info_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.tv_personinfo_sex, "field 'sexTextView'");
    target.sexTextView = finder.castView(view, R.id.tv_personinfo_sex, "field 'sexTextView'");
    view = finder.findRequiredView(source, R.id.tv_user_info_id_card, "field 'idCardTextView'");
    target.idCardTextView = finder.castView(view, R.id.tv_user_info_id_card, "field 'idCardTextView'");
    view = finder.findRequiredView(source, R.id.tv_user_info_birthday, "field 'birthTextView'");
    target.birthTextView = finder.castView(view, R.id.tv_user_info_birthday, "field 'birthTextView'");
    view = finder.findRequiredView(source, R.id.tv_user_info_phones, "field 'phoneTextView'");
    target.phoneTextView = finder.castView(view, R.id.tv_user_info_phones, "field 'phoneTextView'");
    // The id and field names differ here; the field receives whatever view carries this id, and
    // castView throws if that view is not an EditText.
    view = finder.findRequiredView(source, R.id.tv_user_info_mobile, "field 'schoolEdt'");
    target.schoolEdt = finder.castView(view, R.id.tv_user_info_mobile, "field 'schoolEdt'");
    view = finder.findRequiredView(source, R.id.tv_user_info_administration, "field 'adminlEdt'");
    target.adminlEdt = finder.castView(view, R.id.tv_user_info_administration, "field 'adminlEdt'");
    view = finder.findRequiredView(source, R.id.tv_user_info_place, "field 'placeTextView'");
    target.placeTextView = finder.castView(view, R.id.tv_user_info_place, "field 'placeTextView'");
    view = finder.findRequiredView(source, R.id.tv_user_info_address, "field 'addressTextView'");
    target.addressTextView = finder.castView(view, R.id.tv_user_info_address, "field 'addressTextView'");
    view = finder.findRequiredView(source, R.id.rl_highested, "field 'highestLayout' and method 'ClickHighested'");
    target.highestLayout = finder.castView(view, R.id.rl_highested, "field 'highestLayout'");
    unbinder.highestedButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ClickHighested();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_info_highested, "field 'highestedTextView'");
    target.highestedTextView = finder.castView(view, R.id.tv_user_info_highested, "field 'highestedTextView'");
    view = finder.findRequiredView(source, R.id.rl_stage, "field 'stageLayout' and method 'ClickStage'");
    target.stageLayout = finder.castView(view, R.id.rl_stage, "field 'stageLayout'");
    unbinder.stageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ClickStage();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_info_stage, "field 'stageTextView'");
    target.stageTextView = finder.castView(view, R.id.tv_user_info_stage, "field 'stageTextView'");
    view = finder.findRequiredView(source, R.id.rl_level, "field 'levelLayout' and method 'ClickLevel'");
    target.levelLayout = finder.castView(view, R.id.rl_level, "field 'levelLayout'");
    unbinder.levelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ClickLevel();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_info_level, "field 'levelTextView'");
    target.levelTextView = finder.castView(view, R.id.tv_user_info_level, "field 'levelTextView'");
    view = finder.findRequiredView(source, R.id.tv_user_info_subject, "field 'subjectEdt'");
    target.subjectEdt = finder.castView(view, R.id.tv_user_info_subject, "field 'subjectEdt'");
    view = finder.findRequiredView(source, R.id.et_user_info_name, "field 'etUserInfoName'");
    target.etUserInfoName = finder.castView(view, R.id.et_user_info_name, "field 'etUserInfoName'");
    // The sex row is stored in rlSex and forwards clicks to onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = finder.castView(view, R.id.rl_sex, "field 'rlSex'");
    unbinder.sexButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // lineOnly and vLineShengri are declared as plain View, so no cast is needed and the found
    // view is assigned directly.
    view = finder.findRequiredView(source, R.id.line_only, "field 'lineOnly'");
    target.lineOnly = view;
    view = finder.findRequiredView(source, R.id.et_bumen, "field 'etBumen'");
    target.etBumen = finder.castView(view, R.id.et_bumen, "field 'etBumen'");
    view = finder.findRequiredView(source, R.id.et_zhicheng, "field 'etZhicheng'");
    target.etZhicheng = finder.castView(view, R.id.et_zhicheng, "field 'etZhicheng'");
    view = finder.findRequiredView(source, R.id.et_zhiwu, "field 'etZhiwu'");
    target.etZhiwu = finder.castView(view, R.id.et_zhiwu, "field 'etZhiwu'");
    view = finder.findRequiredView(source, R.id.ll_youdu_only, "field 'llYouduOnly'");
    target.llYouduOnly = finder.castView(view, R.id.ll_youdu_only, "field 'llYouduOnly'");
    view = finder.findRequiredView(source, R.id.ll_all_three, "field 'llAllThree'");
    target.llAllThree = finder.castView(view, R.id.ll_all_three, "field 'llAllThree'");
    view = finder.findRequiredView(source, R.id.rl_administration, "field 'rlAdministration'");
    target.rlAdministration = finder.castView(view, R.id.rl_administration, "field 'rlAdministration'");
    view = finder.findRequiredView(source, R.id.v_line_shengri, "field 'vLineShengri'");
    target.vLineShengri = view;
    // The phone, place and address rows are click targets only: no field receives them, so the
    // unbinder holds the only reference used to remove their listeners.
    view = finder.findRequiredView(source, R.id.rl_phones, "method 'ClickPhone'");
    unbinder.phoneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ClickPhone();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_place, "method 'ClickPlace'");
    unbinder.placeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ClickPlace();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address, "method 'ClickAdd'");
    unbinder.addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ClickAdd();
      }
    });
    // Returned to the caller, which must keep it to clear these bindings later.
    return unbinder;
  }

  /**
   * Overridable factory; the returned unbinder must accept the same target that bind writes to.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and each view given a click listener; a null target doubles as the
   * already-unbound flag.
   */
  protected static class InnerUnbinder<T extends MyDetailActivity> implements Unbinder {
    private T target;

    /**
     * Each ButtonView field is set in bind just before its listener is attached and is read back
     * only in unbind(T).
     */
    View backButtonView;

    View confirmButtonView;

    View headButtonView;

    View highestedButtonView;

    View stageButtonView;

    View levelButtonView;

    View sexButtonView;

    View phoneButtonView;

    View placeButtonView;

    View addButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be bypassed; a second call throws because the first call
     * set target to null.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(T) has run, because that method still needs the target to null
      // its fields.
      target = null;
    }

    /**
     * Protected hook a subclass unbinder can extend; it expects bind to have completed, since each
     * ButtonView field is dereferenced directly.
     */
    protected void unbind(T target) {
      backButtonView.setOnClickListener(null);
      target.backLayout = null;
      target.backTextView = null;
      target.titleTextView = null;
      confirmButtonView.setOnClickListener(null);
      target.saveTextView = null;
      target.headImageView = null;
      headButtonView.setOnClickListener(null);
      target.headLayout = null;
      target.nameTextView = null;
      target.sexTextView = null;
      target.idCardTextView = null;
      target.birthTextView = null;
      target.phoneTextView = null;
      target.schoolEdt = null;
      target.adminlEdt = null;
      target.placeTextView = null;
      target.addressTextView = null;
      highestedButtonView.setOnClickListener(null);
      target.highestLayout = null;
      target.highestedTextView = null;
      stageButtonView.setOnClickListener(null);
      target.stageLayout = null;
      target.stageTextView = null;
      levelButtonView.setOnClickListener(null);
      target.levelLayout = null;
      target.levelTextView = null;
      target.subjectEdt = null;
      target.etUserInfoName = null;
      sexButtonView.setOnClickListener(null);
      target.rlSex = null;
      target.lineOnly = null;
      target.etBumen = null;
      target.etZhicheng = null;
      target.etZhiwu = null;
      target.llYouduOnly = null;
      target.llAllThree = null;
      target.rlAdministration = null;
      target.vLineShengri = null;
      // These last three rows had no target field, so only their listeners need removing.
      phoneButtonView.setOnClickListener(null);
      placeButtonView.setOnClickListener(null);
      addButtonView.setOnClickListener(null);
    }
  }
}

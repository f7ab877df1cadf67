/*
 * Connects the activity's layout views to its fields and click handlers, and later reverses that.
 * bind looks up each view id in the given source through the Finder, casts the view to the field's
 * type and stores it on the target. For six clickable views it also installs a debouncing click
 * listener that calls one of the target's onViewClicked methods. Those six views are also kept on
 * the InnerUnbinder that bind returns, so that unbind can detach their listeners and then null
 * every target field. unbind works once; the target reference is cleared afterwards, so a second
 * call throws.
 */
package com.pelrorio.youtu.userscore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.qiye.gaotu.R;

/**
 * T is bounded by the activity so the binder can write its package-visible view fields directly,
 * and the same binder also serves subclasses of the activity.
 */
public class ApplyGraduationActivity$$ViewBinder<T extends ApplyGraduationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found; a subclass can override createUnbinder to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; each view is stored in its field before the next
    // lookup overwrites it.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // string names the field in that error, so every field bound here must exist in the layout.
    view = finder.findRequiredView(source, io.vov.vitamio.R.id.iv_back_button, "field 'ivBackButton'");
    // castView converts the found view to the field's declared type and uses the same id and
    // description if the view is of another type.
    target.ivBackButton = finder.castView(view, io.vov.vitamio.R.id.iv_back_button, "field 'ivBackButton'");
    view = finder.findRequiredView(source, R.id.tv_top_back_button, "field 'tvTopBackButton'");
    target.tvTopBackButton = finder.castView(view, R.id.tv_top_back_button, "field 'tvTopBackButton'");
    // The description names both the field and the click method because this single view is stored
    // and also gets a click listener.
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    // The view is kept on the unbinder so unbind can clear its listener even though the target
    // field is set to null in the same pass.
    unbinder.rlBackButtonView = view;
    // DebouncingOnClickListener filters rapid repeat clicks and only then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back row calls the no-argument overload, which just finishes the activity; the other
        // five clickable views call the overload that takes the View, so the activity can switch
        // on its id.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight'");
    target.tvButtonRight = finder.castView(view, R.id.tv_button_right, "field 'tvButtonRight'");
    view = finder.findRequiredView(source, R.id.iv_right_button, "field 'ivRightButton'");
    target.ivRightButton = finder.castView(view, R.id.iv_right_button, "field 'ivRightButton'");
    view = finder.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    // The field is declared as a plain View, so the found view is assigned without a cast.
    target.lineBottom = view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName'");
    target.rlName = finder.castView(view, R.id.rl_name, "field 'rlName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.choose_sex, "field 'chooseSex'");
    target.chooseSex = finder.castView(view, R.id.choose_sex, "field 'chooseSex'");
    // The sex row opens a choice sheet, so it gets both a field and a click listener.
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = finder.castView(view, R.id.rl_sex, "field 'rlSex'");
    // Recorded for unbind, like every view that gets a listener here.
    unbinder.rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the activity tell this row apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_card, "field 'tvCard'");
    target.tvCard = finder.castView(view, R.id.tv_card, "field 'tvCard'");
    view = finder.findRequiredView(source, R.id.et_card, "field 'etCard'");
    target.etCard = finder.castView(view, R.id.et_card, "field 'etCard'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.et_company, "field 'etCompany'");
    target.etCompany = finder.castView(view, R.id.et_company, "field 'etCompany'");
    view = finder.findRequiredView(source, R.id.rl_company, "field 'rlCompany'");
    target.rlCompany = finder.castView(view, R.id.rl_company, "field 'rlCompany'");
    view = finder.findRequiredView(source, R.id.tv_bumen, "field 'tvBumen'");
    target.tvBumen = finder.castView(view, R.id.tv_bumen, "field 'tvBumen'");
    view = finder.findRequiredView(source, R.id.et_bumen, "field 'etBumen'");
    target.etBumen = finder.castView(view, R.id.et_bumen, "field 'etBumen'");
    view = finder.findRequiredView(source, R.id.rl_bumen, "field 'rlBumen'");
    target.rlBumen = finder.castView(view, R.id.rl_bumen, "field 'rlBumen'");
    view = finder.findRequiredView(source, R.id.tv_zhicheng, "field 'tvZhicheng'");
    target.tvZhicheng = finder.castView(view, R.id.tv_zhicheng, "field 'tvZhicheng'");
    view = finder.findRequiredView(source, R.id.et_zhicheng, "field 'etZhicheng'");
    target.etZhicheng = finder.castView(view, R.id.et_zhicheng, "field 'etZhicheng'");
    view = finder.findRequiredView(source, R.id.rl_zhicheng, "field 'rlZhicheng'");
    target.rlZhicheng = finder.castView(view, R.id.rl_zhicheng, "field 'rlZhicheng'");
    view = finder.findRequiredView(source, R.id.tv_zhiwu, "field 'tvZhiwu'");
    target.tvZhiwu = finder.castView(view, R.id.tv_zhiwu, "field 'tvZhiwu'");
    view = finder.findRequiredView(source, R.id.et_zhiwu, "field 'etZhiwu'");
    target.etZhiwu = finder.castView(view, R.id.et_zhiwu, "field 'etZhiwu'");
    view = finder.findRequiredView(source, R.id.rl_zhiwu, "field 'rlZhiwu'");
    target.rlZhiwu = finder.castView(view, R.id.rl_zhiwu, "field 'rlZhiwu'");
    view = finder.findRequiredView(source, R.id.tv_danwei_shudi, "field 'tvDanweiShudi'");
    target.tvDanweiShudi = finder.castView(view, R.id.tv_danwei_shudi, "field 'tvDanweiShudi'");
    // This row opens city selection; its listener is recorded below so unbind can remove it.
    view = finder.findRequiredView(source, R.id.rl_danwei_shudi, "field 'rlDanweiShudi' and method 'onViewClicked'");
    target.rlDanweiShudi = finder.castView(view, R.id.rl_danwei_shudi, "field 'rlDanweiShudi'");
    unbinder.rlDanweiShudiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_danwei_dizhi, "field 'tvDanweiDizhi'");
    target.tvDanweiDizhi = finder.castView(view, R.id.tv_danwei_dizhi, "field 'tvDanweiDizhi'");
    view = finder.findRequiredView(source, R.id.et_danwei_dizhi, "field 'etDanweiDizhi'");
    target.etDanweiDizhi = finder.castView(view, R.id.et_danwei_dizhi, "field 'etDanweiDizhi'");
    // This row opens the address screen, and the activity only opens it when a city is already
    // set.
    view = finder.findRequiredView(source, R.id.rl_danwei_dizhi, "field 'rlDanweiDizhi' and method 'onViewClicked'");
    target.rlDanweiDizhi = finder.castView(view, R.id.rl_danwei_dizhi, "field 'rlDanweiDizhi'");
    unbinder.rlDanweiDizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shoujian_dizhi, "field 'tvShoujianDizhi'");
    target.tvShoujianDizhi = finder.castView(view, R.id.tv_shoujian_dizhi, "field 'tvShoujianDizhi'");
    view = finder.findRequiredView(source, R.id.et_shoujian_dizhi, "field 'etShoujianDizhi'");
    target.etShoujianDizhi = finder.castView(view, R.id.et_shoujian_dizhi, "field 'etShoujianDizhi'");
    view = finder.findRequiredView(source, R.id.rl_shoujian_dizhi, "field 'rlShoujianDizhi'");
    target.rlShoujianDizhi = finder.castView(view, R.id.rl_shoujian_dizhi, "field 'rlShoujianDizhi'");
    view = finder.findRequiredView(source, R.id.tv_shoujianren, "field 'tvShoujianren'");
    target.tvShoujianren = finder.castView(view, R.id.tv_shoujianren, "field 'tvShoujianren'");
    view = finder.findRequiredView(source, R.id.et_shoujianren, "field 'etShoujianren'");
    target.etShoujianren = finder.castView(view, R.id.et_shoujianren, "field 'etShoujianren'");
    view = finder.findRequiredView(source, R.id.rl_shoujianren, "field 'rlShoujianren'");
    target.rlShoujianren = finder.castView(view, R.id.rl_shoujianren, "field 'rlShoujianren'");
    view = finder.findRequiredView(source, R.id.tv_lianxi_dianhua, "field 'tvLianxiDianhua'");
    target.tvLianxiDianhua = finder.castView(view, R.id.tv_lianxi_dianhua, "field 'tvLianxiDianhua'");
    view = finder.findRequiredView(source, R.id.et_lianxi_dianhua, "field 'etLianxiDianhua'");
    target.etLianxiDianhua = finder.castView(view, R.id.et_lianxi_dianhua, "field 'etLianxiDianhua'");
    view = finder.findRequiredView(source, R.id.rl_lianxi_dianhua, "field 'rlLianxiDianhua'");
    target.rlLianxiDianhua = finder.castView(view, R.id.rl_lianxi_dianhua, "field 'rlLianxiDianhua'");
    view = finder.findRequiredView(source, R.id.tv_fapiao, "field 'tvFapiao'");
    target.tvFapiao = finder.castView(view, R.id.tv_fapiao, "field 'tvFapiao'");
    view = finder.findRequiredView(source, R.id.iv_fapiao, "field 'ivFapiao'");
    target.ivFapiao = finder.castView(view, R.id.iv_fapiao, "field 'ivFapiao'");
    view = finder.findRequiredView(source, R.id.choose_fapiao, "field 'chooseFapiao'");
    target.chooseFapiao = finder.castView(view, R.id.choose_fapiao, "field 'chooseFapiao'");
    // This row opens the invoice screen; its result fills chooseFapiao.
    view = finder.findRequiredView(source, R.id.rl_fapiao, "field 'rlFapiao' and method 'onViewClicked'");
    target.rlFapiao = finder.castView(view, R.id.rl_fapiao, "field 'rlFapiao'");
    unbinder.rlFapiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvZhuce is the submit control; its click runs the activity's validation and then the upload.
    view = finder.findRequiredView(source, R.id.tv_zhuce, "field 'tvZhuce' and method 'onViewClicked'");
    target.tvZhuce = finder.castView(view, R.id.tv_zhuce, "field 'tvZhuce'");
    unbinder.tvZhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup sits after the listeners, but the lookups are independent of each other, so
    // their order has no effect on the outcome.
    view = finder.findRequiredView(source, R.id.et_danwei_shudi, "field 'etDanweiShudi'");
    target.etDanweiShudi = finder.castView(view, R.id.et_danwei_shudi, "field 'etDanweiShudi'");
    // The caller must keep this unbinder and call unbind when the views go away; it holds the only
    // references this binder keeps to the six listener views.
    return unbinder;
  }

  /**
   * This is the hook through which bind gets its unbinder; the default passes only the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the six views that received listeners, which is the state needed to
   * reverse bind.
   */
  protected static class InnerUnbinder<T extends ApplyGraduationActivity> implements Unbinder {
    /**
     * A null value here marks the bindings as already cleared.
     */
    private T target;

    /**
     * The six View fields below are set during bind and are read only in unbind to remove their
     * listeners.
     */
    View rlBackButtonView;

    View rlSexView;

    View rlDanweiShudiView;

    View rlDanweiDizhiView;

    View rlFapiaoView;

    View tvZhuceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call is rejected rather than silently ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The field is passed in so the protected overload can work on it before it is cleared.
      unbind(target);
      // Clearing the reference lets the target be collected and arms the check above for any later
      // call.
      target = null;
    }

    protected void unbind(T target) {
      // Each target field is set to null so the activity stops holding its views after unbinding.
      target.ivBackButton = null;
      target.tvTopBackButton = null;
      // Listeners are removed through the saved views, because the matching target fields are
      // nulled in the same method.
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      target.tvButtonRight = null;
      target.ivRightButton = null;
      target.lineBottom = null;
      target.tvName = null;
      target.etName = null;
      target.rlName = null;
      target.tvSex = null;
      target.ivSex = null;
      target.chooseSex = null;
      rlSexView.setOnClickListener(null);
      target.rlSex = null;
      target.tvCard = null;
      target.etCard = null;
      target.tvCompany = null;
      target.etCompany = null;
      target.rlCompany = null;
      target.tvBumen = null;
      target.etBumen = null;
      target.rlBumen = null;
      target.tvZhicheng = null;
      target.etZhicheng = null;
      target.rlZhicheng = null;
      target.tvZhiwu = null;
      target.etZhiwu = null;
      target.rlZhiwu = null;
      target.tvDanweiShudi = null;
      rlDanweiShudiView.setOnClickListener(null);
      target.rlDanweiShudi = null;
      target.tvDanweiDizhi = null;
      target.etDanweiDizhi = null;
      rlDanweiDizhiView.setOnClickListener(null);
      target.rlDanweiDizhi = null;
      target.tvShoujianDizhi = null;
      target.etShoujianDizhi = null;
      target.rlShoujianDizhi = null;
      target.tvShoujianren = null;
      target.etShoujianren = null;
      target.rlShoujianren = null;
      target.tvLianxiDianhua = null;
      target.etLianxiDianhua = null;
      target.rlLianxiDianhua = null;
      target.tvFapiao = null;
      target.ivFapiao = null;
      target.chooseFapiao = null;
      rlFapiaoView.setOnClickListener(null);
      target.rlFapiao = null;
      // The submit control's listener is detached before its field is cleared, following the same
      // pattern as the other five.
      tvZhuceView.setOnClickListener(null);
      target.tvZhuce = null;
      // This is the last field bound and the last one cleared; after this the target holds none of
      // the views set by bind.
      target.etDanweiShudi = null;
    }
  }
}

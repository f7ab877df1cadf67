/*
 * Binds the PayActivity layout's views into the activity's fields, wires four of them to the
 * activity's single click handler, and returns an unbinder that undoes both. bind looks up each
 * view by id with findRequiredView and casts it to the field's type with castView. For the back
 * row, the WeChat row, the Alipay row and the confirm button, it also keeps the view in the
 * unbinder and installs a DebouncingOnClickListener that forwards to onViewClicked. The unbinder
 * holds the target until unbind is called once, which nulls every bound field and removes those
 * four listeners.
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
 * T is bounded by PayActivity so the binder can write the activity's package-private fields
 * directly, and a subclass of the activity gets the same bindings.
 */
public class PayActivity$$ViewBinder<T extends PayActivity> implements ViewBinder<T> {
  /**
   * source is the object the views are searched in. The description string passed with each lookup
   * names the field, and the method for clickable views, so a missing or wrongly typed view fails
   * with a message pointing at the declaration.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The back-button image id comes from the io.vov.vitamio R class rather than the app's R,
    // matching the field's @BindView, so the layout must contain a view with that id.
    view = finder.findRequiredView(source, io.vov.vitamio.R.id.iv_back_button, "field 'ivBackButton'");
    target.ivBackButton = finder.castView(view, io.vov.vitamio.R.id.iv_back_button, "field 'ivBackButton'");
    view = finder.findRequiredView(source, R.id.tv_top_back_button, "field 'tvTopBackButton'");
    target.tvTopBackButton = finder.castView(view, R.id.tv_top_back_button, "field 'tvTopBackButton'");
    // Clickable views are stored in the unbinder as well as in the target, because unbind must
    // reach the same View to clear its listener after the target's fields have been nulled.
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = finder.castView(view, R.id.rl_back_button, "field 'rlBackButton'");
    unbinder.rlBackButtonView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable has run, so rapid repeated taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight'");
    target.tvButtonRight = finder.castView(view, R.id.tv_button_right, "field 'tvButtonRight'");
    view = finder.findRequiredView(source, R.id.iv_right_button, "field 'ivRightButton'");
    target.ivRightButton = finder.castView(view, R.id.iv_right_button, "field 'ivRightButton'");
    view = finder.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    // lineBottom is declared as a plain View, so the found view is assigned without a cast.
    target.lineBottom = view;
    view = finder.findRequiredView(source, R.id.iv_top_img, "field 'ivTopImg'");
    target.ivTopImg = finder.castView(view, R.id.iv_top_img, "field 'ivTopImg'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_price_one, "field 'tvPriceOne'");
    target.tvPriceOne = finder.castView(view, R.id.tv_price_one, "field 'tvPriceOne'");
    view = finder.findRequiredView(source, R.id.tv_price_two, "field 'tvPriceTwo'");
    target.tvPriceTwo = finder.castView(view, R.id.tv_price_two, "field 'tvPriceTwo'");
    view = finder.findRequiredView(source, R.id.tv_price_three, "field 'tvPriceThree'");
    target.tvPriceThree = finder.castView(view, R.id.tv_price_three, "field 'tvPriceThree'");
    view = finder.findRequiredView(source, R.id.rl_start_one, "field 'rlStartOne'");
    target.rlStartOne = finder.castView(view, R.id.rl_start_one, "field 'rlStartOne'");
    view = finder.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin'");
    target.ivWeixin = finder.castView(view, R.id.iv_weixin, "field 'ivWeixin'");
    view = finder.findRequiredView(source, R.id.iv_weixin_select, "field 'ivWeixinSelect'");
    target.ivWeixinSelect = finder.castView(view, R.id.iv_weixin_select, "field 'ivWeixinSelect'");
    view = finder.findRequiredView(source, R.id.rl_weixin_click, "field 'rlWeixinClick' and method 'onViewClicked'");
    target.rlWeixinClick = finder.castView(view, R.id.rl_weixin_click, "field 'rlWeixinClick'");
    unbinder.rlWeixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay'");
    target.ivAlipay = finder.castView(view, R.id.iv_alipay, "field 'ivAlipay'");
    view = finder.findRequiredView(source, R.id.iv_alipay_select, "field 'ivAlipaySelect'");
    target.ivAlipaySelect = finder.castView(view, R.id.iv_alipay_select, "field 'ivAlipaySelect'");
    view = finder.findRequiredView(source, R.id.rl_alipay_click, "field 'rlAlipayClick' and method 'onViewClicked'");
    target.rlAlipayClick = finder.castView(view, R.id.rl_alipay_click, "field 'rlAlipayClick'");
    unbinder.rlAlipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_heji, "field 'tvHeji'");
    target.tvHeji = finder.castView(view, R.id.tv_heji, "field 'tvHeji'");
    view = finder.findRequiredView(source, R.id.tv_price_heji, "field 'tvPriceHeji'");
    target.tvPriceHeji = finder.castView(view, R.id.tv_price_heji, "field 'tvPriceHeji'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay, "field 'rlPay'");
    target.rlPay = finder.castView(view, R.id.rl_pay, "field 'rlPay'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own InnerUnbinder subclass that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the four views that received listeners, because those listeners are the
   * only state bind leaves outside the target's fields.
   */
  protected static class InnerUnbinder<T extends PayActivity> implements Unbinder {
    private T target;

    View rlBackButtonView;

    View rlWeixinClickView;

    View rlAlipayClickView;

    View tvConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the null check and the clearing of target always run. A second call throws
     * IllegalStateException instead of touching the views again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can clear more fields and call this. Each listener is removed
     * through the view kept in this unbinder, since the target's copy may already be null.
     */
    protected void unbind(T target) {
      target.ivBackButton = null;
      target.tvTopBackButton = null;
      rlBackButtonView.setOnClickListener(null);
      target.rlBackButton = null;
      target.tvTitle = null;
      target.tvButtonRight = null;
      target.ivRightButton = null;
      target.lineBottom = null;
      target.ivTopImg = null;
      target.tvOne = null;
      target.tvTwo = null;
      target.tvContent = null;
      target.tvPriceOne = null;
      target.tvPriceTwo = null;
      target.tvPriceThree = null;
      target.rlStartOne = null;
      target.ivWeixin = null;
      target.ivWeixinSelect = null;
      rlWeixinClickView.setOnClickListener(null);
      target.rlWeixinClick = null;
      target.ivAlipay = null;
      target.ivAlipaySelect = null;
      rlAlipayClickView.setOnClickListener(null);
      target.rlAlipayClick = null;
      target.tvHeji = null;
      target.tvPriceHeji = null;
      tvConfirmView.setOnClickListener(null);
      target.tvConfirm = null;
      target.rlPay = null;
    }
  }
}

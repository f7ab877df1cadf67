/*
 * Binds UnitAddressActivity's header and address-form views and wires two of them to its handlers,
 * then returns an unbinder that reverses the work. The back row calls target.ClickBack and the
 * right-hand header text calls target.ClickSave, each through a debouncing listener. Both views
 * are also saved in InnerUnbinder so their listeners can be removed on unbind, while the three
 * form fields are only looked up and cast.
 */
package com.pelrorio.youtu.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.qiye.gaotu.R;

public class UnitAddressActivity$$ViewBinder<T extends UnitAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_back_button, "field 'backLayout' and method 'ClickBack'");
    target.backLayout = finder.castView(view, R.id.rl_back_button, "field 'backLayout'");
    unbinder.backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // ClickBack and ClickSave are package-private, which works because this binder sits in the
        // same package as the activity.
        target.ClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_top_back_button, "field 'backTextView'");
    target.backTextView = finder.castView(view, R.id.tv_top_back_button, "field 'backTextView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.tv_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.tv_button_right, "field 'saveTextView' and method 'ClickSave'");
    target.saveTextView = finder.castView(view, R.id.tv_button_right, "field 'saveTextView'");
    unbinder.saveTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.ClickSave();
      }
    });
    // castView throws, naming the quoted field, if the view found under this id is not a TextView,
    // the declared type of cityTextView.
    view = finder.findRequiredView(source, R.id.edt_place_city, "field 'cityTextView'");
    target.cityTextView = finder.castView(view, R.id.edt_place_city, "field 'cityTextView'");
    view = finder.findRequiredView(source, R.id.edt_place_area, "field 'areaEdt'");
    target.areaEdt = finder.castView(view, R.id.edt_place_area, "field 'areaEdt'");
    view = finder.findRequiredView(source, R.id.edt_place_adddetail, "field 'addressEdt'");
    target.addressEdt = finder.castView(view, R.id.edt_place_adddetail, "field 'addressEdt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UnitAddressActivity> implements Unbinder {
    private T target;

    View backLayoutView;

    View saveTextViewView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws, since the first one already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are cleared through the saved view references, each before its matching target
      // field is nulled.
      backLayoutView.setOnClickListener(null);
      target.backLayout = null;
      target.backTextView = null;
      target.titleTextView = null;
      saveTextViewView.setOnClickListener(null);
      target.saveTextView = null;
      target.cityTextView = null;
      target.areaEdt = null;
      target.addressEdt = null;
    }
  }
}

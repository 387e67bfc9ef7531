/*
 * Butter Knife binding for the SelectDateView custom view, which serves as its own search root. It
 * finds seven clickable views by id and routes their clicks to five handler methods on the view.
 * Pairs of views share one handler and pass the clicked view, so that argument is what tells them
 * apart. unbind clears the target and detaches every listener.
 */
package com.study.daShop.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.study.daShop.R;

public class SelectDateView_ViewBinding implements Unbinder {
  private SelectDateView target;

  private View btnLoad;

  private View btnSave;

  private View imgSelectPreMonth;

  private View imgSelectNextMonth;

  private View textSelectTypeAction;

  private View textSelectTypeTitle;

  private View layoutSelectType;

  public SelectDateView_ViewBinding(SelectDateView target) {
    // The view itself is the root, so the ids must belong to it or to its children; each lookup
    // throws if one is absent.
    this(target, target);
  }

  public SelectDateView_ViewBinding(final SelectDateView target, View source) {
    this.target = target;

    View view;
    // btn_load and btn_save both call testAction and pass the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_load, "method 'testAction'");
    btnLoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'testAction'");
    btnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testAction(p0);
      }
    });
    // The previous and next month arrows share selectOtherMonth; the clicked arrow passed in is
    // the only thing that tells the two apart in this binding.
    view = Utils.findRequiredView(source, R.id.img_select_pre_month, "method 'selectOtherMonth'");
    imgSelectPreMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOtherMonth(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select_next_month, "method 'selectOtherMonth'");
    imgSelectNextMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOtherMonth(p0);
      }
    });
    // The type action text and the type title text each get their own handler, and
    // layout_select_type gets a third.
    view = Utils.findRequiredView(source, R.id.text_select_type_action, "method 'selectMonthTypeEvent1'");
    textSelectTypeAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMonthTypeEvent1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_select_type_title, "method 'selectMonthTypeEvent2'");
    textSelectTypeTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMonthTypeEvent2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_type, "method 'selectTypeEvent'");
    layoutSelectType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTypeEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unlike the activity binding, this one sets no fields on the target, so it only drops its own
    // references and detaches the seven listeners, each of which holds the target through its
    // anonymous class.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnLoad.setOnClickListener(null);
    btnLoad = null;
    btnSave.setOnClickListener(null);
    btnSave = null;
    imgSelectPreMonth.setOnClickListener(null);
    imgSelectPreMonth = null;
    imgSelectNextMonth.setOnClickListener(null);
    imgSelectNextMonth = null;
    textSelectTypeAction.setOnClickListener(null);
    textSelectTypeAction = null;
    textSelectTypeTitle.setOnClickListener(null);
    textSelectTypeTitle = null;
    layoutSelectType.setOnClickListener(null);
    layoutSelectType = null;
  }
}

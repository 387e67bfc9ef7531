/*
 * Connects CommonCenterDialog's four view fields to views in the inflated layout and sends clicks
 * on cancel and confirm to onViewClicked. unbind reverses all of it. Each required lookup throws
 * if its id is missing from the layout or the view is not a TextView.
 */
package com.study.daShop.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.study.daShop.R;

public class CommonCenterDialog_ViewBinding implements Unbinder {
  private CommonCenterDialog target;

  private View tvCancelView;
  private View tvConfirmView;

  public CommonCenterDialog_ViewBinding(final CommonCenterDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    // The view is kept so unbind can remove the listener later.
    tvCancelView = view;
    // The debouncing listener filters rapid repeat clicks before calling the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonCenterDialog target = this.target;
    // A second unbind throws. The target is cleared first, so later calls fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // Removing the listeners means the views no longer reach the dialog through them.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

/*
 * Connects CustomerServiceOrBusinessDialog's two text fields to the inflated layout and sends
 * clicks on copy, dial and cancel to onViewClick. Those three views are kept only so unbind can
 * detach their listeners.
 */
package com.study.daShop.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.study.daShop.R;

public class CustomerServiceOrBusinessDialog_ViewBinding implements Unbinder {
  private CustomerServiceOrBusinessDialog target;

  private View tvCopyView;
  private View tvDialView;
  private View tvCancelView;

  public CustomerServiceOrBusinessDialog_ViewBinding(final CustomerServiceOrBusinessDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvWxAccount = Utils.findRequiredViewAsType(source, R.id.tvWxAccount, "field 'tvWxAccount'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // The copy view has no field in the dialog; it is looked up only to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tvCopy, "method 'onViewClick'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDial, "method 'onViewClick'");
    tvDialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Like copy and dial, cancel goes through onViewClick, which dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceOrBusinessDialog target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWxAccount = null;
    target.tvPhone = null;

    // Removing the listeners means the views no longer reach the dialog.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvDialView.setOnClickListener(null);
    tvDialView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}

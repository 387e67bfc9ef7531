/*
 * Binds EditCourseDetailDialog's views. It fills the dialog's tvClassAddress and etPrice fields
 * and sends clicks on both the address text and the confirm button to onConfirm. References to the
 * two clickable views are kept so that unbind can remove their listeners. unbind clears the fields
 * and the listeners and can be called only once.
 */
package com.study.daShop.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.study.daShop.R;

public class EditCourseDetailDialog_ViewBinding implements Unbinder {
  private EditCourseDetailDialog target;

  private View tvClassAddressView;
  private View tvConfirmView;

  public EditCourseDetailDialog_ViewBinding(final EditCourseDetailDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the message names the field
    // and method bound to it.
    view = Utils.findRequiredView(source, R.id.tvClassAddress, "field 'tvClassAddress' and method 'onConfirm'");
    target.tvClassAddress = Utils.castView(view, R.id.tvClassAddress, "field 'tvClassAddress'", TextView.class);
    tvClassAddressView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread
    // re-enables it, so a quick double tap calls onConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm(p0);
      }
    });
    // etPrice has no listener, so only its field needs clearing in unbind.
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onConfirm'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditCourseDetailDialog target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassAddress = null;
    target.etPrice = null;

    // Removing the listeners stops the views from holding the dialog through their click
    // callbacks.
    tvClassAddressView.setOnClickListener(null);
    tvClassAddressView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

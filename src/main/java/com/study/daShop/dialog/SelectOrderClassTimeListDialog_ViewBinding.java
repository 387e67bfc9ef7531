/*
 * Connects SelectOrderClassTimeListDialog to its inflated layout: the constructor looks up the
 * four annotated views by id, failing if any is missing or of the wrong type, and attaches
 * debounced click handlers that call clearSelect and hide. The two clickable views are kept so
 * unbind can detach their listeners; unbind also nulls the dialog's view fields and may run only
 * once.
 */
package com.study.daShop.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.study.daShop.R;

public class SelectOrderClassTimeListDialog_ViewBinding implements Unbinder {
  private SelectOrderClassTimeListDialog target;

  private View clearSelectView;

  private View tvBuyClassView;

  public SelectOrderClassTimeListDialog_ViewBinding(SelectOrderClassTimeListDialog target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.textMaxClassSize = Utils.findRequiredViewAsType(source, R.id.text_max_class_size, "field 'textMaxClassSize'", TextView.class);
    target.textSelectNum = Utils.findRequiredViewAsType(source, R.id.text_select_num, "field 'textSelectNum'", TextView.class);
    // text_clear_select is looked up once and serves both as the field and as the click target for
    // clearSelect(View).
    view = Utils.findRequiredView(source, R.id.text_clear_select, "field 'textClearSelect' and method 'clearSelect'");
    target.textClearSelect = Utils.castView(view, R.id.text_clear_select, "field 'textClearSelect'", TextView.class);
    clearSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearSelect(v);
      }
    });
    // tvBuyClass has no field; it is looked up only to route its clicks to hide.
    view = Utils.findRequiredView(source, R.id.tvBuyClass, "method 'hide'");
    tvBuyClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hide();
      }
    });
  }

  @Override
  public void unbind() {
    SelectOrderClassTimeListDialog target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textMaxClassSize = null;
    target.textSelectNum = null;
    target.textClearSelect = null;

    clearSelectView.setOnClickListener(null);
    clearSelectView = null;
    tvBuyClassView.setOnClickListener(null);
    tvBuyClassView = null;
  }
}

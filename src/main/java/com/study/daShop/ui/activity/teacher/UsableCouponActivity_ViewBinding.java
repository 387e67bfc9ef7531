/*
 * Butter Knife binding for UsableCouponActivity: it looks up the activity's four views by id,
 * stores them in its fields, and sends clicks on the confirm view to confirm. Because lookups fail
 * on a missing id, it can only be created after the layout is set, and unbind clears everything it
 * set.
 */
package com.study.daShop.ui.activity.teacher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.study.daShop.R;
import com.study.daShop.view.EmptyView;
import com.study.daShop.view.TopTitleView;
import com.solvitor.commonlib.widget.pull.TwinklingRefreshLayout;

public class UsableCouponActivity_ViewBinding implements Unbinder {
  private UsableCouponActivity target;

  private View tvConfirm;

  public UsableCouponActivity_ViewBinding(UsableCouponActivity target) {
    // Searches from the window's decor view, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public UsableCouponActivity_ViewBinding(final UsableCouponActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TopTitleView.class);
    target.pull = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'pull'", TwinklingRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    View view;
    // findRequiredView throws when the id is absent, so a layout without the confirm view fails
    // here instead of on the first click.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'confirm'");
    tvConfirm = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap cannot confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    UsableCouponActivity target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.pull = null;
    target.rvContent = null;
    target.emptyView = null;

    // The anonymous listener holds the activity, so it is removed to break that reference.
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
  }
}

/*
 * Selection is kept in two places that must stay in step. Each coupon's selected field drives its
 * checkbox, and selectedList holds the chosen coupons, matched by id. select, removeSelected and
 * toggle change both. notifySelect then redraws every row and hands the listener a copy of
 * selectedList. updateSelectedUsableCouponList fills selectedList alone; it neither marks rows nor
 * notifies.
 */
package com.study.daShop.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.study.daShop.R;
import com.study.daShop.httpdata.model.CouponModel;
import com.solvitor.commonlib.base.BaseAdapter;
import com.solvitor.commonlib.base.BaseHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of coupons, each checked while it is chosen (selected 1). The choice starts from the
 * caller's earlier one; a tap toggles a row, and in single mode the tapped row becomes the only
 * choice. After each change the listener gets the whole choice.
 */
public class UsableCouponAdapter extends BaseAdapter<CouponModel> {
    /**
     * When false, choosing a coupon first clears every other choice.
     */
    private final boolean isMulti;
    private final List<CouponModel> selectedList = new ArrayList<>();
    private OnItemSelectListener onItemSelectListener;

    public UsableCouponAdapter(List<CouponModel> data, boolean isMulti, int useNum) {
        super(data);
        this.isMulti = isMulti;
    }

    public void updateSelectedUsableCouponList(List<CouponModel> selectedUsableCouponList) {
        // Replaces selectedList with the given coupons; null just clears it. The rows' selected
        // flags are left as they are, so checkboxes show only what the data itself says.
        selectedList.clear();
        if (selectedUsableCouponList != null) {
            selectedList.addAll(selectedUsableCouponList);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * With true, every loaded row is chosen; with false, none is.
     */
    public void setSelectAll(boolean selectAll) {
        // Only rows in data are touched, so chosen coupons that are not among them stay in
        // selectedList either way.
        for (CouponModel item : data) {
            if (selectAll) {
                select(item);
            } else {
                item.setSelected(0);
                removeSelected(item);
            }
        }
        notifySelect();
    }

    @Override
    protected void convert(BaseHolder holder, CouponModel item) {
        ((TextView) holder.getView(R.id.tvCouponName)).setText(item.getName());
        ((TextView) holder.getView(R.id.tvCouponAmount)).setText(String.format("￥%s", item.getAmount()));
        ((CheckBox) holder.getView(R.id.cbCoupon)).setChecked(item.getSelected() == 1);
        // A new click listener on each bind captures this row's item, so a recycled view acts on
        // its current coupon.
        holder.itemView.setOnClickListener(view -> toggle(item));
    }

    private void toggle(CouponModel item) {
        // An already chosen coupon is unchosen, in both its flag and the list.
        if (item.getSelected() == 1) {
            item.setSelected(0);
            removeSelected(item);
        } else {
            // Single mode clears every loaded row and the list first: with B chosen, tapping A
            // leaves only A chosen.
            if (!isMulti) {
                for (CouponModel row : data) {
                    row.setSelected(0);
                }
                selectedList.clear();
            }
            select(item);
        }
        notifySelect();
    }

    private void select(CouponModel item) {
        item.setSelected(1);
        // Any earlier entry with the same id is removed first, so choosing twice keeps one entry,
        // and a saved copy is replaced by this row's object.
        removeSelected(item);
        selectedList.add(item);
    }

    private void removeSelected(CouponModel item) {
        // Walks backwards so that removing an entry does not skip the one after it; every entry
        // with the id goes.
        for (int i = selectedList.size() - 1; i >= 0; i--) {
            if (selectedList.get(i).getId() == item.getId()) {
                selectedList.remove(i);
            }
        }
    }

    private void notifySelect() {
        // Redraws all rows, since single mode can change rows other than the tapped one.
        notifyDataSetChanged();
        if (onItemSelectListener != null) {
            // A copy, so the listener's list does not change with later taps.
            onItemSelectListener.onItemSelect(new ArrayList<>(selectedList));
        }
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_usable_coupon;
    }

    public interface OnItemSelectListener {
        void onItemSelect(List<CouponModel> data);
    }
}

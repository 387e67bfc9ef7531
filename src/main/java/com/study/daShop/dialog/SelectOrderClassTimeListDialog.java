/*
 * Bottom dialog that lists the selected class slots, each with its index, date, weekday and
 * start–end time, and lets the user delete one slot or clear them all. Callers set the list, the
 * total class count, the duration and the listener before bindView runs, since bindView builds the
 * adapter and header texts from them once. Each deletion or clear goes through a confirmation
 * dialog, then refreshes the list, reports to DelSelectHourListener and rewrites the selected
 * count.
 */
package com.study.daShop.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.study.daShop.R;
import com.study.daShop.adapter.data.SelectDateData;
import com.solvitor.commonlib.base.BaseAdapter;
import com.solvitor.commonlib.base.BaseHolder;
import com.solvitor.commonlib.util.AppTimeUtil;
import com.solvitor.commonlib.util.DialogUtil;
import com.solvitor.commonlib.widget.dialog.BaseBottomDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选择课时列表弹框
 */
public class SelectOrderClassTimeListDialog extends BaseBottomDialog {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.text_max_class_size)
    public TextView textMaxClassSize;
    @BindView(R.id.text_select_num)
    public TextView textSelectNum;
    @BindView(R.id.text_clear_select)
    public TextView textClearSelect;

    /**
     * Must be set before bindView, which hands this reference to the adapter.
     */
    private List<SelectDateData> datas = new ArrayList<>();
    private ShowSelectUpClassTimeAdapter adapter;
    private int maxClassSize;
    /**
     * Passed to AppTimeUtil.getEndTime with each slot's start hour and minute to get the end time
     * shown on each row.
     */
    private int classDurationTime;//课程时长
    /**
     * Optional; every callback checks it for null before use.
     */
    private DelSelectHourListener listener;

    public void setDatas(List<SelectDateData> datas) {
        this.datas = datas;
    }

    public int getMaxClassSize() {
        return maxClassSize;
    }

    public void setMaxClassSize(int maxClassSize) {
        this.maxClassSize = maxClassSize;
    }

    public int getClassDurationTime() {
        return classDurationTime;
    }

    public void setClassDurationTime(int classDurationTime) {
        this.classDurationTime = classDurationTime;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_select_order_class_time_list;
    }

    @Override
    public void bindView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ShowSelectUpClassTimeAdapter(datas);
        recyclerView.setAdapter(adapter);
        textMaxClassSize.setText(String.format("共%s节课", maxClassSize));
        // The selected count is the list size at bind time and is rewritten only after a clear or
        // a delete.
        textSelectNum.setText(String.format("已选%s节课", datas.size()));

    }

    public void setListener(DelSelectHourListener listener) {
        this.listener = listener;
    }

    /**
     * The buy-class button only closes the dialog; nothing is reported to the listener.
     */
    @OnClick(R.id.tvBuyClass)
    public void hide() {
        dismiss();
    }

    @OnClick(R.id.text_clear_select)
    public void clearSelect(View view) {
        // The list is cleared only if the user confirms; cancel leaves everything unchanged.
        DialogUtil.showDefault(getActivity(), "是否清除所有选择", new DialogUtil.DialogListener() {
            @Override
            public void clickSubmit() {
                datas.clear();
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    // The listener is told after the adapter refresh, and the count text is
                    // updated last.
                    listener.clearSelect();
                }
                textSelectNum.setText(String.format("已选%s节课", datas.size()));
            }

            @Override
            public void clickCancel() {

            }
        });

    }

    public class ShowSelectUpClassTimeAdapter extends BaseAdapter<SelectDateData> {
        /**
         * One Calendar is shared by all rows; convert overwrites year through minute for each item
         * before reading its time, and it is used only for the weekday lookup.
         */
        Calendar calendar = Calendar.getInstance();

        public ShowSelectUpClassTimeAdapter(List<SelectDateData> list) {
            super(list);
        }

        @Override
        protected void convert(BaseHolder holder, SelectDateData item) {
            TextView textClassIndex = holder.getView(R.id.text_class_index);
            TextView textTitle = holder.getView(R.id.text_title);
            // The shown index is 1-based: position 0 displays 1.
            textClassIndex.setText(String.valueOf(holder.getBindingAdapterPosition() + 1));
            // Calendar months are zero-based, so a slot in month 3 is set as index 2 (March).
            calendar.set(item.getYear(), item.getMonth() - 1, item.getDay(), item.getHour(), item.getMin());
            int[] endTime = AppTimeUtil.getEndTime(item.getHour(), item.getMin(), classDurationTime);
            // Every number goes through getNumStr; the end hour and minute come from endTime[0]
            // and endTime[1].
            textTitle.setText(String.format("%s月%s日  星期%s  %s:%s-%s:%s", AppTimeUtil.getNumStr(item.getMonth()), AppTimeUtil.getNumStr(item.getDay()), AppTimeUtil.getWeek(calendar.getTimeInMillis()), AppTimeUtil.getNumStr(item.getHour()), AppTimeUtil.getNumStr(item.getMin()), AppTimeUtil.getNumStr(endTime[0]), AppTimeUtil.getNumStr(endTime[1])));
            View imgDel = holder.getView(R.id.img_del);
            // One shared listener serves every row; the row position and the slot time ride on
            // view tags so a click knows which item to remove and which time to report.
            imgDel.setOnClickListener(delListener);
            imgDel.setTag(R.id.tag_index, holder.getBindingAdapterPosition());
            imgDel.setTag(R.id.tag_data, item.time);
        }

        private View.OnClickListener delListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tags are read at click time and hold the values from this row's last bind.
                long time = (long) view.getTag(R.id.tag_data);
                int index = (int) view.getTag(R.id.tag_index);

                DialogUtil.showDefault(getActivity(), "是否删除", new DialogUtil.DialogListener() {
                    @Override
                    public void clickSubmit() {
                        // Removes from the adapter's own list field data, at the position recorded
                        // when the row was bound.
                        data.remove(index);
                        adapter.notifyDataSetChanged();
                        if (listener != null) {
                            // The listener gets the removed slot's time, not its index.
                            listener.delHour(time);
                        }
                        textSelectNum.setText(String.format("已选%s节课", datas.size()));
                    }

                    @Override
                    public void clickCancel() {

                    }
                });

            }
        };

        @Override
        public int getLayoutRes(int viewType) {
            return R.layout.item_show_select_up_class_time_2;
        }
    }

    /**
     * Implemented by the caller to mirror changes in its own selection: delHour receives the
     * removed slot's time, clearSelect takes no argument.
     */
    public interface DelSelectHourListener {
        void delHour(long time);

        void clearSelect();
    }


}

/*
 * Stand-in for com.bigkoo.pickerview (the options picker), which no registry serves: the members
 * this app calls, written for it.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Three linked columns in a dialog: choosing in a column refills the columns after it, each then
 * at its first item. Submit calls the listener with the chosen indexes (-1 for an empty column).
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final ListView[] columns = new ListView[3];
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.titleBgColor);
        LinearLayout bar = new LinearLayout(builder.context);
        bar.addView(barText(builder.cancelText, builder.cancelColor, view -> dialog.dismiss()));
        bar.addView(barText("", builder.titleColor, null), new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(barText(builder.submitText, builder.submitColor, view -> {
            builder.listener.onOptionsSelect(selected(0), selected(1), selected(2), view);
            dialog.dismiss();
        }));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(builder.context);
        for (int i = 0; i < columns.length; i++) {
            int column = i;
            columns[i] = new ListView(builder.context);
            columns[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            columns[i].setDivider(new ColorDrawable(builder.dividerColor));
            columns[i].setDividerHeight(1);
            columns[i].setOnItemClickListener((parent, view, position, id) -> check(column, position));
            wheels.addView(columns[i], new LinearLayout.LayoutParams(0, 600, 1));
        }
        root.addView(wheels);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private TextView barText(String text, int color, View.OnClickListener listener) {
        TextView textView = new TextView(builder.context);
        textView.setPadding(40, 40, 40, 40);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setOnClickListener(listener);
        return textView;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(0, options1Items);
    }

    public void show() {
        // This class always shows its columns in a Dialog, which is what lets tests find it
        // through ShadowDialog. The library instead, unless set to dialog mode, adds its view to
        // the activity's decor view.
        dialog.show();
    }

    private int selected(int column) {
        return columns[column].getCheckedItemPosition();
    }

    private void check(int column, int position) {
        columns[column].setItemChecked(position, true);
        if (column == 0) {
            fill(1, options2Items.get(position));
        } else if (column == 1) {
            fill(2, options3Items.get(selected(0)).get(position));
        }
    }

    private void fill(int column, List<T> items) {
        columns[column].setAdapter(new ArrayAdapter<T>(builder.context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                textView.setTextSize(builder.contentTextSize);
                textView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_activated}, {}},
                        new int[]{builder.textColorCenter, builder.textColorOut}));
                textView.setLineSpacing(0, builder.lineSpacingMultiplier);
                textView.setGravity(Gravity.CENTER);
                return textView;
            }
        });
        if (!items.isEmpty()) {
            check(column, 0);
        } else if (column < 2) {
            fill(column + 1, new ArrayList<>());
        }
    }
}

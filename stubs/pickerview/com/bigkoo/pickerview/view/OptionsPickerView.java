/*
 * Stand-in for com.bigkoo.pickerview (the options picker), which no registry serves: the members
 * this app calls, written for it.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Three linked columns in a dialog: choosing in a column refills the columns after it, each then
 * starting at its first item. Submit calls the listener with the chosen indexes (-1 for an empty
 * column) and closes; cancel only closes.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final ListView[] columns = new ListView[3];
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = barText(context, builder.cancelText, builder.cancelColor);
        cancel.setOnClickListener(view -> dismiss());
        TextView title = barText(context, "", builder.titleColor);
        TextView submit = barText(context, builder.submitText, builder.submitColor);
        submit.setOnClickListener(view -> {
            builder.listener.onOptionsSelect(selected(0), selected(1), selected(2), view);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < columns.length; i++) {
            int column = i;
            columns[i] = new ListView(context);
            columns[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            columns[i].setDivider(new ColorDrawable(builder.dividerColor));
            columns[i].setDividerHeight(1);
            columns[i].setOnItemClickListener((parent, view, position, id) -> check(column, position));
            wheels.addView(columns[i], new LinearLayout.LayoutParams(0, (int) (context.getResources().getDisplayMetrics().density * 240), 1));
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.titleBgColor);
        root.addView(bar);
        root.addView(wheels);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private static TextView barText(Context context, String text, int color) {
        TextView textView = new TextView(context);
        int padding = (int) (context.getResources().getDisplayMetrics().density * 15);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextColor(color);
        return textView;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(0, options1Items);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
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
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
                textView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_activated}, {}},
                        new int[]{builder.textColorCenter, builder.textColorOut}));
                int padding = (int) (textView.getTextSize() * (builder.lineSpacingMultiplier - 1) / 2);
                textView.setPadding(textView.getPaddingLeft(), padding, textView.getPaddingRight(), padding);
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

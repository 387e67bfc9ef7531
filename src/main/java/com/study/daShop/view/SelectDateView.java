/*
 * A selector showing one month and one of two course types through public handlers that take the
 * clicked View. ButterKnife.bind runs in the constructor before any lookups. month always sits on
 * day 1 and selectType indexes TYPE_NAMES. Every change ends in showSelection, which rewrites both
 * labels from these two fields.
 */
package com.study.daShop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.study.daShop.R;
import com.solvitor.commonlib.util.SPUtils;

import java.util.Calendar;

/**
 * Picks a month, moved one at a time, and one of two select types. Save keeps both with SPUtils and
 * load brings them back.
 */
public class SelectDateView extends LinearLayout {
    private static final String SAVE_KEY = "SelectDateView";
    /**
     * Indexed by selectType, which the handlers set to 0 or 1, or to the value save stored from
     * it.
     */
    private static final String[] TYPE_NAMES = {"全部课程", "待上课程"};
    /**
     * Starts at the current date; the constructor moves it to the first day of that month.
     */
    private final Calendar month = Calendar.getInstance();
    private int selectType;
    private final TextView textSelectMonth;
    private final TextView textSelectType;
    private final View layoutTypeChoice;

    public SelectDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_select_date, this);
        ButterKnife.bind(this);
        textSelectMonth = findViewById(R.id.text_select_month);
        textSelectType = findViewById(R.id.text_select_type);
        layoutTypeChoice = findViewById(R.id.layout_type_choice);
        // Day 1 exists in every month, so stepping by months always keeps the day at 1.
        month.set(Calendar.DAY_OF_MONTH, 1);
        showSelection();
    }

    public void selectOtherMonth(View view) {
        // The previous-month image goes back one month, and any other view goes forward. Calendar
        // carries the year: December plus one month gives January of the next year.
        month.add(Calendar.MONTH, view.getId() == R.id.img_select_pre_month ? -1 : 1);
        showSelection();
    }

    public void selectTypeEvent(View view) {
        // Swaps VISIBLE and GONE; INVISIBLE counts as not visible, so it becomes VISIBLE.
        layoutTypeChoice.setVisibility(layoutTypeChoice.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void selectMonthTypeEvent1(View view) {
        selectType(0);
    }

    public void selectMonthTypeEvent2(View view) {
        selectType(1);
    }

    public void testAction(View view) {
        if (view.getId() == R.id.btn_save) {
            // Save stores the year, the zero-based month and the type as one int array under
            // SAVE_KEY, and returns before the load branch runs.
            SPUtils.saveObject(SAVE_KEY, new int[]{month.get(Calendar.YEAR), month.get(Calendar.MONTH), selectType});
            return;
        }
        // Any view other than the save button loads. If nothing is stored, the selection is left
        // unchanged; the cast expects the int array written above.
        int[] saved = (int[]) SPUtils.readObject(SAVE_KEY);
        if (saved != null) {
            // saved[1] is the zero-based month as stored, and the day goes back to 1.
            month.set(saved[0], saved[1], 1);
            selectType = saved[2];
            showSelection();
        }
    }

    private void selectType(int type) {
        selectType = type;
        layoutTypeChoice.setVisibility(GONE);
        showSelection();
    }

    private void showSelection() {
        // MONTH is zero-based, hence the +1: a stored 0 shows as month 1.
        textSelectMonth.setText(String.format("%s年%s月", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1));
        textSelectType.setText(TYPE_NAMES[selectType]);
    }
}

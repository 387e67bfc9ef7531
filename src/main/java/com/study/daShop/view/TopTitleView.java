package com.study.daShop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.study.daShop.R;

/**
 * A screen's title bar: the title (titleText) and a text at its right (rightText).
 */
public class TopTitleView extends RelativeLayout {
    private final TextView topTitleRightText;

    public TopTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_top_title, this);
        topTitleRightText = findViewById(R.id.tvTopTitleRight);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TopTitleView);
        ((TextView) findViewById(R.id.tvTopTitle)).setText(array.getString(R.styleable.TopTitleView_titleText));
        topTitleRightText.setText(array.getString(R.styleable.TopTitleView_rightText));
        array.recycle();
    }

    public TextView getTopTitleRightText() {
        return topTitleRightText;
    }
}

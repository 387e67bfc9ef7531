package com.study.daShop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.study.daShop.R;

/**
 * A screen's title bar; a layout puts the title and the right text (tvTopTitleRight) in it.
 */
public class TopTitleView extends RelativeLayout {

    public TopTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getTopTitleRightText() {
        return findViewById(R.id.tvTopTitleRight);
    }
}

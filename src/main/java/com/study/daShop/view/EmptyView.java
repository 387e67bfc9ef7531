/*
 * A layout view that inflates view_empty into itself and offers setters for its title text and its
 * button's text and click action.
 */
package com.study.daShop.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.study.daShop.R;

/**
 * Stands in for an empty list: a title and a button, the button hidden while it has no text.
 */
public class EmptyView extends LinearLayout {
    private final TextView tvEmptyTitle;
    private final TextView tvEmptyButton;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root lets findViewById reach the title and button right
        // after.
        inflate(context, R.layout.view_empty, this);
        tvEmptyTitle = findViewById(R.id.tvEmptyTitle);
        tvEmptyButton = findViewById(R.id.tvEmptyButton);
    }

    public void setTitle(String title) {
        tvEmptyTitle.setText(title);
    }

    public void setButton(String text, View.OnClickListener listener) {
        // Visibility follows the text on each call: null or empty text hides the button, and any
        // other text shows it. The text and the listener are set either way.
        tvEmptyButton.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        tvEmptyButton.setText(text);
        tvEmptyButton.setOnClickListener(listener);
    }
}

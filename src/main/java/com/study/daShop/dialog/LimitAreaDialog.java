/*
 * Centered dialog that tells the user a region is not open yet and shows how far its opening
 * percentage has got. setModel must be called before bindView runs, because bindView reads the
 * model once to fill the title, the remaining percentage, the progress bar and the percentage
 * text; the back text only dismisses.
 */
package com.study.daShop.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.study.daShop.R;
import com.study.daShop.httpdata.model.CheckRegionOpenModel;
import com.solvitor.commonlib.widget.dialog.BaseCenterDialog;

public class LimitAreaDialog extends BaseCenterDialog {

    private TextView textTitle;
    private TextView textOpenProcess;
    private ProgressBar progress;
    private TextView textProcess;
    private TextView textBack;

    private CheckRegionOpenModel model;

    public void setModel(CheckRegionOpenModel model) {
        this.model = model;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_area_limit;
    }

    @Override
    public void bindView(View view) {
        textTitle = view.findViewById(R.id.text_title);
        textOpenProcess = view.findViewById(R.id.text_open_process);
        progress = view.findViewById(R.id.progress);
        textProcess = view.findViewById(R.id.text_process);
        textBack = view.findViewById(R.id.text_back);
        textBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Without a model the views keep their layout text, but the back button is already wired.
        if (model == null) {
            return;
        }
        textTitle.setText(String.format("sorry,%s还没有开放哦~", model.getRegionRsp().name));
        // openThreshold is truncated to an int only after the subtraction: 37.5 gives 100 - 37.5 =
        // 62.5, shown as 62%, while the bar and text below show 37.
        textOpenProcess.setText(String.format("距离本地区开放还差%s", (int) (100.0F - model.getRegionRsp().openThreshold)) + "%");
        progress.setProgress((int) (model.getRegionRsp().openThreshold));
        textProcess.setText((int) (model.getRegionRsp().openThreshold) + "%");

    }
}

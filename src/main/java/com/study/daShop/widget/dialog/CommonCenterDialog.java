/*
 * A centred confirm dialog with an optional title and content, and one or two buttons. Builder
 * gathers the texts and flags, and build() puts the Builder into the fragment arguments. onCreate
 * copies the arguments into fields, and bindView applies those fields to the views bound by
 * CommonCenterDialog_ViewBinding. Either button calls the matching Callback method when one is set
 * and then dismisses. onDismiss then forwards to an optional OnDismissListener.
 */
package com.study.daShop.widget.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.study.daShop.R;
import com.solvitor.commonlib.widget.dialog.BaseCenterDialog;
import com.solvitor.commonlib.widget.pull.utils.DensityUtil;

import java.io.Serializable;

public class CommonCenterDialog extends BaseCenterDialog {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    private String title;
    private String content;
    private boolean isHtml = false;
    private String leftButtonText;
    private String rightButtonText;
    private Callback callback;
    private boolean singleButton;
    /**
     * onCreate overwrites this default and canceledOnTouchOutside with the Builder's values.
     * Builder's own defaults are 0 and false, so a Builder that never sets them gives gravity 0
     * and no cancel on outside touch.
     */
    private int gravity = Gravity.CENTER_HORIZONTAL;
    private boolean changeBtnStyle = false;
    private SetTextListener setTextListener;
    private boolean canceledOnTouchOutside = true;


    @Override
    public void bindView(View view) {
        // A transparent window background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        // An empty title or empty content hides its view.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        // With isHtml set, the content is parsed as HTML markup instead of being shown as plain
        // text.
        if (isHtml){
            tvContent.setText(Html.fromHtml(content));
        }else {
            tvContent.setText(content);
        }
        if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)){
            tvTitle.setText(content);
        }
        // Without a visible title, the content gets a 21dp top margin. The cast assumes the
        // content view sits in a LinearLayout.
        if (tvTitle.getVisibility() == View.GONE && !TextUtils.isEmpty(content)){
            LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) tvContent.getLayoutParams(); //取控件textView当前的布局参数
            linearParams.topMargin =  DensityUtil.dp2px(getContext(),21);// 控件的Y轴偏移量
            tvContent.setLayoutParams(linearParams); //使设置好的布局参数应用到控件tvContent
        }
        tvContent.setGravity(gravity);
        // singleButton hides cancel and leaves only confirm.
        tvCancel.setVisibility(singleButton ? View.GONE : View.VISIBLE);
        // Empty button texts keep the texts set in the layout.
        if (!TextUtils.isEmpty(leftButtonText)) {
            tvCancel.setText(leftButtonText);
        }
        if (!TextUtils.isEmpty(rightButtonText)) {
            tvConfirm.setText(rightButtonText);
        }
        // Swaps the two buttons' emphasis: confirm gets the grey background and text, and cancel
        // gets the filled background with white text.
        if (changeBtnStyle){
            tvConfirm.setBackgroundResource(R.drawable.bg_25corner_f6f6f6);
            tvConfirm.setTextColor(getContext().getResources().getColor(R.color.color_7a7a7a));
            tvCancel.setBackgroundResource(R.drawable.bg_25corner_cd2a2a);
            tvCancel.setTextColor(Color.WHITE);
        }

        // The listener runs last, so its changes to the content view override the text set above.
        if (setTextListener != null){
            setTextListener.setText(tvContent);
        }
    }

    /**
     * Dismisses after either button, whether or not a callback is set.
     */
    @OnClick({R.id.tvCancel, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                if (callback != null)
                    callback.onCancel();
                break;
            case R.id.tvConfirm:
                if (callback != null)
                    callback.onConfirm();
                break;
            default:
                break;
        }
        dismiss();
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public CommonCenterDialog() {
    }

    /**
     * The callback and dismiss listener are not part of Builder; set them on the built dialog. The
     * Builder travels as an argument, so a dialog that the system recreates keeps its texts; its
     * SetTextListener does not.
     */
    private CommonCenterDialog(Builder builder) {
        Bundle args = new Bundle();
        args.putSerializable("builder", builder);
        setArguments(args);
        setTextListener = builder.setTextListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments put in place by the Builder constructor.
        Builder builder = (Builder) getArguments().getSerializable("builder");
        title = builder.title;
        content = builder.content;
        leftButtonText = builder.leftButtonText;
        rightButtonText = builder.rightButtonText;
        singleButton = builder.singleButton;
        isHtml = builder.isHtml;
        gravity = builder.gravity;
        changeBtnStyle = builder.changeBtnStyle;
        canceledOnTouchOutside = builder.canceledOnTouchOutside;
    }

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface SetTextListener{
        void setText(TextView textView);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_common_center;
    }

    /**
     * Serializable so it can be stored in the arguments Bundle.
     */
    public static class Builder implements Serializable {
        private String title;
        private String content;
        private boolean isHtml = false;
        private String leftButtonText;
        private String rightButtonText;
        private boolean singleButton;
        private int gravity;
        private boolean changeBtnStyle = false;
        /**
         * Transient, so serialisation leaves it out.
         */
        private transient SetTextListener setTextListener;
        private boolean canceledOnTouchOutside;


        public Builder isHtml(boolean isHtml) {
            this.isHtml = isHtml;
            return this;
        }
        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder leftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder rightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder singleButton(boolean singleButton) {
            this.singleButton = singleButton;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setChangeBtnStyle(boolean changeBtnStyle){
            this.changeBtnStyle = changeBtnStyle;
            return this;
        }

        public Builder setSetTextListener(SetTextListener setTextListener){
            this.setTextListener = setTextListener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside){
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }
        public CommonCenterDialog build() {
            return new CommonCenterDialog(this);
        }
    }

    /**
     * Lets callers implement only onConfirm; cancel does nothing.
     */
    public abstract static class CallbackWithNoCancel implements Callback {
        @Override
        public void onCancel() {

        }
    }

    private OnDismissListener dismissListener;


    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base class's dismissal runs before the optional listener is told.
        super.onDismiss(dialog);
        if(dismissListener!=null){
            dismissListener.onDismiss();
        }
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

}

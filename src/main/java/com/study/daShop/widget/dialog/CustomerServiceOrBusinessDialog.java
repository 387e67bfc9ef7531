/*
 * A bottom dialog that shows a support WeChat account and a phone number. Copy puts the WeChat
 * account on the clipboard, dial hands the phone number to IntentUtil.intent2Dial, and cancel only
 * closes the dialog. Every button dismisses afterwards. Both values come from the arguments, which
 * onCreate reads before bindView shows them.
 */
package com.study.daShop.widget.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.study.daShop.R;
import com.study.daShop.util.IntentUtil;
import com.solvitor.commonlib.widget.dialog.BaseBottomDialog;

public class CustomerServiceOrBusinessDialog extends BaseBottomDialog {
    @BindView(R.id.tvWxAccount)
    TextView tvWxAccount;
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    private String adminWechat;

    private String adminPhone;

    public CustomerServiceOrBusinessDialog() {
    }

    /**
     * The phone and WeChat account travel as arguments, so a dialog that the system recreates
     * keeps them.
     */
    public CustomerServiceOrBusinessDialog(String phone,String wechat){
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putString("wechat", wechat);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by the two-argument constructor.
        adminPhone = getArguments().getString("phone");
        adminWechat = getArguments().getString("wechat");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_customer_service_or_business;
    }

    @Override
    public void bindView(View view) {
        tvWxAccount.setText(adminWechat);
        tvPhone.setText(adminPhone);
    }

    @OnClick({R.id.tvCopy, R.id.tvDial, R.id.tvCancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvCopy:
                // The clip has a null label and carries only the WeChat account text.
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                //创建ClipData对象
                ClipData clip = ClipData.newPlainText(null, adminWechat);
                //添加ClipData对象到剪切板中
                clipboard.setPrimaryClip(clip);
                break;
            case R.id.tvDial:
                IntentUtil.intent2Dial(getContext(),adminPhone);
                break;
            default:
                break;
        }
        // Reached for copy, dial and cancel alike, so every button closes the dialog.
        dismiss();
    }
}

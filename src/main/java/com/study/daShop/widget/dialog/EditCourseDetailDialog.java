/*
 * A bottom dialog for editing a course's price and class address. The address shown at first comes
 * from the arguments. Tapping the address opens ManageAddressActivity for a result, and
 * onActivityResult replaces the shown address and its id. Confirm requires an address id, passes
 * the typed price and the id to OnConfirmListener, and then dismisses.
 */
package com.study.daShop.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.study.daShop.R;
import com.study.daShop.httpdata.model.AddressModel;
import com.study.daShop.ui.activity.mine.ManageAddressActivity;
import com.solvitor.commonlib.util.AppToastUtil;
import com.solvitor.commonlib.widget.dialog.BaseBottomDialog;

public class EditCourseDetailDialog extends BaseBottomDialog {
    /**
     * Request code that onActivityResult matches to accept the chosen address.
     */
    private static final int SELECT_ADDRESS_CODE = 1;
    @BindView(R.id.tvClassAddress)
    TextView tvClassAddress;
    @BindView(R.id.etPrice)
    EditText etPrice;
    private String address;
    /**
     * A boxed Long, so null means no address chosen yet; confirm is refused while it is null.
     */
    private Long addressId;
    private OnConfirmListener onConfirmListener;

    public EditCourseDetailDialog() {
    }

    /**
     * The address and its id travel as arguments, so a dialog that the system recreates keeps
     * them.
     */
    public EditCourseDetailDialog(String address, Long addressId) {
        Bundle args = new Bundle();
        args.putString("address", address);
        args.putSerializable("addressId", addressId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.address = getArguments().getString("address");
        this.addressId = (Long) getArguments().getSerializable("addressId");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_edit_course_detail;
    }

    @Override
    public void bindView(View view) {
        // Shows a prompt when no address text was passed in.
        tvClassAddress.setText(TextUtils.isEmpty(address) ? "请选择上课地址" : address);
    }

    @OnClick({R.id.tvConfirm, R.id.tvClassAddress})
    public void onConfirm(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                // The price is passed on as typed, with no checks here, so it may be empty.
                String price = etPrice.getText().toString();
                // Without an address, a toast is shown and the dialog stays open.
                if (addressId == null) {
                    AppToastUtil.toast("请选择上课地址");
                    return;
                }
                if (onConfirmListener != null)
                    onConfirmListener.onConfirm(price, addressId);
                dismiss();
                break;
            case R.id.tvClassAddress:
                Intent intent = new Intent(getActivity(), ManageAddressActivity.class);
                intent.putExtra("from", 1);
                // Started from the fragment, so the result comes back to this dialog's
                // onActivityResult.
                startActivityForResult(intent, SELECT_ADDRESS_CODE);
                break;
            default:
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(String price, Long addressId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data changes nothing, and neither does a result other than RESULT_OK.
        if (data == null)
            return;
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_ADDRESS_CODE) {
                // Expects an AddressModel under "addressInfo". Only the shown text and addressId
                // change; the address field keeps its original value.
                AddressModel addressModel = (AddressModel) data.getSerializableExtra("addressInfo");
                if (addressModel != null) {
                    tvClassAddress.setText(addressModel.getAddress());
                    addressId = addressModel.getId();
                }
            }
        }
    }
}

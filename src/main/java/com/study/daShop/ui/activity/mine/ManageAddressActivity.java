/*
 * Shows the user's addresses as one text row each. initView attaches the adapter and then asks
 * ManageAddressViewModel for the list. getAddressListSuccess receives the answer and refreshes the
 * rows in place. Rows get click listeners only in pick mode, and no other action is wired here.
 */
package com.study.daShop.ui.activity.mine;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.study.daShop.R;
import com.study.daShop.httpdata.model.AddressModel;
import com.study.daShop.ui.DefActivity;
import com.study.daShop.viewModel.ManageAddressViewModel;
import com.solvitor.commonlib.base.BaseAdapter;
import com.solvitor.commonlib.base.BaseHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's addresses. Opened with the extra from=1 to pick one: a tap returns it as
 * "addressInfo" with RESULT_OK.
 */
public class ManageAddressActivity extends DefActivity {
    /**
     * The adapter holds this very list, so it is refilled in place and never swapped for a new
     * one.
     */
    private final List<AddressModel> dataList = new ArrayList<>();
    private RecyclerView rvAddress;

    @Override
    public int getLayout() {
        return R.layout.activity_manage_address;
    }

    @Override
    public void initView() {
        // Any other value, including a missing extra, which reads as 0, leaves the rows without
        // click listeners.
        boolean isSelect = getIntent().getIntExtra("from", 0) == 1;
        rvAddress = findViewById(R.id.rvAddress);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        rvAddress.setAdapter(new BaseAdapter<AddressModel>(dataList) {
            @Override
            protected void convert(BaseHolder holder, AddressModel item) {
                ((TextView) holder.getView(android.R.id.text1)).setText(item.getAddress());
                if (isSelect) {
                    holder.itemView.setOnClickListener(view -> {
                        // The result is set before finish so the caller receives the tapped
                        // address along with RESULT_OK.
                        setResult(RESULT_OK, new Intent().putExtra("addressInfo", item));
                        finish();
                    });
                }
            }

            @Override
            public int getLayoutRes(int viewType) {
                return android.R.layout.simple_list_item_1;
            }
        });
        // The load starts only after the adapter is attached, so getAddressListSuccess always has
        // an adapter to notify.
        getViewModel().getAddressList();
    }

    public void getAddressListSuccess(List<AddressModel> list) {
        // Clearing first makes a repeated load replace the rows instead of adding to them; an
        // empty answer leaves no rows.
        dataList.clear();
        dataList.addAll(list);
        rvAddress.getAdapter().notifyDataSetChanged();
    }

    @Override
    public ManageAddressViewModel getViewModel() {
        return createViewModel(ManageAddressViewModel.class);
    }
}

/*
 * Shows the user's shipping addresses in a list and lets them delete, edit, set a default, add a
 * new one or pick one. Each presenter call passes the cached "token" and this activity as the
 * OnResponse, so results come back through success and fail. A MyAddressList result fills the
 * list. An EmptyBean or MotifDefaultAddressBean result, or an add/edit screen returning code 1001,
 * triggers a fresh list fetch, so local state is never patched by hand. Tapping a row hands the
 * chosen AddressBean back with result code 2002 and closes the screen.
 */
package com.pelnerix.android.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnerix.android.R;
import com.pelnerix.android.adapter.MyAddressAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.mine.MotifDefaultAddressBean;
import com.pelnerix.android.bean.mine.MyAddressList;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.custom.view.UntyingDialog;
import com.pelnerix.android.presenter.mine.MyAddressPresenter;
import com.pelnerix.library.utils.ACache;
import com.pelnerix.library.utils.ToastUtils;

import java.util.ArrayList;

public class MyAddressActivity extends BaseActivity<MyAddressPresenter> implements OnResponse {

    @BindView(R.id.rv_my_address)
    RecyclerView rv_my_address;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    MyAddressAdapter addressAdapter;
    ACache aCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_address;
    }

    public static void intentToThis(Context context) {
        Intent intent = new Intent(context, MyAddressActivity.class);
        context.startActivity(intent);
    }

    /**
     * One confirmation dialog per instance; confirming it deletes whatever address id addressId
     * holds at that moment.
     */
    UntyingDialog dialog;
    /**
     * Set by the adapter's del callback just before the dialog opens. It holds only the most
     * recent row whose delete was tapped.
     */
    private String addressId;

    @Override
    public void init() {
        goBack();
        setTitle("我的收货地址");
        aCache = ACache.get(this);
        if (dialog == null) {
            dialog = new UntyingDialog(this);
            dialog.setContent("是否删除地址");
        }
        // The lambda reads addressId when the user confirms, not when the listener is set, so one
        // listener serves every row.
        dialog.setSureOnclick(() -> getPresenter().delAddress(aCache.getAsString("token"), addressId, this));
        //rcy初始化
        LinearLayoutManager lm = new LinearLayoutManager(this);
        rv_my_address.setLayoutManager(lm);

        addressAdapter = new MyAddressAdapter(R.layout.item_my_address, new ArrayList<>());
        rv_my_address.setAdapter(addressAdapter);
        addressAdapter.setOnDelClick(new MyAddressAdapter.OnDelClick() {
            @Override
            public void del(int pos, String address_id) {
                addressId = address_id;
                dialog.show();
            }

            @Override
            public void edit(int pos, String address_id) {
                // The row's bean is passed to the editor under "addressBean". Request code 1000 is
                // what onActivityResult matches to decide on a reload.
                MyAddressList.AddressBean addressBean = addressAdapter.getData().get(pos);
                startActivityForResult(new Intent(MyAddressActivity.this, AddAddressActivity.class)
                        .putExtra("addressBean", addressBean), 1000);
            }

            @Override
            public void motifDefault(String address_id) {
                getPresenter().motifDefaultAddress(aCache.getAsString("token"), address_id, MyAddressActivity.this);
            }
        });
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyAddressList.AddressBean bean = (MyAddressList.AddressBean) adapter.getData().get(position);
            Intent intent = new Intent();
            intent.putExtra("bean", bean);
            // The tapped address goes back under the "bean" extra with result code 2002 to
            // whichever screen started this one for a result.
            setResult(2002, intent);
            finish();
        });
        getPresenter().getAddressList(aCache.getAsString("token"), this);
    }

    @OnClick(R.id.tv_add)
    public void addAddress(View view) {
        startActivityForResult(new Intent(this, AddAddressActivity.class), 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an add/edit return with result code 1001 reloads. Backing out or any other code
        // leaves the list as it is.
        if (requestCode == 1000 && resultCode == 1001) {
            getPresenter().getAddressList(aCache.getAsString("token"), this);
        }
    }

    @Override
    protected MyAddressPresenter createPresenter() {
        return new MyAddressPresenter();
    }

    @Override
    public void success(Object o) {
        if (o instanceof MyAddressList) {
            addressAdapter.setNewData(((MyAddressList) o).getAddress());
            // Emptiness is checked on the adapter after replacing its data, so an empty server
            // list swaps the list out for the empty-state layout.
            if (addressAdapter.getData().size() == 0) {
                rv_my_address.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
            } else {
                rv_my_address.setVisibility(View.VISIBLE);
                rl_empty.setVisibility(View.GONE);
            }
        }
        // Both results lead to the same refetch, so a delete or default change shows only after
        // the server's list comes back.
        if (o instanceof EmptyBean) {
            getPresenter().getAddressList(aCache.getAsString("token"), this);
        }
        if (o instanceof MotifDefaultAddressBean) {
            getPresenter().getAddressList(aCache.getAsString("token"), this);
        }
    }

    @Override
    public void fail(String str) {
        ToastUtils.showToast(this, str);
    }
}

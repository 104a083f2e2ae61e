/*
 * Shows the tracking events for one order, whose id arrives as the orderId extra that intentToThis
 * sets. onResume requests the data for that id each time the screen returns. success loads the
 * traces into the list, shows the state text and stores the support phone. Tapping the right title
 * area opens the dialer with that number, so the tap does nothing until a reply has supplied one.
 */
package com.pelnerix.android.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnerix.android.R;
import com.pelnerix.android.adapter.LogisticsDetailsAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.mine.MyLogistics;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.mine.LogisticsDetailPresenter;
import com.pelnerix.library.utils.ToastUtils;

import java.util.ArrayList;

public class LogisticsDetailsActivity extends BaseActivity<LogisticsDetailPresenter> implements OnResponse {


    @BindView(R.id.rv_logistics)
    RecyclerView rv_logistics;
    @BindView(R.id.title_right_img)
    ImageView title_right_img;
    @BindView(R.id.tv_status)
    TextView tv_status;

    LogisticsDetailsAdapter adapter;

    /**
     * Null until the first successful reply; onclick checks it before dialing.
     */
    private String kufuPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume. A missing orderId extra is passed on as null.
        getPresenter().getLogisticsData(getACache().getAsString("token"),getIntent().getStringExtra("orderId"),this);
    }



    @Override
    public void init() {
        goBack();
        setTitle("物流详情");
        title_right_img.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_message));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_logistics.setLayoutManager(layoutManager);
        adapter = new LogisticsDetailsAdapter(R.layout.item_logistics_details, new ArrayList<>());
        rv_logistics.setAdapter(adapter);

    }

    @OnClick(R.id.rl_right)
    public void onclick(View v) {
        //联系客服
        if (TextUtils.isEmpty(kufuPhone)){
            return;
        }
        // ACTION_DIAL only fills the dialer with the tel: number; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + kufuPhone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected LogisticsDetailPresenter createPresenter() {
        return new LogisticsDetailPresenter();
    }

    public static void intentToThis(Context context,String orderId) {
        Intent intent = new Intent(context, LogisticsDetailsActivity.class).putExtra("orderId",orderId);
        context.startActivity(intent);
    }

    @Override
    public void success(Object o) {
        if (o instanceof MyLogistics){
            adapter.setNewData(((MyLogistics) o).getData().getTraces());
            // Appending an empty string shows "null" rather than passing a null state text to
            // setText.
            tv_status.setText(((MyLogistics) o).getData().getStateTxt()+"");
            kufuPhone = ((MyLogistics) o).getData().getKefuphone();
        }
    }

    @Override
    public void fail(String msg) {
        // Failure only shows the message, and the list keeps its previous contents.
        ToastUtils.showToast(this,msg);
    }
}

/*
 * Shows one headline's title, description, publish time and its thumbnail, all read from the
 * serialized "bean" extra that HeadlinesListActivity puts on its intent. The image list holds only
 * that one thumbnail. Tapping an image rebuilds imagList from the adapter data and opens
 * ImageLookActivity through GPreviewBuilder at the tapped index.
 */
package com.pelnerix.android.activity.home;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelnerix.android.R;
import com.pelnerix.android.adapter.HeadLineDetalAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.bean.home.HotLinesData;
import com.pelnerix.android.utils.manager.NoScrollRecycleViewManager;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.enitity.ThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public class HeadLinsDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_time)
    TextView tv_time;
    HeadLineDetalAdapter adapter;
    /**
     * Rebuilt on every image tap before it is passed to the preview builder.
     */
    private ArrayList<ThumbViewInfo> imagList;
    @Override
    public int getLayoutId() {
        return R.layout.activity_headlines_detail;
    }

    @Override
    public void init() {
        goBack();
        tv_title.setText("头条消息");
        // init needs a "bean" extra of type HotLinesData.DataBean, because the fields below are
        // read from it directly.
        HotLinesData.DataBean bean = (HotLinesData.DataBean) this.getIntent().getSerializableExtra("bean");
        NoScrollRecycleViewManager layoutManager = new NoScrollRecycleViewManager(this,3);
        rv_img.setLayoutManager(layoutManager);
        // The adapter starts empty and then receives a one-item list holding the thumbnail URL.
        adapter= new HeadLineDetalAdapter(R.layout.item_headlines_img,new ArrayList<>());
        rv_img.setAdapter(adapter);
        List<String> imgs = new ArrayList<>();
        imgs.add(bean.getThumb());
        adapter.setNewData(imgs);
        // This replaces the fixed title set above. The ""+ concatenation turns a null field into
        // the text "null".
        tv_title.setText(""+bean.getTitle());
        tv_content.setText(""+bean.getDescription());
        tv_time.setText(""+bean.getPublish_time());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            int firstCompletelyVisiblePos = layoutManager.findFirstVisibleItemPosition();
            // imagList has to be built before setData below reads it.
            computeBoundsBackward(firstCompletelyVisiblePos);
            GPreviewBuilder.from(this)
                    .to(ImageLookActivity.class)
                    .setData(imagList)
                    .setCurrentIndex(position)
                    .setSingleFling(true)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .start();
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    /**
     * Wraps each adapter URL in a ThumbViewInfo, in adapter order, so a list index matches the
     * tapped position passed to setCurrentIndex.
     */
    private void computeBoundsBackward(int firstCompletelyVisiblePos) {
        imagList = new ArrayList<ThumbViewInfo>();
        ThumbViewInfo info;
        for (int i = 0 ; i<adapter.getData().size() ; i++){
            info = new ThumbViewInfo(adapter.getData().get(i));
            imagList.add(info);
        }

    }
    public static void intentToThis(Context context){
        Intent intent = new Intent(context, HeadLinsDetailActivity.class);
        context.startActivity(intent);
    }
}

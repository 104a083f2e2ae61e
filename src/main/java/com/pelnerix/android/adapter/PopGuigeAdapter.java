/*
 * Builds a spec picker where each row is one attribute: its name plus a flow-layout list of its
 * values drawn by PopGuigeChildAdapter. A tap on a value changes nothing here. It is passed to the
 * kingoitOnclick callback with the value text, its current isSelect flag, the tapped view, the
 * value's index and the attribute row's index. The host is responsible for changing isSelect and
 * refreshing the lists.
 */
package com.pelnerix.android.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.home.PopGuigeBean;
import com.pelnerix.android.utils.manager.FlowLayoutManager;

import java.util.List;

public class PopGuigeAdapter extends BaseQuickAdapter<PopGuigeBean, BaseViewHolder> {
    kingoitOnclick onclick;

    public PopGuigeAdapter(int layoutResId, @Nullable List<PopGuigeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopGuigeBean item) {
        helper.setText(R.id.tv_name_guige, item.getKeyBean().getAttrKey());
        // A new FlowLayoutManager and child adapter are made on every bind, so the values shown
        // always belong to this row's attribute.
        RecyclerView rv_child = helper.getView(R.id.rv_child);

        //设置FlowLayoutManager布局
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        //使用设置好的布局
        rv_child.setLayoutManager(flowLayoutManager);

        //实例化规格值子Adapter
        PopGuigeChildAdapter adapter = new PopGuigeChildAdapter(R.layout.pop_guige_child, item.getValueBeans());

        rv_child.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isSelect is the flag as it was before the tap, and helper.getAdapterPosition()
                // is read at tap time, so pos is the attribute row's current index. onclick must
                // already be set, or this call fails.
                onclick.select(item.getValueBeans().get(position).getAttrValue(), item.getValueBeans().get(position).isSelect, view, position, helper.getAdapterPosition());
            }
        });
    }

    /**
     * Registers the receiver of value taps. It must be called before the first tap.
     */
    public void setOnclick(kingoitOnclick onclick) {
        this.onclick = onclick;
    }

    public interface kingoitOnclick {
        /**
         * attr is the tapped value's text, position is its index within the attribute's values,
         * and pos is the attribute row's index.
         */
        void select(String attr, boolean isSelect, View view, int position, int pos);
    }
}

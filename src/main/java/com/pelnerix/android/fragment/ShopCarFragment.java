/*
 * Shows the signed-in user's shopping cart and lets them tick items, change quantities, delete
 * items and check out. Every presenter call passes this fragment as the OnResponse callback, so
 * all results come back through success, which acts on the result type: a ShopCarList replaces the
 * cart and resets the footer, an EditShopCarBean updates the one row that started the edit, and a
 * DeleteShopCarBean reloads the cart. Which items are ticked is stored on the goods items of the
 * loaded list, and setTotalPrice rebuilds the footer from that after each change. Before a
 * quantity request, the row's views and positions are saved in fields so the reply can be applied
 * to that row.
 */
package com.pelnerix.android.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelnerix.android.R;
import com.pelnerix.android.activity.home.ConfirmOrderActivity;
import com.pelnerix.android.activity.login.LoginActivity;
import com.pelnerix.android.adapter.ShopCarAdapter;
import com.pelnerix.android.base.BaseFragment;
import com.pelnerix.android.bean.shopcar.DeleteShopCarBean;
import com.pelnerix.android.bean.shopcar.EditShopCarBean;
import com.pelnerix.android.bean.shopcar.ShopCarList;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.custom.view.CustomPopWindow;
import com.pelnerix.android.presenter.shopcar.ShopCarPresenter;
import com.pelnerix.android.utils.FastClick;
import com.pelnerix.android.utils.WindowBgUtils;
import com.pelnerix.library.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives row events from ShopCarAdapter and request results from ShopCarPresenter, and keeps the
 * footer bar in step with both.
 */
public class ShopCarFragment extends BaseFragment<ShopCarPresenter> implements ShopCarAdapter.ShopCarParentOnClick, OnResponse {


    @BindView(R.id.tv_manage)
    TextView tv_manage;

    @BindView(R.id.iv_all_check)
    ImageView iv_all_check;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_all_choose)
    RelativeLayout rl_all_choose;

    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    @BindView(R.id.rl_total)
    RelativeLayout rl_total;

    @BindView(R.id.rv_shopcar)
    RecyclerView rv_shopcar;

    @BindView(R.id.tv_total_price)
    TextView tv_total_price;

    @BindView(R.id.tv_commit)
    TextView tv_commit;

    @BindView(R.id.tv_collect)
    TextView tv_collect;

    @BindView(R.id.tv_go_home)
    TextView tv_go_home;

    ShopCarAdapter adapter;

    /**
     * When true, the commit button deletes the ticked items instead of checking out, and
     * setTotalPrice labels both buttons to match.
     */
    private boolean isManager = false;

    /**
     * Tracks whether every item is ticked and decides which icon iv_all_check shows.
     */
    private boolean isAllChoose = false;

    CustomPopWindow popwindow;

    /**
     * Count view from the last add or sub; editItemData writes the confirmed quantity into it.
     */
    private TextView L_tv_count, L_tv_price;

    /**
     * Group and item index of the row being edited, read back when the edit reply arrives.
     */
    private int L_ParentPos, L_childPos;

    /**
     * Null until the first ShopCarList arrives; the guard in onclick relies on this.
     */
    private ShopCarList list;

    private boolean isLoginRefresh = true;

    /**
     * Installed through setGoHome and called by the go-home button.
     */
    goHome goHome;

    @Override
    protected ShopCarPresenter createPresenter() {
        return new ShopCarPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopcar;
    }

    @Override
    public void init() {
        getPresenter().getShopCarList(
                getACache().getAsString("token"),
                this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_shopcar.setLayoutManager(layoutManager);
        // Starts with no rows; success fills it through setNewData.
        adapter = new ShopCarAdapter(R.layout.item_confirm_order, new ArrayList<>());
        rv_shopcar.setAdapter(adapter);
        adapter.setShopCarParentOnClick(this);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Closes the spinner after a fixed 500 ms instead of waiting for the reply; the reload
            // still arrives through success.
            refreshLayout.finishRefresh(500);
            getPresenter().getShopCarList(
                    getACache().getAsString("token"),
                    this);
        });
        // The whole cart comes back from one request with no paging arguments, so load-more is
        // turned off.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A cached flag of "1" asks for one reload on resume; it is reset to "0" first so the next
        // resume does not reload again.
        if (!TextUtils.isEmpty(getACache().getAsString("shopcar_refresh"))) //判断是购物车再显示
            if (getACache().getAsString("shopcar_refresh").equals("1")) {
                getACache().put("shopcar_refresh", "0");
                getPresenter().getShopCarList(
                        getACache().getAsString("token"),
                        this);
            }
    }

    public interface goHome {
        void gohome();
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment is shown again after being hidden.
        if (!hidden) {
            getPresenter().getShopCarList(
                    getACache().getAsString("token"),
                    this);
        }
    }

    @OnClick({R.id.rl_all_choose, R.id.tv_manage, R.id.tv_commit, R.id.tv_go_home})
    public void onclick(View view) {
        // Repeated taps are dropped by FastClick.
        if (FastClick.isFastClick()) {
            return;
        }
        // With no cached login value, any of these buttons opens login and does nothing else,
        // go-home included.
        if (TextUtils.isEmpty(getACache().getAsString("isLogin"))) {
            LoginActivity.intentToThis(getActivity());
            return;
        }
        // Select-all, manage and commit work on the loaded cart; until one has come in (slow or
        // failed request), only go-home acts.
        if (list == null && view.getId() != R.id.tv_go_home) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_all_choose:
                // Flips the select-all state and its icon, then setAllChoose copies that state
                // onto every item.
                if (!isAllChoose) {
                    isAllChoose = true;
                    iv_all_check.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_selected));
                } else if (isAllChoose) {
                    isAllChoose = false;
                    iv_all_check.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_unselect));
                }
                setAllChoose();
                break;
            case R.id.tv_manage:
                // Changing mode keeps the current selection; only the button labels change through
                // setTotalPrice.
                if (!isManager) {
                    isManager = true;
                } else if (isManager) {
                    isManager = false;
                }
                setTotalPrice();
                break;
            case R.id.tv_commit:
                if (isManager) {
                    // Sends the ticked cart ids; the delete reply makes success reload the cart.
                    getPresenter().deleteShopCar(
                            getACache().getAsString("token"),
                            getChooseId(),
                            this);
                } else if (!isManager) {
                    // Checkout needs at least one ticked item.
                    if (getChooseId().size() <= 0)
                        return;
                    // Sends the ids as a JSON array, for example [12,7], in the reverse order
                    // produced by getChooseId.
                    String cartIds = new Gson().toJson(getChooseId());

                    int type = 2;

                    ConfirmOrderActivity.intentToThis(
                            getActivity(),
                            cartIds,
                            type,
                            "",
                            "");
                }
                break;
            case R.id.tv_go_home:
                goHome.gohome();
                break;
        }
    }

    public void setGoHome(ShopCarFragment.goHome goHome) {
        this.goHome = goHome;
    }

    @Override
    public void add(TextView tv_count, TextView tv_price, int parentPos, int childPos) {
        // Both quantity buttons share editShopcar and differ only in the type string.
        editShopcar(tv_count, tv_price, parentPos, childPos, "add");
    }

    @Override
    public void sub(TextView tv_count, TextView tv_price, int parentPos, int childPos) {
        editShopcar(tv_count, tv_price, parentPos, childPos, "sub");
    }

    @Override
    public void choose(ImageView check, int parentPos, int childPos) {
        // Flips the tick on the model and sets the row icon directly without refreshing the
        // adapter, then updates the select-all icon and the totals.
        if (list.getMood().get(parentPos).getGoods_info().get(childPos).isIscheck()) {
            list.getMood().get(parentPos).getGoods_info().get(childPos).setIscheck(false);
            check.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_unselect));
        } else {
            list.getMood().get(parentPos).getGoods_info().get(childPos).setIscheck(true);
            check.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_selected));
        }
        isAllChoose();
        setTotalPrice();
    }

    @Override
    public void onItemLongClick(int parentPos, int childPos) {
        showPop(parentPos, childPos);
    }

    /**
     * 商品加减
     *
     * @param tv_count
     * @param tv_price
     * @param parentPos
     * @param childPos
     * @param type
     */
    private void editShopcar(TextView tv_count, TextView tv_price, int parentPos, int childPos, String type) {
        // Saved because the edit reply only holds the new count, and editItemData needs these to
        // find the row.
        L_tv_count = tv_count;
        L_tv_price = tv_price;
        L_ParentPos = parentPos;
        L_childPos = childPos;
        // The current quantity is read from the displayed text, not from the model.
        int count = Integer.parseInt(tv_count.getText().toString());
        if (type.endsWith("add")) {
            // Only values above 99 block add, so 99 goes to 100 but 100 stays; at 1, sub does
            // nothing.
            if (count > 99)
                return;
            count++;
        }
        if (type.endsWith("sub")) {
            if (count == 1)
                return;
            count--;
        }
        // Only the new count is sent; the row is not changed until the reply reaches editItemData.
        getPresenter().editShopCar(
                getACache().getAsString("token"),
                list.getMood().get(parentPos).getGoods_info().get(childPos).getCart_id(),
                count,
                this);
    }

    /**
     * 编辑单个商品数目成功后再编辑购物车，而不是重新请求购物车
     *
     * @param count
     */
    private void editItemData(int count) {
        // Text and model are both updated. Totals are only redone when the row is ticked, because
        // unticked rows add nothing.
        L_tv_count.setText(count + "");
        list.getMood().get(L_ParentPos).getGoods_info().get(L_childPos).setGoods_mum(count);
        if (list.getMood().get(L_ParentPos).getGoods_info().get(L_childPos).isIscheck())
            setTotalPrice();
    }

    /**
     * 每次修改购物车是，都会根据选择的商品重新计算价格
     */
    private void setTotalPrice() {
        // Each price times quantity is done in BigDecimal built from decimal strings, so 0.1 × 3
        // adds exactly 0.3. The running sum goes back to double after each step; for example, 19.9
        // × 3 plus 5.5 × 1 gives 65.2.
        double totalPrice = 0;
        int totalCount = 0;
        for (int i = 0; i < list.getMood().size(); i++) {
            for (int j = 0; j < list.getMood().get(i).getGoods_info().size(); j++) {
                if (list.getMood().get(i).getGoods_info().get(j).isIscheck()) {
                    BigDecimal price = new BigDecimal(Double.toString(list.getMood().get(i).getGoods_info().get(j).getShop_price()));
                    BigDecimal num = new BigDecimal(Double.toString(list.getMood().get(i).getGoods_info().get(j).getGoods_mum()));
                    BigDecimal total = new BigDecimal(Double.toString(totalPrice));
                    totalPrice = total.add(price.multiply(num)).doubleValue();
                    // Counts ticked rows, not units: ticked rows with quantities 3 and 1 show 2.
                    totalCount++;
                }
            }
        }
        tv_total_price.setText("¥ " + totalPrice);
        // The button labels depend on the mode, so toggling manage only needs this method to
        // relabel them.
        if (isManager) {
            tv_commit.setText("删除(" + totalCount + ")");
            tv_manage.setText("完成");
        } else {
            tv_commit.setText("结算(" + totalCount + ")");
            tv_manage.setText("管理");
        }
    }

    /**
     * 全选按钮处理
     */
    private void setAllChoose() {
        for (int i = 0; i < list.getMood().size(); i++) {
            for (int j = 0; j < list.getMood().get(i).getGoods_info().size(); j++) {
                // Every item gets the same tick state; the adapter is then refreshed so each row
                // redraws its check icon.
                list.getMood().get(i).getGoods_info().get(j).setIscheck(isAllChoose);
            }
        }
        adapter.notifyDataSetChanged();
        setTotalPrice();
    }

    /**
     * 判断是否全选
     */
    private void isAllChoose() {
        for (int i = 0; i < list.getMood().size(); i++) {
            for (int j = 0; j < list.getMood().get(i).getGoods_info().size(); j++) {
                // Any unticked item clears select-all at once. An empty cart never enters the
                // loop, so it counts as all chosen.
                if (!list.getMood().get(i).getGoods_info().get(j).isIscheck()) {
                    isAllChoose = false;
                    iv_all_check.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_unselect));
                    return;
                }
            }
        }
        isAllChoose = true;
        iv_all_check.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_selected));
    }

    /**
     * 获取选中商品id
     *
     * @return
     */
    private List<Integer> getChooseId() {
        // Walks groups and items from last to first, so ids come out in reverse display order.
        List<Integer> ids = new ArrayList<>();
        for (int i = list.getMood().size() - 1; i >= 0; i--) {
            for (int j = list.getMood().get(i).getGoods_info().size() - 1; j >= 0; j--) {
                if (list.getMood().get(i).getGoods_info().get(j).isIscheck())
                    ids.add(list.getMood().get(i).getGoods_info().get(j).getCart_id());
            }
        }
        return ids;
    }

    /**
     * 获取选中商品数量
     *
     * @return
     */
    private List<Integer> getChooseNum() {
        // Uses the same reverse walk as getChooseId, so the same index in both lists refers to the
        // same item.
        List<Integer> num = new ArrayList<>();
        for (int i = list.getMood().size() - 1; i >= 0; i--) {
            for (int j = list.getMood().get(i).getGoods_info().size() - 1; j >= 0; j--) {
                if (list.getMood().get(i).getGoods_info().get(j).isIscheck())
                    num.add(list.getMood().get(i).getGoods_info().get(j).getGoods_mum());
            }
        }
        return num;
    }

    /**
     * 删除单个购物车商品
     *
     * @param parentPos
     * @param childPos
     */
    private void removePop(int parentPos, int childPos) {
        // A single-item delete uses the bulk delete request with a one-element list.
        List<Integer> ids = new ArrayList<>();
        ids.add(list.getMood().get(parentPos).getGoods_info().get(childPos).getCart_id());
        getPresenter().deleteShopCar(getACache().getAsString("token"), ids, this);
    }

    /**
     * 长按条目删除
     *
     * @param parentPos
     * @param childPos
     */
    private void showPop(int parentPos, int childPos) {
        // Dims the window to 0.6 while the popup is open; the dismiss listener restores it to 1.0.
        WindowBgUtils.handleWindow(getActivity(), 0.6f);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_shopcar_del, null);
        popwindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .setOnDissmissListener(() -> WindowBgUtils.handleWindow(getActivity(), 1.0f))
                .create()
                .showAtLocation(contentView, Gravity.CENTER, 0, 0);
        TextView tv_del = contentView.findViewById(R.id.tv_del);
        tv_del.setOnClickListener(view -> {
            // The popup is closed before the delete request, and the positions come from the long
            // press that opened it.
            popwindow.dissmiss();
            removePop(parentPos, childPos);
        });
    }

    @Override
    public void success(Object data) {
        if (data instanceof ShopCarList) {
            // Mode, select-all and footer are reset before the new rows are shown, so a stale
            // total or delete mode never outlives a reload.
            initCar();
            adapter.setNewData(((ShopCarList) data).getMood());
            // Stored after the adapter gets the rows; later row events index into this list with
            // adapter positions.
            list = (ShopCarList) data;

            // An empty group list swaps the list for the empty-cart view.
            if (list.getMood().size() <= 0) {
                rv_shopcar.setVisibility(View.GONE);
                rl_no_data.setVisibility(View.VISIBLE);
            } else {
                rv_shopcar.setVisibility(View.VISIBLE);
                rl_no_data.setVisibility(View.GONE);
            }
        }
        // For an edit reply, the value carries the confirmed new quantity.
        if (data instanceof EditShopCarBean)
            editItemData(((EditShopCarBean) data).getMood());
        // A delete reloads the whole cart instead of removing rows locally, which also clears the
        // selection through initCar.
        if (data instanceof DeleteShopCarBean)
            getPresenter().getShopCarList(
                    getACache().getAsString("token"),
                    this);
    }

    private void initCar() {
        // Sets the footer to checkout mode with zero total and count, shows the total bar, hides
        // the collect button and clears select-all.
        tv_total_price.setText("¥ " + 0.0);
        tv_commit.setText("结算(" + 0 + ")");
        tv_manage.setText("管理");
        tv_collect.setVisibility(View.GONE);
        rl_total.setVisibility(View.VISIBLE);
        isManager = false;
        isAllChoose = false;
        iv_all_check.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_unselect));    }

    @Override
    public void fail(String err) {
        // A failure only shows the message; the loaded list and the screen stay as they were.
        ToastUtils.showToast(getActivity(), err);
    }
}

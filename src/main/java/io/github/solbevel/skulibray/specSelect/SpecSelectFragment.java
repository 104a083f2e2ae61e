/*
 * Shows a bottom sheet where the user picks one value per product attribute, sets a quantity and
 * submits. selectedIds holds the current pick for each attribute. Each value tap updates it,
 * rebinds that attribute's list and calls refresh. refresh builds a key from the picks, looks up
 * the matching combination, and updates the price, stock, text, image and quantity cap. showDialog
 * fills the data fields before the views are made. submit hands the combination, quantity and
 * picked ids to the listener, and those ids can be passed to a later showDialog to restore the
 * choice.
 */
package io.github.solbevel.skulibray.specSelect;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelnerix.android.R;

import java.util.ArrayList;
import java.util.List;

import io.github.solbevel.skulibray.specSelect.bean.SpecBean;
import io.github.solbevel.skulibray.specSelect.custom.SpaceItemDecoration;

/**
 * 底部规格选择弹窗：每个规格选一个值，选全后显示对应货品的价格、库存和图片，再选数量提交。
 */
public class SpecSelectFragment extends BottomSheetDialogFragment {

    /**
     * Fallback picture, used when no combination is matched or the matched one has no picture of
     * its own.
     */
    private String goodImgUrl;
    /**
     * Used only when its size equals the attribute count.
     */
    private List<Integer> statusRestoreList;
    private SpecBean specBean;
    /**
     * Also shown in tv_guige when every attribute is picked but no combination matches the picks.
     */
    private String noStockTip;
    /** 0 加入购物车，1 立即购买，2 免费领取 */
    private int type;
    /**
     * Optional; when null, no picture is shown.
     */
    private ShowGoodImgListener showGoodImgListener;
    /**
     * Optional; when null, a valid submit only dismisses the sheet.
     */
    private SubmitSpecCombListener submitSpecCombListener;

    /** 每个规格选中的值 id，下标与 attrs 一致，0 为未选 */
    private int[] selectedIds;
    /**
     * Null whenever an attribute is unpicked or the picks match no combination; refresh recomputes
     * it on every change.
     */
    private SpecBean.CombsBean currentComb;
    /**
     * Starts at 1. Minus stops at 1, and refresh never clamps it below 1.
     */
    private int num = 1;

    /**
     * These views are set in onCreateView, which must run before refresh uses them.
     */
    private ImageView iv_img;
    private TextView tv_price;
    private TextView tv_num;
    private TextView tv_guige;
    private TextView tv_count;

    /**
     * @param statusRestoreList the value ids a previous submit delivered, to start with that
     *                          choice; null starts with nothing chosen
     * @param noStockTip        shown when the chosen combination has no stock
     * @param type              0 add to cart, 1 buy now, 2 free take (the button text)
     */
    public static SpecSelectFragment showDialog(FragmentActivity activity, String goodImgUrl, List<Integer> statusRestoreList,
                                                SpecBean specBean, String noStockTip, int type) {
        // The fields are assigned before show, so onCreateView finds them filled.
        SpecSelectFragment fragment = new SpecSelectFragment();
        fragment.goodImgUrl = goodImgUrl;
        fragment.statusRestoreList = statusRestoreList;
        fragment.specBean = specBean;
        fragment.noStockTip = noStockTip;
        fragment.type = type;
        // show() commits later, so listeners set on the returned fragment are in place before the
        // views are made.
        fragment.show(activity.getSupportFragmentManager(), "SpecSelectFragment");
        return fragment;
    }

    public SpecSelectFragment setShowGoodImgListener(ShowGoodImgListener showGoodImgListener) {
        this.showGoodImgListener = showGoodImgListener;
        return this;
    }

    public SpecSelectFragment setSubmitSpecCombListener(SubmitSpecCombListener submitSpecCombListener) {
        this.submitSpecCombListener = submitSpecCombListener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_spec_select, container, false);
        iv_img = view.findViewById(R.id.iv_img);
        tv_price = view.findViewById(R.id.tv_price);
        tv_num = view.findViewById(R.id.tv_num);
        tv_guige = view.findViewById(R.id.tv_guige);
        tv_count = view.findViewById(R.id.tv_count);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        // Any type other than 0 or 1 gets the free-take label.
        tv_sure.setText(type == 0 ? "加入购物车" : type == 1 ? "立即购买" : "立即领取");

        List<SpecBean.AttrsBean> attrs = specBean.getAttrs();
        // Java fills the array with zeros, so every attribute starts unpicked.
        selectedIds = new int[attrs.size()];
        // A restore list of a different length is ignored. A restored id that is not among an
        // attribute's values highlights nothing and matches no combination.
        if (statusRestoreList != null && statusRestoreList.size() == attrs.size()) {
            for (int i = 0; i < attrs.size(); i++) {
                selectedIds[i] = statusRestoreList.get(i);
            }
        }
        LinearLayout ll = view.findViewById(R.id.ll);
        // Converts 4 dp to pixels, for example 12 px at density 3.
        int space = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < attrs.size(); i++) {
            View row = inflater.inflate(R.layout.item_spec_attr, ll, false);
            ((TextView) row.findViewById(R.id.tv_name_guige)).setText(attrs.get(i).getKey());
            RecyclerView rv_child = row.findViewById(R.id.rv_child);
            // Shows three values per row.
            rv_child.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rv_child.addItemDecoration(new SpaceItemDecoration(space, space));
            // Each adapter gets its attribute index, which it uses to read and write selectedIds.
            rv_child.setAdapter(new ValueAdapter(i));
            ll.addView(row);
        }

        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_sub).setOnClickListener(v -> {
            if (num > 1) {
                num--;
                tv_count.setText(String.valueOf(num));
            }
        });
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            // The limit applies only while a combination is matched; with stock 5 and num 5, a tap
            // shows the toast and num stays 5. With no match, the count rises freely.
            if (currentComb != null && num >= currentComb.getStock()) {
                Toast.makeText(getContext(), "库存不足", Toast.LENGTH_SHORT).show();
                return;
            }
            num++;
            tv_count.setText(String.valueOf(num));
        });
        tv_sure.setOnClickListener(v -> submit());
        // The first refresh shows the restored choice, or a prompt that names every unpicked
        // attribute.
        refresh();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens fully instead of at the sheet's peek height.
        ((BottomSheetDialog) getDialog()).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Finds the combination of the chosen values and shows its price, stock, text and picture.
     * The key is the chosen value ids joined with "," in attribute order, as CombsBean.comb.
     */
    private void refresh() {
        // Reset first, so an old combination does not survive a change that leaves the pick
        // incomplete.
        currentComb = null;
        StringBuilder unselected = new StringBuilder();
        List<String> chosen = new ArrayList<>();
        for (int i = 0; i < selectedIds.length; i++) {
            if (selectedIds[i] == 0) {
                // Each unpicked attribute name is added with a leading space, for example " Color
                // Size", so the prompt reads "请选择 Color Size".
                unselected.append(" ").append(specBean.getAttrs().get(i).getKey());
            } else {
                chosen.add(String.valueOf(selectedIds[i]));
            }
        }
        if (unselected.length() == 0) {
            // For example, picks 12 and 7 give "12,7", which must equal comb exactly, including
            // the order.
            String key = TextUtils.join(",", chosen);
            // Scans the combinations in list order, and the first exact match wins.
            for (SpecBean.CombsBean comb : specBean.getCombs()) {
                if (key.equals(comb.getComb())) {
                    currentComb = comb;
                    break;
                }
            }
        }
        if (currentComb != null) {
            tv_price.setText("¥ " + currentComb.getPrice());
            tv_num.setText("库存 " + currentComb.getStock() + " 件");
            tv_guige.setText("已选：" + currentComb.getDesc());
            // Quantity is clamped to a smaller stock but not below 1. For example, stock 3 with
            // num 5 gives 3, and stock 0 gives 1.
            if (num > currentComb.getStock()) {
                num = Math.max(1, currentComb.getStock());
            }
            // The combination's own picture is preferred; an empty or null one falls back to the
            // goods picture.
            showImg(TextUtils.isEmpty(currentComb.getSpecImg()) ? goodImgUrl : currentComb.getSpecImg());
        } else {
            tv_price.setText("");
            tv_num.setText("");
            // An incomplete pick prompts for the missing attributes; a complete pick with no match
            // shows noStockTip.
            tv_guige.setText(unselected.length() > 0 ? "请选择" + unselected : noStockTip);
            showImg(goodImgUrl);
        }
        // Rewritten every time because the clamp above may have changed num.
        tv_count.setText(String.valueOf(num));
    }

    private void showImg(String url) {
        // Without a listener, the ImageView keeps whatever it already shows.
        if (showGoodImgListener != null) {
            showGoodImgListener.showGoodImg(iv_img, url);
        }
    }

    /**
     * Refused with a message until every attribute has a value and that combination has stock.
     */
    private void submit() {
        // The toast names the first unpicked attribute, in attribute order.
        for (int i = 0; i < selectedIds.length; i++) {
            if (selectedIds[i] == 0) {
                Toast.makeText(getContext(), "请选择" + specBean.getAttrs().get(i).getKey(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // A matched combination with zero stock is refused too, even though refresh displays it.
        if (currentComb == null || currentComb.getStock() <= 0) {
            Toast.makeText(getContext(), noStockTip, Toast.LENGTH_SHORT).show();
            return;
        }
        // Copies the picks into a boxed list in attribute order, the form showDialog accepts back
        // as statusRestoreList.
        List<Integer> restore = new ArrayList<>();
        for (int id : selectedIds) {
            restore.add(id);
        }
        // The sheet is dismissed before the listener runs.
        dismiss();
        if (submitSpecCombListener != null) {
            submitSpecCombListener.submitSpecComb(currentComb, num, restore);
        }
    }

    /**
     * 一个规格的可选值；点选中的值则取消选择
     */
    private class ValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Index into both specBean's attrs and selectedIds.
         */
        private final int attrPos;

        ValueAdapter(int attrPos) {
            this.attrPos = attrPos;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spec_value, parent, false);
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; child
            // views are looked up on each bind.
            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SpecBean.AttrsBean.ValueBean value = specBean.getAttrs().get(attrPos).getValue().get(position);
            TextView tv = holder.itemView.findViewById(R.id.tv);
            tv.setText(value.getName());
            // The selection state is captured at bind time, so the click handler depends on the
            // list being rebound after each change.
            boolean selected = selectedIds[attrPos] == value.getId();
            tv.setBackgroundColor(ContextCompat.getColor(tv.getContext(), selected ? R.color.E4664F : R.color.f5f5f5));
            tv.setTextColor(selected ? Color.WHITE : Color.BLACK);
            tv.setOnClickListener(v -> {
                // Tapping the picked value clears it to 0, and tapping another value replaces it.
                // For example, with 5 picked, tapping 5 gives 0 and tapping 8 gives 8.
                selectedIds[attrPos] = selected ? 0 : value.getId();
                // The whole list is rebound so the old highlight clears and every click handler
                // captures the new state.
                notifyDataSetChanged();
                refresh();
            });
        }

        @Override
        public int getItemCount() {
            return specBean.getAttrs().get(attrPos).getValue().size();
        }
    }

    /**
     * Called by refresh with the picture to show; how it is loaded into the ImageView is up to the
     * host.
     */
    public interface ShowGoodImgListener {
        void showGoodImg(ImageView iv, String imgUrl);
    }

    /**
     * Receives the matched combination with stock above zero, the chosen quantity, and the picked
     * value ids.
     */
    public interface SubmitSpecCombListener {
        /**
         * @param statusRestoreList the chosen value ids in attribute order
         */
        void submitSpecComb(SpecBean.CombsBean combBean, int num, List<Integer> statusRestoreList);
    }
}

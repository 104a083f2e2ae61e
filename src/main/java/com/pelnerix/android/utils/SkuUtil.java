/*
 * Converts a product's spec rows (ggdata) into a SpecBean. Distinct attribute keys are gathered in
 * first-seen order, and each distinct value gets a numeric id. Those ids are written back onto the
 * product's own attribute entries, and then the key/value lists and one combination per row are
 * built from them. The passed product is modified in place.
 */
package com.pelnerix.android.utils;

import com.pelnerix.android.bean.home.PopGuigeBean;
import com.pelnerix.android.bean.home.ProductDetailBean;

import io.github.solbevel.skulibray.specSelect.bean.SpecBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SkuUtil {

    public static SpecBean checkData(ProductDetailBean productDetailBean) {
        List<String> alist = new ArrayList<>();
        List<PopGuigeBean> popGuigeList = new ArrayList<>();
        ArrayList<String> attrKeys = new ArrayList<>();
        // Collects every attribute key of every row, repeats included, in row order and then
        // attribute order.
        for (int i = 0; i < productDetailBean.getGgdata().size(); i++) {
            for (int j = 0; j < productDetailBean.getGgdata().get(i).getAttrValueList().size(); j++) {
                String attrKey = productDetailBean.getGgdata().get(i).getAttrValueList().get(j).getAttrKey();
                attrKeys.add(attrKey);
            }
        }

        // toRepeat returns an ArrayList, so the cast holds; keys keep their order of first
        // appearance.
        ArrayList<String> keyList = (ArrayList<String>) toRepeat(attrKeys);//删除重复数据

        // Creates one PopGuigeBean per distinct key, holding only the key for now.
        for (int i = 0; i < keyList.size(); i++) {
            PopGuigeBean.attrKeyBean keyBean = new PopGuigeBean.attrKeyBean();
            PopGuigeBean popGuigeBean = new PopGuigeBean();
            keyBean.setAttrKey(keyList.get(i));
            popGuigeBean.setKeyBean(keyBean);
            popGuigeList.add(popGuigeBean);
        }

        for (int i = 0; i < popGuigeList.size(); i++) {
            // Ids for key i count up from (i+1)*100, so the first key's values get 101, 102 and so
            // on, and the second key's values get 201 and upward.
            int id = (i + 1) * 100;
            List<PopGuigeBean.attrValueBean> attrValueBeanList = new ArrayList<>();
            for (int j = 0; j < productDetailBean.getGgdata().size(); j++) {
                for (int k = 0; k < productDetailBean.getGgdata().get(j).getAttrValueList().size(); k++) {
                    if (popGuigeList.get(i).getKeyBean().getAttrKey().equals(productDetailBean.getGgdata().get(j).getAttrValueList().get(k).getAttrKey())) {
                        // alist is shared across all keys, so a value string already taken by an
                        // earlier key is not listed again under a later one; setValueBeans is
                        // reached only when a value is added.
                        if (!alist.contains(productDetailBean.getGgdata().get(j).getAttrValueList().get(k).getAttrValue())) {
                            id = id + 1;
                            alist.add(productDetailBean.getGgdata().get(j).getAttrValueList().get(k).getAttrValue());
                            PopGuigeBean.attrValueBean attrValueBean = new PopGuigeBean.attrValueBean();
                            attrValueBean.setId(id);
                            attrValueBean.setAttrValue(productDetailBean.getGgdata().get(j).getAttrValueList().get(k).getAttrValue());
                            attrValueBeanList.add(attrValueBean);
                            popGuigeList.get(i).setValueBeans(attrValueBeanList);
                        }
                    }
                }
            }
        }

        // Copies each assigned id back onto the product's attribute entries, matching by value
        // string alone across every key.
        for (int j = 0; j < productDetailBean.getGgdata().size(); j++) {
            for (int k = 0; k < productDetailBean.getGgdata().get(j).getAttrValueList().size(); k++) {
                for (int i = 0; i < popGuigeList.size(); i++) {
                    for (int n = 0; n < popGuigeList.get(i).getValueBeans().size(); n++) {
                        String value = popGuigeList.get(i).getValueBeans().get(n).getAttrValue();
                        String attrValue = productDetailBean.getGgdata().get(j).getAttrValueList().get(k).getAttrValue();
                        if (value.equals(attrValue)) {
                            int aId = popGuigeList.get(i).getValueBeans().get(n).getId();
                            productDetailBean.getGgdata().get(j).getAttrValueList().get(k).setId(aId);
                        }
                    }
                }
            }
        }

        // Attrs follow the distinct key order, and each holds its values as name and id.
        SpecBean bean = new SpecBean();
        List<SpecBean.AttrsBean> attrsBeanList = new ArrayList<>();
        for (int i = 0; i < popGuigeList.size(); i++) {
            SpecBean.AttrsBean attrsBean = new SpecBean.AttrsBean();
            attrsBean.setKey(popGuigeList.get(i).getKeyBean().getAttrKey());
            attrsBeanList.add(attrsBean);
            List<SpecBean.AttrsBean.ValueBean> valueBeanList = new ArrayList<>();
            for (int j = 0; j < popGuigeList.get(i).getValueBeans().size(); j++) {
                SpecBean.AttrsBean.ValueBean valueBean = new SpecBean.AttrsBean.ValueBean();
                valueBean.setName(popGuigeList.get(i).getValueBeans().get(j).getAttrValue());
                valueBean.setId(popGuigeList.get(i).getValueBeans().get(j).getId());
                valueBeanList.add(valueBean);
                // setValue is reached only when the key has at least one value.
                attrsBean.setValue(valueBeanList);
            }
        }
        bean.setAttrs(attrsBeanList);

        List<SpecBean.CombsBean> combsBeanList = new ArrayList<>();
        // Builds one combination per row, joining ids with commas and values with hyphens in
        // attribute order. For example, rows [颜色=红, 尺码=S] and [颜色=蓝, 尺码=S] give 101,201 with 红-S
        // and 102,201 with 蓝-S.
        for (int j = 0; j < productDetailBean.getGgdata().size(); j++) {
            String ids = "";
            String names = "";
            for (int k = 0; k < productDetailBean.getGgdata().get(j).getAttrValueList().size(); k++) {
                if (k == 0) {
                    ids = ids + productDetailBean.getGgdata().get(j).getAttrValueList().get(k).getId();
                    names = names + productDetailBean.getGgdata().get(j).getAttrValueList().get(k).getAttrValue();
                } else {
                    ids = ids + "," + productDetailBean.getGgdata().get(j).getAttrValueList().get(k).getId();
                    names = names + "-" + productDetailBean.getGgdata().get(j).getAttrValueList().get(k).getAttrValue();
                }
            }
            SpecBean.CombsBean combsBean = new SpecBean.CombsBean();
            combsBean.setComb(ids);
            combsBean.setDesc(names);
            combsBean.setPrice(productDetailBean.getGgdata().get(j).getPrice());
            combsBean.setStock(productDetailBean.getGgdata().get(j).getStock());
            // The product name is set to empty, while price, stock, item id and spec image are
            // copied from the row.
            combsBean.setProductName("");
            combsBean.setId(productDetailBean.getGgdata().get(j).getItem_id());
            combsBean.setSpecImg(productDetailBean.getGgdata().get(j).getSpec_img());
            combsBeanList.add(combsBean);
        }
        bean.setCombs(combsBeanList);
        return bean;
    }

    //去除集合中重复的数据
    private static List<String> toRepeat(ArrayList<String> list) {
        // Set.add returns false for a string already seen, so only first occurrences reach
        // newList, in their original order; an empty input gives an empty list.
        Set<String> set = new HashSet<String>();  //定义一个判断集合
        ArrayList<String> newList = new ArrayList<String>(); //新集合
        Iterator iter = list.iterator(); //定义一个迭代器
        while (iter.hasNext()) {
            String element = (String) iter.next();//迭代
            if (set.add(element))  //重点,利用set集合不可放置重复元素的特点添加数据
                newList.add(element);
        }
        return newList;
    }
}

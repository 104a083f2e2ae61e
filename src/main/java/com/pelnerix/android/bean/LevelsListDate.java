/*
 * Reads the region tree from an assets file with Gson and flattens it into plain string lists: all
 * city names, city names grouped per province, and district names grouped per city per province.
 * Every public method calls initJsonData itself, so each call opens and parses the file again. An
 * IOException from opening or reading the file propagates to the caller.
 */
package com.pelnerix.android.bean;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * 读取 assets 下的省市区文件（省 → 市 → 区），给城市列表和地址选择器用
 */
public class LevelsListDate {

    private Context context;

    public LevelsListDate(Context context) {
        this.context = context;
    }

    /**
     * 省列表
     */
    public ArrayList<JsonBean> initJsonData(String fileName) throws IOException {
        // try-with-resources closes the reader, and the asset stream it wraps, even when parsing
        // throws.
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<ArrayList<JsonBean>>() {
            }.getType());
        }
    }

    /**
     * 所有城市名；直辖市的“市辖区”以省名（如北京市）列出
     */
    public ArrayList<String> getAllCity(String fileName) throws IOException {
        ArrayList<String> cities = new ArrayList<>();
        for (JsonBean province : initJsonData(fileName)) {
            for (JsonBean.ChildrenBeanXX city : province.getChildren()) {
                cities.add("市辖区".equals(city.getName()) ? province.getName() : city.getName());
            }
        }
        return cities;
    }

    /**
     * 每个省的城市名
     */
    public ArrayList<ArrayList<String>> initJsonData1(String fileName) throws IOException {
        // The outer index matches the province index in initJsonData, so cityList.get(i).get(j)
        // names city j of province i. A province with an empty children list still adds an empty
        // list, which keeps the indexes aligned.
        ArrayList<ArrayList<String>> cityList = new ArrayList<>();
        for (JsonBean province : initJsonData(fileName)) {
            ArrayList<String> cities = new ArrayList<>();
            for (JsonBean.ChildrenBeanXX city : province.getChildren()) {
                cities.add(city.getName());
            }
            cityList.add(cities);
        }
        return cityList;
    }

    /**
     * 每个省每个城市的区县名
     */
    public ArrayList<ArrayList<ArrayList<String>>> initJsonData2(String fileName) throws IOException {
        // Nested the same way: areaList.get(i).get(j).get(k) is district k of city j in province
        // i.
        ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();
        for (JsonBean province : initJsonData(fileName)) {
            ArrayList<ArrayList<String>> cities = new ArrayList<>();
            for (JsonBean.ChildrenBeanXX city : province.getChildren()) {
                ArrayList<String> areas = new ArrayList<>();
                for (JsonBean.ChildrenBeanXX.ChildrenBeanX area : city.getChildren()) {
                    areas.add(area.getName());
                }
                cities.add(areas);
            }
            areaList.add(cities);
        }
        return areaList;
    }
}

/*
 * Shows a city picker and hands the chosen city name back to the caller with result code 1001 and
 * a "city" extra, then finishes. A worker thread loads all city names through LevelsListDate from
 * "pcas-code.json", and the main-thread handler turns them into LettersModel entries keyed by the
 * first pinyin letter, sorts them and fills the indexed list. The list has a header holding a
 * fixed popular-city grid and the caller's current city. Both the search box and the letter bar
 * read mList, which stays empty until the load succeeds. Searching fills a second panel (rl2) that
 * the back key and back button close before the screen itself.
 */
package com.pelnerix.android.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnerix.android.R;
import com.pelnerix.android.adapter.HotCityAdapter;
import com.pelnerix.android.adapter.LettersAdapter;
import com.pelnerix.android.adapter.PopSearchCityAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.bean.LettersModel;
import com.pelnerix.android.bean.LevelsListDate;
import com.pelnerix.android.custom.view.LettersView;
import com.pelnerix.android.utils.LettersSorting;
import com.pelnerix.android.utils.Trans2PinYin;
import com.pelnerix.android.utils.manager.NoScrollRecycleViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registers itself with the letter bar only after the city list is built, so letter taps can rely
 * on adapter being set.
 */
public class ChooseCityActivity extends BaseActivity implements LettersView.OnLettersListViewListener {

    @BindView(R.id.rv_city_list)
    RecyclerView rv_city_list;
    @BindView(R.id.rv_search_city)
    RecyclerView rv_search_city;
    @BindView(R.id.mLettersView)
    LettersView mLettersView;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    /**
     * Created in the handler on a successful load; until then it is null.
     */
    private LettersAdapter adapter;
    private PopSearchCityAdapter searchCityAdapter;
    /**
     * Replaced by the parsed and sorted list in the handler; searchCity scans whichever list is
     * current.
     */
    private List<LettersModel> mList = new ArrayList<>();

    private static final String TAG = "mLettersView";

    /**
     * Backs searchCityAdapter directly, so it must be cleared and refilled in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    List<String> citys=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_city;
    }

    @Override
    public void init() {
        // Runs before the load starts so the search adapter exists even if the city list never
        // arrives.
        initdata();


        et_search.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down of Enter runs a search and is consumed; the matching key-up
            // returns false.
            if (event != null && KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    searchCity(et_search.getText().toString().trim());
                    // Clears the box after a non-blank search; a blank entry still consumes the
                    // Enter press but changes nothing.
                    et_search.setText("");
                }
                return true;
            }
            return false;
        });
        showProgress();
        // Loading runs off the main thread; both outcomes report back through handler messages, 1
        // for success and 2 for any exception.
        new Thread(() -> {
            try {
                // These two fields are written on the worker thread and read only in the handler
                // after message 1 arrives.
                levelsListDate = new LevelsListDate(ChooseCityActivity.this);
                arrayLists = levelsListDate.getAllCity("pcas-code.json");
                handler.sendEmptyMessage(1);
            } catch (Exception e) {
                handler.sendEmptyMessage(2);
                e.printStackTrace();
            }

        }).start();

    }

    /**
     * citys is the same list searchCityAdapter was built with, so it is refilled in place before
     * the adapter is notified, also when nothing matches. With no match the panel shown stays.
     */
    private void searchCity(String keyword) {
        citys.clear();
        for (LettersModel model : mList) {
            // Uses a plain substring test, so the keyword can match anywhere in a name, not only
            // at the start.
            if (model.getName().toLowerCase().contains(keyword)) {
                citys.add(model.getName());
            }
        }
        searchCityAdapter.notifyDataSetChanged();
        if (citys.size() > 0) {
            rl1.setVisibility(View.GONE);
            rl2.setVisibility(View.VISIBLE);
        }
    }

    private void initdata() {

        searchCityAdapter = new PopSearchCityAdapter(R.layout.item_choose_city, citys);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ChooseCityActivity.this);
        rv_search_city.setLayoutManager(layoutManager);
        rv_search_city.setAdapter(searchCityAdapter);
        searchCityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Position indexes citys directly because the search adapter has no header.
            setResult(1001, new Intent().putExtra("city", citys.get(position)));
            finish();
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the search panel is up, Back returns to the full list and is consumed instead of
        // closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && rl2.getVisibility() == View.VISIBLE) {
            rl2.setVisibility(View.GONE);
            rl1.setVisibility(View.VISIBLE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.rl_back)
    public void back(View view) {
        if (rl2.getVisibility() == View.VISIBLE) {
            rl2.setVisibility(View.GONE);
            rl1.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used on this screen.
        return null;
    }

    /**
     * Builds one LettersModel per loaded name, with the letter set to the uppercased first
     * character of its pinyin. For example, a name whose pinyin starts with "bei" gets "B". The
     * pinyin must be non-empty, or substring(0, 1) throws.
     */
    private List<LettersModel> parsingData() {
        List<LettersModel> listModel = new ArrayList<>();
        Log.i(TAG, " strName.length:" + arrayLists.size());
        for (int i = 0; i < arrayLists.size(); i++) {
            // 开始解析数据
            // 实例化
            LettersModel lettersModel = new LettersModel();
            // 取数组里的当前值放入到实体类里的name里

            lettersModel.setName(arrayLists.get(i));
            Log.i(TAG, arrayLists.get(i));
            // 拼音转换类提供了把汉字转换为拼音的方法
            String pinyin = Trans2PinYin.trans2PinYin(arrayLists.get(i));
            Log.i(TAG, "pinyin:" + pinyin);
            // 取拼音的第一个字符并变成大写
            String letters = pinyin.substring(0, 1).toUpperCase();
            Log.i(TAG, "letter:" + letters);
            lettersModel.setLetter(letters);
            listModel.add(lettersModel);
        }
        return listModel;
    }

    private LevelsListDate levelsListDate;

    private ArrayList<String> arrayLists;


    /**
     * Created in a field initializer on the main thread, so handleMessage runs on the main thread
     * and may touch views. The progress indicator is hidden for both outcomes.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            hideProgress();
            if (msg.what == 1) {
                mLettersView.setOnLettersListViewListener(ChooseCityActivity.this);
                mList = parsingData();
                // Sorting has to happen before the adapter is built, so that list positions follow
                // the letter order the letter bar jumps by.
                Collections.sort(mList, new LettersSorting());

                LinearLayoutManager layoutManager = new LinearLayoutManager(ChooseCityActivity.this);
                rv_city_list.setLayoutManager(layoutManager);

                adapter = new LettersAdapter(R.layout.list_item, mList);

                rv_city_list.setAdapter(adapter);
                adapter.setCityOnclick(city -> {
                    Intent intent = new Intent();
                    intent.putExtra("city", city);
                    setResult(1001, intent);
                    finish();
                });

                // The header takes adapter position 0, which is why onLettersListener adds 1 to
                // positions.
                View headView = getLayoutInflater().inflate(R.layout.header_choose_city, null);
                // 添加头部
                adapter.addHeaderView(headView);

                RecyclerView rv_hot_city=headView.findViewById(R.id.rv_hot_city);
                NoScrollRecycleViewManager noScrollRecycleViewManager = new NoScrollRecycleViewManager(ChooseCityActivity.this, 3);

                rv_hot_city.setLayoutManager(noScrollRecycleViewManager);

                // Popular cities come from the fixed list in testData, not from the loaded data.
                HotCityAdapter hotCityAdapter = new HotCityAdapter(R.layout.item_hot_city, testData());
                rv_hot_city.setAdapter(hotCityAdapter);
                hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent=new Intent();
                        intent.putExtra("city",(String)adapter.getData().get(position));
                        setResult(1001,intent);
                        finish();
                    }
                });

                TextView tv_current_city=headView.findViewById(R.id.tv_current_city);
                // Shows the caller's "city" extra, or the fallback text when it is missing or
                // empty.
                tv_current_city.setText(TextUtils.isEmpty(getIntent().getStringExtra("city")) ? "定位失败" :getIntent().getStringExtra("city"));
                tv_current_city.setOnClickListener(v -> {

                    // Tapping does nothing while the text is empty or still the fallback, so that
                    // text is never returned as a city.
                    if(TextUtils.isEmpty(tv_current_city.getText().toString().trim())||tv_current_city.getText().toString().trim().equals("定位失败")){

                    }else {
                        Intent intent=new Intent();
                        intent.putExtra("city",tv_current_city.getText().toString().trim());
                        setResult(1001,intent);
                        finish();
                    }


                });
            }else if (msg.what == 2) {
                Toast.makeText(ChooseCityActivity.this, "加载城市列表失败", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
    });


    @Override
    public void onLettersListener(String str) {
        Log.d("onLettersListener", str);
        // Maps the first character of the tapped letter to a city position in the sorted list.
        int position = adapter.getPositionForNmae(str.charAt(0));
        Log.d("getPositionForNmae", position + "");
        // Scrolls roughly to the target first; the offset call below then pins the row to the top.
        rv_city_list.scrollToPosition(position);
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) rv_city_list.getLayoutManager();
        // Adds 1 because the header added in handler sits at adapter position 0, which shifts
        // every city down by one.
        mLayoutManager.scrollToPositionWithOffset(position+1, 0);
    }

    /**
     * Fixed six names used as the popular-city grid in the list header.
     */
    private List<String> testData(){
        List<String> testList=new ArrayList<>();
        testList.add("北京市");
        testList.add("上海市");
        testList.add("广州市");
        testList.add("深圳市");
        testList.add("成都市");
        testList.add("沈阳市");

        return testList;
    }
}

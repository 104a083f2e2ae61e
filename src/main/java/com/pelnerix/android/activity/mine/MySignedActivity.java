/*
 * Monthly sign-in calendar. init works out the current month's layout, builds the grid adapter
 * with no signed days and requests the user's sign data. success handles two answers: SignBean
 * fills the header, points, sign button and marked days and is kept for the record screen.
 * SignActionData, the reply to a sign-in, triggers a fresh getSignData so the calendar updates.
 * Year, month and day are captured once in init and reused for the sign-in date.
 */
package com.pelnerix.android.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnerix.android.R;
import com.pelnerix.android.adapter.RegistrationAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.mine.SignActionData;
import com.pelnerix.android.bean.mine.SignBean;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.custom.view.CircleImageView;
import com.pelnerix.android.custom.view.SquareGridView;
import com.pelnerix.android.presenter.mine.SignPresenter;
import com.pelnerix.android.utils.SpecialCalendar;
import com.pelnerix.android.utils.manager.ImageLoaderManager;
import com.pelnerix.library.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MySignedActivity extends BaseActivity<SignPresenter> implements OnResponse {

    @BindView(R.id.registration_calendar_gv)
    SquareGridView registration_calendar_gv;  //签到日历

    @BindView(R.id.tv_data)
    TextView tv_data;

    @BindView(R.id.tv_jifen)
    TextView tv_jifen;

    @BindView(R.id.civ_header)
    CircleImageView civ_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;

    @BindView(R.id.tv_sign)
    TextView tv_sign;

    RegistrationAdapter adapter; //签到日历适配器


    /**
     * mMonth holds Calendar.MONTH, which is 0-based (0 is January); every display and request adds
     * 1.
     */
    int mYear = 0;
    int mMonth = 0;  //本月
    int mDay = 0;
    private SignBean bean;

    public int getLayoutId() {
        return R.layout.activity_signed;
    }

    public void init() {
        goBack();
        setTitle("我的签到");
        final Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        int daysOfMonth = 0; // 某月的天数
        int first = 0; // 某月1号为星期几
        SpecialCalendar sc = new SpecialCalendar();
        boolean isLeapyear = sc.isLeapYear(mYear);
        // The day count takes the 1-based month, while getWeekdayOfMonth gets mMonth as it is.
        daysOfMonth = sc.getDaysOfMonth(isLeapyear, mMonth + 1);
        first = sc.getWeekdayOfMonth(mYear, mMonth);


        // The calendar starts with no sign marks; success supplies them.
        adapter = new RegistrationAdapter(this, daysOfMonth, first,new ArrayList<>());
        registration_calendar_gv.setAdapter(adapter);

        tv_data.setText(mYear+"-"+(mMonth+1));

        getPresenter().getSignData(getACache().getAsString("token"),this);

    }

    @OnClick({R.id.tv_sign,R.id.tv_sign_record})
    public void signrecord(View view){
        switch (view.getId()){
            case R.id.tv_sign_record:
                // The record comes with the sign data; until that has arrived there is none to show.
                if (bean == null) break;
                // The log list is cast to Serializable for the intent extra, so its runtime type
                // must be serializable.
                Intent intent=new Intent(this,SignRecordActivity.class).putExtra("bean", (Serializable) bean.getLog());
                startActivity(intent);
                break;
            case R.id.tv_sign:  //签到

                // Builds a zero-padded date from the values captured in init, e.g. month index 4
                // and day 9 give month "05" and day "09".
                int realMonth=mMonth+1;
                String month=realMonth<10?"0"+realMonth:realMonth+"";
                String day=mDay<10?"0"+mDay:mDay+"";
                String date=mYear+"-"+month+"-"+day;
                getPresenter().Signin(getACache().getAsString("token"),date,this);

                break;

        }
    }


    public static void intentToThis(Context context) {
        Intent intent = new Intent(context, MySignedActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected SignPresenter createPresenter() {
        return  new SignPresenter();
    }

    @Override
    public void success(Object object) {
        if (object instanceof SignBean){
            bean= (SignBean) object;
            ImageLoaderManager.loadImage2(this,((SignBean) object).getHead_pic(),civ_header);
            tv_name.setText(""+((SignBean) object).getNickname());
            tv_id.setText("ID :"+((SignBean) object).getIdnum());
            tv_jifen.setText("积分: "+((SignBean) object).getJifen());
            // An is_qd of 1 marks today as done and blocks further clicks; any other value shows
            // the sign prompt.
            if (((SignBean) object).getIs_qd()==1){
                tv_sign.setText("已签到");
                tv_sign.setClickable(false);
            }else {
                tv_sign.setText("点击签到");
            }

            List<Integer> days=new ArrayList();
            for (int i=0;i<((SignBean) object).getLog().size();i++){
                String date=((SignBean) object).getLog().get(i).getDate();
                // The last two characters of each log date are taken as the day, e.g. a date
                // ending in "07" adds 7; this needs each date to end in a two-digit day.
                String day=date.substring(date.length()-2, date.length());

                days.add(Integer.valueOf(day));
            }
            adapter.setSignData(days);


        }
        // A successful sign-in reloads the sign data, which redraws the header and the calendar.
        if (object instanceof SignActionData){
            getPresenter().getSignData(getACache().getAsString("token"),this);
        }
    }

    @Override
    public void fail(String msg) {
        ToastUtils.showToast(this,msg);
    }
}

/*
 * Hosts the app's five tab fragments in one container and switches between them from a bottom bar,
 * hiding the old fragment instead of removing it. On init it fills the fragment list, then shows a
 * privacy dialog unless consent is cached; once consent exists it requests location, storage and
 * camera permissions plus push permission. A granted location permission starts a repeating
 * location client whose listener writes the city into the home tab and caches latitude and
 * longitude. Cache keys such as "privacy", "isLogin" and "back_home" steer init and resume, and
 * the back key needs two presses within two seconds to close the app.
 */
package com.pelnerix.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chaychan.library.BottomBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.custom.view.PrivacyPolicyDialog;
import com.pelnerix.android.fragment.CategoryFragment;
import com.pelnerix.android.fragment.CooperateFragment;
import com.pelnerix.android.fragment.MineFragment;
import com.pelnerix.android.fragment.ShopCarFragment;
import com.pelnerix.android.fragment.TabHomeFragment;
import com.pelnerix.library.utils.ActivityManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    @BindView(R.id.bbl)
    BottomBarLayout bbl;

    /**
     * Filled once by initView in the fixed order home, category, cooperate, shop car, mine;
     * bottom-bar positions index it directly, and the casts of items 0 and 3 depend on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * The fragment now shown; switchContent hides it before showing the next one and then replaces
     * it.
     */
    Fragment mSelectedFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        // Runs before any permission request, so the list is filled before the location listener
        // reads fragments.get(0).
        initView();
        // An empty "privacy" value means consent was never recorded; agreeing stores "1", so later
        // launches go straight to the else branch.
        if (TextUtils.isEmpty(getACache().getAsString("privacy"))) {
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(MainActivity.this);
            dialog.show();
            dialog.setArgeeClick(new PrivacyPolicyDialog.ArgeeClick() {
                @Override
                public void agress() {
                    getACache().put("privacy", "1");
                    requestLocationPerm(MainActivity.this);
                    //初始化推送
                    JPushInterface.requestPermission(MainActivity.this);
                }

                @Override
                public void refues() {
                    // Refusing closes this activity and every activity the manager tracks, so the
                    // app cannot be used without consent.
                    finish();
                    ActivityManager.finishAllActivity();
                }
            });
        }else{
            requestLocationPerm(MainActivity.this);
            JPushInterface.requestPermission(MainActivity.this);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // All three extras are checked in turn. If several are set to 1, home is selected last; a
        // "position" extra, from intentToThis(context, position), selects that tab after them.
        int shopCar = intent.getIntExtra("to_shopcar",0);
        if( shopCar == 1 ){
            bbl.onPageSelected(3);
        }
        int coopreate = intent.getIntExtra("to_coopreate",0);
        if( coopreate == 1 ){
            bbl.onPageSelected(2);
        }
        int home = intent.getIntExtra("to_home",0);
        if( home == 1 ){
            bbl.onPageSelected(0);
        }
        if( intent.hasExtra("position") ){
            bbl.onPageSelected(intent.getIntExtra("position",0));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the check until initView has filled the list.
        if( fragments.size() > 0 && fragments.get(0) != null ){
            // Acts only when "isLogin" is empty and "back_home" is exactly "1".
            if( TextUtils.isEmpty(getACache().getAsString("isLogin")) ){
                if( !TextUtils.isEmpty(getACache().getAsString("back_home")) &&
                        "1".equals(getACache().getAsString("back_home")) ){
                    // The flag is removed first so the jump home happens once per flag; it also
                    // closes every other tracked activity.
                    getACache().remove("back_home");
                    ActivityManager.finishBesidesActivity(MainActivity.class);
                    bbl.onPageSelected(0);
                }
            }
        }

    }

    private void initView(){
        fragments.add( new TabHomeFragment() );
        fragments.add( new CategoryFragment() );
        fragments.add( new CooperateFragment() );
        fragments.add( new ShopCarFragment() );
        fragments.add( new MineFragment() );

        // Only the home tab is added up front; the other tabs are added on first selection in
        // switchContent.
        mSelectedFragment = fragments.get(0);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.rly_content_home, mSelectedFragment)
                .commit();//开始事务

        bbl.setOnItemSelectedListener((bottomBarItem,previousPosition,currentPosition)->{
            // Tabs 2 and 4 reset the immersion bar settings; every other tab gets a white status
            // bar with dark icons that fits system windows.
            if( currentPosition != 4 && currentPosition != 2 ){
                ImmersionBar.with( this )
                        .fitsSystemWindows(true)
                        .statusBarDarkFont( true )
                        .navigationBarDarkIcon(true)
                        .statusBarColor(R.color.white).init();
            }else{
                ImmersionBar.with( this )
                        .statusBarDarkFont( true )
                        .navigationBarDarkIcon(true)
                        .reset()
                        .init();
            }
            // Bottom-bar position maps straight to the list index, e.g. position 3 shows the
            // ShopCarFragment.
            switchContent( fragments.get(currentPosition) );
        });
        ShopCarFragment shopCarFragment = (ShopCarFragment) fragments.get(3);
        // The shop car tab's go-home callback selects position 0 through the bar, so the item
        // listener above also runs the home switch.
        shopCarFragment.setGoHome(()->{
            bbl.onPageSelected( 0 );
        });
    }

    /**
     * 切换页面
     * @param to
     */
    private void switchContent(Fragment to) {
        // Reselecting the visible tab does nothing, so no empty transaction is committed.
        if (mSelectedFragment == to) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A fragment is added to the container on its first selection only; after that it is just
        // shown, so its view state is kept while hidden.
        if (!to.isAdded()) {
            transaction.hide(mSelectedFragment)
                    .add(R.id.rly_content_home, to)
                    .commit();
        } else {
            transaction.hide(mSelectedFragment)
                    .show(to)
                    .commit();
        }
        mSelectedFragment = to;
    }

    /**
     * Time of the last back press that showed the toast; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;
    private void exit() {
        // E.g. a press at 10,000 ms shows the toast and stores 10,000; a press at 11,500 ms is
        // 1,500 ms later, not over 2000, so the app closes; at 12,500 ms it would toast again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(this, "再一次退出app", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            ActivityManager.finishAllActivity();
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            //双击后退键退出
            exit();
            // Back is always consumed here, so the activity's default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The listener handles results only while this is true; a result with a non-empty city clears
     * it, and the server, network and mode errors set it back.
     */
    private boolean isFirstLoc=true;

    public LocationClient mLocationClient;

    /**
     * One listener instance, so the same object registered in requestLocationPerm can be
     * unregistered here.
     */
    private final MyLocationListener myLocationListener = new MyLocationListener();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client exists only after a location permission was granted, so it may still be null.
        if (mLocationClient != null && mLocationClient.isStarted() ) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(myLocationListener);
        }
    }

    private String TAG ="baidudingwei";

    public static void intentToThis( Context context ){
        Intent intent = new Intent( context , MainActivity.class );
        context.startActivity( intent );
    }

    /**
     * The position extra is read in onNewIntent to select that tab.
     */
    public static void intentToThis( Context context , int position ){
        Intent intent = new Intent( context , MainActivity.class )
                .putExtra( "position" , position );
        context.startActivity( intent );
    }

    /**
     * requestEach emits once per permission. The first granted location permission builds and
     * starts the one client in mLocationClient.
     */
    public void requestLocationPerm(Activity activity){//权限请求
        RxPermissions rxPermission = new RxPermissions(activity);
        rxPermission.requestEach(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA")
                .subscribe(permission -> {
                    if (permission.granted) {
                        // One client serves both location permissions; camera or storage starts none.
                        if (mLocationClient == null && permission.name.endsWith("_LOCATION")) {
                            // Built only once, because the null check stops the second location
                            // permission from making another client.
                            mLocationClient = new LocationClient(getApplicationContext());
                            //声明LocationClient类
                            mLocationClient.registerLocationListener( myLocationListener );
                            //注册监听函数
                            initLocation();
                        }
                        // `permission.name` is granted !
                        Log.d(TAG, permission.name + " is granted.");
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        Log.d(TAG, permission.name + " is denied. More info should be provided.");
                    } else {
                        // Denied permission with ask never again
                        // Need to go to the settings
                        Log.d( TAG, permission.name + " is denied.");
                    }
                });
    }


    //定位结果监听，异步获取定位结果
    public class MyLocationListener extends BDAbstractLocationListener{

        @Override
        public void onReceiveLocation(BDLocation location) {
            // With a 10-second scan span this callback keeps firing; e.g. a first result with an
            // empty city still sets the city and caches the coordinates, but the flag stays true,
            // so the next result is also handled.
            if (isFirstLoc) {
                if(!TextUtils.isEmpty(location.getCity())){
                    isFirstLoc = false;
                }
                // Relies on index 0 being TabHomeFragment.
                TabHomeFragment tabHomeFragment = (TabHomeFragment) fragments.get(0);
                tabHomeFragment.setCity( location.getCity() );

                // Latitude and longitude are cached as strings under "lat" and "lng".
                getACache().put("lat",String.valueOf(location.getLatitude()));
                getACache().put("lng",String.valueOf(location.getLongitude()));

                if(location.getLocType() == BDLocation.TypeGpsLocation){

                    // GPS定位结果

                }else if (location.getLocType() == BDLocation.TypeNetWorkLocation){

                    // 网络定位结果

                }else if (location.getLocType() == BDLocation.TypeOffLineLocation){

                    // 离线定位结果

                }else if (location.getLocType() == BDLocation.TypeServerError){
                    // Re-arms handling so a later result can still set the city, and tells the
                    // user the server failed.
                    isFirstLoc = true;
                    Toast.makeText(MainActivity.this , "服务器错误，请检查",Toast.LENGTH_SHORT).show();
                } else if (location.getLocType() == BDLocation.TypeNetWorkException){
                    isFirstLoc = true;
                    Toast.makeText(MainActivity.this , "网络错误，请检查",Toast.LENGTH_SHORT).show();
                } else if (location.getLocType() == BDLocation.TypeCriteriaException){
                    isFirstLoc = true;
                    Toast.makeText(MainActivity.this , "手机模式错误，请检查是否飞行",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Must run after mLocationClient is set; it is called only from the permission callback right
     * after the client is built.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy
        );//可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
        // gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        int span = 10000;
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(span);
        // Address data is requested so getCity() can return a city name for the home tab.
        option.setIsNeedAddress(true);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true);
        //可选，是否需要位置描述信息，默认为不需要，即参数为false
        //如果需要位置描述信息，请参照BDLocation类中
        // 的getLocationDescribe
        // 获取。
        option.setIsNeedLocationDescribe(true);
        //周边信息，默认为不需要，即参数为false
        //如果需要，请参照BDLocation类中的getPoiList获取。
        option.setIsNeedLocationPoiList(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(false);
        option.setOpenGps(true);
        //可选，设置是否收集Crash信息，默认收集，即参数为false
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        //可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
        mLocationClient.setLocOption(option);
        // Starts async delivery of results to myLocationListener every 10,000 ms, the span set
        // above; onDestroy stops it.
        mLocationClient.start();
    }


}

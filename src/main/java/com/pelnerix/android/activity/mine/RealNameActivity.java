/*
 * Lets the user submit a real-name check: a typed name, an ID number, and two ID images, each
 * first uploaded on its own. Tapping an image slot requests permissions, opens the image picker
 * with that slot's request code, and the result is compressed and uploaded. The shared
 * pendingRequestCode tells success which slot the returned value belongs to, storing it in idCard1
 * or idCard2. Submitting sends the text fields and both stored values through
 * RealNamePresenter.authentication. An AuthBean reply sets a cache flag and closes the screen.
 */
package com.pelnerix.android.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.pelnerix.android.R;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.mine.AuthBean;
import com.pelnerix.android.bean.mine.UpLoadImg;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.mine.RealNamePresenter;
import com.pelnerix.android.utils.FileSizeUtil;
import com.pelnerix.library.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/*
* 实名认证
* */
public class RealNameActivity extends BaseActivity<RealNamePresenter> implements OnResponse {

    @BindView(R.id.et_real_name)
    EditText et_real_name;
    @BindView(R.id.et_id_card)
    EditText et_id_card;
    @BindView(R.id.iv_idcard1)
    ImageView iv_idcard1;
    @BindView(R.id.iv_idcard2)
    ImageView iv_idcard2;
    /**
     * The two codes distinguish the front and back image slots through the picker round trip.
     */
    private int REQUEST_CODE_CHOOSE1 = 1002;
    private int REQUEST_CODE_CHOOSE2 = 1003;
    /**
     * Holds the latest picker result; it is passed back to the picker as the preselection, and
     * success reads its first entry again.
     */
    ArrayList<String> images = new ArrayList<>();
    /**
     * 0 until the first image comes back, then the code of the slot picked most recently.
     */
    private int pendingRequestCode = 0;
    /**
     * Filled from upload responses. An empty string is sent unchanged if a slot was never
     * uploaded.
     */
    private String idCard1 = "";
    private String idCard2 = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    public void init() {
        goBack();
        setTitle(" 实名认证");
    }


    @Override
    protected RealNamePresenter createPresenter() {
        return new RealNamePresenter();
    }

    @OnClick({R.id.iv_idcard1, R.id.iv_idcard2, R.id.tv_commit})
    public void choosePic(View view) {
        switch (view.getId()) {
            case R.id.iv_idcard1:
                checkPerim(REQUEST_CODE_CHOOSE1);
                break;
            case R.id.iv_idcard2:
                checkPerim(REQUEST_CODE_CHOOSE2);
                break;
            // The form is sent with trimmed text and whatever image values are stored; nothing is
            // checked here first.
            case R.id.tv_commit:
                getPresenter().authentication(getACache().getAsString("token"),
                        et_id_card.getText().toString().trim(),
                        idCard1,idCard2,
                        et_real_name.getText().toString().trim(),RealNameActivity.this);
                break;
        }
    }

    //开启相册相机列表
    void selectPic(int requstCode) {
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true)  //设置是否单选
                .setMaxSelectCount(1) // 图片的最大选择数量
                .setSelected(images) // 把已选的图片传入默认选中。
                .canPreview(true) //是否可以预览图片
                .start(this, requstCode); // 打开相册
    }

    @SuppressLint("CheckResult")
    public void checkPerim(int requstCode) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only if every listed permission is granted, so refusing any
        // one, including either location permission, blocks the picker.
        rxPermissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    // 已经获取权限
                    selectPic(requstCode);
                } else {
                    // 未获取权限
                    Toast.makeText(RealNameActivity.this, "未授权权限，部分功能不能使用", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 获取选择器返回的数据
        if (data != null) {
            // images.get(0) below requires at least one selected path in the result.
            images = data.getStringArrayListExtra("select_result");
            if (requestCode == REQUEST_CODE_CHOOSE1) {
                Glide.with(this).load(BitmapFactory.decodeFile(new File(images.get(0)).toString())).into(iv_idcard1);
                pendingRequestCode = REQUEST_CODE_CHOOSE1;
            }
            if (requestCode == REQUEST_CODE_CHOOSE2) {
                Glide.with(this).load(BitmapFactory.decodeFile(new File(images.get(0)).toString())).into(iv_idcard2);
                pendingRequestCode = REQUEST_CODE_CHOOSE2;
            }
            // 读取是否为拍照所得图片（结果未使用）
            data.getBooleanExtra("is_camera_image", false);
            // The upload starts right after the preview is shown, and its response goes to
            // success.
            uploadImgNet(images);
        }

    }


    /**
     * Builds one multipart request: a uid part carrying the cached token, then one image part per
     * compressed file, all named image.
     */
    private void uploadImgNet(List<String> images) {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            File file = new File(images.get(i));
            // Each image is scaled with compressBitmap at 500 by 500 and saved under the app's
            // external pictures folder, in PELNERIX, with its original file name.
            Bitmap b = FileSizeUtil.compressBitmap(file.getAbsolutePath(),500,500);
            file = FileSizeUtil.saveFile(b,getExternalFilesDir(Environment.DIRECTORY_PICTURES)+"/PELNERIX",file.getName());
            files.add(file);
        }
        List<MultipartBody.Part> parts = new ArrayList<>();

        parts.add(MultipartBody.Part.createFormData("uid", getACache().getAsString("token")));
        for (File file : files) {
            parts.add(MultipartBody.Part.createFormData("image", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file)));
        }
        getPresenter().upLoadImage(parts, RealNameActivity.this);
    }
    public static void intentToThis(Context context){
        Intent intent = new Intent(context,RealNameActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void success(Object obj) {
        if(obj instanceof UpLoadImg){
            // pendingRequestCode, set in onActivityResult, decides which slot this response fills.
            if (pendingRequestCode == REQUEST_CODE_CHOOSE1) {
                Glide.with(this).load(BitmapFactory.decodeFile(new File(images.get(0)).toString())).into(iv_idcard1);
                idCard1=((UpLoadImg)obj).getData();
            } else if(pendingRequestCode == REQUEST_CODE_CHOOSE2){
                Glide.with(this).load(BitmapFactory.decodeFile(new File(images.get(0)).toString())).into(iv_idcard2);
                idCard2=((UpLoadImg)obj).getData();
            }
        }
        // The edit_userinfo flag with value 1 is left in the cache for other screens to read
        // before this one closes.
        if(obj instanceof AuthBean){
            getACache().put("edit_userinfo","1");
            finish();
        }
    }

    @Override
    public void fail(String msg) {
        // A failed upload leaves idCard1 and idCard2 as they were, so an earlier value for that
        // slot remains.
        ToastUtils.showToast(this,msg);
    }
}

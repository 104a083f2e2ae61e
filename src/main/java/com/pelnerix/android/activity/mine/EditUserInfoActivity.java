/*
 * Shows the cached user profile and lets the user change the avatar and sex, then submits both.
 * init fills the avatar, name, id and sex from the ACache. A header tap opens a single-image
 * selector, and the sex row opens a three-entry picker. The finish tap takes one of two paths.
 * With no image chosen it calls motifiyUserInfo at once with an empty image value. With an image
 * it uploads a compressed copy first, and success then calls motifiyUserInfo with the upload's
 * returned data. An EmptyBean reply sets the edit_userinfo cache entry, returns result 3002 and
 * closes the screen.
 */
package com.pelnerix.android.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.pelnerix.android.R;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.mine.UpLoadImg;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.custom.view.CircleImageView;
import com.pelnerix.android.presenter.mine.EditUserInfoPresenter;
import com.pelnerix.android.utils.FileSizeUtil;
import com.pelnerix.android.utils.manager.ImageLoaderManager;
import com.pelnerix.library.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditUserInfoActivity extends BaseActivity<EditUserInfoPresenter> implements OnResponse {


    @BindView(R.id.civ_header)
    CircleImageView header_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_sex)
    TextView tv_sex;

    /**
     * Request code checked in onActivityResult, so only results from the selector started by
     * selectPic are taken.
     */
    private int REQUEST_CODE_CHOOSE = 1002;
    private OptionsPickerView pvOptions;

    /**
     * Paths of the chosen images. The list is empty until the selector returns, and its size
     * decides which submit path onclick takes.
     */
    ArrayList<String> images = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_userinfo;
    }

    @Override
    public void init() {
        goBack();
        setTitle("编辑资料");
        ImageLoaderManager.loadImage(this,getACache().getAsString("user_head"),header_img);
        // Appending an empty string turns a null cache entry into the text "null" instead of
        // passing null to setText.
        tv_name.setText(getACache().getAsString("user_name")+"");
        tv_id.setText(getACache().getAsString("user_id")+"");

        // Cached codes "0", "1" and "2" map to the three labels. Any other value, or none cached,
        // leaves tv_sex as the layout set it.
        switch (String.valueOf(getACache().getAsString("user_sex"))){
            case "0":
                tv_sex.setText("保密");
                break;
            case "1":
                tv_sex.setText("男");
                break;
            case "2":
                tv_sex.setText("女");
                break;
        }
    }

    @OnClick({R.id.civ_header, R.id.rl_choose_sex, R.id.tv_finish})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.civ_header:
                selectPic();
                break;
            case R.id.rl_choose_sex:
                showSexPickerView();
                break;
            case R.id.tv_finish:

                // No image chosen, so the profile is sent straight away with an empty image value.
                // The sex is sent as the label text now shown, not as the cached digit code.
                if (images.size()<=0){
                    getPresenter().motifiyUserInfo(getACache().getAsString("token"),
                            tv_name.getText().toString().trim(),tv_sex.getText().toString().trim(),
                            "",this);
                }else {
                    // An image is chosen, so it is uploaded first, and success sends the profile
                    // once the upload replies.
                    uploadImgNet(images);
                }

                break;

        }
    }

    /**
     * 选择图片
     */
    void selectPic() {
        // Allows exactly one image, camera included. Passing images keeps the current pick ticked
        // when the selector reopens.
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true)  //设置是否单选
                .setMaxSelectCount(1) // 图片的最大选择数量
                .setSelected(images) // 把已选的图片传入默认选中。
                .canPreview(true) //是否可以预览图片
                .start(this, REQUEST_CODE_CHOOSE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for this request code that carries data is taken, whatever resultCode is. The
        // returned list replaces images, and its first path is decoded and shown as the header
        // preview.
        if (requestCode == REQUEST_CODE_CHOOSE && data != null) {
            images = data.getStringArrayListExtra("select_result");
            Bitmap bm = BitmapFactory.decodeFile(new File(images.get(0)).toString());

            Glide.with(this).load(bm).into(header_img);

            data.getBooleanExtra("is_camera_image", false);

        }
    }

    /**
     * 将图片上传至服务器
     */
    private void uploadImgNet(List<String> images){

        // Each image is scaled through compressBitmap with 500 by 500 and saved under the app's
        // pictures folder in PELNERIX, keeping the source file name. The saved copy is what gets
        // sent.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            File source = new File(images.get(i));
            Bitmap bitmap = FileSizeUtil.compressBitmap(source.getAbsolutePath(),500,500);
            File file = FileSizeUtil.saveFile(bitmap,this.getExternalFilesDir(Environment.DIRECTORY_PICTURES)+"/PELNERIX", source.getName());
            files.add(file);
        }

        List<MultipartBody.Part> parts = new ArrayList<>();
        // The first part carries the cached token under the form field uid, ahead of the image
        // parts.
        parts.add(MultipartBody.Part.createFormData("uid",getACache().getAsString("token")));
        for (File file : files) {
            parts.add(MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)));
        }

        // The reply arrives in success, where an UpLoadImg result starts the profile update.
        getPresenter().upLoadImage(parts,this);

    }

    private void showSexPickerView() {
        List<String> sexList = new ArrayList<>();
        sexList.add("保密");
        sexList.add("男");
        sexList.add("女");
        // options1 indexes sexList directly, so the order of the labels above is the order shown.
        // Choosing only changes tv_sex; nothing is sent until finish is tapped.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = sexList.get(options1);
                tv_sex.setText(tx + "");
            }
        }).build();
        pvOptions.setPicker(sexList);//一级选择器
        if (pvOptions != null) {
            pvOptions.show();
        }


    }

    @Override
    protected EditUserInfoPresenter createPresenter() {
        return new EditUserInfoPresenter();
    }

    @Override
    public void success(Object o) {
        // Upload done, so the profile is sent with the returned data as the image value. Name and
        // sex are read from the views at this moment, so a sex change made during the upload is
        // included.
        if (o instanceof UpLoadImg){
            getPresenter().motifiyUserInfo(getACache().getAsString("token"),
                    tv_name.getText().toString().trim(),tv_sex.getText().toString().trim(),
                    ((UpLoadImg) o).getData(),this);
        }

        if (o instanceof EmptyBean){
            // Profile saved: edit_userinfo is set to "1" in the cache and the screen closes with
            // result code 3002.
            getACache().put("edit_userinfo","1");
            setResult(3002);
            finish();

        }
    }

    @Override
    public void fail(String msg) {
        // A failure in either the upload or the update only shows the message. The screen stays
        // open and images is kept, so tapping finish again repeats the upload.
        ToastUtils.showToast(this,msg);
    }
}

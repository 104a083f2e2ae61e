/*
 * Collects a feedback note and up to nine images, then sends them. The adapter's add callback
 * requests camera, storage and location permissions, and it opens the multi-select picker only
 * when all of them are granted. The delete callback removes one entry from images and refreshes
 * the grid. Commit sends the note directly when images is empty. Otherwise it uploads compressed
 * copies, and success joins the returned URLs with commas and sends the feedback with them. An
 * EmptyBean reply closes the screen.
 */
package com.pelnerix.android.activity.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.pelnerix.android.R;
import com.pelnerix.android.adapter.FeedBackAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.mine.UpLoadFeedBackImg;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.custom.view.SquareGridView;
import com.pelnerix.android.presenter.mine.FeedBackPresenter;
import com.pelnerix.android.utils.FileSizeUtil;
import com.pelnerix.library.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements OnResponse {

    @BindView(R.id.registration_calendar_gv)
    SquareGridView registration_calendar_gv;
    @BindView(R.id.tv_note)
    EditText tv_note;
    FeedBackAdapter adapter;

    /**
     * Request code checked in onActivityResult to pick out the selector's result.
     */
    private int REQUEST_CODE_CHOOSE = 1001;
    /**
     * Chosen image paths, shared by the grid, the delete callback and commit.
     */
    ArrayList<String> images = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void init() {
        goBack();
        setTitle("意见反馈");

        adapter = new FeedBackAdapter(this, new ArrayList<>());
        registration_calendar_gv.setAdapter(adapter);
        adapter.setAddPicOnClick(new FeedBackAdapter.addPicOnClick() {
            @Override
            public void addPic() {
                initPermission();
            }

            @Override
            public void delPic(int pos) {
                // pos indexes images, so the grid must show the entries in the same order as this
                // list.
                images.remove(pos);
                adapter.setNewDatas(images);
            }
        });
    }

    @OnClick(R.id.tv_commit)
    public void commit() {

        // No images, so the feedback is sent with an empty URL string and only the trimmed note.
        if (images.size()<=0){
            getPresenter().feedBack(getACache().getAsString("token"),"", tv_note.getText().toString().trim(), this);
        }else {
            uploadImgNet(images);
        }


    }


    /**
     * 权限申请
     */
    private void initPermission() {

        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity or Fragment instance
        rxPermissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)

                .subscribe(aBoolean -> {
                    // request emits one combined result that is true only when every listed
                    // permission is granted. A single denial shows the toast, and no picker opens.
                    if (aBoolean) {
                        selectPic();
                    } else {
                        Toast.makeText(FeedBackActivity.this, "未授权权限，部分功能不能使用", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 选择图片
     */
    void selectPic() {
        // Multi-select without camera, at most nine images. The current selection comes
        // pre-ticked, so reopening edits the set rather than adding to it.
        ImageSelector.builder()
                .useCamera(false) // 设置是否使用拍照
                .setSingle(false)  //设置是否单选
                .setMaxSelectCount(9) // 图片的最大选择数量
                .setSelected(images) // 把已选的图片传入默认选中。
                .canPreview(true) //是否可以预览图片
                .start(this, REQUEST_CODE_CHOOSE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && data != null) {
            // The returned list replaces images wholesale and is pushed to the grid.
            images = data.getStringArrayListExtra("select_result");
            adapter.setNewDatas(images);
            data.getBooleanExtra("is_camera_image", false);

        }
    }
    /**
     * 将图片上传至服务器
     */
    private void uploadImgNet(List<String> images){

        // Each image is scaled through compressBitmap with 500 by 500 and saved under the app's
        // pictures folder in PELNERIX with its source name. The saved copy is what gets sent.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            File source = new File(images.get(i));
            Bitmap bitmap = FileSizeUtil.compressBitmap(source.getAbsolutePath(),500,500);
            File file = FileSizeUtil.saveFile(bitmap,this.getExternalFilesDir(Environment.DIRECTORY_PICTURES)+"/PELNERIX", source.getName());
            files.add(file);
        }

        List<MultipartBody.Part> parts = new ArrayList<>();
        // The cached token goes first under the form field uid.
        parts.add(MultipartBody.Part.createFormData("uid",getACache().getAsString("token")));
        for (File file : files) {
            // Parts are named image[] so that several files share one array field.
            parts.add(MultipartBody.Part.createFormData("image[]", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)));
        }

        getPresenter().upLoadImage(parts,this);

    }

    /**
     * Starts this screen from any context, with no extras.
     */
    public static void intentToThis(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    public void success(Object o) {

        if (o instanceof UpLoadFeedBackImg){
            // Joins the returned entries with commas. For example, data [a.jpg, b.jpg] gives
            // "a.jpg,b.jpg". An empty list gives "", the same value commit sends when no images
            // were chosen.
            String urls ="";
            for (int i = 0; i <((UpLoadFeedBackImg) o).getData().size(); i++) {
                if (i==0){
                    urls += ((UpLoadFeedBackImg) o).getData().get(i);
                }else {
                    urls += ","+((UpLoadFeedBackImg) o).getData().get(i);
                }

            }
            getPresenter().feedBack(getACache().getAsString("token"),urls, tv_note.getText().toString().trim(), this);
        }
        // Feedback accepted: the screen closes.
        if (o instanceof EmptyBean){
            finish();
        }
    }

    @Override
    public void fail(String msg) {
        // Failure only shows the message, and the chosen images stay for another try.
        ToastUtils.showToast(this,msg);
    }
}

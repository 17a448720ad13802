/*
 * Shows and edits the signed-in user's profile: nickname, sex, area and avatar. Each onResume
 * reloads the profile by the stored user id and fills the views. Each edit goes through
 * submitInfo, which posts only the changed fields and reloads the profile on success. The nickname
 * is edited in SettingNickNameActivity, the area comes back from DistrictChoiceActivity through
 * onActivityResult, and sex is picked in a bottom wheel. A new avatar, from the camera or the
 * gallery picker, is first uploaded to OSS by loadpic2Oss, and only after that is its public
 * address submitted as the photo field.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.bean.ImageUploadBean;
import com.garvora.chuichuishuidianuser.bean.TypeBean;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.PersonalInfoResponse;
import com.garvora.chuichuishuidianuser.pub.AppApplication;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.garvora.chuichuishuidianuser.utils.PubFunction;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;
import com.garvora.chuichuishuidianuser.utils.Util;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.tangxiaolv.telegramgallery.GalleryActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes that onActivityResult uses to tell the camera, the gallery picker and the
     * district screen apart; REQUEST_TAKE_PHOTO_PERMISSION is matched in
     * onRequestPermissionsResult instead.
     */
    public static final int BIG_CAPTURE = 0x01;
    private static final int REQUEST_CODE_TAG = 0;
    private static final int REQUEST_CODE_MAP = 100;
    private static final int REQUEST_TAKE_PHOTO_PERMISSION = 20;
    /**
     * PersonalInfoActivity_ViewBinding assigns the view fields below; rl_nickname, rl_sex and
     * rl_district get only click handlers, not fields.
     */
    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.fgx) View fgx;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.rl_userhead)
    RelativeLayout rl_userhead;

    @BindView(R.id.district)
    TextView district;
    private Button btn_photo;
    private Button btn_cancle;
    private Button bt_gallery;
    /**
     * Holds the photo-source dialog; showDialog replaces it on every call, and its three buttons
     * dismiss whichever instance the field holds.
     */
    private Dialog dialog;

    private TypeBean tmpbean;
    /**
     * Raw sex code from the last profile load ("0", "1" or anything else); the sex picker reads it
     * to choose its last argument.
     */
    private String sextype;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personalinfo;
    }

    @Override
    protected void initView() {
        tittle.setText("个人资料");
        StatusBarUtils.with(this).init();
    }

    @Override
    protected void initData() {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the screen on first display and again after returning from
        // SettingNickNameActivity or any other screen.
        getPersonalInfo();
    }
    private void getPersonalInfo(){
        Map<String,String> map=new HashMap<>();
        // The profile is keyed by the stored USER_ID, and the same id is sent with every update in
        // submitInfo.
        map.put("id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETPERSONALINFO, context,map, PersonalInfoResponse.class, new OnCallBack<PersonalInfoResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                // Views are touched only while context is non-null, both on failure and on
                // success.
                if (context!=null){
                    dismissLoading();
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(PersonalInfoResponse personalInfoResponse) {
                if (context!=null){
                    dismissLoading();
                    if (personalInfoResponse.isSuccess()){
                        nickname.setText(personalInfoResponse.getDate().getName());
                        sextype=personalInfoResponse.getDate().getSex();
                        // Server sex codes: "0" shows 男, "1" shows 女, and anything else, including
                        // null, shows 未设置.
                        if ("0".equals(personalInfoResponse.getDate().getSex())){
                            sex.setText("男");
                        }else if ("1".equals(personalInfoResponse.getDate().getSex())){
                            sex.setText("女");
                        }else {
                            sex.setText("未设置");
                        }
                        if (!TextUtils.isEmpty(personalInfoResponse.getDate().getPhoto())){
                            // The OSS resize parameters ask the server for an image already scaled
                            // to the avatar size, and Picasso resizes and crops to that same size.
                            // If PubFunction.dip2px(context,45) returned 90, the URL would end in
                            // "?x-oss-process=image/resize,m_lfit,h_90,w_90". NO_CACHE and
                            // NO_STORE skip Picasso's disk cache, so each load goes to the
                            // network.
                            Picasso.with(context).load(personalInfoResponse.getDate().getPhoto()+"?x-oss-process=image/resize,m_lfit,h_"+ PubFunction.dip2px(context,45)+",w_"+PubFunction.dip2px(context,45)).resize(PubFunction.dip2px(context,45),PubFunction.dip2px(context,45))
                                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                                    .centerCrop()
                                    .into(img);//加载头像
                        }
                        district.setText(personalInfoResponse.getDate().getAreaName());
                    }else {
                        Toast(personalInfoResponse.getMsg());
                    }
                }
            }
        });
    }


    @OnClick({R.id.back, R.id.rl_userhead, R.id.rl_nickname, R.id.rl_sex, R.id.rl_district})
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Opens the camera/gallery dialog; the chosen image comes back through
            // onActivityResult.
            case R.id.rl_userhead:
                showDialog();
                break;
            case R.id.rl_nickname:
               intent = new Intent(this, SettingNickNameActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_sex://性别
                // The list index matches the sex code: row 0 has id "0" (男) and row 1 has id "1"
                // (女).
                final ArrayList<TypeBean> mList_occupation = new ArrayList<>();
                TypeBean bean=new TypeBean();
                bean.setName("男");
                bean.setId("0");
                mList_occupation.add(bean);

                TypeBean bean1=new TypeBean();
                bean1.setName("女");
                bean1.setId("1");
                mList_occupation.add(bean1);
                // The two branches differ only in the last argument passed to
                // Util.alertBottomWheelOption: 1 when the stored code is "1", otherwise 0, which
                // is that sex's index in the list.
                if ("1".equals(sextype)){
                    Util.alertBottomWheelOption(PersonalInfoActivity.this, mList_occupation, new Util.OnWheelViewClick() {
                        @Override
                        public void onClick(View view, int postion) {
                            // The label changes before the request is sent; if the request fails,
                            // it keeps the new text until getPersonalInfo runs again.
                            sex.setText(mList_occupation.get(postion).getName());
                            // Only sex is passed; submitInfo leaves the null fields out of the
                            // request.
                            submitInfo(null,""+mList_occupation.get(postion).getId(),null,null,null);
                        }
                    },1);
                }else {
                    Util.alertBottomWheelOption(PersonalInfoActivity.this, mList_occupation, new Util.OnWheelViewClick() {
                        @Override
                        public void onClick(View view, int postion) {
                            sex.setText(mList_occupation.get(postion).getName());
                            submitInfo(null,""+mList_occupation.get(postion).getId(),null,null,null);
                        }
                    },0);
                }
                break;
            case R.id.rl_district://区域
                intent = new Intent(this, DistrictChoiceActivity.class);
                // The result arrives under REQUEST_CODE_MAP with "province", "city" and "district"
                // extras.
                startActivityForResult(intent, REQUEST_CODE_MAP);
                break;
        }
    }
    /**
     * Posts a partial profile update. The user id is always sent, and each other field is sent
     * only when non-empty, so callers pass null for fields they don't change. For example,
     * submitInfo(null,"1",null,null,null) sends just id and sex=1. On success the profile is
     * reloaded, so the views show what the server stored.
     */
    private void submitInfo(String photo,String sex,String province,String city,String area){
        Map<String,String>map=new HashMap<>();
        map.put("id",SystemParams.getInstance().getString(ConstantKey.USER_ID));
        if (!TextUtils.isEmpty(photo)){
            map.put("photo", photo);
        }
        if (!TextUtils.isEmpty(sex)){
            map.put("sex",sex);
        }
        if (!TextUtils.isEmpty(province)){
            map.put("province",province);
        }
        if (!TextUtils.isEmpty(city)){
            map.put("city",city);
        }
        if (!TextUtils.isEmpty(area)){
            map.put("area",area);
        }
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.changePersonalInfo, PersonalInfoActivity.this,map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context!=null){
                    dismissLoading();
                   // Failure codes other than these three show no message, although the loading
                   // view is still dismissed.
                   if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (code == ErrorCode.SERVICEERROR) {
                        Toast("网络连接失败");
                    }
                }
            }
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (context!=null){
                    dismissLoading();
                    if (baseResponse.isSuccess()){
                        Toast("提交成功");
                        getPersonalInfo();
                    }else {
                        Toast(baseResponse.getMsg());
                    }
                }
            }
        });
    }
    /**
     * 选择图片的dialog
     */
    private void showDialog() {
        View view = getLayoutInflater().inflate(
                R.layout.photo_choose_dialog, null);
        // Each call builds a new Dialog with the transparent frame style; the window animation
        // below slides it in.
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // A y offset equal to the display height places the sheet at the bottom edge, and the
        // MATCH_PARENT width makes it span the screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The buttons come from the photo_choose_dialog layout set as content and are looked up
        // through the window after show().
        btn_photo = (Button) window.findViewById(R.id.bt_photo);
        btn_cancle = (Button) window.findViewById(R.id.bt_cancle);
        bt_gallery= (Button) window.findViewById(R.id.bt_gallery);

        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {// 判断sdcard是否存在
                // The camera path needs mounted external storage, because onActivityResult saves
                // the shot there.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    // 安卓6.0以上危险权限需要动态请求
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // If either permission is missing, both are requested together, and
                        // onRequestPermissionsResult starts the camera only after both are
                        // granted.
                        if ((ContextCompat.checkSelfPermission(PersonalInfoActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                                || (ContextCompat.checkSelfPermission(PersonalInfoActivity.this,
                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
                            ActivityCompat.requestPermissions(PersonalInfoActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_TAKE_PHOTO_PERMISSION);
                        } else {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(intent, BIG_CAPTURE);
                        }
                    } else {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, BIG_CAPTURE);
                    }

                } else {
                    Toast.makeText(PersonalInfoActivity.this, "sdcard不可用", Toast.LENGTH_SHORT).show();
                }
                // The dialog closes in every case, including when a permission prompt or the
                // storage toast is shown.
                dialog.dismiss();
            }
        });
        // Gallery picks come back under REQUEST_CODE_TAG as a "PHOTOS" list of file paths.
        bt_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 相册界面
                GalleryActivity.openActivity(PersonalInfoActivity.this, false, 1, REQUEST_CODE_TAG);
                dialog.dismiss();
            }
        });
        // 点击取消删除dialog
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera result, from the camera started directly or after the permission grant.
        if (resultCode == RESULT_OK && requestCode == BIG_CAPTURE) {
            // Without mounted storage the shot can't be saved, so the result is dropped.
            String sdStatus = Environment.getExternalStorageState();
            if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                return;
            }

            // Names the file from the local time with a Calendar in the CHINA locale, so a shot
            // taken at 03:15:07 gives a name ending in "_031507.jpg".
            String name = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
            // The capture intent sets no output URI, so the camera returns only a small bitmap in
            // the "data" extra, and that bitmap is what gets saved and uploaded.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            String path = Environment.getExternalStorageDirectory().getPath() + "/cx/";
            // The returned path is the local file that loadpic2Oss uploads.
            String imgpath = PubFunction.saveImageToGallery(this, bitmap, path, name);
            ImageUploadBean bean=new ImageUploadBean();
            // The object key is fixed before the upload, and loadpic2Oss submits the public
            // address once the upload succeeds.
            String aliname="persistence/app_img/"+getImageObjectKey(SystemParams.getInstance().getString(ConstantKey.USER_ID));
            bean.setImagepath(imgpath);
            bean.setAliname(aliname);
            bean.setAlipath("http://uploads.example/"+aliname);
            loadpic2Oss(bean);
        } else if (requestCode == REQUEST_CODE_TAG && resultCode == RESULT_OK) {
            // Each returned path is uploaded separately under its own key, and each finished
            // upload submits its own photo address, so with several picks the upload that finishes
            // last is the one kept.
            List<String> photosList = (List<String>) data.getSerializableExtra("PHOTOS");
            if (photosList != null) {
                if (photosList.size() > 0) {
                    int count=photosList.size();
                    for (int i = 0; i < count; i++) {
                        String imgpath = photosList.get(i);
                        ImageUploadBean bean=new ImageUploadBean();
                        String aliname="persistence/app_img/"+getImageObjectKey(SystemParams.getInstance().getString(ConstantKey.USER_ID));
                        bean.setImagepath(imgpath);
                        bean.setAliname(aliname);
                        bean.setAlipath("http://uploads.example/"+aliname);
                        Log.i("alipathqw",bean.getAlipath());
                        loadpic2Oss(bean);
                    }
                }
            }
        }else if (requestCode == REQUEST_CODE_MAP && resultCode == RESULT_OK){//区域
            // The district screen's "district" extra is sent as area; submitInfo leaves out any
            // missing or empty extra.
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            String area = data.getStringExtra("district");
            submitInfo(null,null,province,city,area);
        }
    }
    /**
     * Uploads the local file to bucket "ccsd" under the bean's aliname. The call returns at once,
     * and the callbacks run later. The photo address is submitted only after the upload succeeds.
     */
    private void loadpic2Oss(final ImageUploadBean bean){
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("ccsd", bean.getAliname(), bean.getImagepath());
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // Uploads through the shared client AppApplication.oss, which has to be set up before this
        // screen uploads.
        AppApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                dismissLoading();
                String keyUrl=request.getObjectKey();
                // pathUrl, built from the request's object key, appears only in the log line; the
                // address submitted is bean.getAlipath().
                final String pathUrl="http://uploads.example"+keyUrl;
                Log.i("test", "哈哈："+pathUrl);
                // submitInfo shows a loading view and touches views, so the upload callback posts
                // it to the UI thread.
                runOnUiThread( new Runnable() {
                    @Override
                    public void run() {
                        //图片上传请求地址getAlipath
                        submitInfo(bean.getAlipath(),null,null,null,null);
                    }

                });

            }

            // On failure nothing is submitted and no message is shown; only a client-side
            // exception is printed.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
            }
        });

    }
    /**
     * Builds the object key as the user code, then the local time as year, month, day, seconds and
     * milliseconds, then ".jpg". For user "42" at second 07 and millisecond 045, the key ends in
     * "07045.jpg".
     */
    private String getImageObjectKey(String strUserCode) {
        Log.i("test","测试git");
        Date date = new Date();
        return strUserCode + new SimpleDateFormat("yyyyMMddssSSS").format(date) + ".jpg";
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO_PERMISSION:
                // Both results must be granted, in request order (write storage, then camera). A
                // cancelled prompt returns an empty array and falls through to the toast.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, BIG_CAPTURE);
                } else {
                    Toast.makeText(this, "获取权限失败，请到系统设置中开启相机读写权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Runs the form for publishing a home-service order and starts its payment. The user picks a work
 * type, address, service hour, urgent flag, an optional assigned worker phone, a coupon and up to
 * six photos. Dialogs, pickers and onActivityResult write these choices into fields, and
 * submitInfo reads them back. Each photo uploads to OSS as soon as it is chosen, and its public
 * URL is fixed from its object key at that moment. After a successful submit, getPayInfo may fetch
 * WeChat pay parameters and hand them to the WeChat SDK. Work types and the urgent fee are loaded
 * in initData and fetched again on demand if they are still missing.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.bigkoo.pickerview.TimePickerView;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.adapter.PublishNotePicAdapter;
import com.garvora.chuichuishuidianuser.bean.ImageUploadBean;
import com.garvora.chuichuishuidianuser.bean.TypeBean;
import com.garvora.chuichuishuidianuser.bean.UrgentMoneyBean;
import com.garvora.chuichuishuidianuser.bean.WorkTypeBean;
import com.garvora.chuichuishuidianuser.fragement.ServicePayResponse;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.GetUrgentMoneyResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.WechatPayResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.WorkTypeResponse;
import com.garvora.chuichuishuidianuser.pub.AppApplication;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.PubFunction;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;
import com.garvora.chuichuishuidianuser.utils.Util;
import com.garvora.chuichuishuidianuser.view.ScrollGridView;
import com.tangxiaolv.telegramgallery.GalleryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ReleaseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the coupon picker; its result is read in onActivityResult to set couponId.
     */
    public static final int COUPON = 101;
    /**
     * Matched in onRequestPermissionsResult so a granted storage and camera request goes on to
     * takePicture.
     */
    private static final int REQUEST_TAKE_PHOTO_PERMISSION = 20;
    /**
     * Request code for MyAddressActivity; its result supplies addressid and the address label.
     */
    private static int REQUEST_CODE_ADDRESS = 10010;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.typename)
    TextView typename;
    @BindView(R.id.ReaType)
    RelativeLayout ReaType;
    @BindView(R.id.addImg)
    ImageView addImg;
    @BindView(R.id.btn)
    Button btn;
    /**
     * Request code for the camera intent started by takePicture.
     */
    public static final int BIG_CAPTURE = 0x1;
    @BindView(R.id.reaTea)
    RelativeLayout reaTea;
    @BindView(R.id.rl_choosetime)
    RelativeLayout rl_choosetime;
    @BindView(R.id.shifu)
    TextView shifu;
    @BindView(R.id.timeSelect)
    TextView timeSelect;
    @BindView(R.id.jiaji)
    TextView jiaji;
    @BindView(R.id.teaPhone)
    RelativeLayout teaPhone;
    @BindView(R.id.selectaddress)
    TextView selectaddress;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.fgx)
    View fgx;
    @BindView(R.id.teaTime)
    TextView teaTime;
    @BindView(R.id.gridview)
    ScrollGridView gridView;
    @BindView(R.id.choosebenifit)
    TextView choosebenifit;
    @BindView(R.id.precontact_money)
    TextView precontact_money;
    @BindView(R.id.input_masterphone)
    EditText input_masterphone;
    /**
     * The grid's adapter, seeded in initData with one item whose source is "empty". The code here
     * treats the last item as that placeholder, so getCount is always the photo count plus one.
     */
    private PublishNotePicAdapter madapter;
    /**
     * Upper bound on gallery picks. It is recomputed from a tap on the grid placeholder or on the
     * addImg button.
     */
    private int piclastcount = 6;//默认能选择的图片数量
    /**
     * Set only by the urgent dialog; submitInfo sends it as isUrgent "1" or "0".
     */
    private boolean isurgent = false;
    /**
     * Set by carDialog; when true, submitInfo also sends the phone typed in input_masterphone.
     */
    private boolean isworker = false;
    /**
     * Stays null until getType succeeds; the work-type tap checks for null and refetches.
     */
    private List<WorkTypeBean> worktypes;
    /**
     * Comes from the address picker's result; submitInfo refuses to send while it is empty.
     */
    private String addressid;
    /**
     * The work type picked in the wheel; null means no type has been chosen yet.
     */
    private TypeBean typebean;
    /**
     * The service hour as "yyyy-MM-dd HH", written by the time picker and sent as serviceTime.
     */
    private String time;
    /**
     * One field shared by every dialog this screen opens. Each button handler dismisses whatever
     * dialog the field holds at that moment.
     */
    private Dialog dialog;
    private Button btn_photo;
    private Button btn_cancle;
    private Button bt_gallery;
    /**
     * Written by takePicture before the camera starts and read when its result comes back, because
     * the image is taken from this file and not from the result intent.
     */
    private String currentImagePath = "";
    /**
     * Null or empty means no coupon, and then userCouponId is left out of the submit.
     */
    private String couponId;
    /**
     * The fee entry whose isUrgent is "0", found by getUrgentMoney. While it is null, the urgent
     * dialog cannot open.
     */
    UrgentMoneyBean urgentbean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release;
    }


    @Override
    protected void initView() {
        title.setText("发布服务");
        StatusBarUtils.with(this).init();
        // A tap on the placeholder opens the photo source sheet; a tap on a photo opens the
        // full-screen viewer.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if ("empty".equals(((ImageUploadBean) adapterView.getAdapter().getItem(position)).getSource())) {
                    // The count includes the placeholder, so more than six items means six photos
                    // are already present. With two photos the count is 3, and piclastcount
                    // becomes 7 - 3 = 4, the slots left.
                    if (adapterView.getAdapter().getCount() > 6) {
                        Toast("最多上传6张图片");
                        return;
                    }
                    piclastcount = 7 - adapterView.getAdapter().getCount();
                    showDialog();
                } else {
                    PublishNotePicAdapter adapter = (PublishNotePicAdapter) adapterView.getAdapter();
                    List<ImageUploadBean> list = adapter.getAllPics();
                    // The array is one shorter than the list, so the trailing placeholder is left
                    // out. The tapped position then indexes the same photo in the viewer.
                    String[] pics = new String[list.size() - 1];
                    for (int i = 0, count = list.size() - 1; i < count; i++) {
                        pics[i] = list.get(i).getAlipath();
                    }
                    Intent intent = new Intent(ReleaseActivity.this, PicturesActivity.class);
                    intent.putExtra("imgs", pics);
                    intent.putExtra("index", position);
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initData() {
        // Seeds the grid with only the placeholder, then starts the work-type and urgent-fee
        // requests without waiting for either.
        List<ImageUploadBean> list = new ArrayList<>();
        ImageUploadBean bean = new ImageUploadBean();
        bean.setSource("empty");
        list.add(bean);
        gridView.setAdapter(madapter = new PublishNotePicAdapter(this, list));
        getType();
        getUrgentMoney();
    }


    @OnClick({R.id.back, R.id.selectaddress, R.id.rl_worktype, R.id.addImg, R.id.ReaType, R.id.rl_choosetime, R.id.rl_choosebenifit, R.id.reaTea, R.id.btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                submitInfo();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.selectaddress:
                Intent intent2 = new Intent(this, MyAddressActivity.class);
                intent2.putExtra("check", "release");
                startActivityForResult(intent2, REQUEST_CODE_ADDRESS);
                break;
            case R.id.rl_worktype://工种选择
                // With no work types loaded yet, the tap only shows a toast and refetches; the
                // user must tap again once the data has arrived.
                if (worktypes == null) {
                    Toast("暂时无法获取工种信息");
                    getType();
                    break;
                }
                // Rebuilt on every tap, copying each work type's value into id and its label into
                // name, in the shape the wheel picker takes.
                final ArrayList<TypeBean> mList_occupation = new ArrayList<>();
                for (int i = 0; i < worktypes.size(); i++) {
                    TypeBean bean = new TypeBean();
                    bean.setId(worktypes.get(i).getValue());
                    bean.setName(worktypes.get(i).getLabel());
                    mList_occupation.add(bean);
                }
                Util.alertBottomWheelOption(this, mList_occupation, new Util.OnWheelViewClick() {

                    @Override
                    public void onClick(View view, int postion) {
                        typename.setText(mList_occupation.get(postion).getName());
                        typebean = mList_occupation.get(postion);
                    }

                });
                break;
            case R.id.addImg:
                // The same six-photo limit and slot count as the grid placeholder tap, so either
                // entry point leaves the gallery the same maximum.
                if (madapter.getCount() > 6) {
                    Toast("最多上传6张图片");
                    break;
                }
                piclastcount = 7 - madapter.getCount();
                showDialog();
                break;
            case R.id.ReaType:
                UrgentDialog();
                break;
            case R.id.rl_choosetime:
                getTimePicker();
                break;
            case R.id.rl_choosebenifit:
                Intent intent1 = new Intent(this, MySalesActivity.class);
                startActivityForResult(intent1, COUPON);
                break;
            case R.id.reaTea:
                carDialog();
                break;
        }
    }

    private void showDialog() {

        View view = getLayoutInflater().inflate(R.layout.photo_choose_dialog, null);
        // The sheet is rebuilt each time and stored in the shared dialog field, which its three
        // button handlers dismiss.
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
		/*设置布局显示*/
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
		/*设置窗口弹出动画*/
        window.setWindowAnimations(R.style.main_menu_animstyle);
		/*获取窗口参数*/
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;//设置x坐标
        wl.y = getWindowManager().getDefaultDisplay().getHeight();	//设置y坐标
		/*设置窗口大小*/
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
		/*设置点击消失*/
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        btn_photo = (Button) window.findViewById(R.id.bt_photo);
        btn_cancle = (Button) window.findViewById(R.id.bt_cancle);
        bt_gallery = (Button) window.findViewById(R.id.bt_gallery);
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera needs mounted external storage. On API 23 and up, storage and camera
                // permissions must both be granted; otherwise they are requested together and
                // onRequestPermissionsResult goes on from there. The sheet is dismissed in every
                // branch.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(ReleaseActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(ReleaseActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            takePicture();
                        } else {
                            ActivityCompat.requestPermissions(ReleaseActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_TAKE_PHOTO_PERMISSION);
                        }
                    } else {
                        takePicture();
                    }
                } else {
                    Toast.makeText(ReleaseActivity.this, "sdcard不可用", Toast.LENGTH_SHORT)
                            .show();
                }
                dialog.dismiss();
            }
        });
        bt_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // piclastcount caps how many images the gallery lets the user pick; the chosen
                // paths come back under REQUEST_CODE_TAG.
                GalleryActivity.openActivity(ReleaseActivity.this, false, piclastcount, REQUEST_CODE_TAG);
                dialog.dismiss();
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Gallery request code 0, distinct from BIG_CAPTURE 1, COUPON 101 and the address code 10010,
     * so at most one branch of onActivityResult matches a result.
     */
    private int REQUEST_CODE_TAG = 0;

    //路径
    private String getPhotopath() {
        //sd路径
        String pathUrl = Environment.getExternalStorageDirectory() + "/myphoto/";
        String imageName = "imageTest.jpg";
        File file = new File(pathUrl);
        file.mkdirs();// 创建文件夹
        return pathUrl + imageName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相机照相
        if ((resultCode == RESULT_OK) && (requestCode == BIG_CAPTURE)) {
            if (!Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                return;
            }
            ImageUploadBean bean = new ImageUploadBean();
            // The object key is the prefix, the fixed code, a timestamp down to milliseconds and a
            // random suffix.
            String aliname = "persistence/app_img/" + getImageObjectKey("123456789");
            bean.setImagepath(currentImagePath);
            bean.setAliname(aliname);
            bean.setSource("camera");
            bean.setAlipath("http://oss.example/" + aliname);
            loadpic2Oss(bean);
            madapter.addSingle(bean);
        }
        if (requestCode == REQUEST_CODE_TAG && resultCode == RESULT_OK) {
            // The gallery returns its paths under "PHOTOS". Each gets its own object key and
            // upload, and all are added to the grid in one addMulti call. An empty or null list
            // changes nothing.
            List<String> photosList = (List<String>) data.getSerializableExtra("PHOTOS");
            if (photosList != null && photosList.size() > 0) {
                List<ImageUploadBean> templist = new ArrayList<ImageUploadBean>();
                for (int i = 0, count = photosList.size(); i < count; i++) {
                    String imgpath = photosList.get(i);
                    ImageUploadBean bean = new ImageUploadBean();
                    String aliname = "persistence/app_img/" + getImageObjectKey("123456789");
                    bean.setImagepath(imgpath);
                    bean.setAliname(aliname);
                    bean.setSource("gallery");
                    bean.setAlipath("http://oss.example/" + aliname);
                    templist.add(bean);
                    loadpic2Oss(bean);
                }
                madapter.addMulti(templist);
            }
        }
        // addressid is saved even when the other extras are empty; the label changes only when id,
        // name, tel and address are all non-empty.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK) {
            String id = data.getStringExtra("id");
            String names = data.getStringExtra("name");
            String tels = data.getStringExtra("tel");
            String addresss = data.getStringExtra("address");
            addressid = data.getStringExtra("addressId");
            if (!TextUtils.isEmpty(id)) {
                if (!TextUtils.isEmpty(names)) {
                    if (!TextUtils.isEmpty(tels)) {
                        if (!TextUtils.isEmpty(addresss)) {
                            selectaddress.setText(addresss);
                        }
                    }
                }
            }
        }
        // An empty coupon id comes back when the user picks none. The label then shows "不使用", and
        // submitInfo omits the coupon.
        if (requestCode == COUPON && resultCode == RESULT_OK) {
            couponId = data.getStringExtra("id");
            if (TextUtils.isEmpty(couponId)) {
                choosebenifit.setText("不使用");
            } else {
                String money = data.getStringExtra("money");
                choosebenifit.setText("¥" + money);
            }
        }
    }

    /**
     * Starts an asynchronous upload to the "ccsd" bucket under the bean's object key. A failed
     * upload takes the bean out of the grid again, so the form is never sent with it.
     */
    private void loadpic2Oss(final ImageUploadBean bean) {
        PutObjectRequest put = new PutObjectRequest("ccsd", bean.getAliname(), bean.getImagepath());

        // Progress is only logged; nothing on screen tracks the upload.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize,
                                   long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // Both callbacks run off the main thread, so any UI work has to be posted with
        // runOnUiThread.
        AppApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                dismissLoading();
                String keyUrl = request.getObjectKey();
                String pathUrl = "http://oss.example" + keyUrl;
                Log.i("test", "哈哈：" + pathUrl);

                ReleaseActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });
            }

            @Override
            public void onFailure(final PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                // The failed bean is removed by identity from the adapter's list, and the grid is
                // refreshed so it no longer appears or gets sent by submitInfo.
                ReleaseActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        madapter.getAllPics().remove(bean);
                        madapter.notifyDataSetChanged();
                        Toast("图片上传失败");
                    }
                });
            }
        });

    }

    /**
     * Builds the object key as the given code, then 17 digits from "yyyyMMddHHmmssSSS", then 32
     * hex characters from a UUID with its dashes removed, then ".jpg". The random part keeps keys
     * unique even for two photos taken in the same millisecond.
     */
    private String getImageObjectKey(String strUserCode) {
        Log.i("test", "测试git");
        // 时间格式,将当前时间作为文件名的关键部分
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return strUserCode + dateFormat.format(date) + UUID.randomUUID().toString().replace("-", "") + ".jpg";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO_PERMISSION:
                // The request asks for storage and camera together. Both results are checked.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    ReleaseActivity.this.takePicture();
                } else {
                    // Any denial shows only a toast. A cancelled request, which gives an empty
                    // result, also fails the length check. The user must tap the camera button
                    // again to retry.
                    Toast.makeText(ReleaseActivity.this, "获取权限失败，请到系统设置中开启相机读写权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Decodes in two passes: first bounds only, to read the size without allocating pixels, then
     * the real decode at the sample size picked for a 480 by 800 target.
     */
    public static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // 计算缩放比例
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        options.inPreferQualityOverSpeed = true;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private void getType() {
        Map<String, String> map = new HashMap<String, String>();


        // The request sends an empty parameter map. On success, worktypes is filled and the
        // work-type tap can build its wheel.
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETWORKTYPE, this, map, WorkTypeResponse.class, new OnCallBack<WorkTypeResponse>() {
            @Override
            public void onFailed(Exception e, int errorId) {
                // Callbacks act only while the inherited context is non-null.
                if (context != null) {
                    dismissLoading();
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(WorkTypeResponse getTypeBeanResponse) {
                if (context != null) {
                    dismissLoading();
                    if (getTypeBeanResponse.isSuccess()) {
                        worktypes = getTypeBeanResponse.getWorkType();
                    } else {
                        Toast(getTypeBeanResponse.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Checks type, address, time and photos in that order. The first one missing shows a toast and
     * returns before any request is made. The remark is added only when it is non-blank after
     * trimming.
     */
    private void submitInfo() {
        Map<String, String> map = new HashMap<>();
        String uid = SystemParams.getInstance().getString(ConstantKey.USER_ID);
        map.put("user.id", uid);
        if (typebean == null) {
            Toast("请选择服务类型");
            return;
        }
        map.put("serviceType", typebean.getId());
        String sremark = remark.getText().toString().trim();
        if (!TextUtils.isEmpty(sremark)) {
            map.put("orderRemark", sremark);
        }
        if (TextUtils.isEmpty(addressid)) {
            Toast("请选择上门服务地址");
            return;
        }
        map.put("consigneeId", addressid);
        if (isurgent) {
            map.put("isUrgent", "1");
        } else {
            map.put("isUrgent", "0");
        }
        if (TextUtils.isEmpty(time)) {
            Toast("请选择上门服务时间");
            return;
        }
        map.put("serviceTime", time);
        // isAssign tells the server whether masterMobile applies; the phone is sent exactly as
        // typed.
        if (isworker) {
            String workernum = input_masterphone.getText().toString();
            map.put("isAssign", "1");
            map.put("masterMobile", workernum);
        } else {
            map.put("isAssign", "0");
        }
        if (!TextUtils.isEmpty(couponId)) {
            map.put("userCouponId", couponId);
        }

        final List<ImageUploadBean> pics = madapter.getAllPics();
        // The list includes the placeholder, so a size under two means no photo has been added.
        if (pics.size() < 2) {
            Toast("请至少上传一张服务图片");
            return;
        }
        // Keys run servicePic1 to servicePicN, skipping the trailing placeholder; two photos give
        // servicePic1 and servicePic2. Each value is the URL fixed when the photo was picked, so
        // this does not wait for uploads.
        for (int i = 0; i < pics.size() - 1; i++) {
            map.put("servicePic" + (i + 1), pics.get(i).getAlipath());
        }
        // The loading indicator is closed by whichever callback runs. Other error ids close it
        // without a toast.
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.PUBLISHSERVICE, this, map, ServicePayResponse.class, new OnCallBack<ServicePayResponse>() {
            @Override
            public void onFailed(Exception e, int errorId) {
                if (context != null) {
                    dismissLoading();
                    if (errorId == ErrorCode.IOEXCEPTION || errorId == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (errorId == ErrorCode.SERVICEERROR) {
                        Toast("服务器连接失败");
                    }
                }
            }

            @Override
            public void onSuccess(ServicePayResponse respnse) {
                if (context != null) {
                    dismissLoading();
                    if (respnse.isSuccess()) {
                        Toast("发布成功");
                        // A serviceOrder equal to "000000" closes the screen without payment.
                        // Otherwise, the pay request starts and the screen finishes right away, so
                        // its callback relies on the context check.
                        if("000000".equals(respnse.getServiceOrder())){
                            finish();
                        }else{
                        getPayInfo(respnse.getOrderNo());
                        finish();}
                    } else {
                        Toast(respnse.getMsg());
                    }
                }
            }
        });
    }

    private void getPayInfo(String orderNo) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        showLoading();
        // Fetches the signed pay parameters for the order number returned by the publish request.
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.NEWWECHATPAY, this, map, WechatPayResponse.class, new OnCallBack<WechatPayResponse>() {
            @Override
            public void onFailed(Exception e, int errorId) {
                if (context != null) {
                    dismissLoading();
                    if (errorId == ErrorCode.IOEXCEPTION || errorId == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (errorId == ErrorCode.SERVICEERROR) {
                        Toast("服务器连接失败");
                    }
                }
            }

            @Override
            public void onSuccess(WechatPayResponse servicePayResponse) {
                if (context != null) {
                    dismissLoading();
                    if (servicePayResponse.isSuccess()) {
                        // Each PayReq field is copied one-to-one from the server response, so the
                        // server's signature covers exactly these values.
                        IWXAPI api = WXAPIFactory.createWXAPI(ReleaseActivity.this, servicePayResponse.getAppid());
                        PayReq req = new PayReq();
                        req.appId = servicePayResponse.getAppid();
                        req.partnerId = servicePayResponse.getPartnerid();
                        req.prepayId = servicePayResponse.getPrepayid();
                        req.packageValue = servicePayResponse.getPackage_();
                        req.nonceStr = servicePayResponse.getNoncestr();
                        req.timeStamp = servicePayResponse.getTimestamp();
                        req.sign = servicePayResponse.getSign();
                        // 在支付之前，先调用api.registerApp将应用注册到微信
                        api.registerApp(servicePayResponse.getAppid());
                        // Hands the request to the WeChat app; the result does not come back to
                        // this method.
                        api.sendReq(req);
                    } else {
                        Toast(servicePayResponse.getMsg());
                    }
                }
            }
        });
    }

    private void getUrgentMoney() {
        Map<String, String> map = new HashMap<>();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETURGENTMONEY, this, map, GetUrgentMoneyResponse.class, new OnCallBack<GetUrgentMoneyResponse>() {
            @Override
            public void onFailed(Exception e, int errorId) {
                if (context != null) {
                    dismissLoading();
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(GetUrgentMoneyResponse getTypeBeanResponse) {
                if (context != null) {
                    dismissLoading();
                    if (getTypeBeanResponse.isSuccess()) {
                        // Takes the first entry whose isUrgent is "0", shows its amount and stops.
                        // If no entry matches, urgentbean stays null and the urgent dialog will
                        // refetch.
                        List<UrgentMoneyBean> urgent_list = getTypeBeanResponse.getUrgentMoneyDetails();
                        for (int i = 0; i < urgent_list.size(); i++) {
                            if ("0".equals(urgent_list.get(i).getIsUrgent())) {
                                urgentbean = urgent_list.get(i);
                                precontact_money.setText("¥" + urgentbean.getUrgentMoney());
                                return;
                            }
                        }
                    } else {
                        Toast(getTypeBeanResponse.getMsg());
                    }
                }
            }
        });
    }
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    private void getTimePicker() {
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                time = getTime(date);
                timeSelect.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    private void carDialog() {
        // The dialog replaces whatever the shared dialog field held before. "Yes" reveals the
        // phone row and sets isworker; "No" hides the row and clears isworker.
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_main_car);
        Window dialogWindow = dialog.getWindow();//获取Window对象
        dialogWindow.setGravity(Gravity.CENTER);//设置Window对话框居中显示
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        TextView text = (TextView) dialog.findViewById(R.id.dialog_text);
        text.setText("是否指定师傅");

        TextView msg = (TextView) dialog.findViewById(R.id.msg);
        msg.setText("指定师傅需要添加该师傅手机号");

        Button yes = (Button) dialog.findViewById(R.id.yes);
        yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dialog != null) {
                    shifu.setText("是");
                    isworker = true;
                    teaPhone.setVisibility(View.VISIBLE);
                    dialog.dismiss();

                }
            }
        });

        Button no = (Button) dialog.findViewById(R.id.no);
        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dialog != null) {
                    shifu.setText("否");
                    isworker = false;
                    teaPhone.setVisibility(View.GONE);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    private void UrgentDialog() {
        // The dialog text needs the fee amount. Without urgentbean, the method refetches and
        // returns, so the user must tap again.
        if (urgentbean == null) {
            Toast("暂时无法获取加急费用");
            getUrgentMoney();
            return;
        }
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_main_car);
        Window dialogWindow = dialog.getWindow();//获取Window对象
        dialogWindow.setGravity(Gravity.CENTER);//设置Window对话框居中显示
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        TextView text = (TextView) dialog.findViewById(R.id.dialog_text);
        text.setText("是否加急");

        TextView msg = (TextView) dialog.findViewById(R.id.msg);
        // The fee text comes from the same urgentbean entry that getUrgentMoney shows in
        // precontact_money.
        msg.setText("加急需要额外支付¥" + urgentbean.getUrgentMoney());

        Button yes = (Button) dialog.findViewById(R.id.yes);
        yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dialog != null) {
                    // Only the flag goes to the server; the displayed fee is not part of the
                    // submit map.
                    jiaji.setText("是(加急费用¥" + urgentbean.getUrgentMoney() + ")");
                    isurgent = true;
                    dialog.dismiss();
                }
            }
        });

        Button no = (Button) dialog.findViewById(R.id.no);
        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dialog != null) {
                    jiaji.setText("否");
                    isurgent = false;
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    private void finishDialog() {
        // A tap on the image closes both the dialog and the activity.
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_fin_item);
        Window dialogWindow = dialog.getWindow();//获取Window对象
        dialogWindow.setGravity(Gravity.CENTER);//设置Window对话框居中显示
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        ImageView img = (ImageView) dialog.findViewById(R.id.imgBtn);
        img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Minutes and seconds are dropped, so a time picked at 14:35 is stored as hour 14.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH");
        return format.format(date);
    }

    private void takePicture() {
        // Each call takes a new path from PubFunction and passes it to the camera as a Uri via
        // EXTRA_OUTPUT. The camera writes the full image there, and onActivityResult uploads it
        // from currentImagePath.
        String filePath = PubFunction.getFileName();
        currentImagePath = filePath;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, PubFunction.getUriForFile(this, new File(filePath)));
        startActivityForResult(intent, BIG_CAPTURE);
    }
}

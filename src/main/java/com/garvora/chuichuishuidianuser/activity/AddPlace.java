/*
 * A screen that creates a new delivery address or edits an existing one. initData reads the intent
 * extras, and a non-empty "id" prefills the fields and switches to edit mode. Tapping the region
 * row checks coarse location permission on Android 6 and later, then opens DistrictChoiceActivity
 * for request 1. onActivityResult fills the region text, the detail text and the lat/lng fields
 * from that result. Saving checks the inputs in order, then calls AddPlace for a new record or
 * ChangePlace for an edit; either one posts to the server and closes the screen on success.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public  class AddPlace  extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tittle)
    TextView title;
    @BindView(R.id.more_func)
    TextView more_func;
    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.userPhone)
    EditText userPhone;
    @BindView(R.id.userAddress)
    TextView userAddress;
    @BindView(R.id.userDesc)
    EditText userDesc;
    @BindView(R.id.fgx_bottom)
    View fgx_bottom;
    /**
     * Set only in onActivityResult from the chosen location, and sent only by AddPlace;
     * ChangePlace does not read them.
     */
    private Double lat;
    private Double lng;
    /**
     * The address record id from the intent. When it is empty or missing the screen is in add
     * mode; otherwise it is the key that ChangePlace sends.
     */
    String id;
    String name;
    String phone;
    String address;
    String addressDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addplace;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        // Reuses the header's right-hand text view as the save button, which is routed to the
        // more_func case in onClick.
        more_func.setVisibility(View.VISIBLE);
        more_func.setText("保存");
        title.setText("新增地址");
    }

    @Override
    protected void initData() {
       id=getIntent().getStringExtra("id");
        name=getIntent().getStringExtra("name");
        phone=getIntent().getStringExtra("phone");
        address=getIntent().getStringExtra("address");
        addressDesc=getIntent().getStringExtra("addressDesc");
        // In edit mode the four fields take the values passed in, and the title changes from the
        // add text set in initView.
        if(!TextUtils.isEmpty(id)){
            userName.setText(name);
            userPhone.setText(phone);
            userAddress.setText(address);
            userDesc.setText(addressDesc);
            title.setText("编辑地址");
        }
    }
    @OnClick({R.id.back,R.id.more_func,R.id.rl_chooseaddress})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_chooseaddress:
                // Runtime permission requests exist only from Android 6 (M). Below that the
                // permission is granted at install, so the picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] ps = checkPermissions();
                    // checkPermissions returns null when nothing is missing, so both null and an
                    // empty array mean there is nothing to request.
                    if(ps != null && ps.length > 0) {
                        // Request code 101 is matched in onRequestPermissionsResult, which opens
                        // the picker once the permission is granted.
                        requestPermissions(ps,101);
                    }else {
                        // Request code 1 is the one onActivityResult handles.
                        startActivityForResult(new Intent(this, DistrictChoiceActivity.class), 1);
                    }
                } else {
                    startActivityForResult(new Intent(this, DistrictChoiceActivity.class), 1);
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.more_func:
                // The checks below run in this order, and only the first failing one shows a
                // toast; nothing is sent until all of them pass.
                String userNameStr=userName.getText().toString();
                String userPhoneStr=userPhone.getText().toString();
                String userAddressStr=userAddress.getText().toString();
                String userDescStr=userDesc.getText().toString();

                if(TextUtils.isEmpty(userNameStr)){
                    Toast("请输入联系人");
                }else if(TextUtils.isEmpty(userPhoneStr)){
                    Toast("请输入联系号码");
                }else if(!isMobileNO(userPhoneStr)||userPhoneStr.length()!=11){
                    Toast("请输入正确的手机号码");
                }else if(userAddressStr.equals("请选择收货地址")||TextUtils.isEmpty(userAddressStr)){
                    Toast("请选择地址");
                }else if(TextUtils.isEmpty(userDescStr)){
                    Toast("请输入详细地址");
                }else{
                    // An empty stored user id is treated as not logged in, and no request is sent.
                    String user_id=SystemParams.getInstance().getString(ConstantKey.USER_ID);
                    if(!TextUtils.isEmpty(user_id)){
                        // An empty id means add mode, which needs the user id; edit mode sends
                        // only the record id.
                        if(TextUtils.isEmpty(id)){
                            AddPlace(user_id,userNameStr,userPhoneStr,userAddressStr,userDescStr);
                        }else{
                            ChangePlace(id,userNameStr,userPhoneStr,userAddressStr,userDescStr);
                        }
                    }else{
                        Toast("用户未登录");
                    }
                }
                break;
            default:break;

        }
    }

    /**
     * 检查是否缺少必须的权限，如果已有权限，则返回null

     return 返回需要请求的权限组
     */
    private String[] checkPermissions(){
        List<String> permissionList = new ArrayList<>();

        //定位权限
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        // Returns null rather than an empty array when the only checked permission, coarse
        // location, is already granted.
        String[] ps = null;
        if(permissionList != null && permissionList.size() > 0) {
            int length = permissionList.size();
            ps = new String[length];
            for(int i=0;i<length;i++) {
                ps[i] = permissionList.get(i);
            }
        }
        return ps;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 101:
                // Only the first result is read, because exactly one permission is requested with
                // code 101.
                if (grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
                    startActivityForResult(new Intent(this, DistrictChoiceActivity.class), 1);
                }else{
                    Toast.makeText(this,"获取权限失败，请到系统设置中打开定位权限",Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request 1 with non-null data; the result code is not read.
        if(requestCode==1&&data!=null){
            String area=data.getStringExtra("district");//区
            String province=data.getStringExtra("province");//省
            String city=data.getStringExtra("city");//市
            String detailaddress=data.getStringExtra("destination");//详细地址
            userDesc.setText(detailaddress);
            // Missing coordinate extras default to 0.
            lat = data.getDoubleExtra("lat", 0);
            lng = data.getDoubleExtra("lng", 0);
            // The region text joins province, city and district with no separator; for example
            // "A", "B" and "C" give "ABC".
            userAddress.setText(province+city+area);

        }

    }

    //手机号码验证
    public static boolean isMobileNO(String mobiles){
        // String.matches must match the whole string, so the pattern accepts exactly 11 digits.
        String telRegex="[1][34578]\\d{9}";//"[1]"代表第1位为数字1，"[34578]"代表第二位可以为3.4.5.7.8中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        if(TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

    //新增收货地址接口
    private void AddPlace(String uid,String con_name,String con_phone,String ragion_adress,String detail_address) {
        // Form parameters for the add request. The owner goes under "user.id", and the coordinates
        // become text by string concatenation, so 22.5 is sent as "22.5".
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("user.id",uid);
        paramMap.put("consigneeName",con_name);
        paramMap.put("consigneeTel",con_phone);
        paramMap.put("regionAddress",ragion_adress);
        paramMap.put("detailAddress",detail_address);
        paramMap.put("consigneeLng",""+lng);
        paramMap.put("consigneeLat",""+lat);
        // The loading indicator shown here is dismissed in both callbacks.
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.ADDUSERADDRESS, this, paramMap, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int errorType) {
                // Returns without touching any views when context is null.
                if (context == null)
                    return;
                dismissLoading();
                 // Only IO, JSON and service errors show a toast; any other error type only
                 // dismisses the loading indicator.
                 if(errorType==ErrorCode.IOEXCEPTION||errorType==ErrorCode.JSONERROR){
                    Toast("数据错误");
                }else if(errorType==ErrorCode.SERVICEERROR){
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (context == null)
                    return;
                dismissLoading();
                // On success the screen closes and returns to the previous one; otherwise the
                // server's message is shown and the form stays open.
                if(response.isSuccess()){
                    Toast("添加成功");
                    finish();
                }else{
                    Toast(response.getMsg());
                }
            }
        });
    }
    //修改收货地址接口
    private void ChangePlace(String id,String con_name,String con_phone,String ragion_adress,String detail_address) {
        // Edits are keyed by the address id rather than the user id, and no coordinates are sent,
        // so the stored location keeps its previous value.
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("id",id);
        paramMap.put("consigneeName",con_name);
        paramMap.put("consigneeTel",con_phone);
        paramMap.put("regionAddress",ragion_adress);
        paramMap.put("detailAddress",detail_address);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.UPDATEADDRESS, this, paramMap, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int errorType) {
                if (context == null)
                    return;
                dismissLoading();
                if(errorType==ErrorCode.IOEXCEPTION||errorType==ErrorCode.JSONERROR){
                    Toast("数据错误");
                }else if(errorType==ErrorCode.SERVICEERROR){
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (context == null)
                    return;
                dismissLoading();
                if(response.isSuccess()){
                    Toast("修改成功");
                    finish();
                }else{
                    Toast(response.getMsg());
                }
            }

        });
    }
}

/*
 * Shows the user's account page: order and service-order shortcuts, profile, points, settings, a
 * support call and logout. The view is built once in onCreateView, and every clickable row shares
 * one listener that chooses a screen from the view id. Each onResume sends two requests, for the
 * points total and for the profile, and their callbacks write into the views found in initView, so
 * initView must run first. The support call needs the CALL_PHONE runtime permission: the click
 * handler asks for it and onRequestPermissionsResult finishes the call once it is granted.
 */
package com.garvora.chuichuishuidianuser.fragement;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.ChangePassActivity;
import com.garvora.chuichuishuidianuser.activity.ChangePhoneActivity;
import com.garvora.chuichuishuidianuser.activity.JifenDetailActivity;
import com.garvora.chuichuishuidianuser.activity.LoginActivity;
import com.garvora.chuichuishuidianuser.activity.MyAddressActivity;
import com.garvora.chuichuishuidianuser.activity.MyOrderActivity;
import com.garvora.chuichuishuidianuser.activity.MySalesActivity;
import com.garvora.chuichuishuidianuser.activity.PersonalInfoActivity;
import com.garvora.chuichuishuidianuser.activity.newactivity.MyCollectionActivity;
import com.garvora.chuichuishuidianuser.activity.newactivity.NewMyOrderListActivity;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.CoinResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.PersonalInfoResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.garvora.chuichuishuidianuser.utils.PubFunction;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * Activities that open order lists receive the wanted tab as a string extra "flag". Goods orders
 * go to MyOrderActivity and service orders to NewMyOrderListActivity, and each activity reads the
 * same flag numbers in its own way.
 */
public class MineFragment extends BaseFragement {
    /**
     * Clickable rows. Each is looked up by id in initView, and each is tied to the shared
     * myOnClickListener, except rl_userhead and rl_exit, which are wired but handled differently.
     */
    private RelativeLayout rl_viewall,rl_tobepaid,rl_tobedelivered,rl_tobeget,rl_tobecomment,
    rl_changepw,rl_addressmanage,rl_coupon,rl_changephone,rl_userhead,rl_exit,rl_mycollect,rl_contactus;
    /**
     * The service-order rows hold flags 0 to 4 in the order all, to-get, to-service, to-pay,
     * to-comment. The goods rows above use 0 to 4 as all, to-pay, to-deliver, to-get, to-comment.
     */
    private RelativeLayout rl_jifen,rl_service_viewall,rl_tobeget_service,rl_tobeservice,rl_tobepaidservice,rl_tobecommentservice;//服务订单
    private TextView jifen;
    private RoundedImageView userhead;
    private TextView username,userphone;
    /**
     * Number dialed by CallPhone through a tel: URI. CallPhone refuses to dial only if this is
     * empty.
     */
    private String phonenum = "4000000000";
    /**
     * One shared instance handles every click, and it tells rows apart by View.getId().
     */
    private MyOnClickListener myOnClickListener;
    private ImageView iv_setting;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment manager adds the view to its
        // container.
        View view = inflater.inflate(R.layout.frament_mine, container, false);
        initView(view);
        return view;
    }

    /**
     * Finds every widget the fragment uses and registers the shared click listener on each. The
     * network callbacks write to jifen, username, userphone and userhead, so these fields must be
     * set here before onResume fires.
     */
    private void initView(View view) {
        // Created before any setOnClickListener call below, because those calls need a non-null
        // listener to register.
        myOnClickListener = new MyOnClickListener();
        rl_viewall = (RelativeLayout) view.findViewById(R.id.rl_viewall);
        rl_viewall.setOnClickListener(myOnClickListener);
        rl_tobepaid = (RelativeLayout) view.findViewById(R.id.rl_tobepaid);
        rl_tobepaid.setOnClickListener(myOnClickListener);
        rl_tobedelivered = (RelativeLayout) view.findViewById(R.id.rl_tobedelivered);
        rl_tobedelivered.setOnClickListener(myOnClickListener);
        rl_tobeget = (RelativeLayout) view.findViewById(R.id.rl_tobeget);
        rl_tobeget.setOnClickListener(myOnClickListener);
        rl_tobecomment = (RelativeLayout) view.findViewById(R.id.rl_tobecomment);
        rl_tobecomment.setOnClickListener(myOnClickListener);
        //服务订单
        rl_service_viewall = (RelativeLayout) view.findViewById(R.id.rl_service_viewall);
        rl_service_viewall.setOnClickListener(myOnClickListener);
        rl_tobeget_service = (RelativeLayout) view.findViewById(R.id.rl_tobeget_service);
        rl_tobeget_service.setOnClickListener(myOnClickListener);
        rl_tobeservice = (RelativeLayout) view.findViewById(R.id.rl_tobeservice);
        rl_tobeservice.setOnClickListener(myOnClickListener);
        rl_tobepaidservice = (RelativeLayout) view.findViewById(R.id.rl_tobepaidservice);
        rl_tobepaidservice.setOnClickListener(myOnClickListener);
        rl_tobecommentservice = (RelativeLayout) view.findViewById(R.id.rl_tobecommentservice);
        rl_tobecommentservice.setOnClickListener(myOnClickListener);
        rl_changepw = (RelativeLayout) view.findViewById(R.id.rl_changepw);
        rl_changepw.setOnClickListener(myOnClickListener);
        rl_addressmanage = (RelativeLayout) view.findViewById(R.id.rl_addressmanage);
        rl_addressmanage.setOnClickListener(myOnClickListener);
        rl_changephone = (RelativeLayout) view.findViewById(R.id.rl_changephone);
        rl_changephone.setOnClickListener(myOnClickListener);
        rl_jifen = (RelativeLayout) view.findViewById(R.id.rl_jifen);
        rl_jifen.setOnClickListener(myOnClickListener);
        jifen = (TextView) view.findViewById(R.id.jifen);
        userhead = (RoundedImageView) view.findViewById(R.id.userhead);
        username = (TextView) view.findViewById(R.id.username);
        userphone = (TextView) view.findViewById(R.id.userphone);
        rl_userhead = (RelativeLayout) view.findViewById(R.id.rl_userhead);
        rl_userhead.setOnClickListener(myOnClickListener);
        rl_exit = (RelativeLayout) view.findViewById(R.id.rl_exit);
        rl_exit.setOnClickListener(myOnClickListener);
        rl_coupon = (RelativeLayout) view.findViewById(R.id.rl_coupon);
        rl_coupon.setOnClickListener(myOnClickListener);
        iv_setting = (ImageView) view.findViewById(R.id.iv_setting);
        iv_setting.setOnClickListener(myOnClickListener);

        rl_mycollect = (RelativeLayout) view.findViewById(R.id.rl_mycollect);
        rl_mycollect.setOnClickListener(myOnClickListener);
        rl_contactus = (RelativeLayout) view.findViewById(R.id.rl_contactus);
        rl_contactus.setOnClickListener(myOnClickListener);
    }

    /**
     * Both requests run on every resume, not only the first. Coming back from the points, profile
     * or password screens therefore shows fresh values without any extra callback.
     */
    @Override
    public void onResume() {
        super.onResume();
        queryCoin();
        getPersonalInfo();
    }

    /**
     * Loads the user's points total. Only a successful response changes the label, so a failure
     * leaves the previous text in place.
     */
    private void queryCoin() {
        Map<String,String> map = new HashMap<String,String>();
        // The stored user id is sent under the key "user.id" here. getPersonalInfo sends the same
        // id under "id".
        map.put("user.id",SystemParams.getInstance().getString(ConstantKey.USER_ID));
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.QUERYCOIN, getActivity(), map, CoinResponse.class, new OnCallBack<CoinResponse>() {
            @Override
            public void onFailed(Exception e, int code) {

            }

            @Override
            public void onSuccess(CoinResponse result) {
                // The label is the server's integer sum followed by the points suffix, so a sum of
                // 120 shows as "120积分".
                if(result.isSuccess()){
                    jifen.setText(result.getIntegralSum()+"积分");
                }
            }
        });
    }

    /**
     * Loads name, mobile and avatar for the header. On failure nothing on screen changes, and a
     * response the server marks unsuccessful shows its message instead.
     */
    private void getPersonalInfo() {
        Map<String,String> map = new HashMap<String,String>();
        map.put("id",SystemParams.getInstance().getString(ConstantKey.USER_ID));
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETPERSONALINFO, context, map,
                PersonalInfoResponse.class, new OnCallBack<PersonalInfoResponse>() {
                    @Override
                    public void onFailed(Exception e, int code) {
                        // The failure path only returns, so the existing header text stays as it
                        // is.
                        if(context == null){
                            return;
                        }
                    }

                    @Override
                    public void onSuccess(PersonalInfoResponse result) {
                        // Views are touched only while context is non-null. When it is null, the
                        // success result is dropped.
                        if(context != null){
                            if (result.isSuccess()){
                                username.setText(result.getDate().getName());
                                userphone.setText(result.getDate().getMobile());
                                // A missing or empty photo URL skips image loading, so userhead
                                // keeps whatever drawable it already had.
                                if(!TextUtils.isEmpty(result.getDate().getPhoto())){
                                    // The URL gets a query asking the image server to scale within
                                    // a 55dp square, in pixels. Picasso then resizes and
                                    // center-crops to that same size. NO_CACHE and NO_STORE skip
                                    // the cache on read and on write, so a changed avatar behind
                                    // the same URL still shows up.
                                    Picasso.with(context)
                                            .load(result.getDate().getPhoto()+"?x-oss-process=image/resize,m_lfit,h_"+ PubFunction.dip2px(context,55)+",w_"+ PubFunction.dip2px(context,55))
                                            .resize(PubFunction.dip2px(context,55),PubFunction.dip2px(context,55)).centerCrop()
                                            .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                                            .into(userhead);
                                }
                            }else {
                                // Covers responses that arrive but report failure. Only the
                                // server-supplied message is shown.
                                Toast(result.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Sends each row click to its destination. Most cases just start an activity. The contact row
     * goes through the permission check, and the exit row opens a confirmation dialog first.
     */
    private class MyOnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.rl_viewall:
                    Intent intent_all = new Intent(getActivity(), MyOrderActivity.class);
                    // Flag "0" opens the list with every goods order. The following cases pass "1"
                    // to "4" for the to-pay, to-deliver, to-get and to-comment tabs.
                    intent_all.putExtra("flag","0");
                    startActivity(intent_all);
                    break;
                case R.id.iv_setting:
                    startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                    break;
                case R.id.rl_jifen:
                    startActivity(new Intent(getActivity(), JifenDetailActivity.class));
                    break;
                case R.id.rl_tobepaid:
                    Intent intent_tobepaid = new Intent(getActivity(), MyOrderActivity.class);
                    intent_tobepaid.putExtra("flag","1");
                    startActivity(intent_tobepaid);
                    break;
                case R.id.rl_tobedelivered:
                    Intent intent_tobedelivered = new Intent(getActivity(), MyOrderActivity.class);
                    intent_tobedelivered.putExtra("flag","2");
                    startActivity(intent_tobedelivered);
                    break;
                case R.id.rl_tobeget:
                    Intent intent_tobeget = new Intent(getActivity(), MyOrderActivity.class);
                    intent_tobeget.putExtra("flag","3");
                    startActivity(intent_tobeget);
                    break;
                case R.id.rl_tobecomment:
                    Intent intent_tobecomment = new Intent(getActivity(), MyOrderActivity.class);
                    intent_tobecomment.putExtra("flag","4");
                    startActivity(intent_tobecomment);
                    break;
                case R.id.rl_service_viewall:
                    // The service-order list uses its own flag order, so "1" here means to-get,
                    // not to-pay as in the goods list.
                    Intent intent_service_all = new Intent(getActivity(), NewMyOrderListActivity.class);
                    intent_service_all.putExtra("flag","0");
                    startActivity(intent_service_all);
                    break;
                case R.id.rl_tobeget_service:
                    Intent intent_service_tobeget = new Intent(getActivity(), NewMyOrderListActivity.class);
                    intent_service_tobeget.putExtra("flag", "1");
                    startActivity(intent_service_tobeget);
                    break;
                case R.id.rl_tobeservice:
                    Intent intent_service_tobeservice = new Intent(getActivity(), NewMyOrderListActivity.class);
                    intent_service_tobeservice.putExtra("flag","2");
                    startActivity(intent_service_tobeservice);
                    break;
                case R.id.rl_tobepaidservice:
                    Intent intent_service_tobepaid = new Intent(getActivity(), NewMyOrderListActivity.class);
                    intent_service_tobepaid.putExtra("flag","3");
                    startActivity(intent_service_tobepaid);
                    break;
                case R.id.rl_tobecommentservice:
                    Intent intent_service_tobecomment = new Intent(getActivity(), NewMyOrderListActivity.class);
                    intent_service_tobecomment.putExtra("flag","4");
                    startActivity(intent_service_tobecomment);
                    break;
                case R.id.rl_mycollect:
                    startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                    break;
                case R.id.rl_coupon:
                    startActivity(new Intent(getActivity(), MySalesActivity.class));
                    break;
                case R.id.rl_addressmanage:
                    startActivity(new Intent(getActivity(), MyAddressActivity.class));
                    break;
                case R.id.rl_changepw:
                    startActivity(new Intent(getActivity(), ChangePassActivity.class));
                    break;
                case R.id.rl_changephone:
                    startActivity(new Intent(getActivity(), ChangePhoneActivity.class));
                    break;
                case R.id.rl_contactus:
                    // ACTION_CALL dials without user confirmation and so needs CALL_PHONE. If the
                    // permission is missing, dialing is put off until onRequestPermissionsResult.
                    // The fragment's own requestPermissions is used so that the result comes back
                    // to this fragment and not only to the host activity.
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // 申请权限
                        requestPermissions(
                                new String[]{Manifest.permission.CALL_PHONE},
                                MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    } else {
                        // Reached only when the permission is already granted, so the call starts
                        // at once.
                        CallPhone();
                    }
                    break;
                case R.id.rl_exit:
                    // Logging out waits for the positive button. Cancel only dismisses the dialog
                    // and changes nothing.
                    new AlertDialog.Builder(context).setTitle("确定要注销登录吗？")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // Removes this device's push alias, so pushes meant for the
                                    // account stop going to it after logout.
                                    JPushInterface.deleteAlias(getActivity(), 1);
                                    // Clearing USER_ID makes the next queryCoin and
                                    // getPersonalInfo send null for the id. A later login is
                                    // expected to store a new one.
                                    SystemParams.getInstance().setString(ConstantKey.USER_ID,null);
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                    // The host activity is finished after LoginActivity starts, so
                                    // Back from the login screen cannot return to this account
                                    // page.
                                    getActivity().finish();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).show();
                    break;
                    default:
                        break;
            }
        }
    }

    //定义权限请求码
    private final static int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    /**
     * Handles the result of the CALL_PHONE request from the contact row. The request code must
     * match MY_PERMISSIONS_REQUEST_CALL_PHONE (1) or the result is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // The length check is needed because a cancelled request returns empty arrays.
                // Both an empty result and a denial end with the "authorization failed" toast, and
                // no call is made.
                if(grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    CallPhone();
                }else{
                    Toast.makeText(getActivity(),"授权失败！",Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dials phonenum directly. Callers must make sure CALL_PHONE is already granted, as both call
     * sites do, because ACTION_CALL is refused without it.
     */
    private void CallPhone() {
        // Guards the case where phonenum has been cleared. The user is told the number cannot be
        // empty and no intent is sent.
        if(TextUtils.isEmpty(phonenum)){
            Toast.makeText(getActivity(),"号码不能为空！",Toast.LENGTH_SHORT).show();
        }else{
            Intent intent = new Intent();
            // ACTION_CALL starts the call right away, unlike ACTION_DIAL, which only fills in the
            // dialer and is the reason for the permission flow above.
            intent.setAction(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phonenum);
            intent.setData(data);
            startActivity(intent);
        }
    }
}

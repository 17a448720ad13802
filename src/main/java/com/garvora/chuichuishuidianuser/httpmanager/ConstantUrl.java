/*
 * Holds the server base address and the relative endpoint paths the app requests, as public static
 * String fields. Paths are grouped under service prefixes such as userShopInterface,
 * userOrderInterface or weChatPay. HOST ends with a slash, and none of the paths begins with one.
 * No field is final, so any code can reassign one and change where later requests go.
 * ProductCommentsFragment, for one, posts its id and paging parameters to GETCOMMENTS.
 */
package com.garvora.chuichuishuidianuser.httpmanager;

/**
 * Several fields name the same path. CANCELORDER, ORDERCOMPLETE and SERVICEEVAL all name
 * dealUserOrder, and CHANGE_ORDERSTATUS, updateOrderStatus, CHANGEORDERSTATUS and SERVICECOMMENT
 * all name updateOrderStatus. The following are also equal pairs: PASSORDER and
 * PUBLISHSERVICE_PAY, GETWECHATPAYINFO and GETWECHATPAYINFO_Multi, getSuperiorShop and
 * GETSHOPINFOBYDIS, GATALLPRODUCT and GETALLPRO, QUERYCOIN and GETPOINT, GETBANNEERS and BANNER,
 * INFOLIST and ALLINFOLIST, GETORDERLIST and QUERYORDERLIST, GETBUSINCESS and GETUSERORDERDETAILS,
 * and GETUSERCARLIST and GETPRODUCTSLIST. Whatever tells these calls apart must travel in the
 * request parameters, as the 1 or 4 noted on CANCELORDER does.
 */
public class ConstantUrl {


    /**
     * Base address for the relative paths below. Some paths differ only in their prefix.
     * GETPRODUCTEVENT and GETCOMMENTS both end in getProductEvaluate but sit under
     * businessShopInterface and userShopInterface. GETSHOPPRODUCTDETAIL and GETPRODUCTDETAILS both
     * end in getShopProductDetail. GETVERYCODE and PERSON_GETVERYCODE both end in
     * sendVerificationCode, under registInterface and userInfoInterface. Swapping one of these for
     * its partner therefore reaches a different service. Reassigning this one field moves every
     * request whose URL is built from it.
     */
    public static String HOST = "http://203.0.113.10:8002/jeesite/appInterface/";

    /**
     * 获取验证码
     */
    public static String GETVERYCODE = "registInterface/sendVerificationCode";

    /**
     * 提交注册信息
     */
    public static String SUBMITREGISTERINFO = "registInterface/regist";

    /**
     * 登录
     */
    public static String LOGIN = "loginInterface/login";

    /**
     * 获取商城品牌
     */
    public static String GETSHOPALLBRAND = "businessShopInterface/getShopAllBrand";

    /**
     * 获取商城分类
     */
    public static String GETSHOPALLKIND = "businessShopInterface/getShopAllKind";

    /**
     * 按条件获取所有商品
     */
    public static String GATALLPRODUCT = "businessShopInterface/getAllProductByFactor";

    /**
     * 商品详细信息
     */
    public static String GETSHOPPRODUCTDETAIL = "businessShopInterface/getShopProductDetail";

    /**
     * 大修好物加入购物车    小修好物加入预约单
     */
    public static String SAVEUSERCAR = "userCartInterface/saveUserCart";

    /**
     * 获取购物车中总数量
     */
    public static String GETUSERCARSUM = "userCartInterface/getUserCartSum";

    /**
     * 获取商品评价
     */
    public static String GETPRODUCTEVENT = "businessShopInterface/getProductEvaluate";

    /**
     * 配件店服务队
     */
    public static String getSuperiorShop = "businessShopInterface/getShopList";

    /**
     * 获取配件店列表
     */
    public static String GETSHOPINFOBYDIS = "businessShopInterface/getShopList";

    /**
     * 获取商品
     */
    public static String GETALLPRO = "businessShopInterface/getAllProductByFactor";

    /**
     * 修改用户购物车商品数量
     */
    public static String UPDATEUSERCARNUM = "userCartInterface/updateUserCartNum";

    /**
     * 获取购物车商品列表
     */
    public static String GETUSERCARLIST = "userCartInterface/getUserCartList";

    /**
     * 删除购物车商品
     */
    public static String delUserCartList = "userCartInterface/delUserCartList";

    /**
     * 获取用户默认地址
     */
    public static String GETUSERDEFAUL = "userInfoInterface/getUserDefaultAddress";

    /**
     * 购物车商品提交订单
     */
    public static String BUSINESSORDER = "userOrderInterface/userOrderSubmit";

    /**
     * 获取用户地址列表
     */
    public static String GETUSAEARADDRESS = "userInfoInterface/getAllUserAddress";

    /**
     * 修改用户地址
     */
    public static String UPDATEADDRESS = "userInfoInterface/updateUserAddress";

    /**
     * 添加地址
     */
    public static String ADDUSERADDRESS = "userInfoInterface/addUserAddress";

    /**
     * 删除用户地址
     */
    public static String delUserAddress = "userInfoInterface/delUserAddress";

    /**
     * 获取用户配件店商城订单列表1
     */
    public static String GETORDERLIST = "userOrderInterface/getUserOrderList";

    /**
     * 修改配件店订单状态
     */
    public static String CHANGE_ORDERSTATUS = "userOrderInterface/updateOrderStatus";

    /**
     * 查询当前会员评论列表
     */
    public static String productEvaluatePage = "userOrderInterface/productEvaluatePage";

    /**
     * 提交评论信息
     */
    public static String setProductEvaluate = "userOrderInterface/setProductEvaluate";

    /**
     * 获取师傅工种类型
     */
    public static String GETWORKTYPE = "userInfoInterface/getAllWorkType";

    /**
     * 获取加急费
     */
    public static String GETURGENTMONEY = "serviceOrderInterface/getUrgentMoney";

    /**
     * 发布服务信息
     */
    public static String PUBLISHSERVICE = "userOrderInterface/serviceOrderSubmit";

    /**
     * 查询用户服务订单列表
     */
    public static String GETSERVICEORDERS = "serviceOrderInterface/getUserAllOrder";

    /**
     * 查询用户服务订单详细信息
     */
    public static String GETORDERDETAILS = "serviceOrderInterface/getOrderDetail";

    /**
     * 用户处理订单  1表示取消   4表示确认完成
     */
    public static String CANCELORDER = "serviceOrderInterface/dealUserOrder";

    /**
     * 用户支付订单
     */
    public static String PASSORDER = "weChatPay/serviceOrderPay";

    /**
     * 用户订单完成
     */
    public static String ORDERCOMPLETE = "serviceOrderInterface/dealUserOrder";

    /**
     * 获取用户积分
     */
    public static String QUERYCOIN = "userInfoInterface/getUserAllIntegral";

    /**
     * 获取会员个人信息
     */
    public static String GETPERSONALINFO = "userInfoInterface/getUserInfo";

    /**
     * 修改用户手机号
     */
    public static String CHANGEUSERPHONE = "userInfoInterface/updateMobile";

    /**
     * 获取验证码
     */
    public static String PERSON_GETVERYCODE = "userInfoInterface/sendVerificationCode";

    /**
     * 修改密码
     */
    public static String CHANGPASSWORD = "userInfoInterface//updatePassword";

    /**
     * 获取首页轮播图
     */
    public static String GETBANNEERS = "userIndexInterface/getBannerList";

    /**
     * 获取资讯列表
     */
    public static String INFOLIST = "userIndexInterface/getNewsListByType";

    /**
     * 查询资讯详情
     */
    public static String QUERY_ZIXUN = "userIndexInterface/getNewsDetail";

    /**
     * 加入我们
     */
    public static String JOININ = "userIndexInterface/joinUs";

    /**
     * 修改用户个人信息
     */
    public static String changePersonalInfo = "userInfoInterface/updateUserInfo";

    /**
     * 创建积分订单
     */
    public static String CREATEJIFENORDER = "userOrderInterface/userIntegralOrderSubmit";

    /**
     * 获取服务订单详细信息
     */
    public static String GETBUSINCESS = "userOrderInterface/getUserOrderDetail";

    /**
     * 修改用户订单的状态
     */
    public static String updateOrderStatus = "userOrderInterface/updateOrderStatus";

    /**
     * 获取微信订单信息
     */
    public static String GETWECHATPAYINFO = "weChatPay/userOrderPay";
    //    新的
    public static String GETWECHATPAYINFO_Multi = "weChatPay/userOrderPay";

    /**
     * 支付服务订单
     */
    public static String PUBLISHSERVICE_PAY = "weChatPay/serviceOrderPay";


    /**
     * 获取运费接口
     */
    public static String GETTRANSPORTFEE = "userOrderInterface/countTransportPrice";


    /**
     * 查询附近师傅位置
     */
    public static String VIEWWORKERS = "serviceOrderInterface/getAllMasterLocation";


    /**
     * 查询用户积分明细列表
     */
    public static String GETPOINTDETAIL = "userInfoInterface/getUserIntegralList";

    /**
     * 获取用户积分
     */
    public static String GETPOINT = "userInfoInterface/getUserAllIntegral";


    /**
     * 用户订单反馈评价
     */
    public static String SERVICEEVAL = "serviceOrderInterface/dealUserOrder";

    /**
     * 获取新的协议内容
     */
    public static String GETCONTRACT = "userIndexInterface/getUserAgreement";


    /**
     * 查询用户优惠券列表
     */
    public static String QUERYBENEFITS = "userInfoInterface/getUserCoupon";

    /**
     * 获取轮播图列表
     */
    public static String BANNER = "userIndexInterface/getBannerList";

    /**
     * 商品模块获取所有父类分类接口
     */
    public static String ALLKINDDIVIDE = "userShopInterface/getAllFatherKind";


    /**
     * 获取资讯列表
     */
    public static String ALLINFOLIST = "userIndexInterface/getNewsListByType";


    /**
     * 猜你喜欢
     */
    public static String RECOMMENDPRODUCT = "userShopInterface/guessYouLike";


    /**
     * 根据父分类id获取所有子类分类接口
     */
    public static String GETSECONDDIVIDE = "userShopInterface/getProductAllKind";

    /**
     * 商品模块根据条件获取商品列表接口
     */
    public static String GETPRODUCTLISTBYCONDITIONS = "userShopInterface/getProductListByFactor";


    /**
     * 获取所有品牌接口
     */
    public static String GETALLBRANDS = "userShopInterface/getProductAllBrand";


    /**
     * 获取所有排序接口
     */
    public static String GETSORTRULES = "userShopInterface/getProductOrderByType";


    /**
     * 商品模块根据条件获取商品详细信息接口
     */
    public static String GETPRODUCTDETAILS = "userShopInterface/getShopProductDetail";


    /**
     * 获取附近网点列表
     */
    public static String GETNEARSTATION = "userShopInterface/getNearbyOffice";


    /**
     * 查询商品所有评价
     */
    public static String GETCOMMENTS = "userShopInterface/getProductEvaluate";


    /**
     * 用戶收藏商品
     */
    public static String COLLECTPRODUCTS = "userShopInterface/addUserProductCollection";


    /**
     * 获取购物车列表
     */
    public static String GETPRODUCTSLIST = "userCartInterface/getUserCartList";


    /**
     * 新的支付接口
     */
    public static String NEWWECHATPAY = "weChatPay/userOrderPayWx";

    /**
     * 查询用户订单列表
     */
    public static String QUERYORDERLIST = "userOrderInterface/getUserOrderList";

    /**
     * 获取用户订单详情
     */
    public static String GETUSERORDERDETAILS = "userOrderInterface/getUserOrderDetail";


    /**
     * 修改订单状态
     */
    public static String CHANGEORDERSTATUS = "userOrderInterface/updateOrderStatus";


    /**
     * 服务订单评价     服务订单和商品订单在一起
     */
    public static String SERVICECOMMENT = "userOrderInterface/updateOrderStatus";


    /**
     * 删除我的收藏
     */
    public static String DELETECOLLECT = "userShopInterface/delUserCollection";


    /**
     * 获取我的收藏
     */
    public static String MYCOLLECT = "userShopInterface/getAllUserCollection";

    /**
     * 清空收藏列表
     */
    public static String CLEARCOLLECTION = "userShopInterface/delAllUserCollection";

    /**
     * 获取广告页详细信息
     */
    public static String BANNERDETAILS = "userIndexInterface/getBannerDetail";


    /**
     * 服务订单直接购买
     */
    public static String NOCARTORDER = "userOrderInterface/userOrderSubmitNotCart";


    /**
     * 获取版本信息
     */
    public static String GETVERSION = "userInfoInterface/versionDetails";


}

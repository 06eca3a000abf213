package com.pridador.xianxingzhe.network;

/**
 * 接口地址
 */
public class URLs {

    public static final String Login = "http://api.shop.example/IAccount/Login";
    public static final String Logout = "http://api.shop.example/IAccount/Logout";
    public static final String POST_UPLOAD_STATISTICS = "http://api.shop.example/IMessage/UploadAPPStatisticsCustomerLog";
    public static final String RESET_PWD = "http://api.shop.example/IAccount/ResetPassword";//重置密码(修改密码,找回密码都用到此接口)
    public static final String GET_COUPON = "http://api.shop.example/IUserHome/GetCashCouponInfoList";//用户现金券列表(老接口)
    public static final String GET_CASHCOUPON_NEW = "http://api.shop.example/IUserHome/GetCashCouponInfoListForAPP";//现金券  新接口
    public static final String GET_CASH_COUPON = "http://api.shop.example/IUserHome/GetCashCouponInfoListForNewAPP";//现金券  新接口
    public static final String GET_COUPON_INFO = "http://api.shop.example/IUserHome/GetCashCouponInfo";//现金券详细信息
    public static final String GET_PERSONAL_INFO = "http://api.shop.example/IUserHome/index";//个人中心信息
    public static final String GET_ADDRESS = "http://api.shop.example/IUserHome/Addresses";
    public static final String ADD_CART_NEW = "http://api.shop.example/ICart/AddShoppingCartNew";
    public static final String DELETE_CARTS = "http://api.shop.example/ICart/DeleteCarts";
    public static final String GET_CART_COUNT = "http://api.shop.example/ICart/GetPromotionCartCount";
    public static final String GET_CART_LIST = "http://api.shop.example/ICart/GetPromotionCart";
    public static final String SELECT_CART = "http://api.shop.example/ICart/SetSelectProduct";
    public static final String SELECT_GIFT = "http://api.shop.example/ICart/SetSelectGift";
    public static final String SELECT_SHIP = "http://api.shop.example/IShopping/PromotionsShipType";
    public static final String GET_VERIFY_CODE = "http://api.shop.example/IAccount/GetVerifyCode";
    public static final String CHECK_VERIFY_CODE = "http://api.shop.example/IAccount/CheckVerifyCode";
    public static final String CHANGE_PWD = "http://api.shop.example/IAccount/ResetPassword";
    public static final String GET_HOME_INFO = "http://api.shop.example/IHome/GetAPPHomePage";
    public static final String GET_APP_SUBJECT_NEW = "http://api.shop.example/IHome/GetAppSubjectNew";
    public static final String GET_SITE_CHANGED = "http://api.shop.example/IHome/SiteChanged";
    public static final String GET_SALEDOWN_PRODUCT_LIST = "http://api.shop.example/IProductList/GetSaleDownList";
    public static final String GET_MY_ORDER_LIST = "http://api.shop.example/IOrder/OrderListNew";
    public static final String GET_MY_ORDER_DETAILS = "http://api.shop.example/IOrder/OrderDetailsNew";
    public static final String GET_PRODUCT_DETAILS = "http://api.shop.example/IProduct/ProductDetailShowNew";
    public static final String SELECT_ADDRESS = "http://api.shop.example/IShopping/SelectAddress";//选择收货地址
    public static final String SELECT_DATE = "http://api.shop.example/IShopping/PromotionsDistributeType";//配送选择
    public static final String CREATE_ORDER = "http://api.shop.example/IShopping/PromotionsCreateSplitOrderForAPP";
    public static final String COUPON_PAY = "http://api.shop.example/IShopping/PromotionsUseCashCouponPayForAPP";//现金券支付
    public static final String UCCOUPON_PAY = "http://api.shop.example/IShopping/PromotionsUseCashCouponPayForAPP";//现金券支付
    public static final String UCSCORE_PAY = "http://api.shop.example/IShopping/PromotionsUCScorePay";//优惠
    public static final String BINDING_COUPON = "http://api.shop.example/IUserHome/BindCashCouponInfo";
    public static final String CHECK_ORDER = "http://api.shop.example/IShopping/PromotionsCheckOrderForAPP";
    public static final String CHECK_VALIDATE = "http://api.shop.example/IShopping/PromotionsCheckValidateForAPP";
    public static final String GET_SITE_LIST = "http://api.shop.example/IHome/SiteList";
    public static final String GET_STORE_CATEGORY_LIST = "http://api.shop.example/ICategory/C1ListNew";
    public static final String GET_STORE_LIST = "http://api.shop.example/IProductList/ListNew";
    public static final String GET_LAUNCHER_ADVERTISE = "http://api.shop.example/IHome/GetVCAD";
    public static final String GET_RECOMMEND_CITY = "http://api.shop.example/IAccount/GetRecommendationCityInfoNew";
    public static final String COMMIT_APPLY = "http://api.shop.example/IAccount/RegisterApply";
    public static final String GET_MSG_HOME = "http://api.shop.example/IMessage/GetMsgHome";
    public static final String GET_MSG_CUSTOMER = "http://api.shop.example/IMessage/GetMsgCustomer";
    public static final String SET_MSG_CUSTOMER = "http://api.shop.example/IMessage/SetMsgCustomer";//修改信息状态
    public static final String GET_MSG_COUNT = "http://api.shop.example/IMessage/GetMsgCustomerCount";
    public static final String UPLOAD_USER_INFO = "http://api.shop.example/IMessage/SetUserDeviceInfo";
    public static final String CANCEL_ORDER = "http://api.shop.example/IOrder/AbandonOrder";
    public static final String GET_RECOMMEND_SEARCH_KEY = "http://api.shop.example/IProductList/RecommendSearchKey";
    public static final String SELECT_APPLY_AREA = "http://api.shop.example/IUserHome/AreaInfo";//选择申请加盟地区
    public static final String UPLOAD_MSG_STATISTICS = "http://api.shop.example/IMessage/SetMsgStatistics";
}

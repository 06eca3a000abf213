/*
 * Holds the full endpoint strings of the shop API, all on a single host, each naming one server
 * action. Every path has a controller segment beginning with I (IAccount, ICart, IShopping,
 * IOrder, IMessage, IHome, IUserHome, IProductList, IProduct, ICategory) followed by the action
 * name. The controller segment shows which feature an endpoint belongs to. Several constants carry
 * the same string, so changing one of them does not change the others.
 */
package com.pridador.xianxingzhe.network;

/**
 * 接口地址
 */
public class URLs {

    public static final String Login = "https://api.shop.example/IAccount/Login";
    public static final String Logout = "https://api.shop.example/IAccount/Logout";
    /**
     * Sends statistics through the IMessage controller, which also receives UPLOAD_MSG_STATISTICS
     * and UPLOAD_USER_INFO.
     */
    public static final String POST_UPLOAD_STATISTICS = "https://api.shop.example/IMessage/UploadAPPStatisticsCustomerLog";
    public static final String RESET_PWD = "https://api.shop.example/IAccount/ResetPassword";//重置密码(修改密码,找回密码都用到此接口)
    public static final String GET_COUPON = "https://api.shop.example/IUserHome/GetCashCouponInfoList";//用户现金券列表(老接口)
    public static final String GET_CASHCOUPON_NEW = "https://api.shop.example/IUserHome/GetCashCouponInfoListForAPP";//现金券  新接口
    /**
     * Differs from GET_CASHCOUPON_NEW only in its action suffix, ForNewAPP versus ForAPP, so the
     * two reach separate server actions.
     */
    public static final String GET_CASH_COUPON = "https://api.shop.example/IUserHome/GetCashCouponInfoListForNewAPP";//现金券  新接口
    public static final String GET_COUPON_INFO = "https://api.shop.example/IUserHome/GetCashCouponInfo";//现金券详细信息
    public static final String GET_PERSONAL_INFO = "https://api.shop.example/IUserHome/index";//个人中心信息
    public static final String GET_ADDRESS = "https://api.shop.example/IUserHome/Addresses";
    public static final String ADD_CART_NEW = "https://api.shop.example/ICart/AddShoppingCartNew";
    public static final String DELETE_CARTS = "https://api.shop.example/ICart/DeleteCarts";
    /**
     * Returns only the cart count, while GET_CART_LIST returns the cart itself; both use the
     * Promotion-prefixed cart actions.
     */
    public static final String GET_CART_COUNT = "https://api.shop.example/ICart/GetPromotionCartCount";
    public static final String GET_CART_LIST = "https://api.shop.example/ICart/GetPromotionCart";
    public static final String SELECT_CART = "https://api.shop.example/ICart/SetSelectProduct";
    public static final String SELECT_GIFT = "https://api.shop.example/ICart/SetSelectGift";
    public static final String SELECT_SHIP = "https://api.shop.example/IShopping/PromotionsShipType";
    public static final String GET_VERIFY_CODE = "https://api.shop.example/IAccount/GetVerifyCode";
    public static final String CHECK_VERIFY_CODE = "https://api.shop.example/IAccount/CheckVerifyCode";
    /**
     * Same string as RESET_PWD, whose note says the action serves both password change and
     * password recovery.
     */
    public static final String CHANGE_PWD = "https://api.shop.example/IAccount/ResetPassword";
    public static final String GET_HOME_INFO = "https://api.shop.example/IHome/GetAPPHomePage";
    public static final String GET_APP_SUBJECT_NEW = "https://api.shop.example/IHome/GetAppSubjectNew";
    public static final String GET_SITE_CHANGED = "https://api.shop.example/IHome/SiteChanged";
    public static final String GET_SALEDOWN_PRODUCT_LIST = "https://api.shop.example/IProductList/GetSaleDownList";
    /**
     * The order list and details use the New-suffixed actions. CANCEL_ORDER reaches AbandonOrder
     * on the same controller.
     */
    public static final String GET_MY_ORDER_LIST = "https://api.shop.example/IOrder/OrderListNew";
    public static final String GET_MY_ORDER_DETAILS = "https://api.shop.example/IOrder/OrderDetailsNew";
    public static final String GET_PRODUCT_DETAILS = "https://api.shop.example/IProduct/ProductDetailShowNew";
    public static final String SELECT_ADDRESS = "https://api.shop.example/IShopping/SelectAddress";//选择收货地址
    public static final String SELECT_DATE = "https://api.shop.example/IShopping/PromotionsDistributeType";//配送选择
    public static final String CREATE_ORDER = "https://api.shop.example/IShopping/PromotionsCreateSplitOrderForAPP";
    public static final String COUPON_PAY = "https://api.shop.example/IShopping/PromotionsUseCashCouponPayForAPP";//现金券支付
    /**
     * Same string as COUPON_PAY, so both names reach one payment action.
     */
    public static final String UCCOUPON_PAY = "https://api.shop.example/IShopping/PromotionsUseCashCouponPayForAPP";//现金券支付
    public static final String UCSCORE_PAY = "https://api.shop.example/IShopping/PromotionsUCScorePay";//优惠
    public static final String BINDING_COUPON = "https://api.shop.example/IUserHome/BindCashCouponInfo";
    /**
     * CHECK_ORDER and CHECK_VALIDATE are separate IShopping actions, both ending in ForAPP.
     */
    public static final String CHECK_ORDER = "https://api.shop.example/IShopping/PromotionsCheckOrderForAPP";
    public static final String CHECK_VALIDATE = "https://api.shop.example/IShopping/PromotionsCheckValidateForAPP";
    public static final String GET_SITE_LIST = "https://api.shop.example/IHome/SiteList";
    public static final String GET_STORE_CATEGORY_LIST = "https://api.shop.example/ICategory/C1ListNew";
    public static final String GET_STORE_LIST = "https://api.shop.example/IProductList/ListNew";
    /**
     * Its action name, GetVCAD, matches the VCAD in Params.VCAD_TYPE.
     */
    public static final String GET_LAUNCHER_ADVERTISE = "https://api.shop.example/IHome/GetVCAD";
    public static final String GET_RECOMMEND_CITY = "https://api.shop.example/IAccount/GetRecommendationCityInfoNew";
    public static final String COMMIT_APPLY = "https://api.shop.example/IAccount/RegisterApply";
    public static final String GET_MSG_HOME = "https://api.shop.example/IMessage/GetMsgHome";
    public static final String GET_MSG_CUSTOMER = "https://api.shop.example/IMessage/GetMsgCustomer";
    public static final String SET_MSG_CUSTOMER = "https://api.shop.example/IMessage/SetMsgCustomer";//修改信息状态
    public static final String GET_MSG_COUNT = "https://api.shop.example/IMessage/GetMsgCustomerCount";
    public static final String UPLOAD_USER_INFO = "https://api.shop.example/IMessage/SetUserDeviceInfo";
    public static final String CANCEL_ORDER = "https://api.shop.example/IOrder/AbandonOrder";
    public static final String GET_RECOMMEND_SEARCH_KEY = "https://api.shop.example/IProductList/RecommendSearchKey";
    public static final String SELECT_APPLY_AREA = "https://api.shop.example/IUserHome/AreaInfo";//选择申请加盟地区
    /**
     * A second statistics upload on IMessage, separate from POST_UPLOAD_STATISTICS.
     */
    public static final String UPLOAD_MSG_STATISTICS = "https://api.shop.example/IMessage/SetMsgStatistics";
}

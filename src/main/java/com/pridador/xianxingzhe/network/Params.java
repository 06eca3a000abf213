/*
 * Collects the key names the app uses for request parameters, loosely grouped by feature: device
 * info, login, paging, gifts, messages, store listing, orders, cart, payment, shop applications
 * and uploads. Only the key strings live here; each caller decides the values and their types.
 * Several constants share one key text, such as Type, type, offset and limit. As a result, the
 * same field name serves different requests under feature-specific constant names. Keys that
 * differ only in letter case are distinct strings.
 */
package com.pridador.xianxingzhe.network;

/**
 * API参数
 */
public class Params {
    public static final String VERSION = "version";//版本V
    public static final String SYSTEM_VERSION = "systemversion";//手机系统
    public static final String PHONE_MODEL = "phonemodel";//手机型号
    public static final String SOURCE = "source";//来源

    public static final String LOGIN_TYPE = "loginType";//登录类型
    public static final String DEVICE_ID = "DeviceID";//设备唯一标识

    public static final String MD5_PWD = "md5Pwd";//登录密码,md5加密格式
    public static final String CUSTOMER_ID = "customerID";
    public static final String PROMOTION_OFFSET = "offset";//偏移量 从0开始(int 整型,新版接口用)
    public static final String PROMOTION_LIMIT = "limit";//每条个数(int 整型,新版接口用)
    public static final String VERIFY_CODE = "VerifyCode";
    public static final String NEW_PWD = "NewPwd";
    public static final String OLD_PWD = "OldPwd";
    public static final String CITY_CODE = "CityCode";
    public static final String PUSH_CITY_NO = "CityNo";
    /**
     * Same key text as DEVICE_ID and UPLOAD_DEVICE_ID.
     */
    public static final String PUSH_DEVICE_ID = "DeviceID";
    public static final String PUSH_CLIENT_ID = "ClientID";
    public static final String LAT = "Lat";
    public static final String LNG = "Lng";

    public static final String GIFT_TYPE = "type";//赠品类型
    public static final String GIFT_CENG = "Ceng";//凑数计算层数
    public static final String GIFT_PROMOTIONSYSNO = "PromotionSysNo";//赠品所属的活动编号
    public static final String GIFT_PRODUCTSYSNO = "ProductSysNo";//赠品所在的商品系统编号
    public static final String GIFT_NONUM = "GiftNoNum";//赠品不换层数

    /**
     * PWD_TYPE, MSG_COUNT_TYPE, MSG_TYPE and SET_MSG_TYPE all resolve to "Type". Which meaning
     * applies depends on the request the value is sent with.
     */
    public static final String PWD_TYPE = "Type";//修改密码类型 0暂时默认
    public static final String MSG_COUNT_TYPE = "Type";//信息总数类型 0:未读 1:全部
    public static final String MSG_TYPE = "Type";//信息类型 0所有 1系统 2 活动 3 订单
    public static final String SET_MSG_TYPE = "Type";//信息类型 0所有 1系统 2 活动 3 订单

    public static final String PUSH_MSG_ID = "MsgID";
    /**
     * MSG_OFFSET and MSG_LIMIT hold the same text as the promotion, store, order and subject
     * paging keys.
     */
    public static final String MSG_OFFSET = "offset";//偏移量 从0开始
    public static final String MSG_LIMIT = "limit";//每条个数
    public static final String PROMOTION_SYSNO = "PromotionSysNo";//活动编号
    public static final String SITE_DELIVERY_SYSNO = "deliverySysNo";//预约编号
    public static final String SHIP_TYPE_SYSNO = "ShipTypeSysNo";//配送编号
    public static final String DISTRIBUTION_REQUIRE_ID = "DistributionRequireID";//选择配送日期编号
    /**
     * Lower-camel "sysNo", a different key from SUBJECT_SYS_NO's "SysNo".
     */
    public static final String ADDRESS_SYSNO = "sysNo";
    public static final String LOT_TYPE = "lotType";//店铺类型(int int格式,首页专用)
    public static final String STORE_TYPE_SORT = "sort";//排序类型
    public static final String STORE_TYPE_MADEIN = "madeIn";//店铺类型(地点类型)
    public static final String STORE_TYPE_QUERY = "query";//店铺类型(关键字,int)
    public static final String STORE_TYPE_OFFSET = "offset";//偏移量 从0开始(int)
    public static final String STORE_TYPE_LIMIT = "limit";//每条个数(int)
    public static final String STORE_TYPE_C1SYSNO = "c1SysNo";//店铺类型(一级分类[可空])
    public static final String STORE_TYPE_C2SYSNO = "c2SysNo";//店铺类型(二级分类[可空])
    public static final String STORE_TYPE_C3SYSNO = "c3SysNo";//店铺类型(三级分类[可空])
    public static final String STORE_TYPE_FILTER = "filter";//规则过滤（老接口有用，新接口不传值）
    public static final String STORE_TYPE_EXTCODE = "extCode";//活动编号（老接口有用，新接口可以不传）
    public static final String STORE_TYPE_ISREFRESH = "isRefresh";
    public static final String STORE_TYPE_STYPE = "sType";

    /**
     * Same key text as CASHCOUPONSTATUS.
     */
    public static final String ORDER_STATUS = "status";
    public static final String ORDERTYPE = "type";//订单类型（用于查询某类型订单）
    public static final String ORDER_SOID = "soid";//订单SO编号
    public static final String ORDER_OFFSET = "offset";
    public static final String ORDER_LIMIT = "limit";
    public static final String CART_TYPE = "type";//商品在购物车中是否选中
    /**
     * Same text as PRODUCT_DETAILS_NO. It differs only in the case of its first letter from
     * GIFT_PRODUCTSYSNO's "ProductSysNo", so the two are separate keys.
     */
    public static final String CART_PID = "productSysNo";//商品编号(清空购物车时，可不传值)
    public static final String CART_ISPROMOTIONS = "isPromotions";//加入购物车的商品是否立即选中
    public static final String CART_PRODUCT = "cartProduct";
    public static final String PRODUCT_DETAILS_NO = "productSysNo";
    /**
     * "IsPromotions" starts with a capital letter, so it differs from CART_ISPROMOTIONS's
     * "isPromotions".
     */
    public static final String PRODUCT_DETAILS_PROMOTIONS = "IsPromotions";
    public static final String SCORE_TYPE = "type";//使用积分的方式:0:不使用1：全部使用 2：部分使用
    public static final String COUPON_TYPE = "CouponCodes";//使用现金券的方式: 1 全部使用 2:随机使用(web端暂时显示空)
    public static final String CASHCOUPONPWD = "CashCouponPWD";//现金券密码
    public static final String CASHCOUPONID = "CashCouponID";//现金券ID
    public static final String APPLY_PHONE = "phone";
    public static final String APPLY_SHOPNAME = "shopName";
    public static final String APPLY_NAME = "name";
    public static final String APPLY_ADDRESS = "address";
    public static final String APPLY_DESCRIBE = "describe";
    public static final String APPLY_TYPE = "type";//申请类型
    public static final String APPLY_AREASYSNO = "areaSysNo";//地区编号
    public static final String CASHCOUPONSTATUS = "status";//现金券的状态 Usedup空 只查询已用完
    public static final String SUBJECT_APP_PAGE_ID = "AppSpecificPageID";
    public static final String SUBJECT_SYS_NO = "SysNo";//0 在运营后台新添加专题一条记录并将相应商品加入，会生成8位数编号 1 使用在首页运营分类数据
    public static final String SUBJECT_LIMIT = "limit";
    public static final String SUBJECT_OFFSET = "offset";
    public static final String SUBJECT_WEB_SITE_NO = "WebSiteSysNo";//站点编号
    /**
     * A product key distinct from the productSysNo keys used by the cart and detail requests.
     */
    public static final String PRODUCTID="productId";
    public static final String UPLOAD_PICTYPE = "PicType";
    public static final String UPLOAD_BYTES = "bytes";
    /**
     * Same "DeviceID" text as DEVICE_ID and PUSH_DEVICE_ID.
     */
    public static final String UPLOAD_DEVICE_ID = "DeviceID";
    public static final String VCAD_TYPE = "type";
    // 控制是否跳转购物车，
    public static final String ISFROMSHOPPING = "isFromShopping";
    /**
     * Unlike the camel-case keys above, this key and ISPRINTSOPRICE are written in capitals
     * exactly as their constant names.
     */
    public static final String ISFROM = "ISFROM";
    public static final String ISPRINTSOPRICE = "ISPRINTSOPRICE";



}

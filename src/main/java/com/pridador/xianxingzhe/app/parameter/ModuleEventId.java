/*
 * Groups statistics event-ID strings by screen in nested classes. Strings repeat across groups:
 * Store.ADD_CART, ProductList.ADD_CART and ProductDetails.ADD_CART all hold "add_cart". The string
 * alone therefore does not tell which screen sent the event.
 */
package com.pridador.xianxingzhe.app.parameter;

public class ModuleEventId {

        public static class Home {
            // 首页
            public static final String CONFIGURE_PAGE = "home_configure";// 栏位
            public static final String BANNER_CLICK = "home_banner";// 对应首页 轮播 的bannerName
        }

        public static class Store {
            public static final String C1 = "category_1"; // 分类一
            public static final String C2 = "category_2"; // 分类二
            public static final String HOTSALE = "hot_sale"; // 热卖
            public static final String MADEIN = "made_in"; // 产地
            public static final String ADD_CART = "add_cart"; // 添加对应sku
        }

        public static class Personals {
            public static final String ORDER_CLICK = "order"; // 个人中心，点击对应订单
            public static final String COUPON_CLICK = "coupon"; // 点击优惠券按钮
        }

        /**
         * Has no event IDs.
         */
        public static class Cart {

        }

        public static class ProductList {
            public static final String SORT_TYPE = "sort_type"; // 商品列表，点击对应排序按钮
            public static final String ADD_CART = "add_cart"; // 添加对应sku
        }

        public static class ProductDetails {
            /**
             * The constant is named SKU but holds the string "goods".
             */
            public static final String SKU = "goods";  // 商品详情，点击对应商品sku
            public static final String ADD_CART = "add_cart"; // 添加对应sku
        }
        public static class Search {
            public static final String SEARCH = "search"; // 搜索
            public static final String RECOMMEND = "recommend"; // 底部推荐
            public static final String SEARCH_HISTORY = "search_history"; // 搜索历史
        }

}

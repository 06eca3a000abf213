/*
 * Maps the whole-cart reply into nested beans: totals and rebate figures, products paired with the
 * promotion hits they matched, products without hits of their own, promotions not yet met, and
 * order-level promotions already met. Money values are kept as the strings received, while counts,
 * flags and numbers are ints that stay 0 until set. Every object and list field is null until set,
 * so readers must check each level before going deeper. ProductBean also has four transient slots
 * that the client fills from the unmet promotions.
 */
package com.pridador.xianxingzhe.features.cart.model;

import com.pridador.xianxingzhe.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车信息 (ICart/GetPromotionCart and every cart call that answers with the whole cart).
 */
public class CartResponse extends BaseResponse {
    /**
     * This is null until set, so check getData before reading any total or list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The amount is kept as text, so parse it before comparing. As strings, "9.00" sorts after
         * "10.00".
         */
        private String TotalAmt;
        /**
         * Empty when no discount applies; the cart then shows the single-price bottom bar.
         */
        private String DisCountAmt;
        /**
         * This is a second amount string beside TotalAmt and needs the same parsing before any
         * arithmetic or comparison.
         */
        private String TotalSelectAmt;
        /**
         * The total points are an int that holds 0 until set, so a real zero and a missing value
         * look the same.
         */
        private int TotalRebatePointValue;
        /**
         * This int is used as a flag. Java will not accept an int as a condition, so read it by
         * comparing it with a value.
         */
        private int IsShowNextRebate;
        /**
         * This is kept as a string even though TotalRebatePointValue is an int, so parse it before
         * combining the two.
         */
        private String TotalNextRebatePointValue;
        /**
         * This is another string figure that is null until set, so guard against null before
         * showing it.
         */
        private String NextRebateGrowthNeed;
        /**
         * Each entry pairs one product with its list of promotion hits. The list itself is null
         * until set.
         */
        private List<AppSingleProductListBean> AppSingleProductList;
        /**
         * Products without an own hit list; the cart wraps each in an AppSingleProductListBean.
         */
        private List<ProductBean> AppPromotionsProductList;
        /**
         * 未满足的促销
         */
        private List<UnHitsPromotionsObjectBean> UnHitsPromotionsObject;
        /**
         * 已满足的订单级促销
         */
        private List<AppFullPromotionListBean> AppFullPromotionList;

        public String getTotalAmt() {
            return TotalAmt;
        }

        public void setTotalAmt(String TotalAmt) {
            this.TotalAmt = TotalAmt;
        }

        public String getDisCountAmt() {
            return DisCountAmt;
        }

        public void setDisCountAmt(String DisCountAmt) {
            this.DisCountAmt = DisCountAmt;
        }

        public String getTotalSelectAmt() {
            return TotalSelectAmt;
        }

        public void setTotalSelectAmt(String TotalSelectAmt) {
            this.TotalSelectAmt = TotalSelectAmt;
        }

        public int getTotalRebatePointValue() {
            return TotalRebatePointValue;
        }

        public void setTotalRebatePointValue(int TotalRebatePointValue) {
            this.TotalRebatePointValue = TotalRebatePointValue;
        }

        public int getIsShowNextRebate() {
            return IsShowNextRebate;
        }

        public void setIsShowNextRebate(int IsShowNextRebate) {
            this.IsShowNextRebate = IsShowNextRebate;
        }

        public String getTotalNextRebatePointValue() {
            return TotalNextRebatePointValue;
        }

        public void setTotalNextRebatePointValue(String TotalNextRebatePointValue) {
            this.TotalNextRebatePointValue = TotalNextRebatePointValue;
        }

        public String getNextRebateGrowthNeed() {
            return NextRebateGrowthNeed;
        }

        public void setNextRebateGrowthNeed(String NextRebateGrowthNeed) {
            this.NextRebateGrowthNeed = NextRebateGrowthNeed;
        }

        public List<AppSingleProductListBean> getAppSingleProductList() {
            return AppSingleProductList;
        }

        public void setAppSingleProductList(List<AppSingleProductListBean> AppSingleProductList) {
            this.AppSingleProductList = AppSingleProductList;
        }

        public List<ProductBean> getAppPromotionsProductList() {
            return AppPromotionsProductList;
        }

        public void setAppPromotionsProductList(List<ProductBean> AppPromotionsProductList) {
            this.AppPromotionsProductList = AppPromotionsProductList;
        }

        public List<UnHitsPromotionsObjectBean> getUnHitsPromotionsObject() {
            return UnHitsPromotionsObject;
        }

        public void setUnHitsPromotionsObject(List<UnHitsPromotionsObjectBean> UnHitsPromotionsObject) {
            this.UnHitsPromotionsObject = UnHitsPromotionsObject;
        }

        public List<AppFullPromotionListBean> getAppFullPromotionList() {
            return AppFullPromotionList;
        }

        public void setAppFullPromotionList(List<AppFullPromotionListBean> AppFullPromotionList) {
            this.AppFullPromotionList = AppFullPromotionList;
        }

        /**
         * Represents one product line. The same class serves AppSingleProductListBean.Product and
         * the entries of AppPromotionsProductList, so code that reads a product works for either
         * list.
         */
        public static class ProductBean {
            /**
             * This is an int product number. AppSelectProductBean, AppHitBaseDescListBean and
             * GiftProductListBean each carry a SysNo of the same type.
             */
            private int SysNo;
            private String ProductName;
            /**
             * The price is a string like the totals, so parse it before multiplying by Quantity.
             */
            private String Price;
            private int Quantity;
            /**
             * This is an int flag rather than a boolean, so compare it with a value instead of
             * testing it directly.
             */
            private int IsSelected;
            /**
             * 0 = out of stock
             */
            private int IsInvertory;
            /**
             * IsUseCoupon and IsRebate are also int flags, and both stay 0 until set.
             */
            private int IsUseCoupon;
            private int IsRebate;
            /**
             * This is the per-product point value, an int like DataBean's TotalRebatePointValue.
             */
            private int RebatePointValue;
            /**
             * The image source is a plain string that is null until set, so any code that loads
             * the image must allow for null.
             */
            private String ProductBigSrc;
            /**
             * The four Un... beans are set on the client from UnHitsPromotionsObject (range 3), never sent.
             */
            private transient UnHitsPromotionsObjectBean UnCashBean;
            /**
             * Each slot holds a single bean, so setting a second unmet promotion of the same kind
             * replaces the first. All four slots stay null until the client sets them.
             */
            private transient UnHitsPromotionsObjectBean UnDiscountBean;
            private transient UnHitsPromotionsObjectBean UnGiftBean;
            private transient UnHitsPromotionsObjectBean UnAllGiftBean;

            public int getSysNo() {
                return SysNo;
            }

            public void setSysNo(int SysNo) {
                this.SysNo = SysNo;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public int getQuantity() {
                return Quantity;
            }

            public void setQuantity(int Quantity) {
                this.Quantity = Quantity;
            }

            public int getIsSelected() {
                return IsSelected;
            }

            public void setIsSelected(int IsSelected) {
                this.IsSelected = IsSelected;
            }

            public int getIsInvertory() {
                return IsInvertory;
            }

            public void setIsInvertory(int IsInvertory) {
                this.IsInvertory = IsInvertory;
            }

            public int getIsUseCoupon() {
                return IsUseCoupon;
            }

            public void setIsUseCoupon(int IsUseCoupon) {
                this.IsUseCoupon = IsUseCoupon;
            }

            public int getIsRebate() {
                return IsRebate;
            }

            public void setIsRebate(int IsRebate) {
                this.IsRebate = IsRebate;
            }

            public int getRebatePointValue() {
                return RebatePointValue;
            }

            public void setRebatePointValue(int RebatePointValue) {
                this.RebatePointValue = RebatePointValue;
            }

            public String getProductBigSrc() {
                return ProductBigSrc;
            }

            public void setProductBigSrc(String ProductBigSrc) {
                this.ProductBigSrc = ProductBigSrc;
            }

            public UnHitsPromotionsObjectBean getUnCashBean() {
                return UnCashBean;
            }

            public void setUnCashBean(UnHitsPromotionsObjectBean UnCashBean) {
                this.UnCashBean = UnCashBean;
            }

            public UnHitsPromotionsObjectBean getUnDiscountBean() {
                return UnDiscountBean;
            }

            public void setUnDiscountBean(UnHitsPromotionsObjectBean UnDiscountBean) {
                this.UnDiscountBean = UnDiscountBean;
            }

            public UnHitsPromotionsObjectBean getUnGiftBean() {
                return UnGiftBean;
            }

            public void setUnGiftBean(UnHitsPromotionsObjectBean UnGiftBean) {
                this.UnGiftBean = UnGiftBean;
            }

            public UnHitsPromotionsObjectBean getUnAllGiftBean() {
                return UnAllGiftBean;
            }

            public void setUnAllGiftBean(UnHitsPromotionsObjectBean UnAllGiftBean) {
                this.UnAllGiftBean = UnAllGiftBean;
            }
        }

        /**
         * Pairs one product with its promotion hits. Both fields are null until set, so check for
         * a product with no hit list before iterating AppHitBaseList.
         */
        public static class AppSingleProductListBean {
            private ProductBean Product;
            private List<AppHitBaseListBean> AppHitBaseList;

            public ProductBean getProduct() {
                return Product;
            }

            public void setProduct(ProductBean Product) {
                this.Product = Product;
            }

            public List<AppHitBaseListBean> getAppHitBaseList() {
                return AppHitBaseList;
            }

            public void setAppHitBaseList(List<AppHitBaseListBean> AppHitBaseList) {
                this.AppHitBaseList = AppHitBaseList;
            }

            /**
             * Represents one promotion hit on a product. PromotionsSysNo, PromotionType and
             * HitCeng are plain ints that stay 0 until set. AppFullPromotionListBean has the same
             * three fields, so product-level and order-level hits carry the same keys.
             */
            public static class AppHitBaseListBean {
                /**
                 * 0 全赠, 1 满赠, 4 满减, 9 折扣, 11/12 限抢
                 */
                private int HitBaseType;
                /**
                 * HitBaseName is also the name of the name field on AppHitBaseDescListBean.
                 */
                private String HitBaseName;
                private int PromotionsSysNo;
                private int PromotionType;
                private int HitCeng;
                /**
                 * Holds groups of selected products for this hit, each group being a list of
                 * AppSelectProductBean. The outer list is null until set.
                 */
                private List<AppSelectPromotionsBean> AppSelectPromotions;
                /**
                 * Holds per-item details of the hit, each with its own number, name, quantity and
                 * stock flag.
                 */
                private List<AppHitBaseDescListBean> AppHitBaseDescList;

                public int getHitBaseType() {
                    return HitBaseType;
                }

                public void setHitBaseType(int HitBaseType) {
                    this.HitBaseType = HitBaseType;
                }

                public String getHitBaseName() {
                    return HitBaseName;
                }

                public void setHitBaseName(String HitBaseName) {
                    this.HitBaseName = HitBaseName;
                }

                public int getPromotionsSysNo() {
                    return PromotionsSysNo;
                }

                public void setPromotionsSysNo(int PromotionsSysNo) {
                    this.PromotionsSysNo = PromotionsSysNo;
                }

                public int getPromotionType() {
                    return PromotionType;
                }

                public void setPromotionType(int PromotionType) {
                    this.PromotionType = PromotionType;
                }

                public int getHitCeng() {
                    return HitCeng;
                }

                public void setHitCeng(int HitCeng) {
                    this.HitCeng = HitCeng;
                }

                public List<AppSelectPromotionsBean> getAppSelectPromotions() {
                    return AppSelectPromotions;
                }

                public void setAppSelectPromotions(List<AppSelectPromotionsBean> AppSelectPromotions) {
                    this.AppSelectPromotions = AppSelectPromotions;
                }

                public List<AppHitBaseDescListBean> getAppHitBaseDescList() {
                    return AppHitBaseDescList;
                }

                public void setAppHitBaseDescList(List<AppHitBaseDescListBean> AppHitBaseDescList) {
                    this.AppHitBaseDescList = AppHitBaseDescList;
                }

                /**
                 * Holds only a product list. AppFullPromotionListBean reuses this class for
                 * AppSelectPromotion, so the same reading code serves selections at both product
                 * level and order level.
                 */
                public static class AppSelectPromotionsBean {
                    private List<AppSelectProductBean> AppSelectProduct;

                    public List<AppSelectProductBean> getAppSelectProduct() {
                        return AppSelectProduct;
                    }

                    public void setAppSelectProduct(List<AppSelectProductBean> AppSelectProduct) {
                        this.AppSelectProduct = AppSelectProduct;
                    }

                    /**
                     * Carries only a number, a name and a quantity. Unlike ProductBean, it has no
                     * price, stock flag or image.
                     */
                    public static class AppSelectProductBean {
                        private int SysNo;
                        private String ProductName;
                        private int Quantity;

                        public int getSysNo() {
                            return SysNo;
                        }

                        public void setSysNo(int SysNo) {
                            this.SysNo = SysNo;
                        }

                        public String getProductName() {
                            return ProductName;
                        }

                        public void setProductName(String ProductName) {
                            this.ProductName = ProductName;
                        }

                        public int getQuantity() {
                            return Quantity;
                        }

                        public void setQuantity(int Quantity) {
                            this.Quantity = Quantity;
                        }
                    }
                }

                /**
                 * This is the only Serializable class in this branch, so its instances can go into
                 * an Intent or Bundle as Serializable extras while the beans that enclose them
                 * cannot.
                 */
                public static class AppHitBaseDescListBean implements Serializable {
                    private int SysNo;
                    private String HitBaseName;
                    private int Quantity;
                    /**
                     * This int stock field has the same name as the ones on ProductBean and
                     * GiftProductListBean.
                     */
                    private int IsInvertory;

                    public int getSysNo() {
                        return SysNo;
                    }

                    public void setSysNo(int SysNo) {
                        this.SysNo = SysNo;
                    }

                    public String getHitBaseName() {
                        return HitBaseName;
                    }

                    public void setHitBaseName(String HitBaseName) {
                        this.HitBaseName = HitBaseName;
                    }

                    public int getQuantity() {
                        return Quantity;
                    }

                    public void setQuantity(int Quantity) {
                        this.Quantity = Quantity;
                    }

                    public int getIsInvertory() {
                        return IsInvertory;
                    }

                    public void setIsInvertory(int IsInvertory) {
                        this.IsInvertory = IsInvertory;
                    }
                }
            }
        }

        /**
         * Represents one promotion that has not been met yet, with its range, type, name, message
         * and a string of numbers. RangeType and PromotionType hold 0 until set, and 0 matches
         * neither of the listed ranges.
         */
        public static class UnHitsPromotionsObjectBean {
            /**
             * 1 订单级, 3 单品级
             */
            private int RangeType;
            private int PromotionType;
            /**
             * PromotionsName and Msg are separate strings, and either may be null until set.
             */
            private String PromotionsName;
            private String Msg;
            /**
             * PSysNos is one string, not a list, unlike the int SysNo fields elsewhere, and it
             * stays null until set.
             */
            private String PSysNos;

            public int getRangeType() {
                return RangeType;
            }

            public void setRangeType(int RangeType) {
                this.RangeType = RangeType;
            }

            public int getPromotionType() {
                return PromotionType;
            }

            public void setPromotionType(int PromotionType) {
                this.PromotionType = PromotionType;
            }

            public String getPromotionsName() {
                return PromotionsName;
            }

            public void setPromotionsName(String PromotionsName) {
                this.PromotionsName = PromotionsName;
            }

            public String getMsg() {
                return Msg;
            }

            public void setMsg(String Msg) {
                this.Msg = Msg;
            }

            public String getPSysNos() {
                return PSysNos;
            }

            public void setPSysNos(String PSysNos) {
                this.PSysNos = PSysNos;
            }
        }

        /**
         * Represents one order-level promotion that has already been met. Its HitBaseType codes do
         * not overlap with those listed for AppHitBaseListBean, so a single switch can tell the
         * two kinds of hit apart.
         */
        public static class AppFullPromotionListBean {
            /**
             * 6 满金额赠, 8 满金额减
             */
            private int HitBaseType;
            /**
             * This is the name field of the order-level bean; the product-level hit uses
             * HitBaseName instead.
             */
            private String PromotionsTypeName;
            /**
             * 0: gifts are fixed; otherwise the gift can be chosen again
             */
            private int IsGift;
            /**
             * PromotionsSysNo, PromotionType and HitCeng are ints that stay 0 until set, as on
             * AppHitBaseListBean.
             */
            private int PromotionsSysNo;
            private int PromotionType;
            private int HitCeng;
            /**
             * The gift wrapper is null until set. AppSelectPromotion is a separate field and may
             * be filled while this one stays null.
             */
            private AppGiftBean AppGift;
            /**
             * This reuses the product-level selection bean, which is why the nested type path is
             * so long.
             */
            private List<AppSingleProductListBean.AppHitBaseListBean.AppSelectPromotionsBean> AppSelectPromotion;

            public int getHitBaseType() {
                return HitBaseType;
            }

            public void setHitBaseType(int HitBaseType) {
                this.HitBaseType = HitBaseType;
            }

            public String getPromotionsTypeName() {
                return PromotionsTypeName;
            }

            public void setPromotionsTypeName(String PromotionsTypeName) {
                this.PromotionsTypeName = PromotionsTypeName;
            }

            public int getIsGift() {
                return IsGift;
            }

            public void setIsGift(int IsGift) {
                this.IsGift = IsGift;
            }

            public int getPromotionsSysNo() {
                return PromotionsSysNo;
            }

            public void setPromotionsSysNo(int PromotionsSysNo) {
                this.PromotionsSysNo = PromotionsSysNo;
            }

            public int getPromotionType() {
                return PromotionType;
            }

            public void setPromotionType(int PromotionType) {
                this.PromotionType = PromotionType;
            }

            public int getHitCeng() {
                return HitCeng;
            }

            public void setHitCeng(int HitCeng) {
                this.HitCeng = HitCeng;
            }

            public AppGiftBean getAppGift() {
                return AppGift;
            }

            public void setAppGift(AppGiftBean AppGift) {
                this.AppGift = AppGift;
            }

            public List<AppSingleProductListBean.AppHitBaseListBean.AppSelectPromotionsBean> getAppSelectPromotion() {
                return AppSelectPromotion;
            }

            public void setAppSelectPromotion(List<AppSingleProductListBean.AppHitBaseListBean.AppSelectPromotionsBean> AppSelectPromotion) {
                this.AppSelectPromotion = AppSelectPromotion;
            }

            /**
             * Wraps only the gift product list, which is null until set.
             */
            public static class AppGiftBean {
                private List<GiftProductListBean> GiftProductList;

                public List<GiftProductListBean> getGiftProductList() {
                    return GiftProductList;
                }

                public void setGiftProductList(List<GiftProductListBean> GiftProductList) {
                    this.GiftProductList = GiftProductList;
                }

                /**
                 * This is Serializable like AppHitBaseDescListBean and has the same four fields,
                 * except that the name field here is ProductName.
                 */
                public static class GiftProductListBean implements Serializable {
                    private int SysNo;
                    private String ProductName;
                    private int Quantity;
                    /**
                     * This stock flag has the same name and type as ProductBean's field, whose
                     * comment documents 0 as out of stock.
                     */
                    private int IsInvertory;

                    public int getSysNo() {
                        return SysNo;
                    }

                    public void setSysNo(int SysNo) {
                        this.SysNo = SysNo;
                    }

                    public String getProductName() {
                        return ProductName;
                    }

                    public void setProductName(String ProductName) {
                        this.ProductName = ProductName;
                    }

                    public int getQuantity() {
                        return Quantity;
                    }

                    public void setQuantity(int Quantity) {
                        this.Quantity = Quantity;
                    }

                    public int getIsInvertory() {
                        return IsInvertory;
                    }

                    public void setIsInvertory(int IsInvertory) {
                        this.IsInvertory = IsInvertory;
                    }
                }
            }
        }
    }
}

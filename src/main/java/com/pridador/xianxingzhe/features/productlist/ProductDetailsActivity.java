/*
 * Shows one product's details and lets the user pick a quantity and add it to the cart. initData
 * reads the product number from the intent and builds the two logic objects. initViews binds the
 * views and wires the quantity and cart buttons. initRequests starts the details load, and it uses
 * mLogic and productSysNo, so it relies on initData having run first. Results come back as
 * EventBus events on the main thread: ProductDetailsEvent fills the views through setData and
 * showImages, and AddCartEvent reports the cart result. The quantity field and the image URL list
 * are shared between the click listeners and these handlers.
 */
package com.pridador.xianxingzhe.features.productlist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.cart.CartLogic;
import com.pridador.xianxingzhe.features.cart.model.AddCartEvent;
import com.pridador.xianxingzhe.features.productlist.model.ProductDetailsEvent;
import com.pridador.xianxingzhe.features.productlist.model.ProductDetailsResponse;
import com.pridador.xianxingzhe.ui.activity.TitleBarActivity;
import com.pridador.xianxingzhe.ui.dialog.DialogWarning;
import com.pridador.xianxingzhe.util.StringUtils;
import com.pridador.xianxingzhe.util.Toaster;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情：图片（点击查看大图，长按保存）、名称、促销语、价格，选择数量后加入购物车。
 * 启动参数：int extra "productsysno"。
 */
public class ProductDetailsActivity extends TitleBarActivity {
    /**
     * Intent extra key for the product number. When the extra is missing, initData falls back to
     * 0.
     */
    public static final String INTENT_PRODUCT_SYS_NO = "productsysno";

    /**
     * Upper bound for the quantity counter. The plus button stops here and shows a limit toast
     * instead.
     */
    private static final int MAX_QUANTITY = 99;

    /**
     * Views bound in initViews. They are null until then, so setData can only run after initViews.
     */
    private LinearLayout llImages;
    private TextView tvName;
    private TextView tvPromotion;
    private TextView tvPrice;
    private TextView tvTip;
    private TextView tvNumber;
    private Button btnReduce;
    private Button btnPlus;
    private Button btnCart;

    /**
     * Product number from the intent. It is used both for the details request and as the first
     * part of the cart argument.
     */
    private int productSysNo;
    /**
     * Selected quantity, kept in the range 1 to MAX_QUANTITY by the reduce and plus buttons and
     * sent with the cart request.
     */
    private int quantity = 1;
    /**
     * URLs of the images currently shown. setData refills this list, and the whole list is passed
     * to PhotoViewActivity, so a click position indexes into it.
     */
    private ArrayList<String> imgUrls = new ArrayList<>();

    /**
     * Created in initData. It loads the details and downloads an image on long press.
     */
    private ProductDetailsLogic mLogic;
    /**
     * Created in initData. It sends add-to-cart requests and refreshes the cart count after a
     * success.
     */
    private CartLogic mCartLogic;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_product_details;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("商品详情");
    }

    @Override
    protected void initData() {
        super.initData();
        // Defaults to 0 when the extra is absent, and the details request then goes out with
        // product number 0.
        productSysNo = getIntent().getIntExtra(INTENT_PRODUCT_SYS_NO, 0);
        mLogic = new ProductDetailsLogic(this);
        mCartLogic = new CartLogic(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        llImages = (LinearLayout) findViewById(R.id.ll_product_details_images);
        tvName = (TextView) findViewById(R.id.tv_product_details_name);
        tvPromotion = (TextView) findViewById(R.id.tv_product_details_promotion);
        tvPrice = (TextView) findViewById(R.id.tv_product_details_price);
        tvTip = (TextView) findViewById(R.id.tv_product_details_tip);
        tvNumber = (TextView) findViewById(R.id.tv_product_details_number);
        btnReduce = (Button) findViewById(R.id.btn_product_details_reduce);
        btnPlus = (Button) findViewById(R.id.btn_product_details_plus);
        btnCart = (Button) findViewById(R.id.btn_product_details_cart);

        // Shows the starting quantity of 1 before any click.
        tvNumber.setText(String.valueOf(quantity));
        btnReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at 1, so the quantity never reaches zero; a click at 1 does nothing.
                if (quantity > 1) {
                    quantity--;
                    tvNumber.setText(String.valueOf(quantity));
                }
            }
        });
        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 与列表页相同，单个商品最多99件
                if (quantity < MAX_QUANTITY) {
                    quantity++;
                    tvNumber.setText(String.valueOf(quantity));
                } else {
                    // Reached only when quantity is already 99, which leaves the count unchanged.
                    Toaster.showShortToast(R.string.warn_cart_limit_no);
                }
            }
        });
        // setData disables this button when the product cannot be bought, so no request is sent
        // for such products.
        btnCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 参数格式 "商品编号,数量"，如 "1024,3"
                mCartLogic.addCartNew(productSysNo + "," + quantity);
            }
        });
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // Starts the details load. The result arrives later as a ProductDetailsEvent, handled
        // below.
        mLogic.getProductDetails(productSysNo, 1);
    }

    /**
     * Runs on the main thread because it touches views. A success with no response or no data
     * changes nothing on screen. A failure shows the server's message when one is present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProductDetailsEvent event) {
        if (event.isSuccess()) {
            if (event.getResponse() != null && event.getResponse().getData() != null) {
                setData(event.getResponse().getData());
            }
        } else {
            // 没有错误信息时按网络问题提示
            if (event.getErrorInfo() == null) {
                Toaster.showShortToast(R.string.request_no_network);
            } else {
                Toaster.showShortToast(event.getErrorInfo().getErrorMsg());
            }
        }
    }

    /**
     * Handles the add-to-cart result. A success shows a toast and refreshes the count. A failure
     * without error info shows a generic warning dialog. A failure whose error info has a null
     * message shows nothing at all.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddCartEvent event) {
        if (event.isSuccess()) {
            Toaster.showShortToast("加入购物车成功");
            // Refreshes the cart count now that an item was added.
            mCartLogic.getCartCount();
        } else if (event.getErrorInfo() == null) {
            DialogWarning.getInstance().showOneButtonWarnDialog(mActivity, "无法购买");
        } else if (event.getErrorInfo().getErrorMsg() != null) {
            DialogWarning.getInstance().showOneButtonWarnDialog(mActivity, event.getErrorInfo().getErrorMsg());
        }
    }

    /**
     * Fills the views from one details payload and toggles buying. It is called only from the
     * details event, with non-null data.
     */
    private void setData(ProductDetailsResponse.DataBean data) {
        tvName.setText(data.getProductName());
        // When StringUtils.isEmpty reports the word empty, the view gets an empty string, so any
        // earlier text is cleared.
        tvPromotion.setText(StringUtils.isEmpty(data.getPromotionWord()) ? "" : data.getPromotionWord());
        // Example: price "12.50" and sale unit "box" show as ¥12.50/box.
        tvPrice.setText("¥" + data.getPrice() + "/" + data.getSaleUnit());
        // isCart 为 2 时可购买，否则显示已售罄并不能加入购物车
        if (data.getIsCart() == 2) {
            tvTip.setVisibility(View.GONE);
            btnCart.setEnabled(true);
        } else {
            tvTip.setVisibility(View.VISIBLE);
            btnCart.setEnabled(false);
        }
        // Clearing first keeps a repeated details event from appending the same images twice. A
        // null image list leaves no images.
        imgUrls.clear();
        if (data.getImageUrls() != null) {
            imgUrls.addAll(data.getImageUrls());
        }
        showImages();
    }

    /**
     * 每张图片一个 SimpleDraweeView：点击打开 PhotoViewActivity 从这张开始查看，长按保存这张图片。
     */
    private void showImages() {
        // Drops views from any earlier call so images are not duplicated.
        llImages.removeAllViews();
        // Each image is a square of this size, with the small store spacing as its right margin.
        int size = getResources().getDimensionPixelSize(R.dimen.product_details_image_size);
        int margin = getResources().getDimensionPixelSize(R.dimen.store_space_small);
        for (int i = 0; i < imgUrls.size(); i++) {
            // Captures the loop index and URL for the listeners below, which run after the loop
            // has ended.
            final int position = i;
            final String url = imgUrls.get(i);
            SimpleDraweeView image = new SimpleDraweeView(mActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = margin;
            image.setLayoutParams(params);
            image.setBackgroundColor(getResources().getColor(R.color.image_bg));
            image.setImageURI(Uri.parse(url));
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, PhotoViewActivity.class);
                    intent.putExtra("position", position);
                    // Passes the whole list together with the start position, so the viewer can
                    // page through all images starting at the tapped one.
                    intent.putStringArrayListExtra("imgUrls", imgUrls);
                    startActivity(intent);
                }
            });
            image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mLogic.downloadPic(url);
                    // Returning true consumes the long press, so no click fires after it.
                    return true;
                }
            });
            llImages.addView(image);
        }
    }
}

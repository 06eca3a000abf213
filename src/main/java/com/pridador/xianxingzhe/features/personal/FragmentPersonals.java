/*
 * Shows the signed-in user's profile, order-status counts, balance, points and coupon count, and
 * switches the screen between a logged-in look and a logged-out look. Requests go through
 * PersonalLogic, LogoutLogic and CouponLogic, and their results come back as EventBus events to
 * the @Subscribe methods, which update the views. loadPersonalInfo stores mResponse and runs
 * loadData before changeIcon(true), because changeIcon reads mResponse and the badge flags that
 * loadData sets. Logout, a password change and a failed load call changeIcon(false) together with
 * clearViews. The lifecycle hooks at the end report page start and end to StatService, combining
 * the resume state with visibility.
 */
package com.pridador.xianxingzhe.features.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.app.MemoryData;
import com.pridador.xianxingzhe.features.app.LoginChangeEvent;
import com.pridador.xianxingzhe.features.app.model.ChangeCityEvent;
import com.pridador.xianxingzhe.features.authentication.LoginActivity;
import com.pridador.xianxingzhe.features.authentication.LogoutLogic;
import com.pridador.xianxingzhe.features.authentication.model.LoginRefreshEvent;
import com.pridador.xianxingzhe.features.authentication.model.LogoutEvent;
import com.pridador.xianxingzhe.features.home.HomeActivity;
import com.pridador.xianxingzhe.features.home.fragment.HomeBaseFragment;
import com.pridador.xianxingzhe.features.order.MyOrderActivity;
import com.pridador.xianxingzhe.features.order.model.CreateOrderEvent;
import com.pridador.xianxingzhe.features.order.model.OrderTypeExtra;
import com.pridador.xianxingzhe.features.personal.activity.AddressManagerActivity;
import com.pridador.xianxingzhe.features.personal.activity.ChangePwdActivity;
import com.pridador.xianxingzhe.features.personal.activity.RegisterActivity;
import com.pridador.xianxingzhe.features.personal.activity.SupplierApplyActivity;
import com.pridador.xianxingzhe.features.personal.cashcoupon.view.NewCouponActivity;
import com.pridador.xianxingzhe.features.personal.model.BindCouponRefresh;
import com.pridador.xianxingzhe.features.personal.model.ChangePwdEvent;
import com.pridador.xianxingzhe.features.personal.model.CouponEvent;
import com.pridador.xianxingzhe.features.personal.model.PersonalBeanResponse;
import com.pridador.xianxingzhe.features.personal.model.PersonalEvent;
import com.pridador.xianxingzhe.features.push.PushLogic;
import com.pridador.xianxingzhe.features.webview.WebViewActivity;
import com.pridador.xianxingzhe.ui.dialog.DialogWarning;
import com.pridador.xianxingzhe.ui.widget.BadgeView;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.MobclickUtils;
import com.pridador.xianxingzhe.util.PreferencesUtils;
import com.pridador.xianxingzhe.util.Toaster;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class FragmentPersonals extends HomeBaseFragment {

	//已提交
	@Bind( R.id.btn_unaudit_badge ) Button         btnUnauditBadge;
	//审核中
	@Bind( R.id.btn_audited_badge ) Button         btnAudited;
	//已出库
	@Bind( R.id.btn_chuku_badge ) Button           btnChuku;
	/**
	 * Each ivPersonal* icon switches between a lit image and a greyed image in changeIcon,
	 * according to the login state.
	 */
	@Bind( R.id.iv_personal_address ) ImageView    ivPersonalAddress;
	@Bind( R.id.iv_personal_discount ) ImageView   ivPersonalDiscount;
	@Bind( R.id.iv_personal_supply ) ImageView     ivPersonalSupply;
	@Bind( R.id.iv_personal_pwd ) ImageView        ivPersonalPwd;
	@Bind( R.id.iv_personal_tel ) ImageView        ivPersonalTel;
	@Bind( R.id.iv_personal_vip ) ImageView        ivPersonalVip;
	@Bind( R.id.btn_exit ) Button                  btnExit;
	/**
	 * loadData sets this to one of five level images according to getCurrentRebate, and hides it
	 * for any other value.
	 */
	@Bind( R.id.personal_user_level ) ImageView    personalUserLevel;
	@Bind( R.id.rl_personal_address ) RelativeLayout  rlPersonalAddress;
	@Bind( R.id.rl_personal_discount ) RelativeLayout rlPersonalDiscount;
	@Bind( R.id.rl_personal_supply ) RelativeLayout rlPersonalSupply;
	@Bind( R.id.rl_personal_pwd ) RelativeLayout    rlPersonalPwd;
	@Bind( R.id.rl_personal_vip ) RelativeLayout    rlPersonalVip;
	/**
	 * The four order-status rows. changeIcon enables them only when logged in, and onClick opens
	 * the order list with the MyOrderActivity type that matches the row.
	 */
	@Bind( R.id.rl_personal_unaudit ) RelativeLayout  rlPersonalUnaudit;
	@Bind( R.id.rl_personal_audited ) RelativeLayout  rlPersonalAudited;
	@Bind( R.id.rl_personal_chuku ) RelativeLayout    rlPersonalChuku;
	@Bind( R.id.rl_personal_cancel ) RelativeLayout   rlPersonalCancel;
	@Bind( R.id.tv_personal_unaudit ) TextView        tvPersonalUnaudit;
	@Bind( R.id.tv_personal_audited ) TextView        tvPersonalAudited;
	@Bind( R.id.tv_personal_chuku ) TextView          tvPersonalChuku;
	@Bind( R.id.tv_personal_cancel ) TextView         tvPersonalCancel;
	@Bind( R.id.sdv_login ) SimpleDraweeView  sdvLogin;
	@Bind( R.id.personal_username ) TextView  personalUsername;
	@Bind( R.id.personal_user_number ) TextView  personalUserNumber;
	/**
	 * Balance, points and coupon count. clearViews resets them and loadData fills them from
	 * getIconPay. processCoupon and refreshBindCoupon can rewrite the coupon count on its own.
	 */
	@Bind( R.id.tv_account_balance_value ) TextView  tvAccountBalanceValue;
	@Bind( R.id.tv_integral_value ) TextView         tvIntegralValue;
	@Bind( R.id.tv_coupon_value ) TextView           tvCouponValue;
	@Bind( R.id.tv_login )	TextView tvLogin;
	@Bind( R.id.tv_register )	TextView tvRegister;
	@Bind( R.id.tv_hot_line )	TextView tvHotLine;
	@Bind( R.id.tv_personal_pwd ) TextView tvPersonalPwd;
	@Bind( R.id.tv_personal_supply ) TextView tvPersonalSupply;
	@Bind( R.id.tv_personal_address ) TextView tvPersonalAddress;
	@Bind( R.id.tv_personal_coupon ) TextView tvPersonalCoupon;
	/**
	 * Disabled while its call dialog is open, so a second tap cannot open another dialog. Both the
	 * dialog's dismiss listener and its confirm button enable it again.
	 */
	@Bind( R.id.ll_hot_line ) LinearLayout llHotLine;

	/**
	 * Shared instance returned by getFragmentPersonals. It is created on the first call, and
	 * nothing shown here reassigns it afterwards.
	 */
	private static FragmentPersonals  fragmentPersonals = null;
	/**
	 * Created in initRequests. execRequest and several event handlers call it, so they depend on
	 * initRequests having already run.
	 */
	private        PersonalLogic      mPersonalLogic;
	private        LogoutLogic        mLogoutLogic;
	/**
	 * Last accepted personal-info response, null until loadPersonalInfo stores one.
	 * changeIcon(true) and refreshBindCoupon read it.
	 */
	private        PersonalBeanResponse mResponse;

	/**
	 * Count overlays on the three badge buttons, built in initViews. loadData sets their text and
	 * hides the empty ones, and changeIcon shows or hides them according to the login state.
	 */
	private BadgeView bvAudit;
	private BadgeView bvChuku;
	private BadgeView bvUnAudit;
	/**
	 * Whether the last loaded count behind each badge was above zero. Only loadData sets these,
	 * and changeIcon(true) uses them to decide which badges to show again.
	 */
	boolean mBoolAudit;
	boolean mBoolChuku;
	boolean mBoolUnAudit;

	/**
	 * Every call after the first returns the same instance.
	 */
	public static FragmentPersonals getFragmentPersonals() {
		if(null == fragmentPersonals) {
			fragmentPersonals = new FragmentPersonals();
		}
		return  fragmentPersonals;
	}

	/**
	 * Wired to tv_login by the view binder, outside the shared onClick switch. It only opens the
	 * login screen.
	 */
	@OnClick( R.id.tv_login )
	public void login() {
		mActivity.simpleStartActivity(LoginActivity.class);
	}

	/**
	 * Starts logout and returns at once. refreshLogout handles the result and dismisses the
	 * loading dialog.
	 */
	@OnClick( R.id.btn_exit )
	public void exit() {
		mLogoutLogic.logout();
	}

    @Override protected void initViews(View parent) {
        super.initViews(parent);
        // The BadgeViews must exist before changeIcon(false) at the end of this method, because
        // that call runs hide() on each of them.
        bvUnAudit = new BadgeView(mActivity, btnUnauditBadge);
        bvAudit = new BadgeView(mActivity, btnAudited);
        bvChuku = new BadgeView(mActivity, btnChuku);

        // All three badges get the same style: text size 10, the global_orange background and the
        // top-right position.
        bvUnAudit.setTextSize(10);
        bvUnAudit.setBadgeBackgroundColor(getResources().getColor(R.color.global_orange));
        bvUnAudit.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);

        bvAudit.setTextSize(10);
        bvAudit.setBadgeBackgroundColor(getResources().getColor(R.color.global_orange));
        bvAudit.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);

        bvChuku.setTextSize(10);
        bvChuku.setBadgeBackgroundColor(getResources().getColor(R.color.global_orange));
        bvChuku.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        changeIcon(false);  // logged out until the server's answer says otherwise
    }

    @Override
	protected void initRequests() {
		super.initRequests();
		// Both logic objects take mActivity. This method must run before execRequest or any
		// handler that calls mPersonalLogic or mLogoutLogic.
		mPersonalLogic = new PersonalLogic(mActivity);
		mLogoutLogic = new LogoutLogic(mActivity);
	}

	@Override protected void execRequest() {
		// The answer arrives later in loadPersonalInfo as a PersonalEvent, not as a return value.
		mPersonalLogic.getPersonalInfo();
	}

	/**
	 * 刷新个人中心界面
	 */
	@Subscribe public void onEventMainThread(LoginChangeEvent event) {
		// This subscriber uses EventBus's default thread mode, so it runs on the posting thread.
		// It only starts a request and touches no views.
		mPersonalLogic.getPersonalInfo();
	}

	@Override public int getLayoutResID() {
		return R.layout.fragment_personal;
	}

	@Subscribe( threadMode = ThreadMode.MAIN )
	public void refreshLogout(LogoutEvent event) {
		// The loading dialog is dismissed before the branch, so it closes on both success and
		// failure.
		mLogoutLogic.dismissPageLoadingDialog();
		if (event.isSuccess()) {
			// After a successful logout, a saved push client ID is uploaded again through
			// PushLogic. When no ID was saved, the empty default skips the upload.
			String clientId = PreferencesUtils.getString("clientid", "");
			if (!clientId.equals("")) {
				PushLogic.getInstance().uploadUserInfo(clientId);
			}

			Toaster.showShortToast(R.string.logout_success);
			// Both calls are needed for the logged-out look: clearViews alone would leave the menu
			// icons, enabled rows and badges in their logged-in state.
			changeIcon(false);
			clearViews();
		} else {
			Toaster.showShortToast(R.string.logout_failure);
		}
	}

	@Subscribe public void onEventMainThread(ChangePwdEvent event) {
		// A successful password change leaves the screen in the same logged-out state that logout
		// produces.
		if (event.isSuccess()) {
			changeIcon(false);
			clearViews();
		} else {
			// A failure toasts only when error info is present; a failure without it changes
			// nothing on screen.
			if (event.getErrorInfo() != null) {
				Toaster.showShortToast(event.getErrorInfo().getErrorMsg() + "");
			}
		}
	}

	/**
	 * Resets the header and money fields to logged-out values. The profile views and the exit
	 * button are hidden, login and register are shown, balance and points read zero, and the
	 * coupon count reads 0张. Icons, row enabling and badges are left alone, so callers pair this
	 * with changeIcon(false).
	 */
	public void clearViews() {
		sdvLogin.setVisibility(View.GONE);
		personalUserLevel.setVisibility(View.GONE);
		personalUsername.setVisibility(View.GONE);
		personalUserNumber.setVisibility(View.GONE);
		btnExit.setVisibility(View.GONE);

		tvLogin.setVisibility(View.VISIBLE);
		tvRegister.setVisibility(View.VISIBLE);

		tvAccountBalanceValue.setText("\u00a50");
		tvIntegralValue.setText("0");
		tvCouponValue.setText("0张");
	}

	@Subscribe( threadMode = ThreadMode.MAIN )
	public void loadPersonalInfo(PersonalEvent event) {
		if (event.isSuccess()) {
			// Even a successful reply can mean logged out. Only a nonzero isLogin, parsed from a
			// string, loads the data. A zero leaves the screen exactly as it was.
			if (Integer.parseInt(event.getResponse().getData().getLoginInfo().getIsLogin()) != 0) {
				// Order matters here. mResponse must be set before changeIcon(true), which reads
				// getIsShowRebate from it. loadData must also come first, so that the badge flags
				// are up to date.
				mResponse = event.getResponse();
				loadData(event.getResponse());
				changeIcon(true);
			}
		} else {
			// A failed request gets the same treatment as a logout.
			changeIcon(false);
			clearViews();
		}
	}

	/**
	 * Each of the three counts follows one rule. Zero or less hides the badge, above 99 shows 99+,
	 * and anything else shows the number. For example, 7 shows 7 and 150 shows 99+. Each flag
	 * records whether its count is above 0, so changeIcon(true) knows which badges to show.
	 */
	private void loadData(PersonalBeanResponse response) {
        //已提交
		if(response.getData().getOriginCount() <= 0) {
            bvUnAudit.hide();
        } else if(response.getData().getOriginCount() > 99) {
			bvUnAudit.setText("99+");
        } else {
			bvUnAudit.setText(response.getData().getOriginCount()+"");
        }
		mBoolUnAudit = (response.getData().getOriginCount() > 0) ? true : false;
		//审核中
		if(response.getData().getAuditCount() <= 0) {
            bvAudit.hide();
        } else if(response.getData().getAuditCount() > 99) {
            bvAudit.setText("99+");
        } else {
            bvAudit.setText(response.getData().getAuditCount() +"");
        }
		mBoolAudit = (response.getData().getAuditCount() > 0) ? true : false;
		//已出库
		if(response.getData().getOutStockCount() <= 0) {
            bvChuku.hide();
        } else if(response.getData().getOutStockCount() > 99) {
            bvChuku.setText("99+");
        } else {
            bvChuku.setText(response.getData().getOutStockCount() + "");
        }
		mBoolChuku = (response.getData().getOutStockCount() > 0) ? true : false;

		// The level view is made visible first, so that the default case below can hide it again.
		personalUserLevel.setVisibility(View.VISIBLE);
		// getCurrentRebate values 1 to 5 pick the level image with the same number. Any other
		// value, such as 0, hides the level view.
		switch (response.getData().getCurrentRebate()) {
			case 1:
				personalUserLevel.setImageResource(R.mipmap.personal_v1);
				break;
			case 2:
				personalUserLevel.setImageResource(R.mipmap.personal_v2);
				break;
			case 3:
				personalUserLevel.setImageResource(R.mipmap.personal_v3);
				break;
			case 4:
				personalUserLevel.setImageResource(R.mipmap.personal_v4);
				break;
			case 5:
				personalUserLevel.setImageResource(R.mipmap.personal_v5);
				break;
			default:
				personalUserLevel.setVisibility(View.GONE);
				break;

		}

		// Switches the header to its logged-in layout, the reverse of what clearViews does.
		btnExit.setVisibility(View.VISIBLE);
		sdvLogin.setVisibility(View.VISIBLE);
		personalUsername.setVisibility(View.VISIBLE);
		personalUsername.setText(response.getData().getLoginInfo().getCustomerName());

		personalUserNumber.setVisibility(View.VISIBLE);
		personalUserNumber.setText(response.getData().getLoginInfo().getCustomerID());

        tvLogin.setVisibility(View.GONE);
        tvRegister.setVisibility(View.GONE);

		// The balance is set exactly as returned. Points and coupon count are turned into strings,
		// and 张 is appended to the coupon count, so 3 shows 3张.
		tvAccountBalanceValue.setText(response.getData().getIconPay().getBalance());
		tvIntegralValue.setText(response.getData().getIconPay().getPoint() + "");
		tvCouponValue.setText(response.getData().getIconPay().getCouponCount() + "张");
	}

	@Subscribe( threadMode = ThreadMode.MAIN )
    public void refreshCreateOrder(CreateOrderEvent event) {
        // After a successful order only the coupon count is refreshed. The result of this
        // CouponLogic request arrives in processCoupon.
        if (event.isSuccess()) {
            CouponLogic couponLogic = new CouponLogic(getActivity());
            couponLogic.getCouponInfo("0");
        }
    }

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void processCoupon(CouponEvent event) {
        // Overwrites only the coupon text. mResponse keeps the older count, and refreshBindCoupon
        // adds its interim +1 to that older count.
        if (event.isSuccess()) {
            tvCouponValue.setText(event.getResponse().getData().getTotalCount()+"张");
        }
    }

	@Subscribe( threadMode = ThreadMode.MAIN )
	public void loginRefresh(LoginRefreshEvent event) {
		// On a successful login, the profile is reloaded and the cart count is refreshed through
		// HomeActivity's static mCartLogic.
		if (event.isSuccess()) {
			mPersonalLogic.getPersonalInfo();

			HomeActivity.mCartLogic.getCartCount();
		}
	}

    @Subscribe( threadMode = ThreadMode.MAIN )
	public void refreshChangeCity(ChangeCityEvent event) {
		// Reloads only when MemoryData reports a login, so changing city while logged out sends no
		// request.
		if (MemoryData.isLogin()) {
			mPersonalLogic.getPersonalInfo();
		}
	}

	@Subscribe( threadMode = ThreadMode.MAIN )
	public void refreshBindCoupon(BindCouponRefresh event) {
		Logger.d("XXX","this this bind coupon count ++");
		// The coupon count goes up by one at once, so 3 becomes 4张. The reload below then
		// overwrites it. Before any successful load only the reload runs.
		if (mResponse != null) {
			tvCouponValue.setText((mResponse.getData().getIconPay().getCouponCount() + 1) + "张");
		}
		mPersonalLogic.getPersonalInfo();
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound view fields through the binder's unbind. Event handlers that touch these
		// views must not run after this point.
		ButterKnife.unbind(this);
	}

	/**
	 * Shared handler for the eleven IDs listed. Each case starts a different screen. The order
	 * rows pass an OrderTypeExtra that tells MyOrderActivity which list to show.
	 */
	@OnClick( { R.id.rl_personal_unaudit, R.id.rl_personal_audited, R.id.rl_personal_cancel, R.id.rl_personal_chuku, R.id
			.rl_personal_vip, R.id.rl_personal_discount, R.id.rl_personal_address, R.id.rl_personal_pwd, R.id
			.rl_personal_supply, R.id.tv_register, R.id.ll_hot_line } ) public void onClick(View view) {
		switch (view.getId()) {
			//待审核
			case R.id.rl_personal_unaudit:
				OrderTypeExtra unAuditExtra = new OrderTypeExtra(MyOrderActivity.UN_AUDIT);
				mActivity.simpleStartActivity(MyOrderActivity.class, unAuditExtra);
				break;
			//已审核
			case R.id.rl_personal_audited:
				OrderTypeExtra auditedExtra = new OrderTypeExtra(MyOrderActivity.AUDITED);
				mActivity.simpleStartActivity(MyOrderActivity.class, auditedExtra);
				break;
			//已出库
			case R.id.rl_personal_chuku:
				OrderTypeExtra chukuExtra = new OrderTypeExtra(MyOrderActivity.CHU_KU);
				mActivity.simpleStartActivity(MyOrderActivity.class, chukuExtra);
				break;
			//已取消
			case R.id.rl_personal_cancel:
				OrderTypeExtra cancelExtra = new OrderTypeExtra(MyOrderActivity.CANCEL);
				mActivity.simpleStartActivity(MyOrderActivity.class, cancelExtra);
				break;
			//优惠券
			case R.id.rl_personal_discount:
				// Records a coupon analytics event, then opens the coupon list with isFromShopping
				// set to the string "0".
				MobclickUtils.onEvent("coupon");
				Intent intent = new Intent(mActivity, NewCouponActivity.class);
				intent.putExtra("isFromShopping", "0");
				startActivity(intent);
				break;
			case R.id.rl_personal_address:
				Intent intentAddress = new Intent(mActivity, AddressManagerActivity.class);
				startActivity(intentAddress);
				break;
			case R.id.rl_personal_pwd:
				Intent intentPwd = new Intent(mActivity, ChangePwdActivity.class);
				startActivity(intentPwd);
				break;
			case R.id.rl_personal_supply:
				Intent intentSupply = new Intent(mActivity, SupplierApplyActivity.class);
				startActivity(intentSupply);
				break;
			case R.id.rl_personal_vip:
				Intent intentDetails = new Intent(mActivity, WebViewActivity.class);

				if ("release".equals("release")) {
					intentDetails.putExtra("intent_url", "http://m.shop.example/userHome/showvip");
				} else if ("release".equals("tTrunck")) {
					intentDetails.putExtra("intent_url", "http://192.168.60.226:9001/userHome/showvip");
				} else if ("release".equals("debug")) {
					intentDetails.putExtra("intent_url", "http://192.168.60.226:7001/userHome/showvip");
				}
				startActivity(intentDetails);
				break;
			case R.id.tv_register:
				mActivity.simpleStartActivity(RegisterActivity.class);
				break;
			case R.id.ll_hot_line:
				// The row is disabled before the dialog opens, so repeated taps cannot stack
				// dialogs. The dismiss listener and the confirm button both enable it again.
				llHotLine.setEnabled(false);
				DialogWarning.getInstance().showTelDialog(mActivity, null, "确定要拨打电话吗？", null, null, new DialogInterface
						.OnDismissListener() {
					@Override public void onDismiss(DialogInterface dialog) {
						llHotLine.setEnabled(true);
					}
				}, new View.OnClickListener() {
					@Override public void onClick(View v) {
						DialogWarning.getInstance().dismissDialog();
						llHotLine.setEnabled(true);
						// ACTION_CALL places the call directly instead of opening the dialer. On
						// Android this needs the CALL_PHONE permission.
						Intent intentTel = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
						startActivity(intentTel);
					}
				});
				break;
			default:
				break;
		}
	}

	/**
	 * Switches the menu icons, row enabling, badges and order-status drawables between their lit
	 * and greyed sets. The true branch dereferences mResponse, so it may only be called after a
	 * response has been stored.
	 */
	public void changeIcon(boolean isLogin){
		if(isLogin){
			ivPersonalAddress.setImageResource(R.mipmap.personal_address);
			ivPersonalDiscount.setImageResource(R.mipmap.personal_coupon);
			ivPersonalSupply.setImageResource(R.mipmap.personal_supplier);
			ivPersonalPwd.setImageResource(R.mipmap.personal_pwd);
			// The VIP row is lit and enabled only when getIsShowRebate is 1. Any other value shows
			// the greyed icon and disables the row.
			if(mResponse.getData().getIsShowRebate() == 1){
				ivPersonalVip.setImageResource(R.mipmap.personal_vip);
			}else{
				ivPersonalVip.setImageResource(R.mipmap.personal_unvip);
			}

            rlPersonalAddress.setEnabled(true);
            rlPersonalDiscount.setEnabled(true);
            rlPersonalPwd.setEnabled(true);
            rlPersonalVip.setEnabled((mResponse.getData().getIsShowRebate() == 1) ? true : false);

            rlPersonalUnaudit.setEnabled(true);
            rlPersonalAudited.setEnabled(true);
            rlPersonalChuku.setEnabled(true);
            rlPersonalCancel.setEnabled(true);

            // Badges come back only for counts that loadData found above zero. The false branch
            // below hides all three.
            if(mBoolUnAudit) {bvUnAudit.show();};
            if(mBoolAudit) {bvAudit.show();};
            if(mBoolChuku) {bvChuku.show();};

			// setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom resources.
			// Only the top one is set here, so each icon sits above its label.
			tvPersonalUnaudit.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.personal_daishenhe_login, 0, 0);
			tvPersonalAudited.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.personal_yishenhe_login, 0, 0);
			tvPersonalChuku.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.personal_yichuku_login, 0, 0);
			tvPersonalCancel.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.personal_yiquxiao_login, 0, 0);
		}else{
			// Neither branch changes the supplier icon or the supplier row's enabled state.
			ivPersonalAddress.setImageResource(R.mipmap.personal_unaddress);
			ivPersonalDiscount.setImageResource(R.mipmap.personal_uncoupon);
			ivPersonalPwd.setImageResource(R.mipmap.personal_unpwd);
			ivPersonalVip.setImageResource(R.mipmap.personal_unvip);

			rlPersonalAddress.setEnabled(false);
            rlPersonalDiscount.setEnabled(false);
            rlPersonalPwd.setEnabled(false);
            rlPersonalVip.setEnabled(false);

            rlPersonalUnaudit.setEnabled(false);
            rlPersonalAudited.setEnabled(false);
            rlPersonalChuku.setEnabled(false);
            rlPersonalCancel.setEnabled(false);

            bvUnAudit.hide();
            bvAudit.hide();
            bvChuku.hide();

			tvPersonalUnaudit.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.personal_daishenghe, 0, 0);
			tvPersonalAudited.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.personal_yishenhe, 0, 0);
			tvPersonalChuku.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.personal_yichuku, 0, 0);
			tvPersonalCancel.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.personal_yiquxiao, 0, 0);
		}
	}

	/**
	 * onVisible uses this value to start a page only while resumed. onInvisible uses it to end a
	 * page once the fragment has resumed at least once.
	 */
	private int isResume = 0;//0 初始状态 1 onResume 2 onPause

	@Override
	public void onResume() {
		super.onResume();
		isResume = 1;
		// isVisible comes from the base class. A page start is recorded only when the fragment is
		// both resumed and visible. onVisible covers the case where the fragment becomes visible
		// while already resumed.
		if (isVisible) {
			// The page name joins the class name and the stored WebSiteSysNo with a comma, and
			// uses -999999 when none is stored, giving FragmentPersonals,-999999.
			StatService.onPageStart(mActivity, getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999"));
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		isResume = 2;
		// The page ends only while visible, matching the start recorded in onResume.
		if (isVisible) {
			StatService.onPageEnd(mActivity, getClass().getSimpleName()+ "," + PreferencesUtils.getString("WebSiteSysNo", "-999999"));
		}
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		// Starts a page on becoming visible only while resumed. In state 0 or 2, the next onResume
		// records the start instead.
		if (isResume == 1) {
			StatService.onPageStart(mActivity, getClass().getSimpleName()+ "," + PreferencesUtils.getString("WebSiteSysNo", "-999999"));
		}
	}

	@Override
	protected void onInvisible() {
		super.onInvisible();
		// Unlike onVisible, this also fires in state 2, after onPause, and not only while resumed.
		if (isResume != 0) {
			StatService.onPageEnd(mActivity, getClass().getSimpleName()+ "," + PreferencesUtils.getString("WebSiteSysNo", "-999999"));
		}
	}
}

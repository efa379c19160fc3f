/*
 * Wraps the billing SDK's Purchase object in static state. The constructor stores context,
 * purchase and listener, MMBillingInit registers the app info and opens the "ifbuygood"
 * preferences, and buyGood places an order after blocking repeat purchases of two limited items.
 * MMBillingInit must run before buyGood, because sp is assigned only there.
 */
package com.pay.mm.mmbilling;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import mm.purchasesdk.Purchase;

public class MMBilling {

	public static MMBilling mmbilling = null;
	public static IAPListener listener;
	public static Purchase purchase;
	public static Context context;
	public static String toolName = null;
	/**
	 * IAPListener reads this field and toolName when billing finishes to decide what to credit.
	 */
	public static String currentBuyID = null;// 记录当前购买的PayCode
	public static boolean ONELEVELHOLE = false;
	public static boolean FIVELEVELHOLE = false;

	/**
	 * 记录限购商品是否已购买
	 */
	private SharedPreferences sp = null;

	public MMBilling() {

	}

	public MMBilling(Context context, Purchase purchase, IAPListener listener) {
		MMBilling.context = context;
		MMBilling.purchase = purchase;
		MMBilling.listener = listener;
		mmbilling = this;
	}

	public boolean MMBillingInit() {
		try {
			purchase.setAppInfo(PayConstants.APPID, PayConstants.APPKEY);// 初始化第三方应用信息
			purchase.init(context, listener);// 初始化计费代码
			sp = context.getSharedPreferences("ifbuygood",
					android.content.Context.MODE_PRIVATE);
		} catch (Exception e) {
			System.out.println("初始化有异常");
			// A failure in setAppInfo, init or opening the preferences is reported as false.
			return false;
		}

		return true;
	}

	/**
	 * 本方法是购买商品的方法
	 * 
	 * @param payCode
	 */
	public void buyGood(String payCode) {
		try {
			/**
			 * 判断是否是之前购买过的
			 */
			if ("30000891053301".equals(payCode)) {// 判断是否已经购买过的
				if (sp.getBoolean("one", false)) {// 如果已经购买，则提示
					Toast.makeText(context, "抱歉，该商品只能购买一件",
							Toast.LENGTH_LONG).show();
					return;
				}
			}
			if ("30000891053302".equals(payCode)) {// 判断是否已经购买过的
				if (sp.getBoolean("ten", false)) {// 如果已经购买，则提示
					Toast.makeText(context, "抱歉，该商品只能购买一件",
							Toast.LENGTH_LONG).show();
					return;
				}
			}
			String orderId = purchase.order(context, // 上下文对象
					payCode, // 计费代码
					1, // 数量
					listener); // 订单监听器
			System.out.println("购买返回的订单号：" + orderId);// order后的订单号/错误编码

			// Right after ordering, this queries the same pay code, with results going to the same
			// listener.
			purchase.query(context, // 上下文对象
					payCode, // 计费代码
					listener); // 订单监听器
		} catch (Exception e) {
			System.out.println("购买异常");
			e.printStackTrace();
		}
	}

}

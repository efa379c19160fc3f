/*
 * Stand-in for the MM billing SDK's Purchase (the billing service is not rebuilt here).
 * It answers unpaid: no order is paid unless a test calls setPaid(true).
 * Paid orders report ORDER_OK and are remembered, so query finds them.
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;

public class Purchase {

	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 102;
	public static final int APP_INFO_MISSING = 400;
	public static final int NOT_PAID = 401;

	private static Purchase instance = null;
	private static boolean paid = false;

	private String appId = null;
	private int orderCount = 0;
	private HashSet<String> paidCodes = new HashSet<String>();

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	/** Only a test calls this: whether the next orders are paid. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case ORDER_OK:
			return "订购成功";
		case APP_INFO_MISSING:
			return "未设置应用信息";
		case NOT_PAID:
			return "未付费";
		default:
			return "未知结果：" + code;
		}
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(appId == null ? APP_INFO_MISSING : INIT_OK);
	}

	/** Returns the order id, or the error code as text. */
	public String order(Context context, String payCode, int count, OnPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", payCode);
		if (!paid) {
			listener.onBillingFinish(NOT_PAID, result);
			return String.valueOf(NOT_PAID);
		}
		String orderId = payCode + "-" + (++orderCount);
		result.put("OrderId", orderId);
		paidCodes.add(payCode);
		listener.onBillingFinish(ORDER_OK, result);
		return orderId;
	}

	public void query(Context context, String payCode, OnPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", payCode);
		listener.onQueryFinish(paidCodes.contains(payCode) ? ORDER_OK : NOT_PAID, result);
	}
}

/*
 * Holds the app credentials passed to Purchase.setAppInfo, plus one pay code and one price per
 * purchasable item, all stored as strings.
 */
package com.pay.mm.mmbilling;

/**
 * 常量类
 */
public class PayConstants {

	/**
	 * MMBillingInit passes APPID and APPKEY to purchase.setAppInfo before calling purchase.init.
	 */
	public static final String APPID = "YOUR_APP_ID";
	public static final String APPKEY = "YOUR_APP_KEY";
	/**
	 * This code and DKQ_CODE5 are the two that MMBilling limits to a single purchase, tracked
	 * under the "one" and "ten" preference keys.
	 */
	public static final String DKQ_CODE1 = "30000891053301";
	/**
	 * Prices are kept as decimal text with two places, such as "1.00". Nothing here converts them
	 * to numbers.
	 */
	public static final String DKQ1_PRICE = "0.01";
	public static final String DKQ_CODE5 = "30000891053302";
	public static final String DKQ5_PRICE = "0.01";
	public static final String JPBYS_CODE = "30000891053303";
	public static final String JPBYS_PRICE = "1.00";
	public static final String JPHYS_CODE = "30000891053304";
	public static final String JPHYS_PRICE = "2.00";
	public static final String SJB_CODE = "30000891053305";
	public static final String SJB_PRICE = "3.00";
	public static final String QNYXC_CODE = "30000891053306";
	public static final String QNYXC_PRICE = "4.00";
	public static final String FHR_CODE = "30000891053307";
	public static final String FHR_PRICE = "5.00";
	public static final String SJJZ_CODE = "30000891053308";
	public static final String SJJZ_PRICE = "6.00";
	public static final String QHJZ_CODE = "30000891053309";
	public static final String QHJZ_PRICE = "6.00";
	public static final String WNRSG_CODE = "30000891053310";
	public static final String WNRSG_PRICE = "8.00";
	public static final String WSJB_CODE = "30000891053311";
	public static final String WSJB_PRICE = "10.00";
	public static final String HLJ_CODE = "30000891053312";
	public static final String HLJ_PRICE = "12.00";
	public static final String YBJB_CODE = "30000891053313";
	public static final String YBJB_PRICE = "15.00";
	public static final String RBJZ_CODE = "30000891053314";
	public static final String RBJZ_PRICE = "20.00";
	public static final String JNMD_CODE = "30000891053315";
	public static final String JNMD_PRICE = "30.00";


}

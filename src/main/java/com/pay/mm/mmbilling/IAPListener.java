/*
 * Receives purchase results from the mm.purchasesdk billing SDK and credits the player held by
 * GameMainLogic on success. It also records the two single-purchase items in the "ifbuygood"
 * preferences, which MMBilling checks before ordering.
 */
package com.pay.mm.mmbilling;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.tellevex.game.domain.Player;
import cn.tellevex.game.main.GameMainLogic;
import cn.tellevex.game.window.GameSystem;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * 计费事件监听器
 */
public class IAPListener implements OnPurchaseListener {

	/**
	 * The constructor sets this to the most recently created instance.
	 */
	public static IAPListener Listener = null;
	private Purchase purchase;
	private Context context;
	private SharedPreferences ifBuyGood;

	public IAPListener(Context context, Purchase purchase) {
		this.context = context;
		this.purchase = purchase;
		Listener = this;
		ifBuyGood = context.getSharedPreferences(
				"ifbuygood", android.content.Context.MODE_PRIVATE);
	}

	// 在本结计费之前调用
	public void onBeforeApply() {

	}

	// 在本结计费之后调用
	public void onAfterApply() {

	}

	// 在下载计费之前调用
	public void onBeforeDownload() {

	}

	// 在下载计费之后调用
	public void onAfterDownload() {

	}

	public void onBillingFinish(int arg0, HashMap arg1)
	{
		// Only these three result codes count as a completed purchase, and any other code leaves
		// the player unchanged. The method reads MMBilling.toolName and currentBuyID, so both must
		// describe the order by the time the result arrives.
		if (arg0 == 102 || arg0 == 104 || arg0 == 1001) {
			getTool(MMBilling.toolName);
			if("30000891053301".equals(MMBilling.currentBuyID)) {
				// commit writes synchronously, so the flag is stored before MMBilling can check it
				// again.
				SharedPreferences.Editor editor = ifBuyGood.edit();
				editor.putBoolean("one", true);
				editor.commit();
			}
			if("30000891053302".equals(MMBilling.currentBuyID)) {
				SharedPreferences.Editor editor = ifBuyGood.edit();
				editor.putBoolean("ten", true);
				editor.commit();
			}
		}
	}
	
	/**
	 * The three coin names add that many diamonds. Any other name adds one GameSystem.goodItem and
	 * shows a toast. It returns false in every case, and a null toolName throws
	 * NullPointerException.
	 */
	public boolean getTool(String toolName) {
		Player play = GameMainLogic.getInstance().getPlayer();
		if(toolName.equals("10金币")){
			play.setDiamond(play.getDiamond()+10);
		}else if(toolName.equals("50金币")){
			play.setDiamond(play.getDiamond()+50);
		}else if(toolName.equals("100金币")){
			play.setDiamond(play.getDiamond()+100);
		}else{
			play.addItem(GameSystem.goodItem, 1);
			Toast.makeText(context, "成功购买物品", Toast.LENGTH_LONG).show();
		}
		
		return false;
	}

	public void onInitFinish(int arg0) {
		String result = "初始化结果:" + Purchase.getReason(arg0);
		System.out.println(result);
	}
	
	
	public void onQueryFinish(int arg0, HashMap arg1) {
	}
	
	public void onUnsubscribeFinish(int arg0) {
	}
	

}

/*
 * Startup screen that starts billing on the shared Purchase instance and then builds a GameSystem,
 * which sets GameSystem.gameSys. The shop button reaches the shop through that static, and the
 * charge button starts ChargeActivity.
 */
package cn.tellevex.game.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.tortanix.game.main.R;
import cn.tellevex.game.window.GameSystem;

import com.pay.mm.mmbilling.IAPListener;
import com.pay.mm.mmbilling.MMBilling;

import mm.purchasesdk.Purchase;

/**
 * 启动界面：初始化计费和游戏系统
 */
public class MainActivity extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		Purchase purchase = Purchase.getInstance();
		IAPListener listener = new IAPListener(this, purchase);
		new MMBilling(this, purchase, listener).MMBillingInit();
		new GameSystem(this);
	}

	public void openShop(View v) {
		// Depends on onCreate having set gameSys first.
		GameSystem.gameSys.openShop();
	}

	public void openCharge(View v) {
		startActivity(new Intent(this, ChargeActivity.class));
	}
}

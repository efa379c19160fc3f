/*
 * Walks through the startup screen. It checks the billing init message printed during setup, then
 * opens the shop form from the first GameView child and tries an unmatched number and then a valid
 * one. It cancels a second form and finally opens the charge screen.
 */
package cn.tellevex.game.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.tellevex.game.window.GameSystem;
import cn.tortanix.game.main.R;
import mm.purchasesdk.Purchase;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startInitialisesBillingAndOpensShopAndCharge() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is captured only around setup and restored in finally, so later output prints
		// normally even if setup throws.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		MainActivity main;
		try {
			main = Robolectric.buildActivity(MainActivity.class).setup().get();
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString("UTF-8").contains("初始化结果:" + Purchase.getReason(Purchase.INIT_OK)));

		ViewGroup gameView = (ViewGroup) main.findViewById(R.id.GameView);
		gameView.getChildAt(0).performClick();
		FormActivity form = ShopTest.next(main, FormActivity.class);
		assertSame(GameSystem.gameSys, GameMainLogic.getInstance().getFormWindow());
		// The first row is built from good 0 and its gold price.
		assertEquals("1. 1级打孔器 20金币", ((TextView) form.get(0)).getText().toString());

		EditText number = (EditText) form.get(4);
		number.setText("9");
		// View id 1 confirms; an unmatched number is answered with prompt 3 in an alert dialog.
		form.findViewById(1).performClick();
		assertEquals(GameMainLogic.getString(3),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		number.setText("3");
		form.findViewById(1).performClick();
		// A null callback result finishes the form, and the buy screen is started from the form
		// rather than from main.
		assertTrue(form.isFinishing());
		BuyToolActivity buy = ShopTest.next(form, BuyToolActivity.class);
		assertEquals("道具名称：金创药", ((TextView) buy.findViewById(R.id.text_tool_name)).getText().toString());

		gameView.getChildAt(0).performClick();
		form = ShopTest.next(main, FormActivity.class);
		// View id 0 cancels, which clears the registered form window and finishes the form.
		form.findViewById(0).performClick();
		assertNull(GameMainLogic.getInstance().getFormWindow());
		assertTrue(form.isFinishing());

		gameView.getChildAt(1).performClick();
		ShopTest.next(main, ChargeActivity.class);
	}
}

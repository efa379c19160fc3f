/*
 * Tests buying and charging against the shared player. Each test starts MainActivity afresh with
 * orders unpaid, then presses buttons on BuyToolActivity or ChargeActivity and checks toasts, gold
 * and item counts. The player lives in the GameMainLogic singleton and keeps its items across
 * tests. So item checks compare against the count held beforehand rather than against zero.
 */
package cn.tellevex.game.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.tellevex.game.domain.Player;
import cn.tellevex.game.window.GameSystem;
import cn.tortanix.game.main.R;
import mm.purchasesdk.Purchase;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	private MainActivity main;
	private Player player;

	@Before
	public void start() {
		// Resets the static paid flag so one test's setPaid(true) cannot make the next test's
		// orders succeed.
		Purchase.setPaid(false);
		// Setup builds a new GameSystem, so gameSys now uses this activity as its context.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		player = GameMainLogic.getInstance().getPlayer();
	}

	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails when the last started activity is of another type, then builds the activity from
		// that same intent so that its extras arrive.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private BuyToolActivity openBuy(String name, int price) {
		GameSystem.gameSys.openBuyTool(main, name, price);
		return next(main, BuyToolActivity.class);
	}

	private void buy(BuyToolActivity buy, String number) {
		((EditText) buy.findViewById(R.id.edit_toolnum)).setText(number);
		buy.findViewById(R.id.btn_sure).performClick();
	}

	@Test
	public void goldGoodIsBoughtWithGold() {
		player.setDiamond(100);
		int held = player.getItemCount("金创药");
		BuyToolActivity buy = openBuy("金创药", 5);
		assertEquals("道具名称：金创药", ((TextView) buy.findViewById(R.id.text_tool_name)).getText().toString());
		buy(buy, "3");
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
		// 100 gold minus 5 gold times 3 leaves 85.
		assertEquals(85, player.getDiamond());
		assertEquals(held + 3, player.getItemCount("金创药"));
	}

	@Test
	public void goldGoodIsRefusedWithTooFewGoldOrNoQuantity() {
		player.setDiamond(10);
		int held = player.getItemCount("金创药");
		BuyToolActivity buy = openBuy("金创药", 5);
		buy(buy, "3");
		assertEquals(GameMainLogic.getString(1), ShadowToast.getTextOfLatestToast());
		// An empty quantity is answered with prompt 0.
		buy(buy, "");
		assertEquals(GameMainLogic.getString(0), ShadowToast.getTextOfLatestToast());
		// Neither refusal spends gold or adds items.
		assertEquals(10, player.getDiamond());
		assertEquals(held, player.getItemCount("金创药"));
	}

	@Test
	public void paidGoodIsGrantedOnlyWhenPaidAndOnlyOnce() {
		int held = player.getItemCount("1级打孔器");
		BuyToolActivity buy = openBuy("1级打孔器", 20);
		// This good shows a money price instead of gold, and it hides the quantity field.
		assertEquals("价格（人民币）：0.01元", ((TextView) buy.findViewById(R.id.text_tool_price)).getText().toString());
		assertEquals(View.GONE, buy.findViewById(R.id.edit_toolnum).getVisibility());
		buy.findViewById(R.id.btn_sure).performClick();
		// While orders are unpaid, confirming closes the screen without granting the item.
		assertTrue(buy.isFinishing());
		assertEquals(held, player.getItemCount("1级打孔器"));

		Purchase.setPaid(true);
		openBuy("1级打孔器", 20).findViewById(R.id.btn_sure).performClick();
		assertEquals(held + 1, player.getItemCount("1级打孔器"));
		openBuy("1级打孔器", 20).findViewById(R.id.btn_sure).performClick();
		// Purchase remembers paid codes, so a second order of this one-off good is refused and the
		// count stays at one more.
		assertEquals("抱歉，该商品只能购买一件", ShadowToast.getTextOfLatestToast());
		assertEquals(held + 1, player.getItemCount("1级打孔器"));
	}

	@Test
	public void chargeAddsGoldOnlyWhenPaid() {
		player.setDiamond(0);
		ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class).setup().get();
		charge.findViewById(R.id.imgbt_50).performClick();
		assertEquals("您选的金币是：50金币(人民币10元)",
				((TextView) charge.findViewById(R.id.charge_text_select)).getText().toString());
		charge.findViewById(R.id.charge_bt_charge).performClick();
		// An unpaid charge adds no gold.
		assertEquals(0, player.getDiamond());

		Purchase.setPaid(true);
		charge = Robolectric.buildActivity(ChargeActivity.class).setup().get();
		charge.findViewById(R.id.imgbt_50).performClick();
		charge.findViewById(R.id.charge_bt_charge).performClick();
		// With payment on, the 50-gold pack raises gold from 0 to 50.
		assertEquals(50, player.getDiamond());
	}
}

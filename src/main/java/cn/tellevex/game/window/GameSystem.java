/*
 * Runs the shop. openShop registers this object as the form window and opens a form with one row
 * per good plus a number field. The one-argument formCallback maps the entered number to a good
 * and opens the purchase screen, remembering that good's name and price. The quantity callback
 * then charges gold and adds items to the shared player. Both callbacks return null on success and
 * otherwise a prompt.
 */
package cn.tellevex.game.window;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import cn.tellevex.game.domain.Player;
import cn.tellevex.game.main.BuyToolActivity;
import cn.tellevex.game.main.FormActivity;
import cn.tellevex.game.main.GameMainLogic;
import cn.touchmagic.window.IWindow;

/**
 * 游戏系统窗口：商店表单和道具购买
 */
public class GameSystem implements IWindow {

	/**
	 * The constructor sets this, so static callers reach the GameSystem built most recently.
	 */
	public static GameSystem gameSys = null;
	/** 当前购买的物品名称 */
	public static String goodItem = null;

	/** 商店的商品和金币价格 */
	private static final String[] goodNames = {"1级打孔器", "火龙筋", "金创药", "回城符"};
	private static final int[] goodPrices = {20, 30, 5, 10};

	private Context context;
	/** 当前购买物品的金币价格 */
	private int goodPrice;

	public GameSystem(Context context) {
		this.context = context;
		gameSys = this;
	}

	/** 打开商店表单：每件商品一行，再加一个输入编号的数字框 */
	public void openShop() {
		GameMainLogic.getInstance().setFormWindow(this);
		Intent intent = new Intent(context, FormActivity.class);
		// Row count is one text row per good plus the input row, so 4 goods give 5. Rows marked 0
		// come back as text views and the row marked 2 as the edit field that formCallback reads.
		intent.putExtra("counts", goodNames.length + 1);
		for (int i = 0; i < goodNames.length; i++) {
			intent.putExtra("view" + i, 0);
			intent.putExtra("text" + i, (i + 1) + ". " + goodNames[i] + " " + goodPrices[i] + "金币");
		}
		intent.putExtra("view" + goodNames.length, 2);
		intent.putExtra("text" + goodNames.length, "");
		context.startActivity(intent);
	}

	/** 打开购买界面 */
	public void openBuyTool(Context from, String name, int price) {
		goodItem = name;
		// Kept for the quantity callback, which prices the purchase from this field.
		goodPrice = price;
		Player player = GameMainLogic.getInstance().getPlayer();
		String[] str = {"购买道具", name, "道具名称：" + name, "价格：" + price + "金币",
				"您的金币：" + player.getDiamond(), "背包数量：" + player.getItemCount(name)};
		Intent intent = new Intent(from, BuyToolActivity.class);
		intent.putExtra("number", str.length);
		for (int i = 0; i < str.length; i++) {
			intent.putExtra("str" + i, str[i]);
		}
		from.startActivity(intent);
	}

	public String formCallback(FormActivity form) {
		// Reads the last row, the number field at index goodNames.length.
		String number = ((EditText) form.get(goodNames.length)).getText().toString().trim();
		for (int i = 0; i < goodNames.length; i++) {
			// Only the exact text 1 to 4 matches. "3" opens 金创药 at 5 gold, while "9" or "03" falls
			// through to prompt 3.
			if (number.equals(String.valueOf(i + 1))) {
				openBuyTool(form, goodNames[i], goodPrices[i]);
				return null;
			}
		}
		return GameMainLogic.getString(3);
	}

	/** 用金币购买num件当前物品，成功返回null，否则返回提示 */
	public String formCallback(Activity activity, int num) {
		if (num <= 0) {
			return GameMainLogic.getString(0);
		}
		Player player = GameMainLogic.getInstance().getPlayer();
		// At 5 gold each, 3 items cost 15.
		int cost = goodPrice * num;
		// When gold runs short, gold and items are left unchanged; 10 gold cannot cover 15.
		if (player.getDiamond() < cost) {
			return GameMainLogic.getString(1);
		}
		player.setDiamond(player.getDiamond() - cost);
		player.addItem(goodItem, num);
		return null;
	}
}

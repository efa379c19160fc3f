/*
 * Lazily creates one shared holder for the player and for the window whose form is open, and hands
 * out the fixed prompt texts by index. GameSystem registers itself here as the form window before
 * it opens the shop form.
 */
package cn.tellevex.game.main;

import cn.tellevex.game.domain.Player;
import cn.touchmagic.window.IWindow;

/**
 * 游戏主逻辑：玩家和当前打开表单的窗口
 */
public class GameMainLogic {

	private static GameMainLogic instance = null;
	/** 界面文字：2确定，4取消，5错误提示的标题，其余为GameSystem的提示 */
	private static final String[] strings = {
		"请输入正确的购买数量",
		"金币不足",
		"确定",
		"请输入正确的商品编号",
		"取消",
		"提示"
	};

	private Player player = new Player();
	private IWindow formWindow = null;

	public static GameMainLogic getInstance() {
		if (instance == null) {
			instance = new GameMainLogic();
		}
		return instance;
	}

	public static String getString(int index) {
		// Only indexes 0 to 5 exist; any other index throws.
		return strings[index];
	}

	public Player getPlayer() {
		return player;
	}

	public IWindow getFormWindow() {
		return formWindow;
	}

	public void setFormWindow(IWindow formWindow) {
		this.formWindow = formWindow;
	}
}

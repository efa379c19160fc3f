package cn.touchmagic.window;

import cn.tellevex.game.main.FormActivity;

/**
 * 打开表单的窗口
 */
public interface IWindow {
	/**
	 * 表单确定时调用，返回null表示接受，否则返回提示信息
	 */
	String formCallback(FormActivity form);
}

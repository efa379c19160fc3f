/*
 * Keeps one player's gold count and a per-name item tally, where a name never added reads as zero.
 */
package cn.tellevex.game.domain;

import java.util.HashMap;

/**
 * 玩家：金币和背包里每种物品的数量
 */
public class Player {

	private int diamond = 0;
	private HashMap<String, Integer> items = new HashMap<String, Integer>();

	public int getDiamond() {
		return diamond;
	}

	public void setDiamond(int diamond) {
		this.diamond = diamond;
	}

	public void addItem(String name, int num) {
		// Adds onto the current count, so adding 2 and then 3 of one name stores 5.
		items.put(name, getItemCount(name) + num);
	}

	public int getItemCount(String name) {
		Integer count = items.get(name);
		return count == null ? 0 : count;
	}
}

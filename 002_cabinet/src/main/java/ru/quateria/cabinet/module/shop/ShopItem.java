/*
 * Client-side model of one shop offer: an item stack, a category key, a base cost and a percent
 * discount that lasts until a time stamp. isSkidkaActual decides whether that discount is still
 * running. getCurrentPriceClient then applies the discount of the player's current group, read
 * from GroupClientHandler, on top of it. copy makes a duplicate of the offer with its stack passed
 * through func_77946_l.
 */
package ru.quateria.cabinet.module.shop;

import net.minecraft.item.ItemStack;

import ru.quateria.cabinet.module.group.Group;
import ru.quateria.cabinet.module.group.client.GroupClientHandler;

public class ShopItem {

	private int id;
	private String categories;
	private ItemStack stack;
	/**
	 * Percent taken off moneyCost while isSkidkaActual is true.
	 */
	private int skidka;
	/**
	 * Epoch milliseconds at which the item discount ends.
	 */
	private long timeSkidka;
	private int moneyCost;

	/**
	 * The item discount comes first and the group discount is taken off the already reduced price.
	 * Integer division comes last: moneyCost 250, skidka 10 gives 250 - 25 = 225, then group 5
	 * gives 225 - 1125/100 = 214.
	 */
	public int getCurrentPriceClient() {
		if (isSkidkaActual()) {
			int count = moneyCost - (moneyCost * skidka / 100);
			String group = GroupClientHandler.getInstance().currentGroup;
			// Uses the first Group whose system name equals currentGroup; if none matches, no
			// group discount is applied.
			Group groupInfo = GroupClientHandler.getInstance().groups.stream().filter(gr -> gr.getSystemName().equals(group)).findFirst().orElse(null);
			if (groupInfo != null)
				return count - count * groupInfo.getDiscountGroup() / 100;
			else
				return count;
		} else {
			// Without an active item discount, the group discount applies to the full moneyCost:
			// 250 with group 5 gives 250 - 1250/100 = 238.
			int count = moneyCost;
			String group = GroupClientHandler.getInstance().currentGroup;
			Group groupInfo = GroupClientHandler.getInstance().groups.stream().filter(gr -> gr.getSystemName().equals(group)).findFirst().orElse(null);
			if (groupInfo != null)
				return count - count * groupInfo.getDiscountGroup() / 100;
			else
				return count;
		}
	}

	public boolean isSkidkaActual() {
		// The comparison is strict, so the discount ends at exactly timeSkidka, and a value of 0
		// is never active.
		if (System.currentTimeMillis() < timeSkidka) {
			return true;
		}
		return false;
	}

	public ShopItem copy() {
		// Needs a non-null stack; the other fields are primitives or a String.
		return new ShopItem(id, categories, stack.func_77946_l(), skidka, timeSkidka, moneyCost);
	}

	public int getId() {
		return id;
	}

	public String getCategories() {
		return categories;
	}

	public ItemStack getStack() {
		return stack;
	}

	public int getSkidka() {
		return skidka;
	}

	public long getTimeSkidka() {
		return timeSkidka;
	}

	public int getMoneyCost() {
		return moneyCost;
	}

	public ShopItem(int id, String categories, ItemStack stack, int skidka, long timeSkidka, int moneyCost) {
		this.id = id;
		this.categories = categories;
		this.stack = stack;
		this.skidka = skidka;
		this.timeSkidka = timeSkidka;
		this.moneyCost = moneyCost;
	}

	public ShopItem() {
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setCategories(String categories) {
		this.categories = categories;
	}

	public void setStack(ItemStack stack) {
		this.stack = stack;
	}

	public void setSkidka(int skidka) {
		this.skidka = skidka;
	}

	public void setTimeSkidka(long timeSkidka) {
		this.timeSkidka = timeSkidka;
	}

	public void setMoneyCost(int moneyCost) {
		this.moneyCost = moneyCost;
	}
}

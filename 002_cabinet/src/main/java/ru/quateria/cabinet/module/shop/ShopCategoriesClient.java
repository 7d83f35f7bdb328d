/*
 * Keeps a shop category's name, taken from a ShopCategories, and orders two holders by that name
 * with case-sensitive String.compareTo.
 */
package ru.quateria.cabinet.module.shop;

import java.util.Comparator;

public class ShopCategoriesClient implements Comparator<ShopCategoriesClient> {

	private String name;

	public ShopCategoriesClient(ShopCategories shopCategories) {
		name = shopCategories.getName();
	}

	@Override
	public int compare(ShopCategoriesClient o1, ShopCategoriesClient o2) {
		return o1.name.compareTo(o2.name);
	}

	public String getName() {
		return name;
	}

	public ShopCategoriesClient() {
	}
}

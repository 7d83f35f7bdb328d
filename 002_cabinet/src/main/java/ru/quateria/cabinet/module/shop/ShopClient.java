/*
 * A shared static map of shop items per category; its keys match by instance, because
 * ShopCategoriesClient does not override equals.
 */
package ru.quateria.cabinet.module.shop;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopClient {

	public static HashMap<ShopCategoriesClient, ArrayList<ShopItem>> shopList = new HashMap<>();

}

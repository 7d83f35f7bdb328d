/*
 * Static map from category key to its items; keys match only the same instance, since the key
 * class defines no equals or hashCode.
 */
package ru.quateria.cabinet.shop;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopClient {

    public static HashMap<ShopCategoriesClient, ArrayList<ShopItem>> shopList = new HashMap<ShopCategoriesClient, ArrayList<ShopItem>>();

}

/*
 * Client-side category key holding only a name copied from a categories object; the comparator
 * orders two keys by that name.
 */
package ru.quateria.cabinet.shop;

import java.util.Comparator;

public class ShopCategoriesClient implements Comparator<ShopCategoriesClient> {
    private String name;

    public String getName() {
        return name;
    }

    public ShopCategoriesClient() {
    }

    public ShopCategoriesClient(ShopCategories categories) {
        name = categories.getName();
    }

    @Override
    public int compare(ShopCategoriesClient o1, ShopCategoriesClient o2) {
        // This throws NullPointerException when o1's name is null, as after the no-arg
        // constructor.
        return o1.name.compareTo(o2.name);
    }

}

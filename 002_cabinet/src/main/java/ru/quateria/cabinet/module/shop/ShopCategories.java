/*
 * Immutable holder of one category name, set once at construction.
 */
package ru.quateria.cabinet.module.shop;

public class ShopCategories {

    private final String name;

    public String getName() {
        return name;
    }

    public ShopCategories(String name) {
        this.name = name;
    }

}

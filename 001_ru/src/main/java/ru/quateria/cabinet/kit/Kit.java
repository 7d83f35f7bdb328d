/*
 * Holds one kit's id, name, index-keyed item map, base price, percentage discount and category,
 * with plain getters and setters, and works out the price the client pays. The price method
 * applies the kit's own discount first and then the discount of the group whose system name
 * matches the client's current group, reading both from the GroupClientHandler singleton. The
 * divisor of 100 comes from a static array that is filled when the class loads.
 */
package ru.quateria.cabinet.kit;

import java.util.HashMap;

import net.minecraft.item.ItemStack;

import ru.quateria.cabinet.group.Group;
import ru.quateria.cabinet.group.client.GroupClientHandler;

public class Kit {
    private int id;
    private String name;
    /**
     * The constructor and setItems store the given map reference as is, and getItems returns that
     * same reference.
     */
    private HashMap<Integer, ItemStack> items;
    private int price;
    private int discount;
    private String category;
    private static int[] constants;

    public Kit() {

    }

    public Kit(int id, String name, HashMap<Integer, ItemStack> items, int price, int discount, String category) {
        this.id = id;
        this.name = name;
        this.items = items;
        this.price = price;
        this.discount = discount;
        this.category = category;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public HashMap<Integer, ItemStack> getItems() {
        return items;
    }

    public int getPrice() {
        return price;
    }

    public int getDiscount() {
        return discount;
    }

    public String getCategory() {
        return category;
    }

    public int getCurrentPriceClient() {
        // Integer division truncates: price 99 with discount 15 gives 99 - 1485 / 100 = 99 - 14 =
        // 85; price * discount can overflow int for very large values.
        int price_now = price - price * discount / constants[0]; // 100 - 100 * 10 / 100 = 100 - 10 = 90
        String currentGroup = GroupClientHandler.getInstance().currentGroup;
        // Takes the first group whose system name equals the current group; when none matches,
        // group is null and only the kit discount applies.
        Group group = GroupClientHandler.getInstance().groups.stream().filter(group1 -> group1.getSystemName().equals(currentGroup)).findFirst().orElse(null);
        if (isNotNull(group)) {
            // The group discount is taken from the already reduced price, so 10% and then 20% on
            // 100 gives 90 and then 72, not 70.
            price_now = price_now - price_now * group.getDiscountGroup() / constants[0];
        }

        return price_now;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setItems(HashMap<Integer, ItemStack> items) {
        this.items = items;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = 100;
    }

    static {
        initConstants();
    }
}

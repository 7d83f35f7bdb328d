/*
 * Holds one purchasable kit: id, display name, items keyed by slot index, base price, percent
 * discount and category. getCurrentPriceClient combines the kit's own discount with the discount
 * of the client's current group, read from GroupClientHandler.
 */
package ru.quateria.cabinet.module.kit;

import java.util.HashMap;

import net.minecraft.item.ItemStack;

import ru.quateria.cabinet.module.group.Group;
import ru.quateria.cabinet.module.group.client.GroupClientHandler;

public class Kit {

    private int id;
    private String name;
    /**
     * Keys are slot indexes; GuiKitScreen reads keys 0 to 26, one per grid slot.
     */
    private HashMap<Integer, ItemStack> items;
    private int price;
    private int discount;
    private String category;

    public int getCurrentPriceClient(){
        // Multiplies before dividing: price 250 and discount 10 give 250 - 2500/100 = 225.
        int count = this.price - (this.price*this.discount/100);
        String group = GroupClientHandler.getInstance().currentGroup;
        // Takes the first group whose system name equals currentGroup exactly (case-sensitive).
        // When none matches, only the kit discount applies.
        Group groupInfo = GroupClientHandler.getInstance().groups.stream().filter(gr -> gr.getSystemName().equals(group)).findFirst().orElse(null);
        // The group discount compounds on the already reduced price, with integer division
        // truncating at each step. For example, 225 with a group discount of 20 gives 225 -
        // 4500/100 = 180.
        if(groupInfo != null)
            count = count - (count*groupInfo.getDiscountGroup()/100);
        return count;
    }

    public Kit(int id, String name, HashMap<Integer, ItemStack> items, int price, int discount, String category) {
        this.id = id;
        this.name = name;
        this.items = items;
        this.price = price;
        this.discount = discount;
        this.category = category;
    }

    public Kit() {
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
}

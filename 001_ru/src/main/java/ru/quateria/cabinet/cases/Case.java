/*
 * Holds one purchasable case: its id, name, list of CaseItem prizes, base price, percentage
 * discount and texture key, with plain getters and setters, and is marked with DatabaseValue.
 * getCurrentPriceClient works out the price the client sees. It first applies the case's own
 * discount, then the discount of the group whose system name matches GroupClientHandler's current
 * group.
 */
package ru.quateria.cabinet.cases;

import java.util.ArrayList;

import ru.quateria.Utils.databases.DatabaseValue;
import ru.quateria.cabinet.group.Group;
import ru.quateria.cabinet.group.client.GroupClientHandler;

@DatabaseValue
public class Case {
    private int id;
    private String name;
    private int price;
    private int discount;
    private String texture;
    private ArrayList<CaseItem> items;

    public Case(String name, ArrayList<CaseItem> items,int price, int discount, String texture) {
        // -1 marks a case whose id has not been assigned yet; setId supplies the real one.
        this.id = -1;
        this.name = name;
        this.items = items;
        this.price = price;
        this.discount = discount;
        this.texture = texture;
    }

    /**
     * Leaves every field at its default: id 0, and null name, texture and items.
     */
    public Case() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setItems(ArrayList<CaseItem> items) {
        this.items = items;
    }

    public ArrayList<CaseItem> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getDiscount() {
        return discount;
    }

    public String getTexture() {
        return texture;
    }

    public int getCurrentPriceClient() {
        // Integer arithmetic truncates: price 150 with discount 15 gives 150 - 2250 / 100 = 150 -
        // 22 = 128.
        int price = this.price - this.price * discount / 100;
        String currentGroup = GroupClientHandler.getInstance().currentGroup;
        // Yields null when no loaded group has the current system name, and then no group discount
        // applies.
        Group group = GroupClientHandler.getInstance().groups.stream().filter(group1 -> group1.getSystemName().equals(currentGroup)).findFirst().orElse(null);
        if(group != null) {
            // Applied to the already discounted price, so discounts compound: 128 with a group
            // discount of 10 gives 128 - 12 = 116.
            price -= price * group.getDiscountGroup() / 100;
        }
        return price;
    }

    public void setTexture(String texture) {
        this.texture = texture;
    }
}

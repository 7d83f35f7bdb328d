/*
 * Describes a case: its name, price, percentage discount, texture key and list of CaseItem
 * entries, plus an id that stays -1 until setId assigns one. getCurrentPriceClient applies the
 * case discount first and then the discount of the group whose system name equals
 * GroupClientHandler's currentGroup. The empty constructor leaves every field at its default for
 * database loading.
 */
package ru.quateria.cabinet.module.cases;

import java.util.ArrayList;

import ru.quateria.Utils.databases.DatabaseValue;
import ru.quateria.cabinet.module.group.Group;
import ru.quateria.cabinet.module.group.client.GroupClientHandler;

@DatabaseValue
public class Case {
    private int id;

    private String name;
    private int price;
    private int discount;

    private String texture;

    private ArrayList<CaseItem> items;

    public Case(String name, ArrayList<CaseItem> items, int price, int discount, String texture) {
        // -1 marks a case that has not yet been given an id.
        this.id = -1;
        this.name = name;
        this.items = items;
        this.price = price;
        this.discount = discount;
        this.texture = texture;
    }

    public int getCurrentPriceClient(){
        // Integer division comes last, so 250 at 10% gives 250 - 2500 / 100 = 225.
        int count = price - price * discount / 100;
        String group = GroupClientHandler.getInstance().currentGroup;
        // Takes the first group whose system name matches; if currentGroup is null or matches no
        // group, groupInfo is null and only the case discount applies.
        Group groupInfo = GroupClientHandler.getInstance().groups.stream().filter(gr -> gr.getSystemName().equals(group)).findFirst().orElse(null);
        if (groupInfo != null){
            // The group discount applies to the already discounted price, so 225 with a 20% group
            // discount becomes 225 - 4500 / 100 = 180.
            count -= count * groupInfo.getDiscountGroup() / 100;
        }
        return count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setTexture(String texture) {
        this.texture = texture;
    }

    public void setItems(ArrayList<CaseItem> items) {
        this.items = items;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getDiscount() {
        return discount;
    }

    public String getTexture() {
        return texture;
    }

    public ArrayList<CaseItem> getItems() {
        return items;
    }


    //database
    public Case() {
    }
}

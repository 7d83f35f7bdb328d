/*
 * Holds one shop entry and works out the price the client sees. The item discount applies only
 * before its expiry time, and the current group's discount is then taken off that result, so the
 * two discounts compound.
 */
package ru.quateria.cabinet.shop;

import net.minecraft.item.ItemStack;

import ru.quateria.cabinet.group.Group;
import ru.quateria.cabinet.group.client.GroupClientHandler;

public class ShopItem {
   /**
    * The static initializer fills this once, so it is ready before any instance reads it.
    */
   private static int[] constants;
   private ItemStack stack;
   private int id;
   private String categories;
   /**
    * This is in epoch milliseconds and is checked against System.currentTimeMillis().
    */
   private long timeSkidka;
   private int moneyCost;
   private int skidka;

   public void setCategories(String categories) {
      this.categories = categories;
   }

   public int getId() {
      return this.id;
   }


   public void setId(int id) {
      this.id = id;
   }

   /**
    * A null stack makes this throw NullPointerException.
    */
   public ShopItem copy() {
      return new ShopItem(this.id, this.categories, this.stack.func_77946_l(), this.skidka, this.timeSkidka, this.moneyCost);
   }

   // [0] = 100 (percent divisor), [1] = 1 (true), [2] = 0 (false)
   private static void initConstants() {
      constants = new int[3];
      constants[0] = (43 + 13 - -135 + 34 ^ 55 + 53 - -1 + 24) & -1;
      constants[1] = " ".length();
      constants[2] = (0x72 ^ 0x3F) & ~(0xFC ^ 0xB1);
   }

   public long getTimeSkidka() {
      return this.timeSkidka;
   }

   public int getCurrentPriceClient() {
      if (this.isSkidkaActual()) {
         // The product is computed as a long so that cost times percentage cannot overflow int
         // before the division; the int cast truncates, so the amount taken off rounds down.
         int price = this.moneyCost - (int) ((long) this.moneyCost * this.skidka / constants[0]);
         String currentGroupName = GroupClientHandler.getInstance().currentGroup;
         // This picks the group whose system name equals the client's current group name; with no
         // match, or a null current name, no group discount applies.
         Group group = GroupClientHandler.getInstance().groups.stream().filter(group2 -> group2.getSystemName().equals(currentGroupName)).findFirst().orElse(null);
         if (group != null) {
            return price - (int) ((long) price * group.getDiscountGroup() / constants[0]);
         }
         return price;
      }
      // With an expired or unset discount, the same group reduction is applied to the undiscounted
      // cost.
      int price = this.moneyCost;
      String currentGroupName = GroupClientHandler.getInstance().currentGroup;
      Group group = GroupClientHandler.getInstance().groups.stream().filter(group2 -> group2.getSystemName().equals(currentGroupName)).findFirst().orElse(null);
      if (group != null) {
         return price - (int) ((long) price * group.getDiscountGroup() / constants[0]);
      }
      return price;
   }

   public String getCategories() {
      return this.categories;
   }

   public ShopItem(int id, String categories, ItemStack stack, int skidka, long timeSkidka, int cost) {
      this.id = id;
      this.categories = categories;
      this.stack = stack;
      this.skidka = skidka;
      this.timeSkidka = timeSkidka;
      this.moneyCost = cost;
   }

   public void setTimeSkidka(long timeSkidka) {
      this.timeSkidka = timeSkidka;
   }


   public int getSkidka() {
      return this.skidka;
   }

   public void setMoneyCost(int moneyCost) {
      this.moneyCost = moneyCost;
   }

   public void setSkidka(int skidka) {
      this.skidka = skidka;
   }

   public void setStack(ItemStack stack) {
      this.stack = stack;
   }

   public ItemStack getStack() {
      return this.stack;
   }
   public boolean isSkidkaActual() {
      // This is true only while now is strictly before timeSkidka; the default of 0 always counts
      // as expired.
      return compareLongs(System.currentTimeMillis(), this.timeSkidka) < 0 ? (constants[1] != 0) : (constants[2] != 0);
   }

   /**
    * A three-way comparison without subtraction, so distant values cannot overflow.
    */
   private static int compareLongs(final long lhs, final long rhs) {
      return lhs < rhs ? -1 : lhs == rhs ? 0 : 1;
   }

   public int getMoneyCost() {
      return this.moneyCost;
   }


   public ShopItem() {
   }

   static {
      initConstants();
   }

}

/*
 * Sends packets through the network's serializers and checks that the copy on the other side keeps
 * every field. One packet takes a kit's item stack with damage and NBT to the client, and two take
 * a shop item and a warp member set to the server. Game.start runs once for the class because the
 * tests only need the booted client and the network. Results are read from the client's kit list
 * or from Game.received.
 */
package ru.quateria.cabinet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import hohserg.elegant.networking.impl.Network;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.quateria.cabinet.module.kit.Kit;
import ru.quateria.cabinet.module.kit.KitClientManager;
import ru.quateria.cabinet.module.kit.packet.PacketKitDataServer;
import ru.quateria.cabinet.module.shop.ShopItem;
import ru.quateria.cabinet.module.shop.packet.PacketAddShopItem;
import ru.quateria.cabinet.module.warp.packet.SPacketUpdateMember;

/**
 * Packets written to bytes by the mod's serializers and read back by them on the other side.
 */
class PacketBytesTest {
    @BeforeAll
    static void connect() {
        Game.start();
    }

    @Test
    void kitStackKeepsItsNbtOnTheWayToTheClient() {
        Item sword = Item.register(276, new Item("diamond_sword"));
        ItemStack stack = new ItemStack(sword, 1, 12);
        NBTTagCompound display = new NBTTagCompound();
        display.func_74778_a("Name", "Starter sword");
        stack.field_77990_d = new NBTTagCompound();
        stack.field_77990_d.func_74782_a("display", display);
        HashMap<Integer, ItemStack> items = new HashMap<>();
        items.put(3, stack);

        // Sent without the tick that Game.server adds, so the kit list must already hold the
        // decoded kit when the call returns.
        Network.sendToClient(new PacketKitDataServer(new ArrayList<>(Arrays.asList(new Kit(7, "Start", items, 250, 10, "pvp")))));

        Kit kit = KitClientManager.kitList.get(0);
        assertEquals(Arrays.asList(7, "Start", 250, 10, "pvp"),
                Arrays.asList(kit.getId(), kit.getName(), kit.getPrice(), kit.getDiscount(), kit.getCategory()));
        ItemStack arrived = kit.getItems().get(3);
        // A different stack object with the same item, count 1, damage 12 and display name shows
        // the stack went through bytes with its NBT.
        assertNotSame(stack, arrived);
        assertSame(sword, arrived.func_77973_b());
        assertEquals(1, arrived.field_77994_a);
        assertEquals(12, arrived.func_77960_j());
        assertEquals("Starter sword", arrived.func_82833_r());
    }

    @Test
    void shopItemArrivesWholeAtTheServer() {
        Item stone = Item.register(1, new Item("stone"));
        // The timestamp 1_700_000_000_000 is too large for an int, so it checks that the value is
        // carried as a long.
        new PacketAddShopItem(new ShopItem(12, "blocks", new ItemStack(stone, 64, 0), 15, 1_700_000_000_000L, 300)).sendToServer();

        ShopItem arrived = ((PacketAddShopItem) Game.received()).getShopItem();
        assertEquals(Arrays.asList(12, "blocks", 15, 1_700_000_000_000L, 300),
                Arrays.asList(arrived.getId(), arrived.getCategories(), arrived.getSkidka(), arrived.getTimeSkidka(), arrived.getMoneyCost()));
        assertSame(stone, arrived.getStack().func_77973_b());
        assertEquals(64, arrived.getStack().field_77994_a);
    }

    @Test
    void warpMembersArriveAtTheServer() {
        // The Cyrillic name checks that non-ASCII strings survive the encoding.
        SPacketUpdateMember sent = new SPacketUpdateMember(4, new HashSet<>(Arrays.asList("Alex", "Notch", "Стив")));
        sent.sendToServer();

        // assertNotSame proves the server got a decoded copy, and assertEquals proves the copy
        // matches by value.
        assertNotSame(sent, Game.received());
        assertEquals(sent, Game.received());
    }
}

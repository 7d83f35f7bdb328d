/*
 * Registers an ExtendedPlayer on the player from Game.start() and checks that ExtendedPlayer.get
 * returns that same instance. It then takes the tick counter through a save into an NBT compound,
 * a reset and a load.
 */
package ru.quateria.cabinet.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.jupiter.api.Test;

import ru.quateria.cabinet.Game;

/**
 * The player's tick counter, registered on the player as Forge's entity construction does, kept in its NBT.
 */
class ExtendedPlayerTest {
    @Test
    void ticksCountedResetAndKeptInThePlayersNbt() {
        EntityPlayer player = Game.start().field_71439_g;
        player.registerExtendedProperties(ExtendedPlayer.EXT_PROP_NAME, new ExtendedPlayer(player));
        ExtendedPlayer props = ExtendedPlayer.get(player);
        assertSame(player.getExtendedProperties(ExtendedPlayer.EXT_PROP_NAME), props);

        props.incrementTicks();
        props.incrementTicks();
        props.incrementTicks();
        NBTTagCompound playerNbt = new NBTTagCompound();
        props.saveNBTData(playerNbt);
        // The reset comes after the save, so the 3 seen after the load can only have come from
        // playerNbt.
        props.resetTicks();
        assertEquals(0, props.getTicksPlayed());

        props.loadNBTData(playerNbt);
        assertEquals(3, props.getTicksPlayed());
        // The count sits as ticksPlayed inside a sub-compound keyed by EXT_PROP_NAME, not at the
        // top of the player's compound.
        assertEquals(3, playerNbt.func_74775_l(ExtendedPlayer.EXT_PROP_NAME).func_74763_f("ticksPlayed"));
    }
}

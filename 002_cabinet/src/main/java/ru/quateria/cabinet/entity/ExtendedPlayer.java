package ru.quateria.cabinet.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

/**
 * Per-player tick counter kept under EXT_PROP_NAME and saved to and loaded from the player's NBT.
 * The player reference is fixed at construction.
 */
public class ExtendedPlayer implements IExtendedEntityProperties {

    /**
     * The name of the slot within the extendedProperties for the player as they will appear
     * within the extendedProperties map.
     */
    public static final String EXT_PROP_NAME = "ExtendedPlayerCase";

    /**
     * The ticks that the player have played in the game.
     */
    private long ticksPlayed = 0;

    /**
     * The player the properties belong to.
     */
    private final EntityPlayer player;

    // CONSTRUCTOR
    public ExtendedPlayer(EntityPlayer player) {
        this.player = player;
    }

    /**
     * Increments the ticks played.
     */
    public void incrementTicks() {
        this.ticksPlayed++;
    }

    /**
     * Resets the ticks played to zero.
     */
    public void resetTicks() {
        this.ticksPlayed = 0;
    }

    /**
     * Returns the extended properties registered for the given player.
     *
     * @param player the player to get the properties of.
     */
    @SuppressWarnings("unused")
    public static ExtendedPlayer get(EntityPlayer player) {
        // The cast assumes the entry registered under EXT_PROP_NAME is an ExtendedPlayer.
        return (ExtendedPlayer) player.getExtendedProperties(EXT_PROP_NAME);
    }

    @Override
    public void saveNBTData(NBTTagCompound compound) {
        // The data goes into its own compound, so the "ticksPlayed" key cannot clash with other
        // tags on the player's compound.
        NBTTagCompound properties = new NBTTagCompound();

        // Save the ticks played.
        properties.func_74772_a("ticksPlayed", this.ticksPlayed);

        // Save the properties to the player.
        compound.func_74782_a(EXT_PROP_NAME, properties);
    }

    @Override
    public void loadNBTData(NBTTagCompound compound) {
        NBTTagCompound properties = compound.func_74775_l(EXT_PROP_NAME);

        // If the compound has the extended player properties set the data from that compound.
        if (properties != null) {
            this.ticksPlayed = properties.func_74763_f("ticksPlayed");
        }
    }

    @Override
    public void init(Entity entity, World world) {}

    /**
     * Copies the nbt of the given player.
     *
     * @param props the other player.
     */
    public void copyNBT(ExtendedPlayer props) {
        // Only the tick count is copied. This instance stays bound to its own player.
        this.ticksPlayed = props.ticksPlayed;
    }

    // GETTERS N SETTERS

    /**
     * Gets the ticks played.
     *
     * @return the ticks played.
     */
    public long getTicksPlayed() {
        return ticksPlayed;
    }

    /**
     * The player these properties belong to.
     *
     * @return the player.
     */
    public EntityPlayer getPlayer() {
        return player;
    }

    /**
     * There is no range check, so negative values are stored as given.
     */
    public void setTicksPlayed(long ticksPlayed){
        this.ticksPlayed = ticksPlayed;
    }
}

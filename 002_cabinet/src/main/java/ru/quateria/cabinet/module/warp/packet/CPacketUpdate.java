/*
 * Applies a new name and type set to the client's copy of one warp, found by id in
 * WarpClientHanlder.warpClientArrayList. If the new types include PRIVATE and the owner differs
 * from mc.field_71439_g.func_70005_c_(), the warp is removed unless that value matches a member.
 * The work runs inside a task passed to Invoke.client.
 */
package ru.quateria.cabinet.module.warp.packet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.HashSet;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.module.warp.data.WarpClient;
import ru.quateria.cabinet.module.warp.data.WarpType;
import ru.quateria.cabinet.module.warp.event.WarpClientHanlder;

@EqualsAndHashCode
@ToString
@ElegantPacket
public final class CPacketUpdate implements ServerToClientPacket {

    private final int id;
    private final String newName;
    private final HashSet<WarpType> newType;

    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(Minecraft mc) {
        Invoke.client(() -> {
                    // The match is held and removed after the loop, because removing from the list
                    // while iterating it would throw ConcurrentModificationException.
                    WarpClient remove = null;
                    for (WarpClient warpClient : WarpClientHanlder.warpClientArrayList) {
                        // Only the first warp with this id is touched, since every branch inside
                        // either returns or breaks. The name and type set are applied before the
                        // visibility check.
                        if (warpClient.getId() == id) {
                            warpClient.setName(newName);
                            warpClient.setWarpType(newType);
                            // a private warp stays visible only to its owner and members
                            if (newType.contains(WarpType.PRIVATE) && !warpClient.getOwner().equals(mc.field_71439_g.func_70005_c_())) {
                                {
                                    // A member match returns at once and keeps the renamed warp in
                                    // the list.
                                    for (String members : warpClient.getMembers()) {
                                        if (members.equals(mc.field_71439_g.func_70005_c_()))
                                            return;
                                    }
                                    // No member matched, so this warp is marked for removal and
                                    // scanning stops.
                                    remove = warpClient;
                                    break;
                                }
                            } else return;
                        }
                    }
                    // If no warp had the id, or the warp stayed visible, remove is null and the
                    // list is unchanged.
                    if (remove != null) WarpClientHanlder.warpClientArrayList.remove(remove);
                }
        );
    }

    public CPacketUpdate(int id, String newName, HashSet<WarpType> newType) {
        this.id = id;
        this.newName = newName;
        this.newType = newType;
    }

    public int getId() {
        return id;
    }

    public String getNewName() {
        return newName;
    }

    public HashSet<WarpType> getNewType() {
        return newType;
    }
}

/*
 * Carries one WarpClient from server to client. On receipt, a task passed to Invoke.client appends
 * it to the shared WarpClientHanlder.warpClientArrayList. CPacketAddWarpSerializer writes the
 * packet through getWarpClient and rebuilds it through the constructor.
 */
package ru.quateria.cabinet.module.warp.packet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.module.warp.data.WarpClient;
import ru.quateria.cabinet.module.warp.event.WarpClientHanlder;

@EqualsAndHashCode
@ToString
@ElegantPacket
public final class CPacketAddWarp implements ServerToClientPacket {

    private final WarpClient warpClient;

    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(Minecraft mc) {
        // No duplicate check is made, so receiving the same warp twice leaves two entries in the
        // list.
        Invoke.client(() ->
                WarpClientHanlder.warpClientArrayList.add(warpClient)
        );
    }

    public CPacketAddWarp(WarpClient warpClient) {
        this.warpClient = warpClient;
    }

    public WarpClient getWarpClient() {
        return warpClient;
    }
}

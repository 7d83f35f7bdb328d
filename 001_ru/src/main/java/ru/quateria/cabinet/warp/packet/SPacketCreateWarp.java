/*
 * A client-to-server packet holding a warp name and a set of warp types; onReceive hands its work
 * to Invoke.server.
 */
package ru.quateria.cabinet.warp.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.util.HashSet;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.warp.data.WarpType;

@ElegantPacket
@Value
public class SPacketCreateWarp implements ClientToServerPacket {
	public final String name;
	/**
	 * Declared as a HashSet, so each warp type appears at most once.
	 */
	public final HashSet<WarpType> warpType;

	@Override
	public void onReceive(EntityPlayerMP player) {
		Invoke.server(() -> {
		});
	}
}

/*
 * A client-to-server packet with no fields. On receipt it passes Invoke.server a lambda whose body
 * is empty.
 */
package ru.quateria.cabinet.cases.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;

@ElegantPacket
public class CPacketCaseSave implements ClientToServerPacket {

	@Override
	public void onReceive(EntityPlayerMP player) {
		Invoke.server(() -> {
		});
	}

}

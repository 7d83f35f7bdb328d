/*
 * A server-to-client packet carrying a warp id and a view value. On receipt it passes
 * Invoke.client a task that sets that view on every entry in WarpClientHanlder.warpClientArrayList
 * whose id matches.
 */
package ru.quateria.cabinet.warp.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.warp.event.WarpClientHanlder;

@ElegantPacket
@Value
public class CPacketUpdateView implements ServerToClientPacket {
	int id;
	int view;

	@Override
	public void onReceive(Minecraft mc) {
		Invoke.client(() -> WarpClientHanlder.warpClientArrayList.forEach(warpClient -> {
			// Every entry with a matching id is updated, so duplicate ids all get the same view;
			// if no id matches, the list is left unchanged.
			if (warpClient.getId() == id)
				warpClient.setView(view);
		}));
	}
}

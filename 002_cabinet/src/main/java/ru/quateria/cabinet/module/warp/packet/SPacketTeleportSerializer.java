/*
 * Encodes SPacketTeleport as its int id alone and decodes it by reading that int back into a new
 * packet. The public serialize and unserialize each pass through a Generic and then a Concretic
 * method, so changing the wire format means editing the Concretic pair together.
 */
package ru.quateria.cabinet.module.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(
        packetClass = SPacketTeleport.class
)
public class SPacketTeleportSerializer implements ISerializer<SPacketTeleport> {
    public SPacketTeleportSerializer() {
    }

    public void serialize(SPacketTeleport obj, ByteBuf buf) {
        this.serialize_SPacketTeleport_Generic(obj, buf);
    }

    SPacketTeleport unserialize_SPacketTeleport_Generic(ByteBuf buf) {
        return this.unserialize_SPacketTeleport_Concretic(buf);
    }

    void serialize_SPacketTeleport_Concretic(SPacketTeleport obj, ByteBuf buf) {
        // The id is the only field written, so any field added to SPacketTeleport is lost in
        // transit unless it is also written here and read back below.
        this.serialize_Int_Generic(obj.getId(), buf);
    }

    void serialize_SPacketTeleport_Generic(SPacketTeleport obj, ByteBuf buf) {
        this.serialize_SPacketTeleport_Concretic(obj, buf);
    }

    SPacketTeleport unserialize_SPacketTeleport_Concretic(ByteBuf buf) {
        // Reads exactly one int, matching the single write above.
        SPacketTeleport obj = new SPacketTeleport(this.unserialize_Int_Generic(buf));
        return obj;
    }

    public SPacketTeleport unserialize(ByteBuf buf) {
        return this.unserialize_SPacketTeleport_Generic(buf);
    }
}

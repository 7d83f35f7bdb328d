/*
 * Converts CPacketRemoveWarp to bytes and back. serialize and unserialize each pass through a
 * Generic method and then a Concretic method. The packet's only wire content is its int id, so the
 * one int written by the serialize path is the one int read back.
 */
package ru.quateria.cabinet.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

/**
 * Binds this serializer to CPacketRemoveWarp so the networking library picks it for that packet.
 */
@SerializerMark(packetClass = CPacketRemoveWarp.class)
public class CPacketRemoveWarpSerializer implements ISerializer<CPacketRemoveWarp> {
    @Override
    public CPacketRemoveWarp unserialize(final ByteBuf byteBuf) {
        return this.unserialize_CPacketRemoveWarp_Generic(byteBuf);
    }
    
    CPacketRemoveWarp unserialize_CPacketRemoveWarp_Generic(final ByteBuf byteBuf) {
        return this.unserialize_CPacketRemoveWarp_Concretic(byteBuf);
    }
    
    @Override
    public void serialize(final CPacketRemoveWarp cPacketRemoveWarp, final ByteBuf byteBuf) {
        this.serialize_CPacketRemoveWarp_Generic(cPacketRemoveWarp, byteBuf);
    }
    
    CPacketRemoveWarp unserialize_CPacketRemoveWarp_Concretic(final ByteBuf byteBuf) {
        // Reads exactly one int and hands it to the constructor, so nothing else is taken from the
        // buffer.
        final CPacketRemoveWarp cPacketRemoveWarp = new CPacketRemoveWarp(this.unserialize_Int_Generic(byteBuf));
        return cPacketRemoveWarp;
    }
    
    void serialize_CPacketRemoveWarp_Generic(final CPacketRemoveWarp cPacketRemoveWarp, final ByteBuf byteBuf) {
        this.serialize_CPacketRemoveWarp_Concretic(cPacketRemoveWarp, byteBuf);
    }
    
    void serialize_CPacketRemoveWarp_Concretic(final CPacketRemoveWarp cPacketRemoveWarp, final ByteBuf byteBuf) {
        // Writes only the id through serialize_Int_Generic; reading must consume the same single
        // int in the same order.
        this.serialize_Int_Generic(cPacketRemoveWarp.getId(), byteBuf);
    }
}

/*
 * Writes and reads CPacketUpdateView as two ints, id first and then view. The serialize and
 * unserialize overrides are the entry points; each Generic method simply calls its Concretic
 * counterpart, which does the field-by-field work.
 */
package ru.quateria.cabinet.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = CPacketUpdateView.class)
public class CPacketUpdateViewSerializer implements ISerializer<CPacketUpdateView>{

    @Override
    public void serialize(CPacketUpdateView obj, ByteBuf buf) {
        serialize_CPacketUpdateView_Generic(obj,buf);
    }
    
    @Override
    public CPacketUpdateView unserialize(ByteBuf buf) {
        return unserialize_CPacketUpdateView_Generic(buf);
    }
    
    
    
    void serialize_CPacketUpdateView_Concretic(CPacketUpdateView obj, ByteBuf buf) {
        serialize_Int_Generic(obj.getId(),buf);
        serialize_Int_Generic(obj.getView(),buf);
    }
    
    void serialize_CPacketUpdateView_Generic(CPacketUpdateView obj, ByteBuf buf) {
        serialize_CPacketUpdateView_Concretic(obj,buf);
    }
    
    CPacketUpdateView unserialize_CPacketUpdateView_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the first int read becomes id and
        // the second becomes view, matching the write order above; swapping the writes would swap
        // the fields.
        CPacketUpdateView obj = new CPacketUpdateView(unserialize_Int_Generic(buf),unserialize_Int_Generic(buf));
        return obj;
    }
    
    CPacketUpdateView unserialize_CPacketUpdateView_Generic(ByteBuf buf) {
        return unserialize_CPacketUpdateView_Concretic( buf);
    }
}

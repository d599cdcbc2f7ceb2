/*
 * Changes the deflater that chunk-bulk packets use for compression by replacing the packet class's
 * static localDeflater field through reflection.
 */
package fr.fentania.rubix.patch.net;

import fr.fentania.rubix.api.lang.reflection.ReflectObject;
import fr.fentania.rubix.patch.Patchable;

import java.util.zip.Deflater;

import net.minecraft.server.v1_7_R1.PacketPlayOutMapChunkBulk;

/**
 * Class PatchPacketPlayOutMapChunkBulk.
 * This patch replaces the packet's deflater with one using compression level 4.
 */

public class PatchPacketPlayOutMapChunkBulk implements Patchable {

    @Override
    public Patchable patch() {
        // A packet is created only to give ReflectObject an instance. The field being set is
        // static, so the change applies to every packet.
        ReflectObject reflectPacket = new ReflectObject(new PacketPlayOutMapChunkBulk());
        reflectPacket.setStaticField("localDeflater", new ThreadLocal<Deflater>() {
            // A ThreadLocal gives each thread its own Deflater, since a Deflater keeps per-stream
            // state. Level 4 lies between Deflater's fastest setting (1) and its best compression
            // (9).
            @Override
            protected Deflater initialValue() {
                return new Deflater(4);
            }
        });
        return this;
    }

    @Override
    public String getPatchReference() {
        return "PatchPacketPlayOutMapChunkBulk";
    }
}

// Stand-in for the server's chunk packet: only the per-thread deflater that a plug-in may replace.
package net.minecraft.server.v1_7_R1;

import java.util.zip.Deflater;

public class PacketPlayOutMapChunkBulk {

    private static ThreadLocal<Deflater> localDeflater = new ThreadLocal<Deflater>() {
        @Override
        protected Deflater initialValue() {
            return new Deflater(6);
        }
    };

    public PacketPlayOutMapChunkBulk() {
    }
}

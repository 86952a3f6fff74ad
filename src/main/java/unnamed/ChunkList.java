/*
 * Keeps an ordered list of typed binary chunks, each stored with its own length-and-type header,
 * and writes them out as a length-prefixed block followed by a 24-byte trailer. setChunk builds
 * the header and then replaces or appends, and getChunkData strips the header again. getTotalSize
 * and toBuffers both count an 8-byte head and the trailer around the chunks, so the two stay
 * consistent. offset is where the block starts, so getEndPosition gives where it ends.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ChunkList implements Cloneable {

    public static class ChunkBody {

        public byte[] data;

        public ChunkBody(byte[] data) {
            this.data = data;
        }

        // Strips the 12-byte header (8-byte length, 4-byte type)
        public byte[] getBody() {
            byte[] body = new byte[data.length - 12];
            System.arraycopy(data, 12, body, 0, body.length);
            return body;
        }
    }

    /**
     * Each element is an ObjectPair whose first is the Integer chunk type and whose second is a
     * ChunkBody holding the header plus the data.
     */
    public final List chunks;
    public final long offset;


    public ChunkList(long offset) {
        this.chunks = new ArrayList<ObjectPair>();
        this.offset = offset;
    }

    public long getEndPosition() {
        return offset + getTotalSize();
    }

    public void setChunk(int chunkType, byte[] data) {
        // The stored length counts the type and the data but not itself; for a 10-byte payload,
        // bodySize is 22 and the length field holds 14.
        int bodySize = data.length + 8 + 4;
        byte[] bodyDectyped = new byte[bodySize];
        ByteBuffer buf = ByteBuffer.wrap(bodyDectyped).order(ByteOrder.LITTLE_ENDIAN);
        buf.putLong(bodySize - 8).putInt(chunkType);
        buf.put(data);

        ObjectPair chunk = new ObjectPair(chunkType, new ChunkBody(bodyDectyped));
        // A chunk of the same type is replaced in place, so list order is kept; only the first
        // match is replaced, and the chunk is appended when none matches.
        for (ListIterator<ObjectPair> iterator = chunks.listIterator(); iterator.hasNext(); ) {
            ObjectPair element = iterator.next();
            if (((Integer) element.first).intValue() == chunkType) {
                iterator.set(chunk);
                return;
            }
        }

        chunks.add(chunk);
    }

    public void setPayload(byte[] payload) {
        if (payload == null) {
            // A null payload removes the payload chunk instead of storing an empty one.
            removeChunk(987894612);
        } else {
            setChunk(987894612, payload);
        }
    }

    public byte[] getPayload() {
        return getChunkData(987894612);
    }

    /**
     * Returns a new array with the first matching chunk's data minus its 12-byte header, or null
     * when no chunk has that type.
     */
    public final byte[] getChunkData(int chunkType) {
        for (ObjectPair element : (List<ObjectPair>) this.chunks) {
            if (((Integer) element.first).intValue() == chunkType) {
                return ((ChunkBody) element.second).getBody();
            }
        }
        return null;
    }

    public long getOffset() {
        return offset;
    }

    public final void removeChunk(int chunkType) {
        // Unlike setChunk, this removes every chunk of the type, not only the first.
        for (Iterator<ObjectPair> iterator = chunks.iterator(); iterator.hasNext(); ) {
            ObjectPair element = iterator.next();
            if (((Integer) element.first).intValue() == chunkType) {
                iterator.remove();
            }
        }
    }

    public long getTotalSize() {
        // 32 covers the 8-byte leading length plus the 24-byte trailer; a single 22-byte chunk
        // gives 54.
        long size = 32L;
        for (ObjectPair chunk : (List<ObjectPair>) chunks) {
            size += ((ChunkBody) chunk.second).data.length;
        }
        return size;
    }

    public ByteBuffer[] toBuffers() {
        ByteBuffer buffers[] = new ByteBuffer[chunks.size() + 2];
        // The written length leaves out the leading 8-byte field itself: a total of 54 gives 46,
        // and the trailer repeats that value.
        long bodyLength = getTotalSize() - 8;

        //leading length field
        ByteBuffer head = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        head.putLong(bodyLength);
        // flip sets the limit to the 8 written bytes and the position to 0, so the buffer reads
        // from its start.
        buffers[0] = (ByteBuffer) ((Buffer) head).flip();

        //set chunk sublines data in order
        int index = 1;
        for (ObjectPair chunk : (List<ObjectPair>) chunks) {
            // The chunk arrays are wrapped, not copied, so these buffers read the stored bytes
            // directly.
            buffers[index++] = ByteBuffer.wrap(((ChunkBody) chunk.second).data);
        }

        //trailer: length field followed by two magic values
        ByteBuffer end = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        end.putLong(bodyLength).putLong(2334950737559900225L)
                .putLong(3617552046287187010L);
        buffers[index] = (ByteBuffer) ((Buffer) end).flip();
        return buffers;
    }

    /**
     * @return a copy holding the same chunks
     */
    public ChunkList copy() {
        // The copy gets its own list, so adding or removing chunks on either list later does not
        // affect the other.
        ChunkList chunkList = new ChunkList(this.offset);
        for (ObjectPair chunk : (List<ObjectPair>) this.chunks) {
            chunkList.chunks.add(new ObjectPair(chunk.first, chunk.second));
        }
        return chunkList;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }
}

package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import okio.ByteString;

/**
 * An immutable list of byte strings, plus a packed int trie for matching any of them by prefix.
 * get() returns options in the order the caller gave them.
 */
public final class ByteStringOptions extends AbstractList<ByteString> implements RandomAccess {
    /** The backing byte strings. */
    public final ByteString[] byteStrings;

    /** Packed trie written by {@link #buildTrie}. */
    public final int[] trie;

    public ByteStringOptions(ByteString[] byteStrings, int[] trie) {
        this.byteStrings = byteStrings;
        this.trie = trie;
    }

    @Override
    public ByteString get(int i) {
        return byteStrings[i];
    }

    @Override
    public final int size() {
        return byteStrings.length;
    }

    /**
     * Writes the trie node for {@code list[fromIndex, toIndex)} at {@code byteStringOffset} into
     * {@code buffer}. A prefix node is written as the negated prefix length, the prefix index, the
     * prefix bytes and one result; a branch node as the branch count, the prefix index, the branch
     * bytes and one result per byte. A result is an index into {@code indexes}' values, or the
     * negated offset of a child node.
     */
    public static void buildTrie(long offset, okio.Buffer buffer, int byteStringOffset,
                                 List<ByteString> list, int fromIndex, int toIndex, List<Integer> indexes) {
        // Callers must pass a non-empty, sorted range in which every option is at least
        // byteStringOffset long.
        if (fromIndex >= toIndex) throw new AssertionError();

        for (int i = fromIndex; i < toIndex; i++) {
            if (list.get(i).size() < byteStringOffset) throw new AssertionError();
        }

        // An option that ends at this offset becomes the node's prefix index.
        ByteString from = list.get(fromIndex);
        ByteString to = list.get(toIndex - 1);
        int prefixIndex = -1;
        // Sorting puts the option that ends exactly here first. It is taken out of the range and
        // recorded as the node's prefix index.
        if (byteStringOffset == from.size()) {
            prefixIndex = indexes.get(fromIndex);
            fromIndex++;
            from = list.get(fromIndex);
        }

        if (from.getByte(byteStringOffset) != to.getByte(byteStringOffset)) {
            // Emit a branch node: length, prefixIndex, [bytes], [offsets]

            int selectCount = 1;
            for (int i = fromIndex + 1; i < toIndex; i++) {
                if (list.get(i - 1).getByte(byteStringOffset) != list.get(i).getByte(byteStringOffset)) {
                    selectCount++;
                }
            }

            // Child nodes start after this node's 2 header ints, selectCount bytes and selectCount
            // results. For example, a node at offset 0 in an empty buffer with 3 branches has
            // children starting at 8.
            long childNodeOffset = offset + countInts(buffer) + 2 + selectCount * 2;

            buffer.writeInt(selectCount);
            buffer.writeInt(prefixIndex);
            for (int i = fromIndex; i < toIndex; i++) {
                int rangeByte = list.get(i).getByte(byteStringOffset);
                if (i == fromIndex || rangeByte != list.get(i - 1).getByte(byteStringOffset)) {
                    // Bytes are stored unsigned, from 0 to 255.
                    buffer.writeInt(rangeByte & 0xff);
                }
            }

            // Write one result per range of options that share the same byte.
            okio.Buffer childBuffer = new okio.Buffer();
            int rangeStart = fromIndex;
            while (rangeStart < toIndex) {
                byte rangeByte = list.get(rangeStart).getByte(byteStringOffset);
                int rangeEnd = toIndex;
                for (int i = rangeStart + 1; i < toIndex; i++) {
                    if (rangeByte != list.get(i).getByte(byteStringOffset)) {
                        rangeEnd = i;
                        break;
                    }
                }

                // An option that ends right after this byte is selected directly, and no child
                // node is built for it.
                if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == list.get(rangeStart).size()) {
                    // A single option ends right after this byte: select it directly.
                    buffer.writeInt(indexes.get(rangeStart));
                } else {
                    // Otherwise point to a child node.
                    buffer.writeInt((int) ((childNodeOffset + countInts(childBuffer)) * -1));
                    // The child offset is taken before the child is written, so each child lands
                    // where its negated pointer says.
                    buildTrie(childNodeOffset, childBuffer, byteStringOffset + 1, list, rangeStart, rangeEnd, indexes);
                }

                rangeStart = rangeEnd;
            }

            // Children follow all of this node's results.
            buffer.write(childBuffer, childBuffer.size());
        } else {
            // Emit a prefix node: length, prefixIndex, [bytes].

            int prefixLength = 0;
            for (int i = byteStringOffset, limit = Math.min(from.size(), to.size());
                 i < limit; i++) {
                if (from.getByte(i) != to.getByte(i)) break;
                prefixLength++;
            }
            // Skips the 2 header ints, the prefix bytes and the single result. For example, offset
            // 0, an empty buffer and prefix length 3 give 6.
            long nodeOffset = offset + countInts(buffer) + 2 + prefixLength + 1;

            buffer.writeInt(-1 * prefixLength);
            buffer.writeInt(prefixIndex);

            for (int i = byteStringOffset, limit = byteStringOffset + prefixLength; i < limit; i++) {
                buffer.writeInt(from.getByte(i) & 0xff);
            }

            // If the prefix covers the last remaining option, that option must end exactly where
            // the prefix ends.
            if (fromIndex + 1 == toIndex) {
                if (byteStringOffset + prefixLength != list.get(fromIndex).size()) {
                    throw new AssertionError();
                }
                buffer.writeInt(indexes.get(fromIndex));
            } else {
                // Emit the sub-tree under this prefix
                okio.Buffer childBuffer = new okio.Buffer();
                buffer.writeInt(
                        (int) ((nodeOffset + countInts(childBuffer)) * -1));
                buildTrie(nodeOffset, childBuffer, byteStringOffset + prefixLength, list, fromIndex, toIndex, indexes);
                buffer.write(childBuffer, childBuffer.size());
            }
        }
    }

    /**
     * Every entry is written with writeInt, so each takes 4 bytes.
     */
    public static int countInts(okio.Buffer buffer) {
        return (int) (buffer.size() / 4);
    }

    /** @throws IllegalArgumentException if an option is an empty byte string or a duplicate. */
    public static ByteStringOptions of(ByteString... byteStrings) {
        if (byteStrings.length == 0) {
            // No options gives a branch node with zero branches and no prefix index.
            return new ByteStringOptions(new ByteString[0],new int[]{0, -1});
        }

        List<ByteString> list = new ArrayList<ByteString>(Arrays.asList(byteStrings));
        Collections.sort(list);

        List<Integer> selectChoices = new ArrayList<Integer>();
        for (int i = 0; i < list.size(); i++) selectChoices.add(-1);

        // Maps each sorted position back to the option's index in the caller's array. This relies
        // on the list being sorted.
        for (int i = 0; i < byteStrings.length; i++) {
            int index = Collections.binarySearch(list, byteStrings[i]);
            selectChoices.set(index, i);
        }

        // After sorting, an empty option can only be first.
        if (list.get(0).size() == 0) {
            throw new IllegalArgumentException("the empty byte string is not a supported option");
        }

        // Drop options that start with an option given earlier; they can never be selected.
        for (int i = 0; i < list.size(); i++) {
            ByteString prefix = list.get(i);
            for (int j = i + 1; j < list.size(); ) {
                ByteString byteString = list.get(j);
                if (!byteString.startsWith(prefix)) break;
                // A same-length option that starts with the prefix is equal to it.
                if (byteString.size() == prefix.size()) {
                    throw new IllegalArgumentException("duplicate option: " + byteString);
                }
                if (selectChoices.get(j) > selectChoices.get(i)) {
                    list.remove(j);
                    selectChoices.remove(j);
                } else {
                    j++;
                }
            }
        }

        okio.Buffer buffer = new okio.Buffer();
        buildTrie(0, buffer, 0, list, 0, list.size(), selectChoices);

        int[] trieInts = new int[countInts(buffer)];
        for (int i = 0; i < trieInts.length; i++) {
            trieInts[i] = buffer.readInt();
        }
        if (!buffer.exhausted()) {
            throw new AssertionError();
        }

        // The caller's array is cloned, so later changes to it do not reach this list.
        return new ByteStringOptions(byteStrings.clone(), trieInts);
    }
}

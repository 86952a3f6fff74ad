package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A linked list that uses chunks of values for storage and whose growth
 * doesn't necessitate copying the contents. The head of the list
 * is an array and the rest of the objects are arrays, linked together.
 *
 */
public class ChunkedList {

    /**
     * 后续每个chunk尺寸大小，共有多少个元素
     */
    private final int step;
    /**
     * 头部chunk
     */
    private Object[] head;
    /**
     * 尾部chunk，新元素写入此数组
     */
    private Object[] tail;
    /**
     * 尾数组下一个写入位置，该位置之前都是已存放的元素
     * tailIndex取值范围[1, step]
     */
    private int tailIndex;
    /**
     * 存放的总共元素个数
     */
    private volatile int size;

    /**
     * Each chunk holds chunkSize values plus one extra slot that links to the next chunk.
     */
    public ChunkedList(int chunkSize) {
        this.step = chunkSize;
    }

    /**
     * Appends value to this list
     * @param value the value
     */
    public void add(Object value) {
        //tail 指向head
        if (size == 0) {
            // Before the first add, head is null and getHead() returns null.
            head = new Object[step + 1];
            tail = head;
            head[0] = value;
            //tailIndex现在指向[1]
            tailIndex = 1;
            size = 1;
        } else
            //tailIndex==step说明尾部chunk满了
            if (tailIndex == step) {
                Object[] next = new Object[step + 1];
                next[0] = value;
                //更新tail索引chunk最后一项指向next,即该chunk是满的
                tail[step] = next;
                //新chunk被设置为尾部元素,tailIndex下次操作索引指向1
                tail = next;
                tailIndex = 1;
                size += 1;
            } else {
                //添加到最后一个chunk,tailIndex逐步向上递增
                tail[tailIndex] = value;
                tailIndex += 1;
                size += 1;
            }
    }

    /**
     * 获取头部chunk
     * @return the head
     */
    public Object[] getHead() {
        return head;
    }

    /**
     * @return the size
     */
    public int getSize() {
        return size;
    }

    @Override
    public String toString() {
        List<Object> objects =
            new ArrayList<Object>(size + 1);
        int nodeSize = step;
        int nodeLimit = size;
        int nodeCount = 0;
        int totalCount = 0;
        Object[] currentNode = getHead();
        while (totalCount < nodeLimit) {
            objects.add(currentNode[nodeCount]);
            totalCount++;
            nodeCount++;
            // After nodeSize values the last slot of the chunk holds the link. That cast is only
            // reached when more values remain to read.
            if (nodeCount == nodeSize) {
                currentNode = (Object[])currentNode[nodeCount];
                nodeCount = 0;
            }
        }

        return objects.toString();
    }
}

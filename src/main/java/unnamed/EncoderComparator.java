/*
 * Compares two objects by what a StringEncoder turns them into. Both are encoded, cast to
 * Comparable and compared, and an EncoderException from either encoding makes the pair count as
 * equal.
 */
package unnamed;

import java.util.Comparator;

import org.apache.commons.codec.EncoderException;

/**
 * <p>所有比较的规则 </p>
 * <p>
 * （通常需要实现Comparator或者Comparable接口并使用compare和compareTo方法来实现）
 * 简单的说就是以原来的对象比较前先用StringEncoder.encode()方法转换后再进行比较
 */
public class EncoderComparator implements Comparator {
    /**
     * The encoding rule that compare applies to both arguments on each comparison.
     */
    public final StringEncoder encoder;

    public EncoderComparator() {
        this.encoder = null;
    }

    /**
     * 建立一个给予编码规则的比较器
     *
     * @param encoder 字符串编码规则
     */
    public EncoderComparator(StringEncoder encoder) {
        this.encoder = encoder;
    }

    /**
     * 根据给出的Encoder比较两个字符串
     *
     * @param o1 字符串1
     * @param o2 字符串2
     * @return  int 相同返回0， 字符串1大于字符串2返回正数，小于返回负数，编码失败返回0
     */
    @Override
    public int compare(Object o1, Object o2) {
        int compareCode = 0;
        try {
            // Both encoded values must be Comparable and of types that compare with each other, or
            // the cast or compareTo throws ClassCastException.
            Comparable c1 = (Comparable) encoder.encode(o1);
            Comparable c2 = (Comparable) encoder.encode(o2);
            compareCode = c1.compareTo(c2);
        } catch (EncoderException ee) {
            compareCode = 0;
        }
        return compareCode;
    }

}

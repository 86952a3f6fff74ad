package unnamed;

public class ObjectPair {

    public final Object fs;
    public final Object sec;

    /**
     * Both fields are final and may be null. Without equals or hashCode, pairs compare by
     * identity.
     */
    public ObjectPair(Object fs, Object sec) {
        this.fs = fs;
        this.sec = sec;
    }

}

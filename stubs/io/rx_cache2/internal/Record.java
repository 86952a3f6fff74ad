/* Stand-in for RxCache (io.rx_cache2), not served: only what this app calls. */
package io.rx_cache2.internal;

/**
 * One cached value with its expiry settings and its size on disk.
 */
public final class Record<T> {
    private final T data;
    private final Boolean expirable;
    private final Long lifeTime;
    private long timeAtWhichWasPersisted;
    private float sizeOnMb;

    /**
     * lifeTime is in milliseconds; null means the record never expires.
     */
    public Record(T data, boolean expirable, Long lifeTime) {
        this.data = data;
        this.expirable = expirable;
        this.lifeTime = lifeTime;
        this.timeAtWhichWasPersisted = System.currentTimeMillis();
    }

    public T getData() {
        return data;
    }

    public Boolean getExpirable() {
        return expirable;
    }

    public Long getLifeTime() {
        return lifeTime;
    }

    public long getTimeAtWhichWasPersisted() {
        return timeAtWhichWasPersisted;
    }

    public void setTimeAtWhichWasPersisted(long timeAtWhichWasPersisted) {
        this.timeAtWhichWasPersisted = timeAtWhichWasPersisted;
    }

    public float getSizeOnMb() {
        return sizeOnMb;
    }

    public void setSizeOnMb(float sizeOnMb) {
        this.sizeOnMb = sizeOnMb;
    }

    public boolean isExpired() {
        return lifeTime != null && System.currentTimeMillis() - timeAtWhichWasPersisted > lifeTime;
    }
}

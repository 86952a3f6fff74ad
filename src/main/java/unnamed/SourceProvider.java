package unnamed;

/**
 * 数据源提供者
 */
public interface SourceProvider {

    /**
     * Supplies the CacheSource that callers read from.
     */
    CacheSource source();
}

package unnamed;

import io.reactivex.CompletableSource;

/**
 * 数据源提供者
 */
public interface SourceProvider {

    /**
     * Supplies the CompletableSource that callers read from.
     */
    CompletableSource source();
}

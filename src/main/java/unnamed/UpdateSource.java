package unnamed;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;

/**
 * 功能作用：版本更新信息接口
 */
public interface UpdateSource {


    /**
     * 解析版本更新信息
     *
     * @param json json
     * @return 更新信息
     * @throws Exception 异常
     */
    UpdateEntity parseUpdateEntity(String json) throws Exception;

    /**
     * 异步处理，结果交给回调
     *
     * @param url      url
     * @param callback callback
     * @throws Exception 异常
     */
    void requestUpdateAsync(String url, IUpdateParseCallback callback) throws Exception;


    /**
     * Declared without a throws clause, unlike the two methods above, so implementations cannot
     * throw checked exceptions from it.
     */
    boolean isUpdating();
}

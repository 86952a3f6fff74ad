package unnamed;

import com.xuexiang.xupdate.entity.UpdateError;

/**
 * 错误回调监听器
 *
 */
public interface UpdateErrorListener {

    /**
     * 更新错误回调
     *
     * @param error
     */
    void onError(UpdateError error);

}

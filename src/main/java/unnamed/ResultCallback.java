/*
 * Single-method callback through which a String result is passed back.
 */
package unnamed;

/**
 * 功能作用：返回接口
 */
public interface ResultCallback {

    void onResult(String result);
}

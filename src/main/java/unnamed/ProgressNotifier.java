/*
 * Reports one upload step to the listener as a fraction plus total length and the request's
 * timeout; 512 of 2048 bytes gives 0.25, and a zero length yields a non-finite float, not an
 * exception.
 */
package unnamed;

/**
 * 进度通知任务
 */
public class ProgressNotifier implements Runnable {
    //引用网络请求代理类
    public final ProgressBridge bridge;
    //已经上传多少字节
    public final long bytesWritten;
    //总共需要上传的字节
    public final long contentLength;

    //构造
    public ProgressNotifier(ProgressBridge bridge, long bytesWritten, long contentLength) {
        this.bridge = bridge;
        this.bytesWritten = bytesWritten;
        this.contentLength = contentLength;
    }

    //线程任务
    @Override
    public void run() {
        //回调进度
        bridge.listener.onProgress(1.0f * bytesWritten / contentLength, contentLength, bridge.request.timeout);
    }
}

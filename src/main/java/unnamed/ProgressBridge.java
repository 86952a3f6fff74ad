/*
 * Adapts upload-body progress events to the user's RequestCallback: each change is wrapped in a
 * ProgressNotifier and handed to the HTTP client manager's executor, which delivers it together
 * with the request's timeout.
 */
package unnamed;

//代理类，在上传的过程中回调进度
public class ProgressBridge implements ProgressRequestBody.Listener {

    //引用上传文件请求实例
    public final UploadFileRequest request;
    //引用用户监听器
    public final RequestCallback listener;

    //构造
    public ProgressBridge(UploadFileRequest request, RequestCallback listener) {
        this.request = request;
        this.listener = listener;
    }

    //请求的进度发生变化
    @Override
    public void onRequestProgress(long bytesWritten, long contentLength) {
        //分发进度回调
        HttpClientManager.getInstance().getExecutor().execute(new ProgressNotifier(this, bytesWritten, contentLength));
    }

}

/*
 * POST request whose body is a file sent with its media type, defaulting to
 * application/octet-stream; a null file is rejected in the constructor. With a progress callback
 * the body is wrapped in a ProgressRequestBody whose ProgressBridge reports write progress;
 * without one the plain body is sent.
 */
package unnamed;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 文件上传请求
 */
public class UploadFileRequest extends BaseRequest {
    //默认的文件上传类型
    public static MediaType DEFAULT_MEDIA_TYPE = MediaType.parse("application/octet-stream");

    //上传的文件
    public File file;
    //文件的类型
    public MediaType mediaType;

    //构造
    public UploadFileRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, File file, MediaType mediaType, int timeOut) {
        super(url, tag, params, headers, timeOut);
        this.file = file;
        this.mediaType = mediaType;
        //检查
        if (this.file == null) ArgumentChecks.throwFormatted("the file can not be null !");
        //若文件MediaType未设置，则设置为默认类型
        if (this.mediaType == null) this.mediaType = DEFAULT_MEDIA_TYPE;
    }

    //创建请求
    @Override
    public Request newCall(RequestBody requestBody) {
        // Uses the builder inherited from BaseRequest and makes it a POST with the given body.
        return builder.post(requestBody).build(); // 构建Request协议
    }

    //构建Http协议类，并显式提供文件类型
    @Override
    public RequestBody buildParams() {
        // OkHttp reads the file when the body is written, not here.
        return RequestBody.create(mediaType, file);
    }

    //拦截上传请求，如果上传进度回调不为null，则包装请求代理类，插入上传进度代理功能
    @Override
    public RequestBody interceptParams(RequestBody realParams, RequestCallback progressCallback) {
        //若外界没有监听进度回调，则不需要通过代理，直接返回真实的请求协议
        if (progressCallback == null) return realParams;
        //否则包装请求代理类，在请求写入的过程中回调进度回调
        return new ProgressRequestBody(realParams, new ProgressBridge(this, progressCallback));
    }



}

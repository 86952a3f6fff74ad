/*
 * Fluent builder that adds a file and a MediaType to the base request fields and, in build, makes
 * a request from url, tag, params, headers, file, media type and id and returns its call.
 */
package unnamed;

import java.io.File;

import okhttp3.MediaType;

public class DownloadRequestBuilder extends BaseRequestBuilder<DownloadRequestBuilder> {

    public MediaType listener;

    public File file;

    /**
     * Both setters return the builder itself so calls can be chained.
     */
    public BaseRequestBuilder setListener(MediaType listener) {
        this.listener = listener;
        return this;
    }

    public BaseRequestBuilder setFile(File file) {
        this.file = file;
        return this;
    }

    @Override
    public RequestCall build() {
        return new UploadFileRequest(url,tag,params,headers,file,listener,id).createCall();
    }
}

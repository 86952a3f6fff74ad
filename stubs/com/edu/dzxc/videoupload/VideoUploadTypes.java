/* Stand-in for the Tencent Cloud VOD upload module's types (built into the app package
   com.edu.dzxc.videoupload in the original, not served): only what this app calls. */
package com.edu.dzxc.videoupload;

public final class VideoUploadTypes {

    /** What to upload: the signature from the server, the video and its cover. */
    public static class UploadParam {
        public String signature;
        public String videoPath;
        public String coverPath;
    }

    /** The outcome of one upload; retCode 0 is success. */
    public static class UploadResult {
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoUrl;
        public String coverUrl;
    }

    public interface UploadListener {
        void onComplete(UploadResult result);

        void onProgress(long uploadedSize, long fileSize);
    }
}

package unnamed;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The settings of one share platform.
 */
public class PlatformConfigs {

    public interface PlatformInfo {
        SHARE_MEDIA getName();
    }

    /**
     * A platform with its app key, client key and secret, the FileProvider authority used for
     * shared files (settings) and the AES key for encrypted user data.
     */
    public static class PlatformConfig implements PlatformInfo {
        public final SHARE_MEDIA name;
        public String appKey;
        public String clientKey;
        public String clientSecret;
        public String settings;
        public String aesKey;

        public PlatformConfig(SHARE_MEDIA name) {
            this.name = name;
        }

        @Override
        public SHARE_MEDIA getName() {
            return name;
        }

        public String getAesKey() {
            return aesKey;
        }
    }
}

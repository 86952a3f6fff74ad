package unnamed;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import xyz.doikki.videoplayer.player.ProgressManager;

/**
 * 播放进度管理器：按视频地址记住播放位置，最多保留最近的 100 条（LRU）。
 */
public class ProgressManagerImpl extends ProgressManager {

    public static final int MAX_ENTRIES = 100;

    // accessOrder = true: a read or a write moves the entry to the end, so the eldest is the least
    // recently used.
    public final LinkedHashMap<String, Long> cache = new LinkedHashMap<String, Long>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Long> eldest) {
            return size() > MAX_ENTRIES;
        }
    };

    /**
     * A progress of 0 (played to the end, or not started) forgets the video.
     */
    @Override
    public synchronized void saveProgress(String url, long progress) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (progress == 0) {
            cache.remove(url);
            return;
        }
        cache.put(url, progress);
    }

    /**
     * 0 when nothing is saved for this url.
     */
    @Override
    public synchronized long getSavedProgress(String url) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        Long progress = cache.get(url);
        return progress == null ? 0 : progress;
    }
}

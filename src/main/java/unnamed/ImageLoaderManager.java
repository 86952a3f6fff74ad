/*
 * Holds one replaceable image-loading strategy and passes load and clear requests on to it. The
 * strategy is field-injected and nullable, so loadImage and clearImage check it first and fail
 * with a message naming the configuration step, while getStrategy can return null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.imageloader.ImageConfig;
import com.jess.arms.utils.Preconditions;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 图片加载管理，具体工作交给当前的加载策略
 */
@Singleton
public final class ImageLoaderManager {

	/**
	 * May stay null after injection when no strategy is configured; setStrategy can supply one
	 * later.
	 */
	@Nullable
	@Inject
	public BaseImageLoaderStrategy strategy;

	@Inject
	public ImageLoaderManager() {
	}

	/**
	 * 加载图片
	 *
	 * @param context 上下文
	 * @param config  图片配置信息
	 * @param <T>     图片配置类型
	 */
	public <T extends ImageConfig> void loadImage(Context context, T config) {
		Preconditions.checkNotNull(strategy, "Please implement BaseImageLoaderStrategy and call GlobalConfigModule.Builder#imageLoaderStrategy" +
			"(BaseImageLoaderStrategy) in the applyOptions method of ConfigModule");
		strategy.loadImage(context, config);
	}

	/**
	 * 获取当前ImageLoader的加载策略实现类
	 *
	 * @return 加载策略
	 */
	@Nullable
	public BaseImageLoaderStrategy getStrategy() {
		return strategy;
	}

	/**
	 * 清理图片缓存
	 *
	 * @param context 上下文
	 * @param config  图片配置信息
	 * @param <T>     图片配置类型
	 */
	public <T extends ImageConfig> void clearImage(Context context, T config) {

		Preconditions.checkNotNull(strategy, "Please implement BaseImageLoaderStrategy and call GlobalConfigModule.Builder#imageLoaderStrategy" +
			"(BaseImageLoaderStrategy) in the applyOptions method of ConfigModule");
		strategy.clear(context, config);
	}

	/**
	 * 替换图片加载策略
	 *
	 * @param strategy 加载策略
	 */
	public void setStrategy(BaseImageLoaderStrategy strategy) {
		// Null is refused here, so once a strategy is set it can be replaced but never cleared.
		Preconditions.checkNotNull(strategy, "strategy == null");
		this.strategy = strategy;
	}
}

package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * 图片加载管理，具体工作交给当前的加载策略
 */
@xv1
public final class ImageLoaderManager {

	/**
	 * Null until it is injected or set through setStrategy. Loading and clearing both delegate to
	 * it, so one must be in place before either is called.
	 */
	@Nullable
	@pl0
	public ga strategy;

	@pl0
	public ImageLoaderManager() {
	}

	/**
	 * 加载图片
	 *
	 * @param context 上下文
	 * @param config  图片配置信息
	 * @param <T>     图片配置类型
	 */
	public <T extends bl0> void loadImage(Context context, T config) {
		// The message names the setup step needed when no strategy has been configured yet.
		tb1.j(strategy, "Please implement BaseImageLoaderStrategy and call GlobalConfigModule.Builder#imageLoaderStrategy" +
			"(BaseImageLoaderStrategy) in the applyOptions method of ConfigModule");
		strategy.b(context, config);
	}

	/**
	 * 获取当前ImageLoader的加载策略实现类
	 *
	 * @return 加载策略
	 */
	@Nullable
	public ga getStrategy() {
		return strategy;
	}

	/**
	 * 清理图片缓存
	 *
	 * @param context 上下文
	 * @param config  图片配置信息
	 * @param <T>     图片配置类型
	 */
	public <T extends bl0> void clearImage(Context context, T config) {

		tb1.j(strategy, "Please implement BaseImageLoaderStrategy and call GlobalConfigModule.Builder#imageLoaderStrategy" +
			"(BaseImageLoaderStrategy) in the applyOptions method of ConfigModule");
		strategy.c(context, config);
	}

	/**
	 * 替换图片加载策略
	 *
	 * @param strategy 加载策略
	 */
	public void setStrategy(ga strategy) {
		tb1.j(strategy, "strategy == null");
		this.strategy = strategy;
	}
}

/*
 * Mutable holder for one image compression job: size limits, output format and quality, input and
 * output file paths, and the callback to report to. The constructor does not set the two Uri
 * fields, so they stay null until setSourceUri or setDestUri is called. Values are stored as
 * given, with no range or null checks.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

public class ImageOptions {

	public int maxWidth, maxHeight;

	public Bitmap.CompressFormat format;

	public int quality;

	public String inputPath, outputPath;

	public Uri sourceUri, destUri;

	public CompressCallback callback;

	public ImageOptions(int maxWidth, int maxHeight, Bitmap.CompressFormat format, int quality, String inputPath, String outputPath, CompressCallback callback) {
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.format = format;
		this.quality = quality;
		this.inputPath = inputPath;
		this.outputPath = outputPath;
		this.callback = callback;
	}

	public Bitmap.CompressFormat getFormat() {
		return format;
	}

	public int getQuality() {
		return quality;
	}

	public Uri getSourceUri() {
		return sourceUri;
	}

	public Uri getDestUri() {
		return destUri;
	}

	public CompressCallback getCallback() {
		return callback;
	}

	public String getInputPath() {
		return inputPath;
	}

	public String getOutputPath() {
		return outputPath;
	}

	public int getMaxWidth() {
		return maxWidth;
	}

	public int getMaxHeight() {
		return maxHeight;
	}

	public void setSourceUri(Uri sourceUri) {
		this.sourceUri = sourceUri;
	}

	public void setDestUri(Uri destUri) {
		this.destUri = destUri;
	}
}

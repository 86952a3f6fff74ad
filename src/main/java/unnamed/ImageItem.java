/*
 * Plain holder for a label, an icon ImageView and integer width and height; the fields are public
 * and each one also has a getter.
 */
package unnamed;

import android.widget.ImageView;

public class ImageItem {

public int getHeight() {
    return height;
}
    public ImageView getIcon() {
        return icon;
    }

    public int getWidth() {
        return width;
    }

    public String getLabel() {
        return label;
    }


    public  String label; //名称
    public ImageView icon;
    public int width;
    public int height;
}

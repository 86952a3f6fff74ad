/*
 * Callback given the clicked view and its position.
 */
package unnamed;

import android.view.View;

public interface OnItemClickListener{

    /**
     * 点击事件
     */
    void onItemClick(View view, int position);
}

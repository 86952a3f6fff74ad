/*
 * Base for dialogs placed against an anchor view; the constructor sets a width ratio of 1 and
 * turns dimming off. Placement lives in the subclass's onLayoutReady, which runs from two places:
 * the anchor's global layout listener, which also sets laidOut, and onAttachedToWindow once
 * laidOut is already true. Placement therefore happens whichever of the two comes first.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 锚定在指定View上的弹出窗
 *
 */

@SuppressWarnings("unchecked")
public abstract class BasePopup<T extends BasePopup<T>> extends BaseDialog<T> {

	public int gravity;
	
	public boolean laidOut;
    public View anchor;
    
    public float marginX;
    public float marginY;
    public int xOffset;
    public int yOffset;

    public BasePopup(Context context) {
        super(context);
        setWidthRatio(1f);
        setDimEnabled(false);
    }
    
    @Override
	public void onContentViewCreated(View anchor) {
        rootLayout.setClipChildren(false);
        if (anchor != null) {
            anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					laidOut=true;
					onLayoutReady();
				}
			});
        }
    }
     
    @Override
    public void onAttachedToWindow() {
    	super.onAttachedToWindow();
        contentLayout.setClickable(false);
        // Covers an anchor laid out before the window attached, when the listener's earlier call
        // came too soon.
        if (laidOut) {
        	onLayoutReady();
        }
    }
    
    public abstract void onLayoutReady();
    
    public abstract T anchorTo(View anchor);

    public T setGravity(int val) {
    	if (val != Gravity.TOP && val != Gravity.BOTTOM) {
    		throw new IllegalArgumentException("Gravity must be either Gravity.TOP or Gravity.BOTTOM");
    	}
    	gravity = val;
    	anchorTo(anchor);
        return (T) this;
    }
    
    public T setOffset(int x, int y) {
        xOffset = x;
        // Status bar height is taken off y; for example, y 200 with a 60 bar gives yOffset 140.
        yOffset = y - StatusBarUtils.getStatusBarHeight(context);
        return (T) this;
    }
}

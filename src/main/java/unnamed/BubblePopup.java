/*
 * Popup that shows content inside a rounded bubble, with a triangle arrow pointing at an anchor
 * view. The fluent setters store sizes after converting dp to px. createContentView inflates
 * popup_bubble and inserts the content, and initViews applies the colour, radius, margins and
 * arrow size. anchorTo records the anchor's centre x and its top or bottom edge y. onLayoutReady
 * uses those offsets and the measured sizes to place the arrow, then the bubble. Gravity should be
 * set before anchorTo, because both anchorTo and onLayoutReady branch on it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.flyco.dialog.R;
import com.flyco.dialog.view.TriangleView;

/**
 * Bubble popup base
 *
 */
public abstract class BubblePopup<T extends BubblePopup<T>> extends BasePopup<T> {

    public RelativeLayout.LayoutParams bubbleParams;
    public LinearLayout bubbleLayout;
    public RelativeLayout.LayoutParams arrowParams;
    public TriangleView triangleView;
    public int bubbleColor;
    public int cornerRadius;
    public int marginLeft;
    public int marginRight;
    public int arrowWidth;
    public int arrowHeight;
    public View contentView;

    public BubblePopup(Context context, View contentView) {
        super(context);
        this.contentView = contentView;
        initDefaults();
    }

    /**
     * createBubbleView runs inside this constructor, which is before the subclass's own field
     * initializers and constructor body have run.
     */
    public BubblePopup(Context context) {
        super(context);
        this.contentView = createBubbleView();
        initDefaults();
    }

    /**
     * Runs after contentView is set. The dp values it sets become pixels through the setters: a 5
     * dp corner, 8 dp side margins and a 24 by 12 dp arrow. The TOP gravity puts the bubble above
     * the anchor.
     */
    public final void initDefaults() {
        setInAnimator(new SlideFadeInAnimator());
        setOutAnimator(new SlideFadeAnimator());
        setCanceledOnTouchOutside(false);
        setBubbleColor(Color.parseColor("#BB000000"));
        setCornerRadius(5);
        setMargins(8, 8);
        setGravity(Gravity.TOP);
        setArrowWidth(24);
        setArrowHeight(12);
    }

    /**
     * Create custom content view
     *
     * @return custom content view
     */
    public abstract View createBubbleView();

    /**
     * Set bubble color
     *
     * @param color
     */
    public T setBubbleColor(int color) {
        this.bubbleColor = color;
        // The unchecked cast only holds if T is the concrete subclass itself, which is what makes
        // the setter chaining type-correct.
        return (T) this;
    }

    /**
     * Set corner radius
     *
     * @param cornerRadius
     */
    public T setCornerRadius(float cornerRadius) {
        this.cornerRadius = dpToPx(cornerRadius);
        return (T) this;
    }

    /**
     * Set left or right margin
     *
     * @param marginLeft
     * @param marginRight
     */
    public T setMargins(float marginLeft, float marginRight) {
        this.marginLeft = dpToPx(marginLeft);
        this.marginRight = dpToPx(marginRight);
        return (T) this;
    }

    /**
     * Set triangle height
     *
     * @param arrowHeight
     */
    public T setArrowHeight(float arrowHeight) {
        this.arrowHeight = dpToPx(arrowHeight);
        return (T) this;
    }

    /**
     * Set triangle width
     *
     * @param arrowWidth
     */
    public T setArrowWidth(float arrowWidth) {
        this.arrowWidth = dpToPx(arrowWidth);
        return (T) this;
    }

    @Override
    public View createContentView() {
        // The layout params captured here are reused by initViews and onLayoutReady, so this must
        // run before both.
        View popupView = View.inflate(context, R.layout.popup_bubble, null);
        bubbleLayout = (LinearLayout) popupView.findViewById(R.id.ll_content);
        triangleView = (TriangleView) popupView.findViewById(R.id.triangle_view);
        bubbleLayout.addView(contentView);
        bubbleParams = (RelativeLayout.LayoutParams) bubbleLayout.getLayoutParams();
        arrowParams = (RelativeLayout.LayoutParams) triangleView.getLayoutParams();
        popupView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return popupView;
    }

    @Override
    public void initViews() {
        bubbleLayout.setBackgroundDrawable(DrawableUtils.cornerDrawable(bubbleColor, cornerRadius));
        bubbleParams.setMargins(marginLeft, 0, marginRight, 0);
        bubbleLayout.setLayoutParams(bubbleParams);

        triangleView.setColor(bubbleColor);
        // The arrow points opposite to the gravity. With TOP the bubble sits above the anchor and
        // the arrow points down toward it.
        triangleView.setGravity(gravity == Gravity.TOP ? Gravity.BOTTOM : Gravity.TOP);
        arrowParams.width = arrowWidth;
        arrowParams.height = arrowHeight;
        triangleView.setLayoutParams(arrowParams);
    }

    @Override
    public void onLayoutReady() {
        // Centres the arrow horizontally on xOffset, the anchor's horizontal centre.
        triangleView.setX(xOffset - triangleView.getWidth() / 2);
        // With TOP, the arrow's bottom sits at yOffset and the bubble sits directly above the
        // arrow. Otherwise the arrow's top sits at yOffset and the bubble hangs below it.
        if (gravity == Gravity.TOP) {
            triangleView.setY(yOffset - triangleView.getHeight());
            bubbleLayout.setY(triangleView.getY() - bubbleLayout.getHeight());
        } else {
            triangleView.setY(yOffset);
            bubbleLayout.setY(triangleView.getY() + triangleView.getHeight());
        }

        // Example on a 1080 px wide screen with 21 px margins and a 400 px bubble, so
        // halfBubbleWidth is 200. With xOffset 540, both sides have 519 px, so the bubble is
        // centred at x 340. With xOffset 100, the left side has 79 px and the right has 959 px;
        // 200 exceeds 79 and left is not greater than right, so the bubble starts at the left
        // margin, x 21.
        int leftAvailable = xOffset - bubbleParams.leftMargin;
        int rightAvailable = metrics.widthPixels - xOffset - bubbleParams.rightMargin;
        int bubbleWidth = bubbleLayout.getWidth();
        int halfBubbleWidth = bubbleWidth / 2;
        int bubbleX = 0;
        //优先级 中>左>右
        if (halfBubbleWidth <= leftAvailable && halfBubbleWidth <= rightAvailable) {
            //bubble在屏幕左右两侧,以小三角为中心展开，均匀展开；
            //居中位置
            bubbleX = xOffset - halfBubbleWidth;
        } else if (leftAvailable <= rightAvailable) {
            //优先向右展开

            //居左位置
            bubbleX = bubbleParams.leftMargin;
        } else {
            //向左展开

            //居右位置
            bubbleX = metrics.widthPixels - (bubbleWidth + bubbleParams.rightMargin);
        }

        bubbleLayout.setX(bubbleX);
    }

    @Override
    public T anchorTo(View v) {
        // A null anchor leaves the previous anchor and offsets unchanged.
        if (v != null) {
            this.anchor = v;
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // Subtracting the status bar height turns screen coordinates into ones measured below
            // it. The dpToPx(1) keeps a one-dp gap from the anchor.
            xOffset = location[0] + anchor.getWidth() / 2;
            // TOP measures from the anchor's top edge. Any other gravity measures from its bottom
            // edge.
            if (gravity == Gravity.TOP) {
                yOffset = location[1] - (StatusBarUtils.getStatusBarHeight(context)) - dpToPx(1);
            } else {
                yOffset = location[1] - (StatusBarUtils.getStatusBarHeight(context)) + anchor.getHeight() + dpToPx(1);
            }
        }
        return (T) this;
    }
}

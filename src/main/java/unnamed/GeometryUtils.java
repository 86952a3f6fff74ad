/*
 * Static helpers for rectangle geometry on flat float arrays of alternating x and y values. They
 * give the centre point, the four corners, two side lengths, and the bounding box of a set of
 * points.
 */
package unnamed;

import android.graphics.RectF;

public class GeometryUtils {
    public static float[] centerPoint(RectF rectF) {
        float[] fArr = new float[2];
        fArr[0] = rectF.centerX();
        fArr[1] = rectF.centerY();
        return fArr;
    }

    public static float[] toCornerPoints(RectF baseRectF) {
        // Corners run from top-left to top-right, bottom-right, then bottom-left, stored as x,y
        // pairs.
        return new float[]{baseRectF.left, baseRectF.top, baseRectF.right, baseRectF.top, baseRectF.right, baseRectF.bottom, baseRectF.left, baseRectF.bottom};
    }

    public static float[] segmentLengths(float[] baseRectFCorners) {
        // Returns the distance from corner 0 to corner 1 and from corner 1 to corner 2. With
        // corners from toCornerPoints these are the width and height, so a 4 by 3 rectangle gives
        // 4 and 3.
        return new float[]{(float) Math.sqrt(Math.pow(baseRectFCorners[0] - baseRectFCorners[2], 2.0d) + Math.pow(baseRectFCorners[1] - baseRectFCorners[3], 2.0d)), (float) Math.sqrt(Math.pow(baseRectFCorners[2] - baseRectFCorners[4], 2.0d) + Math.pow(baseRectFCorners[3] - baseRectFCorners[5], 2.0d))};
    }

    public static RectF boundingRect(float[] ps) {
        float fx;
        float fy;
        // Starts inverted at the infinities so the first point sets all four edges. With no
        // points, sort below swaps them, giving left and top negative infinity and right and
        // bottom positive infinity.
        RectF boundingRect = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        // Walks x,y pairs. A trailing odd value is ignored, because the loop stops before reaching
        // it.
        for (int i = 1; i < ps.length; i += 2) {
            float fx2 = ps[i - 1];
            // Rounds to one decimal place: 2.36 becomes 23.6, rounds to 24, then becomes 2.4.
            float fx3 = Math.round(fx2 * 10.0f) / 10.0f;
            float fy2 = ps[i];
            float fy3 = Math.round(fy2 * 10.0f) / 10.0f;
            if (fx3 < boundingRect.left) {
                fx = fx3;
            } else {
                fx = boundingRect.left;
            }
            boundingRect.left = fx;
            if (fy3 < boundingRect.top) {
                fy = fy3;
            } else {
                fy = boundingRect.top;
            }
            boundingRect.top = fy;
            if (!(fx3 > boundingRect.right)) {
                fx3 = boundingRect.right;
            }
            boundingRect.right = fx3;
            if (!(fy3 > boundingRect.bottom)) {
                fy3 = boundingRect.bottom;
            }
            boundingRect.bottom = fy3;
        }
        // Swaps any inverted edges. Once at least one point has been seen, left never exceeds
        // right, so this changes nothing.
        boundingRect.sort();
        return boundingRect;
    }
}

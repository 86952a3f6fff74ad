/*
 * Static plane-geometry helpers on PointF. They offset a point along a line's direction, measure
 * Euclidean distance, number one point's position relative to another, shift an angle by quarter
 * turns for that number, and convert radians to degrees.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class GeometryUtils2 {
    public final static double TWO_PI = Math.PI * 2;

    /**
     * Adds two points at distance offset on either side of point, along a line with the given
     * slope; a null slope offsets along x only. Example: slope 1 and offset 2 give theta pi/4 and
     * deltas of about 1.414, so (x+1.414, y+1.414) and (x-1.414, y-1.414).
     */
    public static void addOffsetPoints(PointF point, float offset, Double slope, List<PointF> pointsCollection) {
        float xDelta = 0;
        float yDelta = 0;

        if (slope != null) {
            double theta = (float) Math.atan(slope);

            xDelta = (float) (offset * Math.cos(theta));
            yDelta = (float) (offset * Math.sin(theta));
        } else {
            xDelta = offset;
        }

        pointsCollection.add(new PointF(point.x + xDelta, point.y + yDelta));
        pointsCollection.add(new PointF(point.x - xDelta, point.y - yDelta));
    }

    public static float distance(PointF pointInitial, PointF pointFinal) {
        return (float)
                Math.sqrt(Math.pow(pointInitial.x - pointFinal.x, 2) + Math.pow(pointInitial.y - pointFinal.y, 2));
    }

    /**
     * Returns -1 when the points share an x or a y value, because every branch needs strict
     * inequality on both axes.
     */
    public static int quadrant(PointF pointInitial, PointF pointFinal) {
        if (pointInitial.x > pointFinal.x && pointInitial.y > pointFinal.y) {
            return 4;
        } else if (pointInitial.x < pointFinal.x && pointInitial.y > pointFinal.y) {
            return 3;
        } else if (pointInitial.x > pointFinal.x && pointInitial.y < pointFinal.y) {
            return 1;
        } else if (pointInitial.x < pointFinal.x && pointInitial.y < pointFinal.y) {
            return 2;
        }

        return -1;
    }

    /**
     * A negative angle is first raised by a quarter turn, then one quarter turn is added for each
     * quadrant above 1. For example, -0.5 in quadrant 3 gives pi/2-0.5+pi, about 4.21.
     */
    public static double adjustAngle(double angle, int quadrant) {
        if (angle < 0) {
            angle = Math.PI / 2 + angle;
        }

        angle = angle + Math.PI / 2 * (quadrant - 1);

        return angle;
    }

    public static double radiansToDegrees(double radians) {
        double degrees = radians / TWO_PI * 360;
        return degrees;
    }
}

/*
 * Declares per-axis interpolation, each mapping four doubles to one double.
 */
package unnamed;

public interface CurveInterpolator {

    double interpolateX(double p0, double p1, double p2, double p3);

    double interpolateY(double p0, double p1, double p2, double p3);

    double interpolateZ(double p0, double p1, double p2, double p3);

}

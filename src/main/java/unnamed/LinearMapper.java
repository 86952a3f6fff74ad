/*
 * CurveInterpolator whose three axes all return the same straight-line value of x.
 */
package unnamed;

public class LinearMapper implements CurveInterpolator {
    @Override
    public double interpolateX(double x, double angleCushion, double heightCushioned, double numberOfFinishes) {
        return linearInterpolate(x, angleCushion, heightCushioned, numberOfFinishes);
    }

    @Override
    public double interpolateY(double x, double angleCushion, double heightCushioned, double numberOfFinishes) {
        return linearInterpolate(x, angleCushion, heightCushioned, numberOfFinishes);
    }

    @Override
    public double interpolateZ(double x, double angleCushion, double heightCushioned, double numberOfFinishes) {
        return linearInterpolate(x, angleCushion, heightCushioned, numberOfFinishes);
    }

    /**
     * Multiplies before dividing, so x=2, heightCushioned=3, numberOfFinishes=4 and angleCushion=1
     * give 2*3/4+1 = 2.5. A numberOfFinishes of 0 yields an infinite or NaN double instead of
     * throwing an exception.
     */
    public double linearInterpolate(double x, double angleCushion, double heightCushioned, double numberOfFinishes) {
        return x * heightCushioned / numberOfFinishes + angleCushion;
    }
}

/*
 * Exponential easing over (t, b, c, d), meaning time, start, change and duration: X eases in, Z
 * eases out, and Y eases in and then out around d/2. The t=0 and t=d cases return the exact ends,
 * which the formulas only approach.
 */
package unnamed;

public class ExpoEasing implements CurveInterpolator {

	@Override
	public double interpolateX(double t, double b, double c, double d) {
		return (t==0) ? b : c * Math.pow(2, 10 * (t/d - 1)) + b;
	}

	@Override
	public double interpolateY(double t, double b, double c, double d) {
		
		if (t==0) return b;
		if (t==d) return b+c;
		if ((t/=d/2) < 1) return c/2 * Math.pow(2, 10 * (t - 1)) + b;
		return c/2 * ( -Math.pow(2, -10 * --t) + 2 ) + b;
	}

	@Override
	public double interpolateZ(double t, double b, double c, double d) {
		return (t==d) ? b+c : c * ( -Math.pow(2, -10 * t/d ) + 1 ) + b;
	}

}

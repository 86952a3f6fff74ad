package unnamed;

/**
 * <p>Simple four-x Easing.</p>
 */
public class QuartEasing implements CurveInterpolator {

  /**
   * Basic Ease In
   *
   * @param timeElapsed           Specifies the time that has passed in the animation.
   * @param start                 Specifies the starting value of the animation.
   * @param valuesToModifyTo      Specifies the number to modify the starting value by during the entire duration.
   * @param duration              Specifies the how long the animation lasts in the same time unit as timeElapsed.
   * @return                      eased value on its way from start to start + valuesToModifyTo
   */
  @Override
  public double interpolateX( double timeElapsed , final double start , final double valuesToModifyTo , final double duration ) {
    // Normalises time to the range 0..1, so duration must not be zero. With start 0, change 100
    // and half the time elapsed, the result is 100 * 0.0625 = 6.25.
    timeElapsed /= duration;
    return valuesToModifyTo * timeElapsed * timeElapsed * timeElapsed * timeElapsed + start;
  }


  /**
   * Basic Ease In and Out
   *
   * @param timeElapsed        Specifies the time that has passed in the animation.
   * @param start              Specifies the starting value of the animation.
   * @param valuesToModifyTo   Specifies the number to modify the starting value by during the entire duration.
   * @param duration           Specifies the how long the animation lasts in the same time unit as timeElapsed.
   * @return                   eased value on its way from start to start + valuesToModifyTo
   */
  @Override
  public double interpolateY( double timeElapsed , final double start , final double valuesToModifyTo , final double duration ) {

    // Time is rescaled to 0..2 so that each half of the animation uses its own quartic. At a
    // quarter of the duration t = 0.5, giving start + change/2 * 0.0625.
    timeElapsed /= (duration / 2.0);

    if (timeElapsed < 1.0) {
      return (valuesToModifyTo / 2.0) * timeElapsed * timeElapsed * timeElapsed * timeElapsed + start;
    }

    // The second half shifts t to -1..0 and mirrors the first half. t = -1 gives start + change/2,
    // and t = 0 gives start + change.
    timeElapsed -= 2.0;

    return -valuesToModifyTo / 2.0 * (timeElapsed * timeElapsed * timeElapsed * timeElapsed - 2.0) + start;
  }


  /**
   * Basic Ease Out
   *
   * @param timeElapsed     Specifies the time that has passed in the animation.
   * @param start           Specifies the starting value of the animation.
   * @param end             Specifies the number to modify the starting value by during the entire duration.
   * @param duration        Specifies the how long the animation lasts in the same time unit as timeElapsed.
   * @return                eased value on its way from start to start + end
   */
  @Override
  public double interpolateZ( double timeElapsed , final double start , final double end , final double duration ) {
    // The assignment inside the expression shifts time to -1..0 before it is used. At half the
    // duration t = -0.5, t^4 = 0.0625, and the result is start + end * 0.9375.
    return -end * ((timeElapsed = timeElapsed / duration - 1) * timeElapsed * timeElapsed * timeElapsed - 1) + start;
  }
}

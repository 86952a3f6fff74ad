package unnamed;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * Eases the wheel toward its target offset: each run moves a tenth of the remaining distance, and
 * always at least 1 in that direction.
 */
public final class WheelScrollTask extends TimerTask
{
    public final WheelView wheelView;
    //记录滑动的距离
    public int initialDistance; public int remainingDistance = Integer.MAX_VALUE;
    //每次重绘移动的距离step
    public int step = 0;

    public WheelScrollTask(WheelView holder, int target)
    {
        this.wheelView = holder;
        this.initialDistance = target;
        remainingDistance = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public final void run()
    {
        // MAX_VALUE marks the first run; the target is copied in here.
        if (remainingDistance == Integer.MAX_VALUE)
            remainingDistance = this.initialDistance;
        // For example, 55 remaining moves 5, then 50 moves 5, then 45 moves 4. Below 10 the tenth
        // truncates to 0, and the step becomes 1 or -1.
        final int delta = (int) (remainingDistance * 0.1F);
        step = delta;
        if (step == 0)
            if (remainingDistance < 0)
                step = -1;
            else
                step = 1;

        // Within 1 of the target the scroll stops and message 3000 is sent.
        if (Math.abs(remainingDistance) <= 0 + 1)
        {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(3000);
        }
        else
        {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);

            // When isLoop() is false, a step that reaches the first or last item's offset is undone and
            // the scroll stops there. For example, init position 2 with item height 40 gives a top
            // limit of -80.
            if (!wheelView.isLoop())
            {
                final float itemHeight = wheelView.getItemHeight();
                //WheelView top scroll limited
                final float top = (-wheelView.getInitPosition()) * itemHeight;
                //WheelView bottom scroll limited
                final float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
                if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom)
                {
                    //Back to origin
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                    wheelView.cancelFuture();
                    wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }
            wheelView.getHandler().sendEmptyMessage(1000);
            // Subtracts the step that was just applied to the wheel.
            remainingDistance = remainingDistance - step;
        }
    }
}

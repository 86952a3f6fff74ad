/* Stand-in for qstumn BadgeView (q.rorbin.badgeview), not served: only what this app calls. */
package q.rorbin.badgeview;

import android.view.View;

/** A number badge drawn over a target view. Each setter returns the badge for chaining. */
public interface Badge {
    Badge bindTarget(View targetView);

    Badge setBadgeGravity(int gravity);

    Badge setShowShadow(boolean showShadow);

    /** Exact mode shows the number as it is; otherwise numbers above 99 show as "99+". */
    Badge setExactMode(boolean isExact);

    /** 0 hides the badge, a negative number shows a plain dot. */
    Badge setBadgeNumber(int badgeNum);

    int getBadgeNumber();
}

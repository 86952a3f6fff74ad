package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import java.util.List;

public class AppMarketUtils {

    /**
     * Each constant holds a package name and an activity class joined by "|", which
     * getMarketComponents splits apart.
     */
    public final static String XIAOMI_MARKET = "com.xiaomi.market|com.xiaomi.market.ui.AppDetailActivity";
    public final static String MEIZU_STORE = "com.meizu.mstore|com.meizu.flyme.appcenter.activitys.AppMainActivity";
    public final static String BBK_APPSTORE = "com.bbk.appstore|com.bbk.appstore.ui.AppStoreTabActivity";
    public final static String OPPO_MARKET = "com.oppo.market|com.heytap.market.oaps.compatibility.WebBridgeCompatibleActivity";

    public final static String HUAWEI_APPMARKET = "com.huawei.appmarket|com.huawei.appmarket.service.externalapi" +
            ".view.ThirdApiActivity";
    public final static String LENOVO_APPSTORE = "com.lenovo.leos.appstore|com.lenovo.leos.appstore.activities.AppDetailActivity";
    public final static String ONEPLUS_MARKET =
            "com.oneplus.market|com.oneplus.market.activity.ProductDetailActivity";

    public static String[] getMarketComponents(Context context) {
        // Huawei fills both of the first two slots, so when the brand switch overwrites slot 0,
        // Huawei still comes second. On "Xiaomi" the order becomes Xiaomi, Huawei, Xiaomi, BBK and
        // so on, and the later Xiaomi entry is only reached if the first check already failed.
        String[] markets = new String[]{HUAWEI_APPMARKET,
                HUAWEI_APPMARKET, XIAOMI_MARKET, BBK_APPSTORE, OPPO_MARKET,
                MEIZU_STORE, LENOVO_APPSTORE, ONEPLUS_MARKET};
        String brand = android.os.Build.BRAND;
        // String cases match exactly and case-sensitively, so a brand such as "vivo" or "huawei"
        // falls to the default and leaves the list order as built.
        switch (brand) {
            case "Huawei":
            case "HONOR":
                markets[0] = HUAWEI_APPMARKET;
                break;
            case "Lenovo":
                markets[0] = LENOVO_APPSTORE;
                break;
            case "Xiaomi":
                markets[0] = XIAOMI_MARKET;
                break;
            case "OPPO":
                markets[0] = OPPO_MARKET;
                break;
            case "VIVO":
                markets[0] = BBK_APPSTORE;
                break;
            case "Meizu":
                markets[0] = MEIZU_STORE;
                break;
            case "OnePlus":
                markets[0] = ONEPLUS_MARKET;
                break;
            default:
                break;
        }
        for (int i = 0; i < markets.length; i++) {
            // The pipe is escaped because split takes a regular expression; the result is
            // {package, activity}.
            String[] m = markets[i].split("\\|");
            boolean isInstall = isPackageAvailable(context, m[0]);
            if (isInstall) {
                return m;
            }
        }
        return null;
    }

    public static String getPackageName(Context context) {
        String curPackageName = null;
        try {
            curPackageName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException hide) {
        }
        return curPackageName;
    }

    /**
     * Opens the app's detail page in an installed app market.
     *
     * @param context This context.
     */
    public static void openAppDetail(Context context, String pkgName) {
        if (pkgName == null || pkgName.length() == 0) {
            pkgName = getPackageName(context);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + pkgName));

        String[] m = getMarketComponents(context);
        if (m != null) {
            intent.setClassName(m[0], m[1]);
        }

        // Checking first avoids the ActivityNotFoundException that startActivity throws when
        // nothing handles the intent.
        if (canResolveIntent(context, intent)){
            context.startActivity(intent);
        } else {
            Toast.makeText(context,"没有找到应用商城", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("WrongConstant")
    public static boolean canResolveIntent(Context context, Intent intent) {
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 1);
        return list.size() > 0;
    }

    /**
     * Checks whether the given package has any activity installed.
     *
     * @param packageName : package name
     */
    public static boolean isPackageAvailable(Context context, String packageName) {
        Intent intent = new Intent().setPackage(packageName);
        List<ResolveInfo> resolveI = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.GET_INTENT_FILTERS);
        return (resolveI != null) && (resolveI.size() >= 1);
    }
}

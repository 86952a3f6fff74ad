/*
 * Holds one process-wide Context, set through setAppContext, and reads app facts from it: the
 * share database file, icon resource id, package name and version code. Getters that use the
 * stored context return null, 0 or an empty string until it is set.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

public class AppUtils
{
	/**
	 * Stays null until setAppContext runs, and every static getter here except getVersionCode
	 * depends on it.
	 */
	public static Context appContext;

	/**
	 * A null context is logged but still returned, so callers must handle null themselves.
	 */
	public static Context getAppContext()
	{
		if (appContext == null)
			ErrorLogger.log(GenderConstants.Init.CONTEXT_NULL);
		return appContext;
	}

	/**
	 * Resolves the fixed name share.db in the app's database directory of the stored context, or
	 * returns null before setAppContext.
	 */
	public static File getShareDbFile(String dbName)
	{
		if (appContext != null)
		{
			return appContext.getDatabasePath("share.db");
		}
		return null;
	}
	
	public static final int getAppIcon()
	{
		if (appContext == null)
			return 0;
		return appContext.getApplicationInfo().icon;
	}
	
	public static final String getAppPackageName()
	{
		if (appContext == null)
			return "";
		return appContext.getPackageName();
	}
	
	/**
	 * The versionCode of this app's installed package, or -1 if the package cannot be found.
	 */
	public static int getVersionCode(Context context)
	{
		try
		{
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return -1;
		}
	}
	
	/**
	 * Call this early, before any getter that needs the context.
	 */
	public static void setAppContext(Context appContext)
	{
		AppUtils.appContext = appContext;
	}
}

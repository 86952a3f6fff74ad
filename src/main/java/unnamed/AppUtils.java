package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Holds the context statically. Until setAppContext is called, the getters return null, 0 or an
 * empty string, and getAppContext also logs an error.
 */
public class AppUtils
{
	public static Context appContext;

	public static Context getAppContext()
	{
		if (appContext == null)
			ErrorLogger.log(GenderConstants.Init.CONTEXT_NULL);
		return appContext;
	}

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
	
	public static void setAppContext(Context appContext)
	{
		AppUtils.appContext = appContext;
	}
}

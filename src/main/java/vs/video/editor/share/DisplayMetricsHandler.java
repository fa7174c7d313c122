package vs.video.editor.share;

import android.content.res.Resources;

public class DisplayMetricsHandler
{
	/**
	 * The display's width in pixels.
	 */
	public static int getScreenWidth()
	{
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

}

/*
 * Holds one static, mutable list of File objects shared program-wide.
 */
package vs.video.editor.share;

import java.io.File;
import java.util.ArrayList;

public class Share 
{
	/**
	 * Starts empty and is created once, when the class loads.
	 */
	public static ArrayList<File> al_my_photos_photo	=	new ArrayList<File>();

}

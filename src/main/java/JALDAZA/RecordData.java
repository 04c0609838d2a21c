package JALDAZA;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

/**
 * Records the raw bytes exchanged with the printer, the byte-array sibling of LogManager. Nothing
 * is written until init is called.
 */
public class RecordData
{
	static public String FILE_NAME;

	static private Context context;
	private static final int MAX_FILE_LENGTH = 1024*1024*5;
	private static final String LOG_TAG = "RecordData";

	private RecordData()
	{

	}

	/**
	 * Only need to be called once, before the first writeLog. A relative path is taken inside the
	 * application's files folder.
	 */
	public static void init(Context context, String path)
	{
		RecordData.context = context;
		FILE_NAME = path;
	}

	/**
	 * Appends one line: the tag, "--", the GMT time and the bytes in hex. Returns false when
	 * nothing was written.
	 */
	public static boolean writeLog(String tags, byte[] data)
	{
		if (context == null || FILE_NAME == null || data == null)
		{
			return false;
		}

		File pFile = new File(FILE_NAME);
		if (!pFile.isAbsolute())
		{
			// A relative FILE_NAME is resolved on every call, so a later init with a new path
			// takes effect on the next write.
			pFile = new File(context.getFilesDir(), FILE_NAME);
		}
		File dir = pFile.getParentFile();
		if (dir != null)
		{
			// The mkdirs result is ignored; if the folder cannot be made, FileWriter throws and
			// writeLog returns false.
			dir.mkdirs();
		}
		// Once the file grows past 5 MB it is deleted and a new one is started.
		if (pFile.length() > MAX_FILE_LENGTH)
		{
			// The size is checked before appending, so the file may end one line past 5 MB.
			pFile.delete();
		}

		StringBuilder hex = new StringBuilder();
		for (byte b : data)
		{
			// Each byte becomes a space and two hex digits: {0x0A, -1} gives " 0A FF". Empty data
			// leaves only the tag and time.
			hex.append(String.format(" %02X", b & 0xFF));
		}

		try
		{
			FileWriter mfw = new FileWriter(pFile, true);
			Date day = Calendar.getInstance().getTime();
			mfw.write(tags + "--" + day.toGMTString() + hex + "\n");
			mfw.close();
		} catch (IOException e)
		{
			Log.e(LOG_TAG, "cannot write " + pFile, e);
			return false;
		}
		return true;
	}
}

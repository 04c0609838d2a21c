/*
 * Appends timestamped log lines to one file, either on mounted external storage or in the app's
 * private files directory. init must run before any write: it stores the context and file name and
 * picks the target by setting the two write flags from storage state and free space. writeLog
 * checks its arguments, deletes the file once it is over the size cap, then appends one line. The
 * external path writes with FileWriter on a full path, while the internal path goes through create
 * and write, which use the Context file API and find the file by name with isExist.
 */
package JALDAZA;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public class LogManager 
{

	/**
	 * 日志文件名
	 */
	static public String FILE_NAME;

	static private Context context;
	/**
	 * 5,242,880 bytes. On external storage it is both the least free space needed to log and the
	 * file size above which the log is deleted.
	 */
	private static final int MAX_FILE_LENGTH = 1024*1024*5;
	private static final String LOG_TAG = "WriteLog";

	static private boolean sdCardCanWrite;
	/**
	 * Set only by init; when the card is mounted but has too little space, both flags end false,
	 * so writeLog writes nothing yet still returns true.
	 */
	static private boolean LocalCanWrite;

	static private String LocalFilePath;
	static private String pathOfSDCard;

	static private long LocalSpace;
	private LogManager()
	{

	}

	public static long getAvailableInternalMemorySize() 
	{ 
		
		// Free bytes are available blocks times block size, both long, so large volumes do not
		// overflow int.
		File path = Environment.getDataDirectory(); 
		Log.d(LOG_TAG, "path=" + path.getPath());
		
		StatFs stat = new StatFs(path.getPath()); 
		long blockSize = stat.getBlockSize(); 
		
		long availableBlocks = stat.getAvailableBlocks(); 
		return availableBlocks * blockSize; 
	} 

	/**
	 * Only need to be called at first time(At the start up of your application.
	 * You can call LogManager.writeLog after your this calling)
	 * 
	 * @param context
	 * @param filename
	 */
	public static void init(Context context, String filename)
	{
		LogManager.context = context;
		FILE_NAME = filename;

		// Only a mounted card counts as writable; any other state switches logging to internal
		// storage.
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED))
		{
			// SD卡存在并可读写
			sdCardCanWrite = true;
			LocalCanWrite = false;
			Log.d(LOG_TAG, "SD卡已挂在，并且可以读写");
		} else {
			// SD卡不存在
			sdCardCanWrite = false;
			LocalCanWrite = true;
			Log.d(LOG_TAG, "SD卡不存在");
		}
		

		if(sdCardCanWrite) 		
		{
			pathOfSDCard = Environment.getExternalStorageDirectory().getAbsolutePath();
			Log.d(LOG_TAG, "SD卡路径为："+pathOfSDCard);
		}

		if(sdCardCanWrite) 		
		{
			StatFs sf = new StatFs(pathOfSDCard);
			long blockSize = sf.getBlockSize();
			long blockCount = sf.getAvailableBlocks();
			long totalSize = (blockSize * blockCount);
			Log.d(LOG_TAG, "SD卡剩余容量（byte）："+totalSize);
			/*如果存储卡的剩余空间小于5MB，则停止写日志*/
			if((totalSize < MAX_FILE_LENGTH))
			{
				sdCardCanWrite = false;
				Log.d(LOG_TAG, "SD卡剩余容量过小，停止写日志。");
			}
		}
		else
		{
			// The internal branch needs at least 1 MB (1,048,576 bytes) free, a lower bar than the
			// card's 5 MB.
			LocalSpace = getAvailableInternalMemorySize();
			Log.d(LOG_TAG, "手机内存剩余容量为："+LocalSpace);
			LocalFilePath = LogManager.context.getFilesDir().getAbsolutePath();
			Log.d(LOG_TAG, "手机内存日志文件路径："+LocalFilePath);
			if(LocalSpace < 1024*1024)
			{
				Log.d(LOG_TAG, "手机内存剩余容量过小，停止写日志。");
				LocalCanWrite = false;
			}
		}
		
	}

	/**
	 * Only this function need to invoked directly after use LogManager.init.
	 * 
	 * @param tags
	 *            : 
	 * 			V --- verbose
	 * 			D --- debug
	 * 			I --- info
	 * 			W --- warning
	 * 			E --- error
	 *     
	 * @param contents
	 *            : content of log
	 * @return true- succeed, false else.
	 */
	// 写日志
	public static boolean writeLog(String tags, String contents)
	{
		// The tag must be exactly one of the five upper-case letters; a null tag or null contents
		// throws instead of returning false.
		if (!tags.equals("V") && !tags.equals("D") && !tags.equals("I") && !tags.equals("W") && !tags.equals("E"))
		{
			return false;
		}

		boolean done = true;

		if (contents.length() == 0)
		{
			return false;
		}


		if(sdCardCanWrite){

			String mes = null;
			File pFile = new File(pathOfSDCard + File.separator + FILE_NAME);
			String fs = pathOfSDCard + File.separator + FILE_NAME;

			if (!pFile.exists())
			{
				// 从末尾查找最后一个"/"，截取出日志文件所在目录
				int count = fs.length();
				int end = 0;
				for(int i=0;i<count;i++)
				{
					end = count - i;
					mes = fs.substring(end-1, end);
					if(mes.equals("/"))
					{
						break;
					}
				}
				String head = fs.substring(0, end -1);
				// 创建日志文件所在目录
				File dir = new File(head);
				dir.mkdirs();
			}
			else
			{
				// 检测文件大小，如果过大，删掉本文件，重建一个新文件
				done = true;
				try 
				{ 
					// After deletion, the append-mode FileWriter below creates a fresh empty file.
					if (pFile.length() > MAX_FILE_LENGTH)
					{
						pFile.delete();
					}
				} catch (Exception e)
				{ 
					e.printStackTrace();
					done = false;
				} 
			}

			FileWriter mfw;
			try {
				mfw = new FileWriter(pathOfSDCard + File.separator
						+ FILE_NAME, true);

				Date day = Calendar.getInstance().getTime(); // 当前系统时间
				// The timestamp is followed directly by the contents with no separator.
				mfw.write(tags + "--" + day.toGMTString() + contents + "\n");
				mfw.close();
			} catch (IOException e)
			{
				e.printStackTrace();
				done = false;
			}
		}
		else
		{
			if(LocalCanWrite)
			{
				File pFile = new File(LocalFilePath + File.separator + FILE_NAME);
				if (pFile.exists())
				{
					// 检测文件大小，如果过大，删掉本文件，重建一个新文件
					try 
					{ 
						// Internal files are capped at 1 MB instead of 5 MB.
						if (pFile.length() > 1024*1024)
						{
							pFile.delete();
						}
					} catch (Exception e)
					{ 
						e.printStackTrace();
						done = false;
					} 
				} 
				if(!pFile.exists())
				{
					// create's result is ignored, and so is write's result, so a failed internal
					// write still returns done as true.
					create();
				}
				Date day = Calendar.getInstance().getTime(); // 当前系统时间
				// write adds its own "\n", so each internal entry ends with two line breaks.
				write(tags + "--" + day.toGMTString() + contents + "\n");
			}
		}
		return done;

	}

	private static boolean isExist()
	{
		// Context.fileList lists the same directory that getFilesDir returned in init, so this
		// checks the file that writeLog tested by path.
		String[] files = context.fileList();
		for (int i = 0; i < files.length; i++)
		{
			if (files[i].equals(FILE_NAME))
			{
				return true;
			}
		}
		return false;
	}

	private static boolean create()
	{
		boolean done = false;
		// Returns false both when the file already exists and when it could not be opened; true
		// only after an empty file was created and closed.
		if (isExist())
		{
			return done;
		}

		FileOutputStream fos = null;
		try
		{
			fos = LogManager.context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}

		if (fos != null)
		{
			try
			{
				fos.close();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
			done = true;
		}
		return done;
	}

	public static boolean write(String msg)
	{
		boolean done = true;
		// When the file is absent, nothing is written and true is returned.
		if (isExist())
		{
			FileOutputStream fos = null;
			try
			{
				fos = LogManager.context.openFileOutput(FILE_NAME, Context.MODE_APPEND);
			} catch (FileNotFoundException e1)
			{
				e1.printStackTrace();
				done = false;
			}

			StringBuilder dd = new StringBuilder(String.valueOf(msg));
			dd.append("\n");
			// Encodes with the platform default charset.
			byte[] Msg = dd.toString().getBytes();
			if (fos != null)
			{
				try
				{
					fos.write(Msg);
				} catch (IOException e)
				{
					e.printStackTrace();
					done = false;
				}

				try
				{
					fos.close();
				} catch (Exception e)
				{
					e.printStackTrace();
					done = false;
				}
			}
		}

		return done;
	}



}

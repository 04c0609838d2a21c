/*
 * Exposes a printer as a set of int-returning calls, each mapping to one or more POSCommand
 * requests sent through the POSInterfaceAPI given at construction. A typical method logs its
 * arguments through LogManager, forwards them to pos_command, stores the status in the shared
 * error_code field and returns it, with POS_SUCCESS meaning success. Methods that send several
 * commands in a row hold m_Lock for the whole sequence and return at the first status other than
 * POS_SUCCESS. Barcode text is encoded as GB18030 and written as raw bytes with WriteBuffer after
 * a header command. CODE128 text is first packed by getCode128Char.
 */
package JALDAZA;

import POSAPI.POSInterfaceAPI;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class JALDAZA_2
{
	/**
	 * Character set codes 0 to 13, the range that textSelectCharSetAndCodePage documents for
	 * nCharSet; they are passed on as plain ints and not range-checked in this class.
	 */
	public static final int CharacterSetUSA            = 0;
	public static final int CharacterSetFrance         = 1;
	public static final int CharacterSetGermany        = 2;
	public static final int CharacterSetUK             = 3;
	public static final int CharacterSetDenmark_I      = 4;
	public static final int CharacterSetSweden         = 5;
	public static final int CharacterSetItaly          = 6;
	public static final int CharacterSetSpain_I        = 7;
	public static final int CharacterSetJapan          = 8;
	public static final int CharacterSetNorway         = 9;
	public static final int CharacterSetDenmark_II     = 10;
	public static final int CharacterSetSpain_II       = 11;
	public static final int CharacterSetLatin_America  = 12;
	public static final int CharacterSetKorea          = 13;

	/**
	 * Alignment codes that textStandardModeAlignment forwards unchanged as nMode.
	 */
	public static final int TextAlignmentLeft          = 0;
	public static final int TextAlignmentCenter        = 1;
	public static final int TextAlignmentRight         = 2;

	/**
	 * Style bit flags that callers OR together for textSelectFont, which splits the value into a
	 * high byte (nFontStyle / 0x100) and a low byte (nFontStyle % 0x100). Bold 0x0008 and the
	 * one-dot underline 0x0080 live in the low byte; the other flags live in the high byte, for
	 * example Reverse 0x0400 is bit 2 of the high byte.
	 */
	public static final int FontStyleNormal            = 0x0000;
	public static final int FontStyleUnderlineOneDotThick = 0x0080;
	public static final int FontStyleUnderlineTwoDotThick = 0x0100;
	public static final int FontStyleBold              = 0x0008;
	public static final int FontStyleUpsideDown        = 0x0200;
	public static final int FontStyleReverse           = 0x0400;
	public static final int FontStyleSmooth            = 0x0800;
	/**
	 * Font type codes that textSelectFont sends to _textSelectFontType and also passes to
	 * _textStyleUnderline, so the underline is chosen for the selected font.
	 */
	public static final int FontTypeStandardASCII      = 0;
	public static final int FontTypeCompressedASCII    = 1;
	public static final int FontTypeUserDefined        = 2;
	public static final int FontTypeChinese            = 3;

	/**
	 * Cutter modes that systemCutPaper forwards unchanged as nCutterMode.
	 */
	public static final int CutFullImmdediately        = 0;
	public static final int CutPartImmdediately        = 1;
	public static final int CutPartAfterFeed           = 66;

	/**
	 * Paper type codes that systemSelectPaperType forwards unchanged.
	 */
	public static final int PaperTypeCoutinuous        = 0;
	public static final int PaperTypeMarked            = 1;
	public static final int PaperTypeWhiteMarked       = 2;

	/**
	 * Print direction codes 0 to 3; pageModeSetPrintArea rejects any nPrintDirection outside this
	 * range with ERR_PARAM before sending anything.
	 */
	public static final int RotatePrintNormal          = 0;
	public static final int RotatePrintR90             = 1;
	public static final int RotatePrint180             = 2;
	public static final int RotatePrintL90             = 3;

	/**
	 * One-dimensional barcode type codes form the contiguous range 65 to 73, which
	 * barcodePrint1Dimension checks as a whole before applying the length rule for the chosen
	 * type.
	 */
	public static final int BarcodeUPC_A = 65;
	public static final int BarcodeUPC_E = 66;
	public static final int BarcodeJAN13orEAN13 = 67;
	public static final int BarcodeJAN8orEAN8=68;
	public static final int BarcodeCODE39=69;
	public static final int BarcodeITF=70;
	public static final int BarcodeCODABAR=71;
	public static final int BarcodeCODE93=72;
	public static final int BarcodeCODE128=73;

	/**
	 * Values that systemSelectPrintMode forwards unchanged as nPrintMode.
	 */
	public static final int PRINT_MODE_STANDARD = 0;
	public static final int PRINT_MODE_PAGE = 1;

	/**
	 * Switch values for recordCommunicationData and LogTrace; only RECORD_LOG triggers
	 * initialisation, and every other value is treated as no recording.
	 */
	public static final int NO_RECODE_LOG = 0;
	public static final int RECORD_LOG  = 1;

	/**
	 * Tag for the android.util.Log calls, which are separate from the file log written through
	 * LogManager.
	 */
	private static final String LOG_TAG = "POS_SDK";
	
	public static final int FIRSTPORT = 1 ; //第一个端口
	public static final int SECONDPORT = 2 ;//第二个端口

	/**
	 * Level markers given as the first argument to LogManager.writeLog; only the barcode parameter
	 * checks write at the error level, every other entry uses the debug level.
	 */
	private static final String LOG_LEVEL_DEBUG = "D";	
	private static final String LOG_LEVEL_ERROR = "E";
	
	/**
	 * Holds the status of the most recent call on this instance; most methods assign it and then
	 * return it, so it reflects the last operation, not a value kept per call or per thread.
	 */
	private int error_code = 0;

	// 功能打印指令发送超时时间(毫秒)
	public static final int WRITETIMEOUT = 90000;		

	/**
	 * Serialises multi-command sequences, such as font selection or barcode setup, so that the
	 * setup commands and data of one caller are not interleaved with another locked sequence on
	 * the same instance. It orders only callers that take it: single-command methods such as
	 * textSetLineHeight call pos_command without it. Every locked path in this class unlocks
	 * before each return.
	 */
	private  Lock m_Lock = new ReentrantLock(); 	
	
	/**
	 * Every command and data write goes through this object; it is set only by the one-argument
	 * constructor and, being public, can also be assigned directly.
	 */
	public POSCommand pos_command ; 
	
	/**
	 * Status codes returned by the int-returning methods; any other value that comes back from
	 * pos_command is passed through unchanged to the caller.
	 */
	public static final int POS_SUCCESS = 1000;  
	public static final int ERR_PROCESSING = 1001;  // 数据处理错误
	public static final int ERR_PARAM = 1002;  // 传入参数有误
	
	/**
	 * Leaves pos_command null, so any method that reaches pos_command throws NullPointerException
	 * until the field is assigned; recordCommunicationData and LogTrace do not use it.
	 */
	public JALDAZA_2()
	{
	}

	public JALDAZA_2(  POSInterfaceAPI posInterfaceAPI) 
	{
		// All printer I/O of this instance goes through this one POSCommand built on the given
		// interface.
		pos_command = new POSCommand(posInterfaceAPI);
	}

	/****************************************************************************************
	 * 函数名称：recordCommunicationData
	 * 函数功能：记录POS通讯数据
	 *  		 用于开发调试阶段，查看POS命令是否被正确的执行。
	 * 参数说明：context---应用程序的context对象
	 *			 type---是否记录POS通讯数据的类型，NO_RECODE_LOG:不记录通讯数据;RECORD_LOG:记录通讯数据;
	 *			 path---数据的保存路径
	 * 返回结果：POS_SUCCESS--函数执行成功
	 * ****************************************************************************************/
	public int recordCommunicationData( Context context, int type , String path)
	{
		// 记录通讯数据
		if( type == RECORD_LOG)
		{
			// Only RECORD_LOG calls RecordData.init; any other type calls nothing and the method
			// still reports POS_SUCCESS.
			RecordData.init(context,path);
		}
		return POS_SUCCESS;
	}

	/****************************************************************************************
	 * 函数名称：LogTrace
	 * 函数功能：打印POS操作日志
	 *  		 用于开发调试阶段，查看哪个步骤发生错误。
	 * 参数说明：context---应用程序的context对象
	 *			 type---是否记录日志的类型，NO_RECODE_LOG:不记录日志;RECORD_LOG:记录日志;
	 *			 pathStr---日志的保存路径
	 * 返回结果：POS_SUCCESS--函数执行成功
	 * ****************************************************************************************/
	public int LogTrace( Context context, int type , String pathStr)
	{
		// 记录日志
		if( type == RECORD_LOG )
		{
			// Same switch as recordCommunicationData: LogManager is initialised with pathStr only
			// for RECORD_LOG, and POS_SUCCESS is returned in every case.
			LogManager.init(context, pathStr);
		}

		return POS_SUCCESS;
	}

	/****************************************************************************************
	 * 函数名称：systemReset
	 * 函数功能：复位打印机
	 * 参数说明：无
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败	 
	 ****************************************************************************************/	
	public int systemReset() {
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "systemReset --enter");
		
		// Taken so that a reset is not sent in the middle of another caller's locked command
		// sequence.
		m_Lock.lock();
		
		error_code = pos_command._systemReset() ; 
		
		m_Lock.unlock();
		
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "systemReset --out,error_code=" + error_code );
		
		return error_code;
	}

	/****************************************************************************************
	 * 函数名称：systemSelectPrintMode
	 * 函数功能：选择工作模式（标准模式、页面模式）
	 * 参数说明：nPrintMode--工作模式,PRINT_MODE_STANDARD:标准模式;PRINT_MODE_PAGE:页面模式
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败	 
	 ****************************************************************************************/
	public int systemSelectPrintMode( int nPrintMode) 
	{
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "systemSelectPrintMode --enter,parameter:" + nPrintMode);
		
		// A single command, so it is sent without the lock and without a range check on
		// nPrintMode.
		error_code = pos_command._systemSelectPrintMode( nPrintMode) ;
		
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "systemSelectPrintMode --out,error_code=" + error_code );
		
		return error_code;
	}
	/****************************************************************************************
	 * 函数名称：systemSelectPaperType
	 * 函数功能：选择纸张类型
	 * 参数说明：nPaperType--纸张类型，PaperTypeCoutinuous:卷纸;PaperTypeMarked:切刀式标签纸;PaperTypeWhiteMarked:打孔式标签纸
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败	 
	 ****************************************************************************************/
	public int systemSelectPaperType( int nPaperType) 
	{
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "systemSelectPaperType --enter,parameter:" + nPaperType);
		
		// nPaperType is not range-checked here; the PaperType constants 0 to 2 are the documented
		// values.
		error_code = pos_command._systemSelectPaperType( nPaperType) ;
		
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "systemSelectPaperType --out,error_code=" + error_code );
		
		return error_code;
	}

	/****************************************************************************************
	 * 函数名称：systemSetMotionUnit
	 * 函数功能：设置运动单位
	 * 参数说明：nHorizontal--水平方向运动单位
	 *			 nVertical--垂直方向运动单位
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败	 
	 ****************************************************************************************/
	public int systemSetMotionUnit( int nHorizontal,
			int nVertical) {
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "systemSetMotionUni --enter,parameter:"
										+ nHorizontal + "--" + nVertical);
		
		// Both units go to the printer in one call, so no lock is needed to keep them together.
		error_code = pos_command._systemSetMotionUnit(nHorizontal, nVertical) ; 
		
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "systemSetMotionUni --out,error_code=" + error_code );
		
		return error_code;
	}

	/****************************************************************************************
	 * 函数名称：systemQueryStatus
	 * 函数功能：从打印机中获取状态数据
	 * 参数说明：buffer--获取的状态数据
	 *			 nBytesOfBuffer--缓冲区字节长度，须大于或等于nBytesToRead
	 *			 nBytesToRead--获取状态数据的字节长度
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败	 
	 ****************************************************************************************/
	public int systemQueryStatus( byte[] buffer, int nBytesOfBuffer,
			int nBytesToRead) {
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "systemQueryStatus --enter");
		
		// Reads status bytes into the caller's buffer; nothing here checks that nBytesOfBuffer is
		// at least nBytesToRead, so the caller must size buffer as documented.
		error_code =pos_command._systemQueryStatus(buffer, nBytesOfBuffer, nBytesToRead) ; 
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "systemQueryStatus --out,error_code=" + error_code );
		
		return error_code;
	}

	/****************************************************************************************
	 * 函数名称：systemFeedLine
	 * 函数功能：预走行命令
	 * 参数说明：nLine--预走行的行数
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败	 
	 ****************************************************************************************/
	public int systemFeedLine( int nLine) {
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "systemFeedLine --enter,parameter:" + nLine);
		
		// Rejects 0, negatives and anything above 255 with ERR_PARAM; a rejected call leaves only
		// the entry log, because the return comes before the exit log.
		if (nLine <= 0 || nLine > 255) 
			return ERR_PARAM ;
		
		// The lock is held over all the feeds so that no other locked sequence can start between
		// them.
		m_Lock.lock();
		for( int i=0; i <  nLine  ; i++)
		{
			// Each iteration sends one single-line feed, so nLine 3 sends three commands; the loop
			// does not stop on a failure, and the status returned is that of the last feed only.
			error_code = pos_command._systemFeedLine();
		}
		m_Lock.unlock();
		
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "systemFeedLine --out,error_code=" + error_code );
		
		return error_code;
	}

	/****************************************************************************************
	 * 函数名称：systemCutPaper
	 * 函数功能：切纸命令
	 * 参数说明：nFeed--切纸前是否走行。1:切纸前不走行；0：切纸前走行。
	 *			 nCutterMode--CutFullImmdediately:完全切刀;CutPartImmdediately部分切刀;CutPartAfterFeed走纸后部分切刀。
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败	 
	 ****************************************************************************************/

	public int systemCutPaper( int nFeed, int nCutterMode) {
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "systemCutPaper --enter,parameter:" + nFeed
										+ "--" + nCutterMode);
		
		// A single command, so no lock; nFeed and nCutterMode are forwarded without a range check.
		error_code = pos_command._systemCutPaper(nFeed, nCutterMode) ; 
		
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "systemCutPaper --out,error_code=" + error_code );
		
		return error_code;
	}

	/****************************************************************************************
	 * 函数名称：systemDownloadFile
	 * 函数功能：下载图片文件到打印机FLASH
	 * 参数说明：sFileName--图片文件的完整路径
	 *			 nw--打印的图片宽取8的整数倍
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败	 
	 ****************************************************************************************/

	public int systemDownloadFile( String sFileName, int nw )
	{
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "systemDownloadFile --enter");

		// The path and width are passed on as given; the rule that nw be a multiple of 8 is not
		// enforced here.
		error_code =pos_command._systemDownloadFile( sFileName, nw ) ; 

		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "systemDownloadFile --out,error_code=" + error_code );

		return error_code;
	}

	/**
	 * Forwards m, onTime and offTime unchanged to _cashdrawerOpen in one command, with no range
	 * check and no lock.
	 */
	public int cashdrawerOpen( int m,int onTime,int offTime)
	{
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "cashdrawerOpen --enter,parameter:" + m
				+ "--" + onTime   + "--" + offTime);

		error_code = pos_command._cashdrawerOpen( m, onTime, offTime);

		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "cashdrawerOpen --out,error_code=" + error_code );

		return error_code ;
	}

	/******************************************************************************************
	 * 函数名称：textSelectCharSetAndCodePage
	 * 函数功能：选择字符集和代码页
	 * 参数说明：nCharSet--字符集代号，范围为0―13。
	 *			 nCodePage--代码页代号
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败	 
	 *****************************************************************************************/

	public int textSelectCharSetAndCodePage( int nCharSet, int nCodePage) {
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textSelectCharSetAndCodePage --enter,parameter:"
										+ nCharSet
										+ "--"
										+ nCodePage);
		
		// Character set and code page are sent as a locked pair; if the character set command
		// fails, the code page is never sent and the method returns early without writing the exit
		// log.
		m_Lock.lock();
		
		error_code = pos_command._textSelectCharSet(nCharSet) ; 
		
		if( error_code !=POS_SUCCESS)
		{
			m_Lock.unlock();
			return error_code ;
		}

		// Reached only after the character set succeeded, so the status returned is the code page
		// result.
		error_code =pos_command._textSelectCodePage(nCodePage) ; 
		
		m_Lock.unlock();
		
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textSelectCharSetAndCodePage --out,error_code=" + error_code );
		
		return error_code;
	}

	/**********************************************************************************************
	 * 函数名称：textSetLineHeight
	 * 函数功能：设置行高。  
	 * 参数说明：nLineHeight--行高。
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败	 
	 ****************************************************************************************/
	public int textSetLineHeight( int nLineHeight) {
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textSetLineHeight --enter,parameter:" + nLineHeight);
		
		error_code =pos_command._textSetLineHeight(nLineHeight) ; 
		
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textSetLineHeight --out,error_code=" + error_code );
		
		return error_code;
	}

	/*****************************************************************************************
	 * 函数名称：textSetCharacterSpace
	 * 函数功能：设置字符间距
	 * 参数说明：leftCharSpace--左侧字符间距
	 *			 rightCharSpace--右侧字符间距
	 *			 isChinesCharSpaceSame--中日韩文字的左右字符间距是否设置为相同。
	 *									1: 设置为相同；0:不设置为相同。
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败	 
	 ****************************************************************************************/
	public int textSetCharacterSpace( int leftCharSpace,
			int rightCharSpace, int isChinesCharSpaceSame) {
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textSetCharacterSpace --enter,parameter:"
										+ leftCharSpace
										+ "--"
										+ rightCharSpace
										+ "--"
										+ isChinesCharSpaceSame);
		
		// isChinesCharSpaceSame is documented as 1 or 0, but other values are not rejected here
		// and go to the printer unchanged.
		error_code = pos_command._textSetCharacterSpace(leftCharSpace, rightCharSpace,
				isChinesCharSpaceSame); 
		
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textSetCharacterSpace --out,error_code=" + error_code );
		
		return error_code;
	}

	/******************************************************************************************
	 * 函数名称：textStandardModeAlignment
	 * 函数功能：设置标准模式下打印内容的对齐方式
	 * 参数说明：nMode--对齐方式，TextAlignmentLeft左对齐;TextAlignmentCenter居中对齐;TextAlignmentRight右对齐。
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败	 
	 ****************************************************************************************/
	public int textStandardModeAlignment( int nMode) {
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textStandardModeAlignment --enter,parameter:" + nMode);
		
		error_code = pos_command._textStandardModeAlignment(nMode) ; 
		
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textStandardModeAlignment --out,error_code=" + error_code );
		
		return error_code;
	}

	/******************************************************************************************
	 * 函数名称：textSetColorPrint
	 * 函数功能：设置打印颜色
	 * 参数说明：nColor--打印颜色
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败	 
	 *****************************************************************************************/
	public int textSetColorPrint(int nColor)
	{
		LogManager.writeLog( LOG_LEVEL_DEBUG , "textSetPrintColor --enter,parameter:" + nColor);
		// Logged under the name textSetPrintColor, so a search of the log file must use that name
		// rather than the method name.
		error_code =pos_command._textSetColorPrint(nColor) ;
		LogManager.writeLog( LOG_LEVEL_DEBUG , "textSetPrintColor --out,error_code=" + error_code );
		return error_code;
	}

	/******************************************************************************************
	 * 函数名称：textPrint
	 * 函数功能：打印字符串
	 * 参数说明：buffer--需要打印的数据
	 *	 		 nBytesToWrite--需要打印的数据字节数
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 ****************************************************************************************/
	public int textPrint( byte[] buffer, int nBytesToWrite) {
		
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textPrint --enter");
		
		 // The bytes are sent raw, so the caller chooses their encoding. A null buffer or a
		 // negative count gives ERR_PROCESSING rather than ERR_PARAM; a count of zero passes and
		 // succeeds only if WriteBuffer reports zero bytes written.
		 if( buffer == null|| nBytesToWrite<0)
			 return ERR_PROCESSING;
		
		// 发送命令 
		if( pos_command.WriteBuffer(buffer, 0 , nBytesToWrite, WRITETIMEOUT)   == nBytesToWrite )
        {
        	// Success needs WriteBuffer to report exactly nBytesToWrite, so writing 5 of 10 bytes,
        	// or any other return value, maps to ERR_PROCESSING.
        	error_code = POS_SUCCESS ; 
        }
		else 
		{
			error_code = ERR_PROCESSING ;
		}

		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textPrint --out,error_code=" + error_code );
		
		return error_code;
	}

	 /*******************************************************************************************
	 * 函数名称：textSelectFontMagnifyTimes
	 * 函数功能：选择字体放大倍数。
	 * 参数说明：nWidthTime--选择要放大的宽度倍数。
	 *			 nHeightTime--选择要放大的高度倍数。
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 *****************************************************************************************/
	public int textSelectFontMagnifyTimes( int nWidthTime, int nHeightTime) {
		
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textSelectFontMagnifyTimes --enter,parameter:"
				+ nWidthTime + "--" + nHeightTime);
		
		error_code = pos_command._textSelectFontMagnifyTimes(nWidthTime, nHeightTime) ; 
		
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textSelectFontMagnifyTimes --out,error_code=" + error_code );
		
		return error_code;
	}

	/******************************************************************************************
	 * 函数名称：textStandardModeRotate
	 * 函数功能：标准模式下字符旋转
	 * 参数说明：bRotate--设置字符是否旋转，0：取消旋转；1：设置旋转。
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 ****************************************************************************************/
	public int textStandardModeRotate( int bRotate) {
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textStandardModeRotate --enter,parameter:" + bRotate);
		
		error_code = pos_command._textStandardModeRotate(bRotate) ; 
		
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textStandardModeRotate --out,error_code=" + error_code );
		
		return error_code;
	}

	/******************************************************************************************
	 * 函数名称：textStandardModeUpsideDown
	 * 函数功能：标准模式下字符将倒置的字符打印在当前打印行上。
	 * 参数说明：bUpsideDown--设置是否倒置显示，0：取消倒置;1：设置为倒置。
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 ****************************************************************************************/
	public int textStandardModeUpsideDown( int bUpsideDown) {
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textStandardModeUpsideDown --enter,parameter:"
										+ bUpsideDown);
		
		// This is the same command that textSelectFont sends for its FontStyleUpsideDown bit, so a
		// later textSelectFont call replaces the setting made here.
		error_code = pos_command._textStandardModeUpsideDown(bUpsideDown); 
		
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textStandardModeUpsideDown --out,error_code=" + error_code );
		
		return error_code;
	}

	/****************************************************************************************
	 * 函数名称：textSelectFont
	 * 函数功能：选择字体和修饰字体
	 * 参数说明：nFontType--字体类型，FontTypeStandardASCII:标准ASCII码字体;FontTypeCompressedASCII:压缩ASCII码字体;
	 *			 FontTypeUserDefined:用户自定义ASCII码字体;FontTypeChinese:标准汉字字体。
	 *			 nFontStyle--修饰字体类型，FontStyleNormal:正常字体;FontStyleUnderlineOneDotThick:下划线为1点粗体;
	 *			 FontStyleUnderlineTwoDotThick:下划线为2点粗体;FontStyleBold:加粗字体;FontStyleUpsideDown:倒置方式显示;
	 *			 FontStyleReverse:是否反选打印;FontStyleSmooth:是否平滑打印	 	 		 
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 *****************************************************************************************/
	public int textSelectFont( int nFontType, int nFontStyle )
	{	 
		// Worked example for Reverse | UnderlineOneDotThick | Bold = 0x0488: nFormatHigh is 0x04
		// and nFormatLow is 0x88, which gives reverse 1, smooth 0, bold 1, upside-down 0 and a
		// one-dot underline.
		int    nFormatHigh=nFontStyle/0x100;
		int    nFormatLow=nFontStyle%0x100;

		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textSelectFont --enter,parameter:" + nFontType + "--" + nFontStyle);

		// The font type and all the style commands run under one lock so the sequence is not
		// interleaved with another locked sequence.
		m_Lock.lock();

		// Every style command below is sent with an explicit 0 or 1, so a call replaces the whole
		// style rather than adding to it; FontStyleNormal turns reverse, smooth, bold, upside-down
		// and underline off. The first failure returns its status and skips the remaining
		// commands.
		error_code= pos_command._textSelectFontType(nFontType) ;
		if( error_code != POS_SUCCESS )
		{
			LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textSelectFont --out,_textSelectFontType::error_code=" + error_code );
			m_Lock.unlock();
			return error_code;
		}

		// Bit 2 of the high byte, which FontStyleReverse 0x0400 sets.
		error_code= pos_command._textStyleReverse( ( nFormatHigh >> 2)&0x01); // 反色打印
		if( error_code != POS_SUCCESS )
		{
			LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textSelectFont --out,_textStyleReverse::error_code=" + error_code );
			m_Lock.unlock();
			return error_code;
		}

		// Bit 3 of the high byte, which FontStyleSmooth 0x0800 sets.
		error_code= pos_command._textStyleSmooth((nFormatHigh >> 3)&0x01);// 平滑打印模式
		if( error_code != POS_SUCCESS )
		{
			LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textSelectFont --out,_textStyleSmooth::error_code=" + error_code );
			m_Lock.unlock();
			return error_code;
		}

		// Bit 3 of the low byte, which FontStyleBold 0x0008 sets.
		error_code= pos_command._textStyleBold((nFormatLow>>3)&0x01);// 加粗打印模式
		if( error_code != POS_SUCCESS )
		{
			LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textSelectFont --out,_textStyleBold::error_code=" + error_code );
			m_Lock.unlock();
			return error_code;
		}

		// Bit 1 of the high byte, which FontStyleUpsideDown 0x0200 sets; this overrides any
		// earlier textStandardModeUpsideDown call.
		error_code= pos_command._textStandardModeUpsideDown((nFormatHigh>>1)&0x01);// 倒置打印模式
		if( error_code != POS_SUCCESS )
		{
			LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textSelectFont --out,_textStandardModeUpsideDown::error_code=" + error_code );
			m_Lock.unlock();
			return error_code;
		}

		// The one-dot flag 0x0080 is tested first, so when both underline flags are set, as in
		// 0x0180, only the one-dot underline is applied.
		if((nFormatLow&0x80)==0x80)
		{
			error_code= pos_command._textStyleUnderline(1,nFontType) ;// 1点下划线,自适应字体
		}
		else
		{
			// Bit 0 of the high byte, which FontStyleUnderlineTwoDotThick 0x0100 sets.
			if((nFormatHigh&0x01)==0x01 )
			{
				error_code=pos_command._textStyleUnderline( 2,nFontType ) ;// 2点下划线，自适应字体
			}else
			{
				error_code=pos_command._textStyleUnderline(0,nFontType) ;// 无下划线
			}
		}
		// The underline status is not checked on its own; it becomes the status that the method
		// returns.
		m_Lock.unlock();
 
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textSelectFont --out,error_code=" + error_code );
		return error_code;
	}
	
	/******************************************************************************************
	 * 函数名称：textEnterOrQuitColorPrint
	 * 函数功能：设置是否进入彩色打印模式
	 * 参数说明：bEnterColorPrint--设置是否进入彩色打印模式，0：退出彩色打印;1：进入彩色打印。
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 ****************************************************************************************/
	public int textEnterOrQuitColorPrint( int bEnterColorPrint ) {
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textEnterOrQuitColorPrint --enter,parameter:"
				+ bEnterColorPrint);
		
		error_code = pos_command._textEnterOrQuitColorPrint(bEnterColorPrint); 
		
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textEnterOrQuitColorPrint --out,error_code=" + error_code );

		return error_code;
	}
	
	/******************************************************************************************
	 * 函数名称：textUserDefinedCharacterEnable
	 * 函数功能：启动用户自定义字符
	 * 参数说明：bTarget--设置开始自定义的目标。
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 ****************************************************************************************/
	public int textUserDefinedCharacterEnable( int bTarget) {
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textUserDefinedCharacterEnable --enter,parameter:"
										+ bTarget);
		
		error_code = pos_command._textUserDefinedCharacterEnable(bTarget) ; 
		
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textUserDefinedCharacterEnable --out,error_code=" + error_code );
		
		return error_code;
	}

	/******************************************************************************************
	 * 函数名称：textUserDefinedCharacterDefine
	 * 函数功能：用户定义字符
	 * 参数说明：nFirstCode--自定义字符的第一个代号
	 *			 nLastCode--自定义字符的最后一个代号
	 *			 nCharWidth--每个字符的宽度（点数）
	 *			 nLogoRAMNum--存放Logo序号
	 *			 hBitmap--定义自定义字符的图片数组
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 *****************************************************************************************/
	public int textUserDefinedCharacterDefine( int nFirstCode,
			int nLastCode, int nCharWidth, int nLogoRAMNum,
			Bitmap[] hBitmap) {
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textUserDefinedCharacterDefine --enter,parameter:"
				+ nFirstCode
				+ "--"
				+ nLastCode
				+ "--"
				+ nCharWidth + "--" + nLogoRAMNum);
		
		// The bitmaps are passed on without being logged or prepared by _imageInitWithUIImage,
		// unlike the image print methods.
		error_code = pos_command._textUserDefinedCharacterDefine(nFirstCode, nLastCode,
				nCharWidth, nLogoRAMNum, hBitmap) ; 
		
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "textUserDefinedCharacterDefine --out,error_code=" + error_code );
		
		return error_code;
	}

	/***************************************************************************************$
	 * 函数名称：textUserDefinedCharacterCancel
	 * 函数功能：用户自定义字符取消
	 * 参数说明：nFirstCodeOfChar--取消自定义字符的字符代号
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 *****************************************************************************************/
	public int textUserDefinedCharacterCancel( int nFirstCodeOfChar ) {
		LogManager.writeLog(LOG_LEVEL_DEBUG, "textUserDefinedCharacterCancel --enter,parameter:"
						+ nFirstCodeOfChar );
		
		error_code = pos_command._textUserDefinedCharacterCancel(nFirstCodeOfChar); 
		
		LogManager.writeLog(LOG_LEVEL_DEBUG, "textUserDefinedCharacterCancel --out,error_code=" + error_code );
		
		return error_code;
	}

	/*****************************************************************************************
	 * 函数名称：imageStandardModePrint
	 * 函数功能：打印图片
	 * 参数说明：hBitmap--图片句柄
	 *			 y--预走方向的间隔行数
	 *			 nMode--图片打印方式
	 *			 nImageWidth--打印图片宽度，0或64-65535。
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 ****************************************************************************************/
	public int imageStandardModePrint(Bitmap hBitmap, int y,int nMode, int nImageWidth) {

		// Width must be 0 or 64 to 65535, so 32 and 70000 both give ERR_PARAM. The check comes
		// before the entry log, so a rejected call writes nothing to the log.
		if((nImageWidth < 64 && nImageWidth != 0) || (nImageWidth > 0xffff)) {
			return ERR_PARAM;
		}

		LogManager.writeLog(LOG_LEVEL_DEBUG, "imagePrint --enter,parameter:"+ y + "--" + nMode + "--" + nImageWidth);
		
		// The lock covers preparing, sending and recycling the bitmap as one sequence.
		m_Lock.lock();

		// The parameter is replaced by the bitmap that _imageInitWithUIImage returns for the
		// requested width; a null result means preparation failed, and nothing is sent to the
		// printer.
		hBitmap = pos_command._imageInitWithUIImage(hBitmap, nImageWidth);
		
		if( hBitmap == null)
		{
			m_Lock.unlock();
			return ERR_PROCESSING	; 
		}
		
		// y and nMode are forwarded without a range check; the status is kept for the exit log
		// that follows the recycle.
		error_code = pos_command._imageDownLoadAndPrint(hBitmap, y, nMode ) ; 
		
		// Frees the pixels of the prepared bitmap once it has been sent, so that object must not
		// be drawn or reused after this call.
		hBitmap.recycle() ; 
		
		m_Lock.unlock();
		
		LogManager.writeLog(LOG_LEVEL_DEBUG, "imagePrint --out,error_code=" + error_code );
		
		return error_code;
	}
	
	/******************************************************************************************
	 * 函数名称：imageDownloadToPrinterRAM
	 * 函数功能：下载图片到打印机RAM
	 * 参数说明：nImageRAMNum--存放图片序号
	 *			 hBitmap--图片句柄
	 *			 nImageWidth--打印图片宽度
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 ****************************************************************************************/
	public int imageDownloadToPrinterRAM( int nImageRAMNum,Bitmap hBitmap, int nImageWidth) {
		// Unlike the other image methods, nImageWidth is not range-checked here before it is given
		// to _imageInitWithUIImage.
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "imageDownloadToPrinterRAM --enter,parameter:"+ nImageRAMNum + "--" + nImageWidth);
		
		m_Lock.lock();

		hBitmap = pos_command._imageInitWithUIImage(hBitmap, nImageWidth);
		
		if( hBitmap == null)
		{
			m_Lock.unlock();
			return ERR_PROCESSING	; 
		}
		
		// The prepared bitmap is sent with nImageRAMNum, the same number that imageRAMPrint later
		// takes to print it.
		error_code =pos_command._imageDownloadToPrinterRAM(hBitmap,nImageRAMNum) ; 
		
		hBitmap.recycle() ; 
		
		m_Lock.unlock();
		
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "imageDownloadToPrinterRAM --out,error_code=" + error_code );
		
		return error_code;
	}

	/*******************************************************************************************
	 * 函数名称：imageRAMPrint
	 * 函数功能：打印图片
	 * 参数说明：y--预走方向的间隔行数
	 *			 nImageRAMNum--打印暂存在RAM中的图片序号
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 ****************************************************************************************/
	public int imageRAMPrint( int y, int nImageRAMNum) {
		LogManager.writeLog( LOG_LEVEL_DEBUG,  "imageRAMPrint --enter,parameter:" +y+"--"+nImageRAMNum);
		
		// Prints by number without the lock; y and nImageRAMNum are forwarded unchanged.
		error_code = pos_command._imageRAMPrint(y, nImageRAMNum) ;
		
		LogManager.writeLog( LOG_LEVEL_DEBUG, "imageRAMPrint --out,error_code=" + error_code );
		
		return error_code;
	}
	
	/******************************************************************************************
	 * 函数名称：imageDownloadToPrinterFlash
	 * 函数功能：下载图片到打印机FLASH。
	 * 参数说明：nLogoNum--下载图片的数量。
	 *			 hBitmap[]--下载的图片句柄数组。
	 *			 nImageWidth--打印图片宽度。
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 ****************************************************************************************/
	public int imageDownloadToPrinterFlash( int nLogoNum,Bitmap[] hBitmap, int nImageWidth)
	{
		// Sized from nLogoNum, so hBitmap must hold at least nLogoNum entries, and a negative
		// nLogoNum throws NegativeArraySizeException before the lock is taken.
		Bitmap[] hPrintBitmap = new Bitmap[nLogoNum];
		LogManager.writeLog(LOG_LEVEL_DEBUG, "imageDownloadToPrinterFlash --enter,parameter:" + nLogoNum + "--" + nImageWidth);
		m_Lock.lock();

		for(int i=0; i<nLogoNum; i++ )
		{
			// Each source bitmap is prepared to nImageWidth in order; the first null result stops
			// the loop and returns ERR_PROCESSING without sending any image.
			hPrintBitmap[i] = pos_command._imageInitWithUIImage(hBitmap[i], nImageWidth);
			if( hPrintBitmap[i] == null)
			{
				m_Lock.unlock();
				return ERR_PROCESSING	;
			}
		}

		// All prepared bitmaps go to the printer in one call, and only after every one of them was
		// prepared.
		error_code = pos_command._imageDownloadToPrinterFlash(nLogoNum,hPrintBitmap) ;

		for(int i=0; i<nLogoNum; i++ )
		{
			// Each prepared bitmap is recycled whatever status the download returned.
			hPrintBitmap[i].recycle() ;
		}
		m_Lock.unlock();

		LogManager.writeLog(LOG_LEVEL_DEBUG, "imageDownloadToPrinterFlash --out,error_code=" + error_code);

		return error_code;
	}

	/******************************************************************************************
	 * 函数名称：imageFlashPrint
	 * 函数功能：打印FLASH图片。
	 * 参数说明：nLogoNum--打印FLASH图片的序号。
	 *			 y--预走方向的间隔行数。
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 ****************************************************************************************/
	public int imageFlashPrint( int nLogoNum, int y) {
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "imageFlashPrint --enter,parameter:"+ nLogoNum + "--" + y);
		
		// Forwarded unchanged without the lock; here nLogoNum is the number of one stored image,
		// not the count that imageDownloadToPrinterFlash takes.
		error_code = pos_command._imageFlashPrint(nLogoNum, y) ;
		
		LogManager.writeLog( LOG_LEVEL_DEBUG ,  "imageFlashPrint --out,error_code=" + error_code );
		
		return error_code;
	}
	
	/*****************************************************************************************
	 * 函数名称：imageCreateRasterBitmap
	 * 函数功能：生成用于光栅打印的图片
	 * 参数说明：filePath--图片文件路径。
	 *			 devHeight--生成图片的高度，其单位为像素点。 
	 *			 devWidth--生成图片的宽度, 其单位为像素点。 
	 * 返回结果：生成的图片
	 ****************************************************************************************/
	public Bitmap imageCreateRasterBitmap( String filePath, int devHeight, int devWidth) {
		LogManager.writeLog( LOG_LEVEL_DEBUG , "createRasterBitmap --enter,parameter:" + filePath
										+ "--"
										+ devHeight
										+ "--" + devWidth);
		
		// The bitmap is returned as _createRasterBitmap produced it, and error_code is not
		// assigned here, so the exit log shows the status of whatever call ran before.
		Bitmap bitmap = pos_command._createRasterBitmap(filePath, devHeight, devWidth) ; 
		
		LogManager.writeLog( LOG_LEVEL_DEBUG , "createRasterBitmap --out,error_code=" + error_code );
		
		return bitmap;
	}

	/*****************************************************************************************
	 * 函数名称：imageStandardModeRasterPrint
	 * 函数功能：标准模式下光栅打印图片
	 * 参数说明：hBitmap--图片句柄
	 *			 nImageWidth--打印图片宽度，0或64-2040。
	 *			 nMode--图片打印方式
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 ****************************************************************************************/
	public int imageStandardModeRasterPrint(Bitmap hBitmap,int nImageWidth, int nMode)
	{
		// Here the entry log comes before the width check, so rejected calls are still logged on
		// entry.
		LogManager.writeLog(LOG_LEVEL_DEBUG, "imageStandardModeRasterPrint --enter,parameter:" + nImageWidth);

		// The upper bound is 2040, lower than the 65535 accepted by imageStandardModePrint; 0 is
		// accepted as well.
		if((nImageWidth < 64 && nImageWidth != 0) || (nImageWidth > 2040)) {
			return ERR_PARAM;
		}

		m_Lock.lock();

		hBitmap = pos_command._imageInitWithUIImage(hBitmap, nImageWidth);
		if( hBitmap == null)
		{
			m_Lock.unlock();
			return ERR_PROCESSING	;
		}

		// nMode is forwarded without a range check.
		error_code = pos_command._imageStandardModeRasterPrint(hBitmap,nMode) ;

		hBitmap.recycle() ;

		m_Lock.unlock();

		LogManager.writeLog(LOG_LEVEL_DEBUG, "imageStandardModeRasterPrint --out,error_code=" + error_code );

		return error_code;
	}

	/*****************************************************************************************
	 * 函数名称：imageStandardModeGrayPrint
	 * 函数功能：打印灰度图片
	 * 参数说明：hBitmap--图片句柄
	 *			 nImageWidth--打印图片宽度，0或64-2040。
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 ****************************************************************************************/
	public int imageStandardModeGrayPrint(Bitmap hBitmap,int nImageWidth)
	{
		LogManager.writeLog(LOG_LEVEL_DEBUG, "imageStandardModeGrayPrint --enter,parameter:" + nImageWidth);

		// Same width rule as imageStandardModeRasterPrint, 0 or 64 to 2040, so 2048 gives
		// ERR_PARAM.
		if((nImageWidth < 64 && nImageWidth != 0) || (nImageWidth > 2040)) {
			return ERR_PARAM;
		}

		m_Lock.lock();

		hBitmap = pos_command._imageInitWithUIImage(hBitmap, nImageWidth);
		if( hBitmap == null)
		{
			m_Lock.unlock();
			return ERR_PROCESSING	;
		}

		// The gray print takes only the prepared bitmap, with no mode argument, unlike the raster
		// print.
		error_code = pos_command._imageStandardModeGrayPrint(hBitmap) ;

		hBitmap.recycle() ;

		m_Lock.unlock();

		LogManager.writeLog(LOG_LEVEL_DEBUG, "imageStandardModeGrayPrint --out,error_code=" + error_code );

		return error_code;
	}

	/*****************************************************************************************
	 * 
	 * 函数名称：barcodePrint1Dimension
	 * 函数功能：条码打印（一维条码）
	 * 参数说明：pszInfo--条码字符串
	 *	 		 nBytesOfBuffer--条码字符串长度
	 *	 		 nType--条码类型
	 *	 		 nWidthX--条码小条水平方向宽度
	 *	 		 nHeight--条码条码高度
	 *	 		 nHriFontType--HRI(human readable interpretation)打印字符的字体
	 *	 		 nHriFontPosition--HRI字符位置
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 ****************************************************************************************/
	public int barcodePrint1Dimension(String pszInfo, int nBytesOfBuffer , int nType , int nWidthX, 
			int nHeight , int nHriFontType , int nHriFontPosition)
	{
		// Written before any check, so every call leaves its arguments in the log;
		// nHriFontPosition is not part of the message.
		LogManager.writeLog(LOG_LEVEL_DEBUG, "_barcodePrint1Dimension---parameter error, nType:"+nType+" nWidthX:"+nWidthX+
				" nHeight:"+nHeight+" nHriFontType:"+nHriFontType+" nBytesOfBuffer:"+nBytesOfBuffer);

		// 条码打印错误，输入参数异常
		if(
				nType<65 || nType>73 ||
						nWidthX<2 || nWidthX>6 ||
						nHeight<1 || nHeight>255 ||
						nHriFontType<0 || nHriFontType>1 ||
						nHriFontPosition<0 || nHriFontPosition>3||
						nBytesOfBuffer<1
						)
		{
			// Reached when any general range fails, for example nWidthX 7, nHeight 0 or
			// nHriFontPosition 4; the same message goes to the Android log and to the file log.
			Log.e( LOG_TAG , "_barcodePrint1Dimension---parameter error, nType:"+nType+" nWidthX:"+nWidthX+
					" nHeight:"+nHeight+" nHriFontType:"+nHriFontType+" nBytesOfBuffer:"+nBytesOfBuffer);

			LogManager.writeLog(LOG_LEVEL_ERROR, "_barcodePrint1Dimension---parameter error, nType:"+nType+" nWidthX:"+nWidthX+
					" nHeight:"+nHeight+" nHriFontType:"+nHriFontType+" nBytesOfBuffer:"+nBytesOfBuffer);

			return ERR_PARAM ; 
		}

		// 不同的条码类型，需要的参数不同
		if(
				(nType==BarcodeUPC_A&&(nBytesOfBuffer<11 || nBytesOfBuffer>12)) || 
				(nType==BarcodeUPC_E&&(nBytesOfBuffer<11 || nBytesOfBuffer>12)) || 
				(nType==BarcodeJAN13orEAN13&&(nBytesOfBuffer<12 || nBytesOfBuffer>13)) || 
				(nType==BarcodeJAN8orEAN8&&(nBytesOfBuffer<7 || nBytesOfBuffer>8)) || 
				(nType==BarcodeCODE39&&(nBytesOfBuffer<1 || nBytesOfBuffer>255)) || 
				(nType==BarcodeITF&&(nBytesOfBuffer<1 || nBytesOfBuffer>255 || nBytesOfBuffer%2!=0)) || 
				(nType==BarcodeCODABAR&&(nBytesOfBuffer<1 || nBytesOfBuffer>255)) ||
				(nType==BarcodeCODE93&&(nBytesOfBuffer<1 || nBytesOfBuffer>255))||
				(nType==BarcodeCODE128&&(nBytesOfBuffer<2 || nBytesOfBuffer>255))
				)
		{
			// Length rules per type use nBytesOfBuffer as given: UPC-A and UPC-E need 11 or 12,
			// EAN13 12 or 13, EAN8 7 or 8, CODE39, CODABAR and CODE93 1 to 255, ITF an even count
			// from 2 to 254, and CODE128 2 to 255. An ITF length of 7 is rejected here, for
			// example.
			return ERR_PARAM ; 
		}

		byte[] buffer ; 
		
		// One-element array used as an output parameter, so getCode128Char can return both the
		// packed bytes and their length.
		int[] nOutCode128Length = new int[1] ; 
		
		try{
			if( nType  == BarcodeCODE128)
			{
				byte[] bBuffer;	
				// CODE128 text is packed before encoding, so "{C1234" becomes 4 bytes;
				// nBytesOfBuffer is then replaced by the packed length, which means the caller's
				// length only had to pass the range checks above.
				bBuffer = getCode128Char(pszInfo, nOutCode128Length);
				
				// Copies exactly the packed length, dropping the spare tail of the buffer that
				// getCode128Char sizes larger than its output.
				byte bTemp[] = new byte[nOutCode128Length[0]]; 
				
				System.arraycopy(bBuffer, 0, bTemp, 0, 	nOutCode128Length[0]);
				
				if(bBuffer!=null)
				{
					// Packed digit pairs are bytes 0 to 99, all in the ASCII range, so when the
					// rest of the text is ASCII they keep their values through this String and
					// through the GB18030 encoding below.
					pszInfo = new String(bTemp);
				}
				
				nBytesOfBuffer = nOutCode128Length[0]  ;
				buffer =pszInfo.getBytes( "GB18030") ;
			}
			else
			{
				// Other barcode types send the GB18030 bytes of the text as they are.
				buffer =pszInfo.getBytes( "GB18030") ;
			}
		}
		catch(UnsupportedEncodingException e)
		{
			e.printStackTrace();
			return POS_SUCCESS; 
		}	
		
		///// 检查 字符串和 字符串长度是否匹配
		if( buffer.length < nBytesOfBuffer  )
		{
			// Only a shorter encoding is rejected; a longer one passes and just the first
			// nBytesOfBuffer bytes are sent, so a 14-digit string given with length 13 for EAN13
			// sends its first 13 digits.
			return ERR_PARAM ; 
		}

		// Settings and data go out as one locked sequence in this order: module width, height, HRI
		// font, HRI position, barcode header, then data. The first failed setting returns its
		// status, and nothing after it is sent.
		m_Lock.lock();
		
		// 设置打印条码 宽度
		error_code = pos_command._barcodeSetModuleWidth(nWidthX); 
		if( error_code != POS_SUCCESS )
		{
			m_Lock.unlock();
			return error_code ; 
		}

		// 设置打印条码 高度
		error_code = pos_command._barcodeSelectBarcodeHeight(nHeight); 
		if( error_code != POS_SUCCESS )
		{
			m_Lock.unlock();
			return error_code ; 
		}

		// 设置 HRI 字体类型
		error_code = pos_command._barcodeSelectHriFontType(nHriFontType); 
		if( error_code != POS_SUCCESS )
		{
			m_Lock.unlock();
			return error_code ; 
		}

		// 设置 HRI 的打印位置
		error_code = pos_command._barcodeSetHriFontPosition(nHriFontPosition); 
		if( error_code != POS_SUCCESS )
		{
			m_Lock.unlock();
			return error_code ; 
		}

		// The header is given nType and the same byte count that WriteBuffer sends next, so the
		// two counts stay equal.
		error_code = pos_command._barcodePrint1Dimension(nType, nBytesOfBuffer);		
		if( error_code != POS_SUCCESS )
		{
			m_Lock.unlock();
			return error_code ; 
		}

		// 发送命令
		if( pos_command.WriteBuffer(buffer, 0 , nBytesOfBuffer, WRITETIMEOUT)   == nBytesOfBuffer )
        {
        	// Success needs WriteBuffer to report all nBytesOfBuffer bytes; any other result
        	// becomes ERR_PROCESSING.
        	error_code = POS_SUCCESS ; 
        }
		else
		{
			error_code = ERR_PROCESSING ;
		}

		m_Lock.unlock();
		// The exit is logged to both the Android log and the file log; the early returns after the
		// lock skip both.
		Log.d( LOG_TAG , "_barcodePrint1Dimension---out,error_code =" + error_code);
		LogManager.writeLog( LOG_LEVEL_DEBUG , "_barcodePrint1Dimension---out,error_code =" + error_code );
		
		return error_code ;
	}
	
	/*****************************************************************************************
	 * 
	 * 函数名称：barcodePrintQR
	 * 函数功能：打印二维码
	 * 参数说明：pszInfo--二维条码打印的信息字符串
	 *			 nBytesOfBuffer--二维条码打印的信息字符串的字节长度
	 *	 		 x--二维条码相对于标准模式的水平方向起始点
	 *	 		 BasicElementWidth--二维码码元宽度
	 *	 		 iSymbolType--二维码符号类型，取值1-2
	 *	 		 iLanguageMode--字符编码模式，取值0-1
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 ****************************************************************************************/
	public int barcodePrintQR(String pszInfo, int nBytesOfBuffer, int x,
			int BasicElementWidth, int iSymbolType, int iLanguageMode) {
		// Stays null until the text is encoded below.
		byte[] buffer = null ; 
		
		Log.d(LOG_TAG, "barcodePrintQR---enter,parameter:pszInfo:"+pszInfo+";nOrgx:"+x+
				";BasicElementWidth:"+BasicElementWidth+";SymbolType:"+iSymbolType+ 
				";iLanguageMode:"+iLanguageMode+";nBytesOfBuffer:"+nBytesOfBuffer); 
		
		LogManager.writeLog(LOG_LEVEL_DEBUG, "barcodePrintQR---enter,parameter:pszInfo:"+pszInfo+";nOrgx:"+x+
						";BasicElementWidth:"+BasicElementWidth+";SymbolType:"+iSymbolType+ 
						";iLanguageMode:"+iLanguageMode+";nBytesOfBuffer:"+nBytesOfBuffer); 
		
		// 条码打印错误，起始位置异常
		if(x<0 || x>9999)
		{
			// x outside 0 to 9999 is rejected; a valid x becomes the horizontal start position
			// sent before the QR settings.
			Log.e( LOG_TAG , "barcodePrintQR---parameter error,nOrgx = "+x); 
			LogManager.writeLog( LOG_LEVEL_ERROR , "barcodePrintQR---parameter error,nOrgx = "+x); 
			return ERR_PARAM ;
		}
		
		if( BasicElementWidth<1||
				BasicElementWidth>10)
		{
			Log.e( LOG_TAG , "barcodePrintQR---parameter error,BasicElementWidth =" + BasicElementWidth);
			// Module width must be 1 to 10; symbol type and language mode are checked next against
			// their own ranges, 1 to 2 and 0 to 1.
			LogManager.writeLog( LOG_LEVEL_ERROR , "barcodePrintQR---parameter error,BasicElementWidth =" + BasicElementWidth );
			return ERR_PARAM ;
		}
		
		////////// 判断符号类型
		if(iSymbolType<1||
					iSymbolType>2)
		{
			Log.e( LOG_TAG , "barcodePrintQR---parameter error,iSymbolType = "+ iSymbolType);
			LogManager.writeLog( LOG_LEVEL_ERROR , "barcodePrintQR---parameter error,iSymbolType = "+ iSymbolType );
			return ERR_PARAM ;
		}
		
		////////// 字符编码模式
		if(iLanguageMode<0||
					iLanguageMode>1)
		{
			Log.e( LOG_TAG , "barcodePrintQR---parameter error,iLanguageMode ="+  iLanguageMode);
			LogManager.writeLog( LOG_LEVEL_ERROR , "barcodePrintQR---parameter error,iLanguageMode ="+  iLanguageMode );
			return ERR_PARAM ;
		}
		
		////////   打印信息
		if( nBytesOfBuffer<1||
				pszInfo.length()<=0)
		{
			// Needs at least one byte claimed and a non-empty string; a null pszInfo throws
			// NullPointerException at length() instead of returning ERR_PARAM.
			Log.e( LOG_TAG , "barcodePrintQR---parameter error,pszInfo = "+pszInfo);
			LogManager.writeLog( LOG_LEVEL_ERROR , "barcodePrintQR---parameter error,pszInfo = "+pszInfo );
			return ERR_PARAM ;
		}

		try{ 
			buffer =pszInfo.getBytes( "GB18030") ;
		}
		catch(UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}	
		
		///// 检查 字符串和 字符串长度是否匹配
		if( buffer.length < nBytesOfBuffer  )
		{
			// Same prefix rule as the one-dimensional path: a longer encoding passes and only
			// nBytesOfBuffer bytes are sent, so "ABCDE" with nBytesOfBuffer 3 sends "ABC".
			return ERR_PARAM ; 
		}

		m_Lock.lock();

		// 设置打印字符的初始位置
		if( pos_command._standardModeSetHorStartingPosition(0, x) !=POS_SUCCESS )
		{
			m_Lock.unlock();
			return ERR_PROCESSING ; 
		}

		// 设置QR码的模块宽度、排列型号和信息编码模式
		error_code = pos_command._barcodePrintQR(BasicElementWidth, iSymbolType, iLanguageMode) ; 
		if( error_code != POS_SUCCESS )
		{
			m_Lock.unlock();
			return error_code ; 
		}

		// 设置TLV序列
		error_code = pos_command._barcodePrint2Dimension(76, nBytesOfBuffer) ; 
		if( error_code != POS_SUCCESS )
		{
			m_Lock.unlock();
			return error_code ; 
		}

		// 发送命令
		int nReturn = 0 ; 
		// The data write result is kept and checked only after the terminator below has been sent.
		nReturn=pos_command.WriteBuffer(buffer, 0 , nBytesOfBuffer, WRITETIMEOUT) ;  
        
        // 发送截止符
        byte[] bEnd = new byte[1] ; 
        // A single zero byte always follows the data, even when the data write fell short; its own
        // write result is not checked, and it is not counted in nBytesOfBuffer.
        pos_command.WriteBuffer(bEnd, 0, 1, WRITETIMEOUT) ;
        
        // The status depends only on whether the data write sent all nBytesOfBuffer bytes.
        if( nReturn !=nBytesOfBuffer)
        {
        	error_code  = ERR_PROCESSING ; 
        }
        else
        {
        	error_code = POS_SUCCESS ; 
        }
       
		m_Lock.unlock();
		Log.d( LOG_TAG , "barcodePrintQR---out,error_code = "+error_code);
		
		LogManager.writeLog( LOG_LEVEL_DEBUG , "barcodePrintQR---out,error_code = "+error_code );
		
		return error_code ; 
	}
	
	/*****************************************************************************************
	 * 
	 * 函数名称：barcodePrintPDF417
	 * 函数功能：打印PDF417码
	 * 参数说明：baBuffer--PDF417打印信息
	 *	 		 DataLength--PDF417打印信息字节长度
	 *	 		 AppearanceToHeight--码元高度
	 *	 		 AppearanceToWidth--码元宽度
	 *	 		 RowsNumber--行数
	 *	 		 ColunmsNumber--列数
	 *	 		 Xsize--码元宽度
	 *	 		 LineHeight--码元高度
	 *	 		 nCorrectGrade--纠错等级
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 ****************************************************************************************/
	public int barcodePrintPDF417(String baBuffer, int DataLength,
			int AppearanceToHeight, int AppearanceToWidth,
			int RowsNumber, int ColunmsNumber,
			int Xsize, int LineHeight, int nCorrectGrade) {
		LogManager.writeLog( LOG_LEVEL_DEBUG , "barcodePrintPDF417---enter,parameter:"
				+ "pszBuffer:" + baBuffer
				+ ";DataLength:" + DataLength
				+ ";AppearanceToHeight:" + AppearanceToHeight
				+ ";AppearanceToWidth:" + AppearanceToWidth
				+ ";RowsNumber:" + RowsNumber
				+ ";ColumnsNumber:" + ColunmsNumber
				+ ";Xsize:" + Xsize
				+ ";LineHeight:" + LineHeight
				+ ";nCorrectGrade:" + nCorrectGrade
		);
		
		// Rejects DataLength below 1 and an empty string, and a null baBuffer throws at length();
		// the layout arguments have no range check here and go to the printer unchanged.
		if( DataLength<1|| baBuffer.length()<=0)
		{
			return ERR_PARAM ; 
		}

		byte[] buffer = null ; 
		
		try{ 
			buffer =baBuffer.getBytes( "GB18030") ;
		}
		catch(UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}	
		
		///// 检查 字符串和 字符串长度是否匹配
		if( buffer.length < DataLength  )
		{
			// Prefix rule as in the other barcode methods: a longer encoding passes, and only the
			// first DataLength bytes are sent.
			return ERR_PARAM ; 
		}

		m_Lock.lock();

		// 设置PDF417纠错形式
		if( pos_command._barcodePrintPDF417CorrectionGrade(nCorrectGrade) != POS_SUCCESS )
		{
			m_Lock.unlock();
			return ERR_PROCESSING ; 
		}

		// 设置PDF417打印参数
		error_code = pos_command._barcodePrintPDF417(AppearanceToHeight, AppearanceToWidth, RowsNumber, ColunmsNumber,Xsize, LineHeight ) ; 
		if( error_code != POS_SUCCESS )
		{
			m_Lock.unlock();
			return error_code ; 
		}

		// 设置TLV序列
		error_code = pos_command._barcodePrint2Dimension(75, DataLength) ; 
		if( error_code != POS_SUCCESS )
		{
			m_Lock.unlock();
			return error_code ;
		}

		// 发送命令 
		if( pos_command.WriteBuffer(buffer, 0 , DataLength, WRITETIMEOUT)   != DataLength )
        {
        	// A write shorter than DataLength maps to ERR_PROCESSING.
        	error_code = ERR_PROCESSING ; 
        }
		else
		{
			error_code = POS_SUCCESS  ;
		}
		
		m_Lock.unlock();
		
		LogManager.writeLog( LOG_LEVEL_DEBUG , "barcodePrintPDF417---out,error_code = "+error_code );
		
		return error_code ; 
	}
	
	/*****************************************************************************************
	 * 
	 * 函数名称：barcodePrintMaxicode
	 * 函数功能：打印Maxicode码
	 * 参数说明：baBuffer--Maxicode打印信息
	 *	 		 DataLength--Maxicode打印信息字节长度
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 ****************************************************************************************/
	public int barcodePrintMaxicode(String baBuffer , int DataLength) {
		// Only the encoded length is compared with DataLength here; unlike the PDF417 method there
		// is no check that DataLength is at least 1.
		LogManager.writeLog( LOG_LEVEL_DEBUG , "barcodePrintMaxicode---enter,parameter:" + "pszBuffer:" + baBuffer+
										";DataLength:" + DataLength );
		
		byte[] buffer = null ; 
		
		try{ 
			buffer =baBuffer.getBytes( "GB18030") ;
		}
		catch(UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}	
		
		///// 检查 字符串和 字符串长度是否匹配
		if( buffer.length < DataLength  )
		{
			// A longer encoding passes, and only the first DataLength bytes are sent.
			return ERR_PARAM ; 
		}

		m_Lock.lock();
		
		// 设置 TLV序列
		error_code = pos_command._barcodePrint2Dimension(77, DataLength) ; 
		
		if( error_code != POS_SUCCESS )
		{
			m_Lock.unlock();
			return error_code ;
		}

		// 发送命令
		if( pos_command.WriteBuffer(buffer, 0 , DataLength, WRITETIMEOUT)   != DataLength )
        {
        	error_code = ERR_PROCESSING ; 
        }
		else
		{
			error_code = POS_SUCCESS  ;
		}
		
		m_Lock.unlock();
		// Exit logged to the Android log as well as to the file log.
		Log.d( LOG_TAG , "barcodePrintMaxicode---out,error_code = "+error_code);
		
		LogManager.writeLog( LOG_LEVEL_DEBUG , "barcodePrintMaxicode---out,error_code = "+error_code );
		
		return error_code ; 
	}
	
	/*****************************************************************************************
	 * 
	 * 函数名称：barcodePrintGS1DataBar
	 * 函数功能：打印GS1 DataBar码
	 * 参数说明：baBuffer--GS1 DataBar打印信息
	 *	 		 DataLength--GS1 DataBar打印信息字节长度
	 *	 		 BarcodeType--条码类型
	 *	 		 BasicElementWidth--码元宽度
	 *	 		 AppearanceToHeight--码元高度
	 *	 		 BasicElementHeight--线性码高度
	 *	 		 SeparatorHeight--分隔线高度
	 *	 		 SegmentHeight--迭代码高度
	 *	 		 Hri--HRI位置
	 *	 		 isGS1--使用GS1进行解析
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 ****************************************************************************************/
	public int barcodePrintGS1DataBar(String baBuffer , int DataLength,
			int BarcodeType , int BasicElementWidth, int AppearanceToHeight,
			int BasicElementHeight , int SeparatorHeight , int SegmentHeight,
			int Hri,int isGS1
	){
		LogManager.writeLog( LOG_LEVEL_DEBUG , "barcodePrintGS1DataBar---enter,parameter:" + "pszBuffer:" + baBuffer+
				";DataLength:" + DataLength +
				";BarcodeType:" + BarcodeType +
				";BasicElementWidth:" + BasicElementWidth +
				";BarcodeHeight:" + AppearanceToHeight +
				";BasicElementHeight:" + BasicElementHeight +
				";SeparatorHeight:" + SeparatorHeight +
				";SegmentHeight:"  + SegmentHeight +
				";HRI:" + Hri +
				";AI:" + isGS1
		);

		byte[] buffer = null ; 
		
		try{ 
			buffer =baBuffer.getBytes( "GB18030") ;
		}
		catch(UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}	
		
		///// 检查 字符串和 字符串长度是否匹配
		if( buffer.length < DataLength  )
		{
			// Same prefix rule: only a shorter encoding is rejected.
			return ERR_PARAM ; 
		}
		
		// The lock covers the DataBar parameter command, the header and the data.
		m_Lock.lock();

		// 设置DataBar 打印参数
		error_code = pos_command._barcodePrintGS1DataBar1Dimension(
				BarcodeType,
				BasicElementWidth,
				AppearanceToHeight,
				BasicElementHeight,
				SeparatorHeight,
				SegmentHeight,
				Hri,
				isGS1
		);
		
		// All eight DataBar settings go in one command, with no range checks in this method.
		if( error_code != POS_SUCCESS )
		{
			m_Lock.unlock();
			return error_code; 
		}

		// 设置TLV 序列
		error_code = pos_command._barcodePrint2Dimension(78, DataLength) ; 
		
		// The header uses 78 and DataLength, and a failure returns before any data is written.
		if( error_code != POS_SUCCESS )
		{
			m_Lock.unlock();
			return error_code; 
		}

		// 发送命令
		if( pos_command.WriteBuffer(buffer, 0 , DataLength, WRITETIMEOUT)   != DataLength )
        {
        	error_code = ERR_PROCESSING ; 
        }
		else
		{
			error_code = POS_SUCCESS  ;
		}
		
		m_Lock.unlock();
		// Exit logged to both the Android log and the file log.
		Log.d( LOG_TAG , "barcodePrintGS1DataBar---out,error_code = "+error_code);
		
		LogManager.writeLog( LOG_LEVEL_DEBUG , "barcodePrintGS1DataBar---out,error_code = "+error_code );
		
		return error_code; 
	}

	/***********************************************************************************
	 * 函数名称：standardModeSetPrintAreaWidth
	 * 函数功能：在标准模式下，设置打印区域宽度。
	 * 参数说明：nLeftLindent--打印区域左边缩进的距离。
	 *			 nPrintAreaWidth--打印区域的宽度。
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 ****************************************************************************************/
	public int standardModeSetPrintAreaWidth( int nLeftLindent, int nPrintAreaWidth) {
		LogManager.writeLog( LOG_LEVEL_DEBUG , "standardModeSetPrintAreaWidth---enter,parameter:" + nLeftLindent
										+ "--" + nPrintAreaWidth);
	
		// Both values must fit in 0 to 65535, the range of an unsigned 16-bit number, so 65536 or
		// -1 gives ERR_PARAM.
		if( nLeftLindent < 0 || nLeftLindent > 65535 || nPrintAreaWidth < 0 || nPrintAreaWidth > 65535 )
		{
			return ERR_PARAM ; 
		}
		
		m_Lock.lock();
		
		// The left margin is sent before the width, and a failed margin returns early, so the
		// width is never sent.
		error_code =pos_command._standardModeSeLeftMargin(nLeftLindent) ;
		
		if( error_code !=POS_SUCCESS)
		{
			m_Lock.unlock();
			return error_code ; 
		}

		error_code =pos_command._standardModeSetPrintAreaWidth(nPrintAreaWidth) ; 
		
		m_Lock.unlock();
		LogManager.writeLog( LOG_LEVEL_DEBUG , "standardModeSetPrintAreaWidth---out,error_code = "+error_code );
		return error_code;
	}

	/******************************************************************************************
	 * 函数名称：pageModeSetPrintArea
	 * 函数功能：在页面模式下，设置打印区域。
	 * 参数说明：nHorStartingPoint--打印区域起始点水平坐标。
	 *			 nVerStartingPoint--打印区域起始点垂直坐标。（基于绝对坐标系）
	 *			 nPrintAreaWidth--水平方向（打印方向1、3）打印区域宽度。
	 *			 nPrintAreaHeight--垂直方向（打印方向1、3）打印区域高度。
	 *			 nPrintDirection--打印方向。RotatePrintNormal：第一种打印方向，RotatePrintR90：第二种打印方向，
	 *							   RotatePrint180：第三种打印方向，RotatePrintL90：第四种打印方向。
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 ****************************************************************************************/
	public int pageModeSetPrintArea( int nHorStartingPoint,
			int nVerStartingPoint, int nPrintAreaWidth,
			int nPrintAreaHeight, int nPrintDirection) {
		LogManager.writeLog( LOG_LEVEL_DEBUG , "pageModeSetPrintArea---enter,parameter:"
				+ nHorStartingPoint + "--" + nVerStartingPoint + "--"
				+ nPrintAreaWidth + "--" + nPrintAreaHeight + "--"
				+ nPrintDirection);
		
		// Coordinates and sizes must be 0 to 65535 and the direction 0 to 3, the RotatePrint
		// values; any value outside these ranges gives ERR_PARAM before locking.
		if( nHorStartingPoint<0 || nHorStartingPoint > 65535 ||
				nVerStartingPoint<0 || nVerStartingPoint > 65535 ||
				nPrintAreaWidth  <0 || nPrintAreaWidth  > 65535 ||
				nPrintAreaHeight <0 || nPrintAreaHeight > 65535 ||
				nPrintDirection  <0 || nPrintDirection  > 3
		)
		{
			return ERR_PARAM ; 
		}
		m_Lock.lock();
		// The area is sent first; on failure the exit is logged before returning, so the direction
		// is never sent.
		error_code =pos_command._pageModeSetPrintArea(nHorStartingPoint, nVerStartingPoint, nPrintAreaWidth, nPrintAreaHeight ) ; 
				
		if( error_code !=POS_SUCCESS )
		{
			m_Lock.unlock(); 
			LogManager.writeLog( LOG_LEVEL_DEBUG , "pageModeSetPrintArea---out,error_code = "+error_code );
			return error_code ; 
		}

		// The direction is sent only after the area succeeded, and its status is the one returned.
		error_code =pos_command._pageModeSetPrintDirection(nPrintDirection) ; 
		
		m_Lock.unlock(); 
		LogManager.writeLog( LOG_LEVEL_DEBUG , "pageModeSetPrintArea---out,error_code = "+error_code );
		return error_code;
	}

	/********************************************************************************************
	 * 函数名称：standardModeSetStartingPosition
	 * 函数功能：在标准模式下，设置要打印内容的起始水平坐标。
	 * 参数说明：nHorStartingPoint--内容起始点水平坐标。
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 ****************************************************************************************/
	public int standardModeSetStartingPosition( int nHorStartingPoint) {

		LogManager.writeLog( LOG_LEVEL_DEBUG , "standardModeSetStartingPosition---enter,parameter:" + nHorStartingPoint );

		// No range check here; the first argument is fixed at 0 and nHorStartingPoint goes as the
		// second.
		error_code = pos_command._standardModeSetHorStartingPosition(0, nHorStartingPoint) ; 

		LogManager.writeLog( LOG_LEVEL_DEBUG , "standardModeSetStartingPosition---out,error_code = " + error_code );
		return error_code;
	}

	/*******************************************************************************************
	 * 函数名称：pageModeSetStartingPosition
	 * 函数功能：在页面模式下，设置要打印内容的起始坐标。（基于相对坐标系）
	 * 参数说明：nHorizontalPoint--水平方向（打印方向1、3）内容的起始坐标。
	 *			 nVerticalPoint--垂直方向（打印方向1、3）内容的起始坐标。
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 ****************************************************************************************/
	public int pageModeSetStartingPosition( int nHorizontalPoint,
			int nVerticalPoint) {
		LogManager.writeLog( LOG_LEVEL_DEBUG , "pageModeSetStartingPosition---enter,parameter:" + nHorizontalPoint + "--" + nVerticalPoint);
		m_Lock.lock();

		// The horizontal point goes through the same call as the standard-mode method and the
		// vertical point through the page-mode call, both with 0 as the first argument; a
		// horizontal failure returns without the exit log.
		error_code = pos_command._standardModeSetHorStartingPosition(0, nHorizontalPoint) ; 
		if( error_code !=POS_SUCCESS )
		{
			m_Lock.unlock();
			return error_code;
		}

		error_code = pos_command._pageModeSetVerStartingPosition(0,nVerticalPoint) ;
	
		m_Lock.unlock();
		LogManager.writeLog( LOG_LEVEL_DEBUG , "pageModeSetStartingPosition---out,error_code = "+error_code );
		return error_code;
	}

	/******************************************************************************************
	 * 函数名称：pageModePrint
	 * 函数功能：在页面模式下打印数据
	 * 参数说明：无
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 ****************************************************************************************/
	public int pageModePrint( ) {
		
		LogManager.writeLog( LOG_LEVEL_DEBUG , "pageModePrint---enter" );
		
		error_code = pos_command._pageModePrint(); 
		
		LogManager.writeLog( LOG_LEVEL_DEBUG , "pageModePrint---out,error_code = "+error_code );
		
		return error_code ; 
	}

	/********************************************************************************************
	 * 函数名称：pageModeClearBuffer
	 * 函数功能：在页面模式下清除数据。
	 * 参数说明：无
	 * 返回结果：POS_SUCCESS--函数执行成功
	 *	 		 返回其它错误代码--函数执行失败
	 ****************************************************************************************/
	public int pageModeClearBuffer( ) {
		// Unlike the other methods, nothing is logged on entry or exit.
		error_code = pos_command._pageModeClearBuffer(); 
		return error_code;
	}
	
	/*********************************************************************************************
	 * 
	 * 函数名称：getCode128Char
	 * 函数功能：转换CODE128条码字符串
	 * 参数说明：info--原字符串参数
	 *	 		 nOutLength--输出到打印机的字符串长度
	 * 返回结果：转换后的字符串，长度通过输出参数返回
	 ****************************************************************************************/
	public  byte[] getCode128Char( String info, int[] nOutLength)
	{
		// Converts runs of digits that follow "{C" into one byte per digit pair, so "{C1234"
		// becomes "{C" then bytes 12 and 34, which is 4 bytes instead of 6. The output grows past
		// the input length by at most 2 bytes, when a run of odd length ends the text and its last
		// digit goes out as "{B" plus the digit. The loop walks the string one "{C" run at a time,
		// and nOrig always holds the count of bytes written so far.
		info.getBytes();

		// Sized to the input's character count plus the 2 bytes that a trailing odd digit adds,
		// since every other step writes no more bytes than it consumes.
		byte[] outBuf =new byte[info.length()+2];
		int nOrig = 0 ; 
		while( info.indexOf("{C")>=0)
		{
			// Position of the next marker in the text still to process; the text before it is
			// copied unchanged.
			int nStart = info.indexOf("{C");
			if(nStart>0)
			{
				// Copies the nStart bytes before the marker from info.getBytes(), which matches
				// character positions only for single-byte characters; for "AB{C12" the bytes "AB"
				// are copied and nOrig becomes 2.
				System.arraycopy(info.getBytes(), 0, outBuf,nOrig, nStart);
				nOrig+=nStart;
			}
			// Holds the text after the marker; when "{C" ends the text this is empty, the digit
			// count below is 0, and the marker is kept by the fallback.
			byte[] bTemp = new byte[info.length()-nStart-2]; 
			System.arraycopy(info.getBytes(), nStart+2, bTemp, 0, info.length()-nStart-2);
			int nRestLength = info.length()-nStart-2;
			int nLength;
			// 计算出连续数字串的长度
			for (nLength = 0; nLength < nRestLength; nLength++)
			{
				// Indexes the bytes decoded as a String, which matches byte positions for ASCII
				// text; the first non-digit ends the run.
				char ch = new String(bTemp).charAt(nLength);
				if((ch<'0')||(ch>'9'))
				{
					break;
				}
			}
			// A "{C" marker followed by no digit stops the conversion. The loop exits, and the
			// fallback below appends the marker and the text after it.
			if(0==nLength) // 表示不是连续数字串
			{
				info = info.substring(nStart);
				break;
			}
			byte[] digits = new byte[nLength];
			System.arraycopy(bTemp, 0, digits, 0, nLength);
			byte[] buf = new byte[2];
			// The marker is copied to the output before the packed pairs, so "{C" stays and only
			// its digits shrink.
			System.arraycopy("{C".getBytes(), 0, outBuf,nOrig, 2); // 添加转换字符
			nOrig+=2;
			for(int i=0; i<nLength-1; i+=2) // 数字两个一转换
			{
				System.arraycopy(digits, i, buf, 0, 2);
				// Parses the two ASCII digits as a decimal number, so "07" gives byte 7 and "99"
				// gives 99; each pair of input characters becomes one output byte.
				outBuf[nOrig]=(byte)Integer.valueOf(new String(buf)).intValue();
				nOrig++;
			}
			byte[] oddDigit = new byte[1];
			if(nLength%2!=0) // 最后如果是奇数，则保留最后一位
			{
				// For an odd run the last digit is held back, for example the 5 in "12345",
				// because it cannot form a pair.
				System.arraycopy(digits, nLength-1, oddDigit, 0, 1);
			}
			// Index just past the digit run: for "AB{C12345X", nStart 2 and nLength 5 give nEnd 9,
			// which points at "X".
			int nEnd = nStart+nLength+2;
			// When the run ends the text, the packed result is returned here; for "{C123" the
			// output is "{C", byte 12, then "{B3", six bytes.
			if( nEnd == info.length() ) // 表示已经结束
			{
				if( (nOrig==0) && info.indexOf("{C")>=0)
				{
					nOrig+=2;
				}
				if(nLength%2!=0) // 最后如果是奇数，则用{B模式打印出来
				{
					String nn="{B"+ new String(oddDigit);
					byte[] bb = nn.getBytes();
					System.arraycopy(bb, 0, outBuf,nOrig, 3);
					nOrig+=3;
				}
				nOutLength[0] = nOrig ; 
				return outBuf;
			}
			// 表示数字转换以后还有其它非数字部分
			int nRemain = info.length()-nEnd;
			// After an odd run, rest gets one byte more than the remaining text. This byte gives
			// room for the odd digit that is shifted in front of it below.
			byte[] rest = new byte[nRemain+nLength%2];
			int nShift = info.length()-nEnd;
			byte[] bbn = new byte[nShift+1]; 
			// Copies the text after the run into rest; after an odd run its last byte stays empty,
			// ready for the held digit.
			System.arraycopy(info.getBytes(), nEnd, rest, 0, info.length()-nEnd);
			if(nLength%2!=0) // 奇数位移到剩余部分的前面
			{
				System.arraycopy(oddDigit, 0, bbn, 0, 1); // 上面保留下来的奇数位
				// When the remaining text begins with a mode marker such as "{B", the held digit
				// is placed after the marker instead of before it, so "{C123{BX" continues as
				// "{B3X".
				if(
						(rest[0] == '{') &&
								( (rest[1] == 'A') ||
										(rest[1] == 'B') ||
										(rest[1] == 'C') ||
										(rest[1] == 'a') ||
										(rest[1] == 'b') ||
										(rest[1] == 'b')
								)
				)
				{
					// Length of the text after the two-byte marker; bbn receives the held digit
					// followed by that text.
					nRemain -= 2;
					System.arraycopy(rest, 2, bbn, 1, nRemain);
					nShift--;
					// Writes the digit and the text back after the marker, filling rest to its
					// full length.
					System.arraycopy(bbn, 0, rest, 2, nShift);
				}else
				{
					// With no marker following, the held digit goes first, so for "AB{C12345X" the
					// remainder "X" becomes "5X".
					System.arraycopy(rest, 0, bbn, 1, nRemain);
					System.arraycopy(bbn, 0, rest, 0, nShift+1);
				}
			}
			// The loop then searches this remainder for another "{C"; if there is none, the
			// fallback appends it, so "AB{C12345X" packs to "AB{C", 12, 34, "5X", eight bytes in
			// all.
			info =new String(rest);    // 剩下的部分继续检查是否包含连续的数字
		}

		// The remaining text, with a "{C" that no digit follows, is appended as is and counted in
		// the output length.
		System.arraycopy(info.getBytes(), 0, outBuf, nOrig, info.length());
		// Adds the character count as the byte count, which equals the bytes written when the text
		// is single-byte.
		nOrig+=info.length();

		nOutLength[0] = nOrig ; 
		return outBuf;
	}

	/***************************************************************************************
	 * 函数名称：systemResetDevice
	 * 函数功能：重置设备
	 * 参数：devPath--端口号
	 * 返回：POS_SUCCESS--函数执行成功
	 * 		返回其它错误代码--函数执行失败
	 ****************************************************************************************/
	public int systemResetDevice(String devPath) {

		// devPath is forwarded unchanged, with no log and no lock.
		error_code = pos_command._systemResetDevice(devPath) ;

		return error_code;
	}
	public int systemPrintSelftest()
	{
		// A single command sent with no log and no lock.
		error_code = pos_command._systemPrintSelfTest();
		return error_code;
	}
	
	/**
	 * Returns the position of c in the upper-case hex digit string, so '7' gives 7 and 'B' gives
	 * 11; lower-case letters and any other character give -1, which the byte cast keeps as -1.
	 */
	private static int charToByte(char c) {
		return (byte) "0123456789ABCDEF".indexOf(c);
	}
	
}

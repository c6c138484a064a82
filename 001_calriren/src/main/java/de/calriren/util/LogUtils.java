/*
 * Appends a text to a log file on a separate thread. Set logText and, if wanted, fileName, then
 * start(). run writes to the named file, or to a daily file "log_<date>.<extension>" when fileName
 * is null. Both paths place the file in the logs directory under the base directory, creating that
 * directory when it is missing, and hand the writing to FileUtil.appendContentToFile. The public
 * static strings are action prefixes for the log texts.
 */
package de.calriren.util;

import de.calriren.config.Config;
import de.calriren.config.Constants;

import java.io.File;
import java.text.SimpleDateFormat;

public class LogUtils extends Thread{

	final static private String LOG_TAG = "LogUtils"; 
	final static private boolean PRINT_LOG = false;
	
	public static String ADD_NEW_PRODUCT_ACTION = "Add new product:";
	public static String CHANGE_PRODUCT_ACTION = "Change product:";
	public static String DELETE_PRODUCT_ACTION = "Delete product:";
	
	public static String SOLD_PRODUCT_ACTION = "Sold product:";
	
	public static String OPEN_CASHBOX = "open cashbox:";
	
	public static String INPUT_MONEY = "Input Money:";
	public static String OUTPUT_MONEY = "Output Money:";
	
	private String fileName;
	private String logText = "";
	
	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getLogText() {
		return logText;
	}

	public void setLogText(String logText) {
		this.logText = logText;
	}

	private boolean appendToLog(String logText, String fileName){
		boolean saveLogFlag = true;
		
		if(logText == null){
			return false;
		}
		
		try{
			String dirName = Constants.BASE_DIR_PATH + Constants.LOGS_DIR;
			
			File dir = new File(dirName);
			
			if(!dir.isDirectory()){
				dir.mkdirs();
			}
			dir.setWritable(true);
			
			// Concatenating the File object uses its path string, so the given name is always
			// placed inside the logs directory.
			fileName = dir + File.separator + fileName;
			
			saveLogFlag = FileUtil.appendContentToFile(fileName, logText);
		}catch (Exception ex){
			
		}
		// saveLogFlag starts as true, so an exception thrown before FileUtil returns still leaves
		// true as the result.
		return saveLogFlag;
	}
	
	private boolean appendToLog(String logText){
		boolean saveLogFlag = true;
		
		if(logText == null){
			return false;
		}
		
		try{
			String dirName = Constants.BASE_DIR_PATH + Constants.LOGS_DIR;
			
			File dir = new File(dirName);
			
			if(!dir.isDirectory()){
				dir.mkdirs();
			}
			dir.setWritable(true);
			
			SimpleDateFormat sdf = new SimpleDateFormat(Config.LOG_FILE_DATE_FORMAT);
			String currentDate = sdf.format(DateUtils.getNowDate());
			String fileExtension = Constants.LOG_FILE_EXTENSION;
			// The date is formatted from DateUtils' shifted "now" with the configured pattern, so
			// every entry with the same formatted date goes into the same file.
			String fileName = dir + File.separator + "log_" + currentDate + "." + fileExtension;
			
			saveLogFlag = FileUtil.appendContentToFile(fileName, logText);
		}catch (Exception ex){
			
		}
		return saveLogFlag;
	}
	
	/**
	 * fileName takes precedence over the daily file, and a null logText means nothing is written.
	 */
	public void run() {
		if(this.fileName != null ){
			if(this.logText != null ){
				this.appendToLog(this.logText, this.fileName);
			}
		}else{
			if(this.logText != null ){
				this.appendToLog(this.logText);
			}
		}
    }
	
}

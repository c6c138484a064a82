/*
 * Writes the till's output to disk and passes it on. Raw print data go as timestamp-named files
 * into the print spooler directory. Log text is written by LogUtils threads or appended
 * synchronously to a file in the logs directory. Bons are serialized to XML files named after the
 * user and the time. sendBonToFtpServer chains saveBon with an FTP upload on its own thread, waits
 * for it, and deletes the local file only after a successful upload. Two saves whose timestamps
 * format to the same string target the same file name.
 */
package de.calriren.modul;

import de.calriren.bean.Bon;
import de.calriren.bean.User;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.util.DateUtils;
import de.calriren.util.DevicesUtil;
import de.calriren.util.FileUtil;
import de.calriren.util.FtpUploadUtil;
import de.calriren.util.LogUtils;
import de.calriren.util.StringsUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommunicateModul {

	private static final String LOG_TAG = CommunicateModul.class.getSimpleName();
	private static final boolean PRINT_LOG = false;
	
	
	/*
	 * Datei zum Druck erzeugen
	 */
	public static boolean saveToPrintSpooler(byte[] content) {
		// Stays false when the file could not be written or any step threw.
		boolean saveFlag = false;

		try{ 
			String dirName =  Constants.BASE_DIR_PATH + Constants.PRINT_SPOOLER_DIR; // Verzeichnis erstellen
			File dir = new File(dirName);

			// The directory is created on demand; neither mkdirs nor setWritable is checked, so a
			// failure only shows up when saving.
			if( !dir.isDirectory() ) {
				dir.mkdirs();
			}

			dir.setWritable(true);

			SimpleDateFormat sdf = new SimpleDateFormat(Config.BON_FILE_DATE_FORMAT);
			String currentDateAndTime = sdf.format( DateUtils.getNowDate() );

			String fileExtension = Constants.PRINT_JOB_FILE_EXTENSION;
			// dir is a File, so its path string is concatenated, giving the spooler directory, a
			// separator, the timestamp and the extension.
			String fileName = dir + File.separator + currentDateAndTime + "." + fileExtension; // Namen der Datei bilden 

			saveFlag = FileUtil.saveContentToFile(fileName, content);
		}
		catch(Exception ex) {
		}

		return saveFlag;
	}
	
	
	public static void saveToStartLog(String text) {
		
		SimpleDateFormat sdf = new SimpleDateFormat(Config.BON_FILE_DATE_FORMAT);
		String currentDateAndTimeString = sdf.format(DateUtils.getNowDate());
		currentDateAndTimeString = currentDateAndTimeString + " " + text;
		
		// The write happens on the LogUtils thread, so the method returns before the text reaches
		// the file.
		LogUtils logger = new LogUtils(); 
		logger.setFileName(Constants.START_LOG_FILE_NAME); // Im Start Log Verzeichnis
		logger.setLogText(text);

		logger.start(); // in eigenem thread loggen
	}
	
	
	public static void saveToLog(String text,User loggedUser,String actionName) {
		
		// Nothing is logged without a logged-in user.
		if(loggedUser==null) {
			return;
		}
		
		// Login, action name and text separated by single spaces; unlike saveToStartLog, no file
		// name is set here.
		String logText = loggedUser.getLogin() + " " + actionName + " " + text;
		
		LogUtils logger = new LogUtils();
		logger.setLogText(logText);

		logger.start(); // in eigenem thread loggen
	}
	
	
		
	public static void appendToLog(String text,String fileName) {

		// Runs synchronously in the caller's thread and takes the time from new Date() rather than
		// DateUtils.getNowDate().
		String filePath = Constants.BASE_DIR_PATH + Constants.LOGS_DIR + File.separator + fileName; // Im Log Verzeichnis

		// Log Zeile mit Zeitstempel bilden
		SimpleDateFormat sdf = new SimpleDateFormat(Config.BON_FILE_DATE_FORMAT);
		String currentDateAndTimeString = sdf.format(new Date());
		currentDateAndTimeString = currentDateAndTimeString + " " + text;

		FileUtil.appendContentToFile(filePath, currentDateAndTimeString);
	}
	

	/**
	 * Returns the full path of the written XML file, or null if writing failed or anything threw,
	 * for example on a null bon.
	 */
	public static String saveBon(Bon bon,String loggedUserName) {

		String savedFileName = null;

		try{ 
			String dirName =  Constants.BASE_DIR_PATH + Constants.BONS_DIR; // Verzeichnis erstellen
			File dir = new File(dirName);

			if( !dir.isDirectory() ) {
				dir.mkdirs();
			}

			dir.setWritable(true);

			SimpleDateFormat sdf = new SimpleDateFormat(Config.BON_FILE_DATE_FORMAT);
			String currentDateAndTime = sdf.format( DateUtils.getNowDate() );

			String fileExtension = Constants.BON_FILE_EXTENSION;
			String fileName = dir + File.separator + loggedUserName + "_" + currentDateAndTime + "." + fileExtension; // Namen der Datei bilden 

			String content = bon.toXML();
			
			// The bon's XML is wrapped in header, prefix and suffix lines, then both replacement
			// passes run over the whole document, wrapper included.
			content = Constants.XML_HEADER + Constants.LINE_END + Constants.XML_PREFIX + Constants.LINE_END + content + Constants.LINE_END + Constants.XML_SUFIX;
			content = StringsUtil.setSpicialChars(content); 
			content = StringsUtil.setXMLSpicialChars(content); 

			if( FileUtil.saveContentToFile(fileName, content) ) {
				savedFileName = fileName;
			}
		}
		catch(Exception ex) {
		}

		return savedFileName;
	}



	public static boolean sendBonToFtpServer(Bon bon,User loggedUser,String ipAdress,int ipPort,String userName,String userPassword,String workingDir) {
		
		// A user name is required because it becomes part of the bon file name.
		if(loggedUser==null || loggedUser.getName()==null) {
			return false;
		}
		
		String fileName = saveBon(bon,loggedUser.getName());
		
		if(fileName==null) {
			return false;
		}
		
		
		String dir = Constants.BASE_DIR_PATH + Constants.BONS_DIR + File.separator; 
		// Stripping the bons directory prefix leaves only the file name, which the uploader
		// receives as the remote name.
		String remoteFileName = fileName.replace(dir,""); // Dateiname ohne Pfad
		
		
		FtpUploadUtil ftpUploader = new FtpUploadUtil(ipAdress,ipPort,userName,userPassword,fileName,remoteFileName,workingDir);
		
		ftpUploader.start(); // threaded 
		
		try {
			// Blocks until the upload thread ends; if interrupted, the interrupt flag is restored
			// and the result is read at once, possibly before the upload finished.
			ftpUploader.join(); // auf Ende des Uploads warten
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		
		// The local bon file is deleted only after a successful upload; on failure it stays on
		// disk.
		if(ftpUploader.isUploadFlag()) {
			File tmpFile = new File(fileName);
			if(tmpFile!=null && tmpFile.isFile()) {
				tmpFile.delete();
			}
		}
		

		return ftpUploader.isUploadFlag();
	}



}

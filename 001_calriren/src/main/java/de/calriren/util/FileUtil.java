package de.calriren.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.URL;

import org.apache.commons.io.FileUtils;

/**
 * 
 * this calss includes commen used functions to handle files
 *
 */
public class FileUtil {
	
	private final static String LOG_TAG = "FileUtil";	
	private static final boolean PRINT_LOG = false;
	
	/**
	 * writes the content to the file, replacing the old content
	 * @param fileName
	 * @param content
	 * @return
	 */
	public static boolean saveContentToFile(String fileName, String content) {		
		// Any IOException gives false, and a file created just before the failure stays behind.
		File file  = new File(fileName);
		try {

			if (!file.exists()) {
				file.createNewFile();
				file.setWritable(true);
			}
			// FileWriter uses the platform default charset and truncates existing content.
			FileWriter filewriter = new FileWriter(file);
			BufferedWriter out = new BufferedWriter(filewriter);
			out.write(content);
			out.close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * writes the bytes to the file, replacing the old content
	 * @param fileName
	 * @param bytesArray
	 * @return
	 */
	public static boolean saveContentToFile(String fileName, byte[] bytesArray) {
		File file = new File(fileName);		
		try {
			if (!file.exists()) {
				file.createNewFile();
				file.setWritable(true);
			}
			FileOutputStream out = new FileOutputStream(file);
			out.write(bytesArray);
			out.close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * appends the content as a new line to the file
	 * @param fileName
	 * @param content
	 * @return
	 */
	public static boolean appendContentToFile(String fileName, String content) {		
		File file = new File(fileName);		
		try {
			if (!file.exists()) {
				file.createNewFile();
				file.setWritable(true);
			}
			// Opened in append mode, and println adds the platform line separator after the
			// content.
			FileWriter filewriter = new FileWriter(file.getAbsolutePath(), true);
			BufferedWriter bout = new BufferedWriter(filewriter);
			PrintWriter out = new PrintWriter(bout);
			out.println(content);
			out.close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}
	
	
	/**
	 * make the dir readable
	 * @param dirPath
	 */
	public static void makeDirReadable(String dirPath){	
		try {
			File dir = new File(dirPath);
			if(dir.isDirectory()) dir.setReadable(true);
		} catch (Exception e) {
			// nothing
		}
	}
	
	/**
	 * make the file readable
	 * @param filePath
	 */
	public static void makeFileReadable(String filePath){	
		try {
			File file = new File(filePath);
			if(file.isFile()) file.setReadable(true);
		} catch (Exception e) {
			// nothing
		}
	}
	
	/**
	 * suche nach einem Verzeichniss in den direkten Unterordnern von root dir.
	 * return "", wenn Verzeichniss nicht gefunden wurde.
	 * @param rootDirPath
	 * @param fileName
	 * @return
	 */
	public static String findDir(String rootDirPath,String fileName) {
		String searchDirAbsolutePath = "";
		try {
			File dir = new File(rootDirPath);
			// An empty string, not null, means not found. It is also returned on any exception.
			if(!dir.isDirectory()) return searchDirAbsolutePath;
			File[] fileList = dir.listFiles();
			for(int i=0;i<fileList.length;i++) {
				// Looks for the name inside each direct child, not in the root itself. The first
				// hit in listFiles order wins, and a plain file matches as well as a folder.
				File searchDir = new File(fileList[i].getAbsolutePath() + File.separator+fileName);
				if(searchDir.exists()){
					return searchDir.getAbsolutePath();
				}
			}
		} catch (Exception e) {
			return searchDirAbsolutePath;
		}
		return searchDirAbsolutePath;
	}
	
	
	/**
	 * read file contend as a String obj, lines are trimmed and joined.
	 * @param filePath
	 * @return
	 */
	public static String readFileAsString(String filePath){
		// Stays empty on any failure, even if some lines were already read.
		String str = "";
		try {
			BufferedReader br = new BufferedReader(new FileReader(filePath));
		    StringBuilder sb = new StringBuilder();		    
		    String line = br.readLine();
		    while (line != null) {
		        // Lines are trimmed and joined with no separator, so "a " and " b" give "ab".
		        sb.append(line.trim());		        
		        line = br.readLine();
		    }
		    br.close();		    
		    str = sb.toString();
			return str;
		} catch (Exception e) {
			return str;
		}
	}
	
	
	/**
	 * return file contend as byte Array obj
	 * @param filePath
	 * @return
	 */
	public static byte[] readFileAsByteArray(String filePath){	
		// An empty array is returned when the file does not exist.
		byte[] buffer = new byte[0]; 
		try {			
			File file = new File(filePath);
			if(file==null) return buffer;
			if(!file.exists()) return buffer;
			file.setReadable(true);
			buffer = new byte[(int)file.length()]; 
			FileInputStream inputStream = new FileInputStream(file); 
			inputStream.read(buffer); 
			inputStream.close();
		} catch (Exception e) {
			// ignored, the buffer is returned as is
		}				
		return buffer;
	}
	
	/**
	 * copies the source file to the target file
	 * @param sourceFilePath
	 * @param targetFilePath
	 */
	public static void copyFile(String sourceFilePath, String targetFilePath){
		try {
			File sourceFile = new File(sourceFilePath); 
			File targetFile = new File(targetFilePath);
			InputStream in  = new FileInputStream(sourceFile);			 
			OutputStream out  = new FileOutputStream(targetFile);
			byte[] buf  = new byte[1024];
			int len;
			// Copies in 1 KB chunks until read reports the end. Errors are swallowed, so the
			// target may be left partial.
			while ((len  = in.read(buf))>0){
				out.write(buf,  0, len);
			}
			in.close();
			out.close();
		} catch (Exception e) {
		}
	}
	
	/**
	 * creates the dir and its parents
	 * @param dirPath
	 */
	public static void createDir(String dirPath){
		try {
			File dir = new File(dirPath);
			dir.mkdirs();
			dir.mkdirs();
			dir.setReadable(true);
			dir.setWritable(true);
		} catch (Exception e) {
		}
	}
	
	/**
	 * returns the root of the current working dir
	 * @return
	 */
	public static String getRootDir(){
		File currentDir = new File(System.getProperty("user.dir"));
		String userDir = currentDir.getAbsolutePath();
		// Keeps everything up to and including the first separator, so "/opt/app" gives "/" and
		// "C:\Users" gives "C:\". With no separator the result is empty.
		String rootDir = userDir.substring(0,userDir.indexOf(File.separator)+1);
		return rootDir;
	}
	
	public static void copyFileFromAssets(String assetsFileName,String outFileName){
		  
		   // Resolved against this class's package unless the name starts with a slash. Only
		   // IOException is caught.
		   URL inputUrl = FileUtil.class.getResource(assetsFileName);
		   File dest = new File(outFileName);
		   try{
		       FileUtils.copyURLToFile(inputUrl, dest);
		   }
		   catch(IOException e){

		   }
		}
}

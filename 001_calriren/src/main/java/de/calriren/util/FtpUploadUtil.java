/*
 * Uploads one local file to an FTP server on its own thread. The constructors store the connection
 * data, and start() runs run(), which connects, checks the greeting, logs in, switches to binary
 * mode, changes directory if one was given, stores the file and disconnects. uploadFlag keeps the
 * outcome for isUploadFlag. The local file is deleted only when the store succeeded and deletion
 * was requested at construction. Protocol commands are echoed to standard output.
 */
package de.calriren.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

import org.apache.commons.net.PrintCommandListener;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class FtpUploadUtil extends Thread{

	final static private String LOG_TAG = "FtpUtil";
	final static private boolean PRINT_LOG = true;
	
	/**
	 * A new client is created on each uploadFile call.
	 */
	private FTPClient ftp = null;
	
	private String hostIP = "";
	private int		portNumber = 0;
	private String 	userName = "";
	private String	userPassword = "";
	private String	localFileFullName = "";
	private String 	remoteFileName = "";
	private String 	workingDirName = "";

	/**
	 * Only the eight-argument constructor sets this; the other two leave it false, so the local
	 * file is kept.
	 */
	private boolean deleteLocalFileBySucessfullSendFlag = false;
	
	/**
	 * Set by the upload thread in run; read it through isUploadFlag after join() on that thread
	 * has returned.
	 */
	private boolean uploadFlag = false;
	
	
	
	public FtpUploadUtil (String host, int port, String user, String pwd, String localFileFullName, String remoteFileName) {
		this.hostIP 			= host;
		this.portNumber 		= port;
		this.userName 			= user;
		this.userPassword 		= pwd;
		this.localFileFullName 	= localFileFullName;
		this.remoteFileName 	= remoteFileName;
	}

	public FtpUploadUtil (String host, int port, String user, String pwd, String localFileFullName, String remoteFileName, String workingDirName){
		this.hostIP 			= host;
		this.portNumber 		= port;
		this.userName 			= user;
		this.userPassword 		= pwd;
		this.localFileFullName 	= localFileFullName;
		this.remoteFileName 	= remoteFileName;
		this.workingDirName 	= workingDirName;
	}

	public FtpUploadUtil (String host, int port, String user, String pwd, String localFileFullName, String remoteFileName, String workingDirName, boolean deleteLocalFileBySucessfullSendFlag){
		this.hostIP 			= host;
		this.portNumber 		= port;
		this.userName 			= user;
		this.userPassword 		= pwd;
		this.localFileFullName 	= localFileFullName;
		this.remoteFileName 	= remoteFileName;
		this.workingDirName 	= workingDirName;
		
		this.deleteLocalFileBySucessfullSendFlag = deleteLocalFileBySucessfullSendFlag;
	}
	
	private boolean uploadFile() {
		try{
			this.ftp = new FTPClient();
			
			// the login password is suppressed in the protocol output
			this.ftp.addProtocolCommandListener(new PrintCommandListener(new PrintWriter(System.out), true));
			
			this.ftp.connect(hostIP, portNumber);

			// Here we check that the connecting was successful
			int reply = this.ftp.getReplyCode();
			// The server's greeting must be a positive completion (2xx) reply; otherwise the
			// client disconnects without logging in and reports failure.
			if (!FTPReply.isPositiveCompletion(reply)) {
				this.ftp.disconnect();
				return false;
			}

			// The boolean that login returns is not used; the reported result depends only on
			// storeFile.
			this.ftp.login(userName, userPassword);
			// Binary type sends the file's bytes unchanged instead of converting line endings as
			// ASCII mode would.
			this.ftp.setFileType(FTP.BINARY_FILE_TYPE);
			// A null, empty or blank name keeps the directory the server gives after login.
			if(workingDirName != null && ! workingDirName.trim().equals("")){
				this.ftp.changeWorkingDirectory(workingDirName);
			}
			
			InputStream input = new FileInputStream(new File(localFileFullName));
			// Here we upload the file to the server
			boolean storFlag =  this.ftp.storeFile(remoteFileName, input);
			input.close();
			
			this.ftp.disconnect();
			
			// An exception anywhere above, such as a refused connection or a missing local file,
			// skips this and ends in the false below.
			return storFlag;
		}
		catch (Exception e) {
		}
		return false;
    }

	private void disconnect(){
		if (this.ftp.isConnected()){
			try {
				this.ftp.logout();
				this.ftp.disconnect();
			}catch (IOException f) {
			}
		}
	}

	public String getHostIP() {
		return hostIP;
	}

	public void setHostIP(String hostIP) {
		this.hostIP = hostIP;
	}

	public int getPortNumber() {
		return portNumber;
	}

	public void setPortNumber(int portNumber) {
		this.portNumber = portNumber;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	public String getLocalFileFullName() {
		return localFileFullName;
	}

	public void setLocalFileFullName(String localFileFullName) {
		this.localFileFullName = localFileFullName;
	}

	public String getRemoteFileName() {
		return remoteFileName;
	}

	public void setRemoteFileName(String remoteFileName) {
		this.remoteFileName = remoteFileName;
	}

	public boolean isUploadFlag() {
		return uploadFlag;
	}
	
	/**
	 * The isFile check means a missing path or a directory is left untouched.
	 */
	private void deleteLocalFileBySucessfullSend (){
		
		try{
			File tmpFile = new File(this.localFileFullName );
			if(tmpFile != null && tmpFile.isFile()){
				tmpFile.delete();
			}
			
		}catch (Exception ex){
		}
	}

    public void run() {
    	uploadFlag = this.uploadFile();
    	if(uploadFlag && deleteLocalFileBySucessfullSendFlag){
    		deleteLocalFileBySucessfullSend();
    	}
    }
}

/*
 * A background thread that uploads each file of the bons directory under the base path to the
 * configured FTP server. run hands control to startUpload, which starts one FtpUploadUtil thread
 * per file and returns without waiting for any of them.
 */
package de.calriren.demon;

import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.util.FtpUploadUtil;

import java.io.File;

public class SendBonsToServerDemon extends Thread {

	private static final String LOG_TAG = "SendSaldosToServerDemon";
	private static final boolean PRINT_LOG = true;

	@Override
	public void run() {
		startUpload();
	}

	/**
	 * Uploads every file of the bons directory via FTP, one upload thread per file.
	 */
	private void startUpload() {
		try{
			String dirPath = Constants.BASE_DIR_PATH + Constants.BONS_DIR;

			File bonsDir = new File(dirPath);

			File[] saldoFiles = bonsDir.listFiles();

			// listFiles returns null when the path is missing, is not a directory, or cannot be
			// read; then nothing is uploaded.
			if(saldoFiles == null){			
				return;
			}

			for (int i = 0; i < saldoFiles.length; i++) {
				if(saldoFiles[i] != null){
					String localFileName = saldoFiles[i].getAbsolutePath();
					String remoteFileName = saldoFiles[i].getName();
					boolean deleteLocalFileBySuccesfullSendFlag = true;

					FtpUploadUtil ftpUploader = new FtpUploadUtil(
							Config.FTP_SERVER_IP,
							Config.FTP_SERVER_PORT,
							Config.FTP_SERVER_USERNAME,
							Config.FTP_SERVER_USERPASSWORD,
							localFileName,
							remoteFileName,
							Config.FTP_SERVER_DIR,
							deleteLocalFileBySuccesfullSendFlag
							);
					
					// The uploads run in parallel; an exception raised while setting them up ends
					// the loop and is swallowed below.
					ftpUploader.start();
				}
			}// for each

		} catch (Exception e) {
		}
	}

}

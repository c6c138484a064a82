/*
 * Sends each file in the print spool directory to a network printer over TCP, using a new
 * connection per file, and deletes the file once its bytes are written. run lists the directory
 * and loops over the files. For each file, openSocket stores the new connection in the shared
 * clientSocket field, and printBytes writes through that same field. Two concurrent run calls on
 * one instance would overwrite each other's socket.
 */
package de.calriren.print;

import de.calriren.config.Constants;
import de.calriren.util.DevicesUtil;
import de.calriren.util.FileUtil;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

public class PrintSpoolerSocketUtil implements Runnable {

    private static final String LOG_TAG = PrintSpoolerSocketUtil.class.getSimpleName();
    private static final boolean PRINT_LOG = false;

    /**
     * Holds the socket from the most recent successful openSocket. It is null until the first
     * connect succeeds, and afterwards it may hold an already closed socket.
     */
    private Socket clientSocket;

    private String serverIP = "";
    private int serverPort = 0;

    public PrintSpoolerSocketUtil(String serverIP, int serverPort) {
        this.serverIP = serverIP;
        this.serverPort = serverPort;
    }

    public void run() {
        try {
            // listFiles gives null when the directory is missing, so the null check below covers
            // that case as well as an empty directory.
            File[] fileList = getFilesFromSpoolDir();

            if (fileList == null || fileList.length == 0) {
                return;
            }

            // Jede Spool-Datei über eine eigene Verbindung senden und danach löschen
            for (int i = 0; i < fileList.length; i++) {
                // If all three connect attempts fail, this file is skipped and stays in the
                // directory.
                boolean openSocketFlag = openSocket();

                if (openSocketFlag ) {
                    byte[] toSendData = FileUtil.readFileAsByteArray(fileList[i].getAbsolutePath());
                    // An empty or unreadable file is neither sent nor deleted, but the socket
                    // below is still closed.
                    if (toSendData != null && toSendData.length > 0) {
                        printBytes(toSendData);

                        // The file is deleted only after printBytes returns normally. If
                        // printBytes throws, the outer catch ends the loop, so this file and all
                        // later ones stay spooled.
                        fileList[i].delete();
                    }

                    // printBytes already closed the socket's output stream, which also closes the
                    // socket, so this call matters mainly on the empty-file path.
                    clientSocket.close();
                }

            }
        } catch (Exception e) {
        }
    }


    /**
     * Returns null instead of throwing when the directory cannot be listed. Files are sent in
     * listFiles order, which the platform does not guarantee.
     */
    private File[] getFilesFromSpoolDir() {
        File[] fileList = null;

        try {
            String dirName = Constants.BASE_DIR_PATH + Constants.PRINT_SPOOLER_DIR;
            File dir = new File(dirName);
            fileList = dir.listFiles();
        } catch (Exception e) {
        }

        return fileList;
    }

    /**
     * Repeats the host lookup and connect up to three times, pausing 100 ms after every failure
     * including the last. Example: fail, fail, succeed gives two pauses and returns true.
     */
    private boolean openSocket() {
        boolean openSocketFlag = false;
        // Versuche bis zu 3 mal eine Verbindung zum Drucker aufzubauen
        for (int i = 1; i <= 3; i++) {
            try {
                InetAddress serverAddr = InetAddress.getByName(serverIP);
                clientSocket = new Socket(serverAddr, serverPort);
                openSocketFlag = true;
            } catch (Exception e) {
            }
            // Ausstieg bei Erfolg
            if (openSocketFlag)
                break;
                // Zeit 0,1 Sekunde
            DevicesUtil.Sleep(100);
        }

        return openSocketFlag;
    }

    /**
     * Writes and flushes one byte. It does nothing while no socket exists and drops write errors.
     */
    private void printByte(byte toSendByte) {
        try {
            if (clientSocket != null) {
                OutputStream buf = clientSocket.getOutputStream();
                buf.write(toSendByte);
                buf.flush();
            }

        } catch (Exception e) {
        }
    }

    /**
     * Closing the stream after the flush makes the socket unusable. On an error it closes the
     * socket and rethrows unchecked, which stops run's loop.
     */
    private void printBytes(byte[] toSendBytes) {
        try {
            if (clientSocket != null) {
                OutputStream buf = clientSocket.getOutputStream();
                buf.write(toSendBytes);
                buf.flush();
                buf.close();
            }
        }catch(Exception e){
            try {
                clientSocket.close();
            } catch (Exception closeException) {
            }
            throw new RuntimeException(e);
        }
    }

    public String getServerIP() {
        return serverIP;
    }

    /**
     * These setters affect only connections opened later by openSocket.
     */
    public void setServerIP(String serverIP) {
        this.serverIP = serverIP;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }
}

package de.calriren.print;

import de.calriren.config.Config;
import de.calriren.modul.CommunicateModul;
import de.calriren.util.DevicesUtil;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Utility-Class to send print data to a network printer over a socket.
 */

public class PrintNetSocketUtil implements Runnable {
    private static final String LOG_TAG = "PrintNetSocketUtil";
    private static final boolean PRINT_LOG = false;

    private String serverIP = "";
    private int serverPort = 0;
    private byte[] toSendData;

    private Socket clientSocket;

    /**
     * The field is volatile because run() sets it on the worker thread while another thread may
     * read it through isPrintSucessfull. It stays false until a send completes.
     */
    private volatile boolean printSucessfull = false;

    /**
     * Constructor of the class.
     *
     * @param serverIP   Server-IP to connect to
     * @param serverPort Server-Port to connect to
     * @param data       data
     */

    public PrintNetSocketUtil(String serverIP, int serverPort, byte[] data) {
        this.serverIP = serverIP;
        this.serverPort = serverPort;
        this.toSendData = data;
    }

    /**
     * Method that implements a Thread-Method
     */

    @Override
    public void run() {
        try {
            boolean openSocketFlag = false;

            // At most 9 connect attempts are made, with a 500 ms pause after each failure, so 1500
            // ms of pauses pass when all fail.
            for (int i = 0; i < 3; i++) {
                openSocketFlag = this.openSocket();

                if (openSocketFlag) {
                    try {
                        this.printBytes(this.toSendData);
                        // This line is reached only when printBytes returned, because printBytes
                        // rethrows any write failure as a RuntimeException.
                        this.printSucessfull = true;
                    } catch (RuntimeException e) {
                    }
                    this.clientSocket.close();
                    break;
                }
            }

            // Keep the data in the spooler if the data could not be printed
            if (Config.USE_PRINT_SPOOLER) {
                // Data is spooled when no connection opened or the write failed. A true value set
                // earlier through setPrintSucessfull also skips spooling, since run() never resets
                // the flag.
                if (!this.printSucessfull)
                    CommunicateModul.saveToPrintSpooler(this.toSendData);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Open the Socket to the server.
     *
     * @return Return if socket is open
     */

    private boolean openSocket() {
        boolean openSocketFlag = false;

        for (int i = 1; i <= 3; i++) {
            try {
                InetAddress serverAddr = InetAddress.getByName(this.serverIP);
                this.clientSocket = new Socket(serverAddr, this.serverPort);
                // Nagle's algorithm is off, so writes are sent without waiting to be combined.
                this.clientSocket.setTcpNoDelay(true);

                openSocketFlag = true;
            } catch (Exception e) {
            }

            if (openSocketFlag)
                break;

            DevicesUtil.Sleep(500L);
        }
        return openSocketFlag;
    }

    /**
     * Print one byte over the socket-stream.
     *
     * @param toSendByte Byte to send
     */

    private void printByte(byte toSendByte) {
        try {
            if (this.clientSocket != null) {
                OutputStream buf = this.clientSocket.getOutputStream();
                buf.write(toSendByte);
                buf.flush();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Send bytes over the socket-stream.
     *
     * @param toSendBytes Bytes to send
     */

    private void printBytes(byte[] toSendBytes) {
        try {
            if (this.clientSocket != null) {
                OutputStream buf = this.clientSocket.getOutputStream();
                buf.write(toSendBytes);
                buf.flush();
                // Closing the output stream also closes the socket.
                buf.close();
            }
        } catch (Exception e) {
            // The exception is rethrown here, unlike in printByte, so run() can tell a failed
            // write from a completed one.
            throw new RuntimeException(e);
        }
    }

    public String getServerIP() {
        return serverIP;
    }

    public void setServerIP(String serverIP) {
        this.serverIP = serverIP;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public boolean isPrintSucessfull() {
        return printSucessfull;
    }

    public void setPrintSucessfull(boolean printSucessfull) {
        this.printSucessfull = printSucessfull;
    }
}

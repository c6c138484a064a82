// Stand-in for the till's TCP devices: the receipt printer (CUPS queue BlitzBon -> port 9100), the pole display
// (CUPS queue BlitzDisplay -> port 9101), the multimedia customer display (TCP 9102) and the order status display
// (TCP 9103). It listens on each port given and appends every byte it receives to <folder>/<port>.bin.
package stubs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class DeviceStub {

	public static final String DEFAULT_DIR = "target/devices";

	/** Listens on 127.0.0.1:port and appends what arrives to dir/port.bin; close the socket to stop. */
	public static ServerSocket start(File dir, int port) throws IOException {
		dir.mkdirs();
		File file = new File(dir, port + ".bin");
		ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		Thread acceptor = new Thread(() -> {
			while (!server.isClosed()) {
				try {
					Socket socket = server.accept();
					Thread reader = new Thread(() -> receive(socket, file));
					reader.setDaemon(true);
					reader.start();
				} catch (IOException e) {
				}
			}
		}, "DeviceStub-" + port);
		acceptor.setDaemon(true);
		acceptor.start();
		return server;
	}

	private static void receive(Socket socket, File file) {
		byte[] buffer = new byte[8192];
		try (socket; InputStream in = socket.getInputStream()) {
			int n;
			while ((n = in.read(buffer)) > 0) {
				synchronized (DeviceStub.class) {
					try (OutputStream out = new FileOutputStream(file, true)) {
						out.write(buffer, 0, n);
					}
				}
			}
		} catch (IOException e) {
		}
	}

	/** Args: one or more ports, optionally --dir FOLDER (default target/devices). */
	public static void main(String[] args) throws Exception {
		File dir = new File(DEFAULT_DIR);
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("--dir")) {
				dir = new File(args[++i]);
			}
		}
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("--dir")) {
				i++;
			} else {
				start(dir, Integer.parseInt(args[i]));
				System.out.println("DeviceStub: 127.0.0.1:" + args[i] + " -> " + new File(dir, args[i] + ".bin"));
			}
		}
		Thread.currentThread().join();
	}
}

package de.seldalia.modul;

import de.calriren.config.Constants;
import de.seldalia.resources.sqldump.LogDump;
import de.seldalia.resources.sqldump.SettingsDump;
import de.seldalia.resources.sqldump.StorageDump;
import de.seldalia.resources.sqldump.TempDump;
import de.seldalia.resources.sqldump.UpdateDBDump;
import de.seldalia.util.DevicesUtil;
import de.calriren.util.FileUtil;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

public class InstallModul {
	private static final String LOG_TAG = "InstallModul";
	private static final boolean PRINT_LOG = false;
	private static String ASSET_DIR_NAME = "/de/seldalia/resources";
	private static String ASSET_SEPARATOR = "/";

	/**
	 * Erstellt die notwendigen Dir´s im angegebenen Abstracten Dir Path
	 *
	 */
	public static void createDirs() {

		String appDirName = Constants.BASE_DIR_PATH;

		// Erzeuge Dirs
		FileUtil.createDir(appDirName);
		FileUtil.createDir(appDirName + Constants.IMAGES_DIR);
		FileUtil.createDir(appDirName + Constants.LOGS_DIR);
		FileUtil.createDir(appDirName + Constants.SETTINGS_DIR);

	}

	/**
	 * Kopiert das Logo aus den Resources (images/) in den Zielorder von :
	 * Constants.BASE_DIR_PATH + Constants.IMAGES_DIR + File.Separator
	 *
	 */
	public static void copyImageFiles() {
		String appDirName = Constants.BASE_DIR_PATH;
		String assetDirName = ASSET_DIR_NAME + ASSET_SEPARATOR + "images" + ASSET_SEPARATOR;
		String targetFile = appDirName + Constants.IMAGES_DIR + File.separator + Constants.APPLICATION_LOGO;

		// Kopiere Logo in das Dir
		FileUtil.copyFileFromAssets(assetDirName + Constants.APPLICATION_LOGO, targetFile);
	}

	/**
	 * Kopiert die Properties Datei aus den Resources in den Zielorder von :
	 * Constants.BASE_DIR_PATH + Constants.SETTINGS_DIR + File.Separator
	 *
	 */
	public static void copySettingsFiles() {
		String appDirName = Constants.BASE_DIR_PATH;
		String assetDirName = ASSET_DIR_NAME + ASSET_SEPARATOR;
		String targetFile = appDirName + Constants.SETTINGS_DIR + File.separator + Constants.PROPERTYS_FILE_NAME;

		FileUtil.copyFileFromAssets(assetDirName + Constants.PROPERTYS_FILE_NAME, targetFile);
	}

	public static boolean createNewDatabase(Connection connection) {

		if (connection == null)
			return false;

		// close im try catch suche es immer
		try {
			if (connection.isClosed())
				return false;
		} catch (SQLException e) {
		}

		try {

			Statement statement = connection.createStatement();

			// Settings
			createUpdateSettings(statement);

			// Storage
			createUpdateStorage(statement);

			// Temp
			createTempStorage(statement);

			// Logs
			createLogStorage(statement);

			// Create/Update Users und set Rights
			setDBUsers(statement);

			statement.close();
			connection.close();

		} catch (SQLException e1) {
			return false;
		}

		return true;
	}

	/**
	 * updateDatabase
	 * 
	 * 1.Verbindung Server aufbauen 2.statements ausführen
	 * 
	 * 
	 * @return boolean
	 */
	public static boolean updateDatabase() {

		Connection connection = getDatabaseConnection(Constants.SERVER_IP, "blitzclient", "<db-password>", 3);

		if (connection == null)
			return false;
		else {

			// close im try catch suche es immer
			try {
				if (connection.isClosed())
					return false;
			} catch (SQLException e) {
			}

			// Gehe die statement durch
			for (int i = 0; i < UpdateDBDump.alterAndCreateTablesArray.length; i++) {
				try {
					Statement st = connection.createStatement();
					st.executeUpdate(UpdateDBDump.alterAndCreateTablesArray[i]);

					st.close();
				} catch (SQLException e) {
					return false;
				}

			}
		}
		try {
			connection.close();
		} catch (SQLException e) {

		}

		return true;
	}

	/**
	 * Set DB User
	 * 
	 * 
	 * @param statement
	 */
	public static void setDBUsers(Statement statement) {
		String[] updateDBUsersArray = {
				
				SettingsDump.USE_MYSQL_DATABASE,
				SettingsDump.GRANT_ROOT_PRIVILEGES,
				SettingsDump.FLUSH_PRIVILEGES,
				
				//Danach erstelle ich die User pro Host
				SettingsDump.CREATE_BLITZCLIENT_ALL,
				SettingsDump.CREATE_BLITZCLIENT_127_0_0_1,
				SettingsDump.CREATE_BLITZCLIENT_LOCALHOST,
				SettingsDump.UPDATE_BLITZCLIENT,

				SettingsDump.GRANT_BLITZCLIENT_PRIVILEGES_ALL,
				SettingsDump.GRANT_BLITZCLIENT_PRIVILEGES_127_0_0_1,
				SettingsDump.GRANT_BLITZCLIENT_PRIVILEGES_LOCALHOST,
				SettingsDump.GRANT_BLITZCLIENT_PRIVILEGES_SETTINGS,
				SettingsDump.GRANT_BLITZCLIENT_PRIVILEGES_STORAGE,
				SettingsDump.GRANT_BLITZCLIENT_PRIVILEGES_TEMP,
				SettingsDump.GRANT_BLITZCLIENT_PRIVILEGES_LOG,
				SettingsDump.FLUSH_PRIVILEGES,
				
				//Entferne Rechte vom blitzclient
				SettingsDump.REVOKE_BLITZCLIENT,
				SettingsDump.FLUSH_PRIVILEGES,
				
				//Setze das root password
				SettingsDump.UPDATE_ROOT_PASSWORD,
				SettingsDump.FLUSH_PRIVILEGES				
				};

		// Gehe die statement durch
		for (int i = 0; i < updateDBUsersArray.length; i++) {
			try {
				statement.executeUpdate(updateDBUsersArray[i]);

			} catch (Exception e) {
			}

		}
	}

	/**
	 * createUpdateSettings
	 * 
	 * 1.Settings Database erstellen 2.Settings Database use 3.Settings Dump durch gehen und
	 * erstellen
	 * 
	 * @param statement
	 * @return boolean
	 */
	public static boolean createUpdateSettings(Statement statement) {
		try {
			int zwischenSpeicherOne = statement.executeUpdate(SettingsDump.CREATE_SETTINGS_DATABASE);

			zwischenSpeicherOne = statement.executeUpdate(SettingsDump.USE_SETTINGS_DATABASE);

			// Gehe die statement durch
			for (int i = 0; i < SettingsDump.SETTINGS_DUMP_ARRAY.length; i++) {

				try {
					zwischenSpeicherOne = statement.executeUpdate(SettingsDump.SETTINGS_DUMP_ARRAY[i]);

				} catch (SQLException e) {
				}

			}
		} catch (Exception e1) {
			return false;
		}

		return true;
	}

	/**
	 * createUpdateStorage
	 * 
	 * 1.Storage Database erstellen 2.Storage Database use 3.Storage Dump durch gehen und
	 * erstellen
	 * 
	 * @param statement
	 * @return boolean
	 */
	public static boolean createUpdateStorage(Statement statement) {
		try {
			int zwischenSpeicherOne = statement.executeUpdate(StorageDump.CREATE_STORAGE_DATABASE);

			zwischenSpeicherOne = statement.executeUpdate(StorageDump.USE_STORAGE_DATABASE);

			// Gehe die statement durch
			for (int i = 0; i < StorageDump.STORAGE_DUMP_ARRAY.length; i++) {

				try {
					zwischenSpeicherOne = statement.executeUpdate(StorageDump.STORAGE_DUMP_ARRAY[i]);

				} catch (SQLException e) {
				}

			}
		} catch (Exception e1) {
			return false;
		}

		return true;
	}

	/**
	 * createTempStorage
	 * 
	 * 1.Temp Database erstellen 2.Temp Database use 3.Temp Dump durch gehen und
	 * erstellen
	 * 
	 * @param statement
	 * @return boolean
	 */
	public static boolean createTempStorage(Statement statement) {
		try {
			int zwischenSpeicherOne = statement.executeUpdate(TempDump.CREATE_TEMP_DATABASE);

			zwischenSpeicherOne = statement.executeUpdate(TempDump.USE_TEMP_DATABASE);

			// Gehe die statement durch
			for (int i = 0; i < TempDump.TEMP_DUMP_ARRAY.length; i++) {

				try {
					zwischenSpeicherOne = statement.executeUpdate(TempDump.TEMP_DUMP_ARRAY[i]);

				} catch (SQLException e) {
				}

			}
		} catch (Exception e1) {
			return false;
		}

		return true;
	}

	/**
	 * createLogStorage
	 * 
	 * 1.Log Database erstellen 2.Log Database use 3.Log Dump durch gehen und
	 * erstellen
	 * 
	 * @param statement
	 * @return boolean
	 */
	public static boolean createLogStorage(Statement statement) {
		try {
			int zwischenSpeicherOne = statement.executeUpdate(LogDump.CREATE_LOG_DATABASE);

			zwischenSpeicherOne = statement.executeUpdate(LogDump.USE_LOG_DATABASE);

			// Gehe die statement durch
			for (int i = 0; i < LogDump.LOG_DUMP_ARRAY.length; i++) {

				try {
					zwischenSpeicherOne = statement.executeUpdate(LogDump.LOG_DUMP_ARRAY[i]);

				} catch (SQLException e) {
				}

			}
		} catch (Exception e1) {
			return false;
		}

		return true;
	}

	/**
	 * getDatabaseConnection
	 *
	 * 1.IPAdress
	 *
	 *
	 * @return Connection oder null
	 */
	public static Connection getDatabaseConnection(String ip, String user, String dbms, int Times) {
		// Verbindungsvariable
		Connection con = null;
		String host = "jdbc:mariadb://" + ip + ":" + Constants.DB_SERVER_PORT
				+ "?maxIdleTime=61&sessionVariables=wait_timeout=180";
		try {
			Class.forName("org.mariadb.jdbc.Driver");

			// Ist für die DB Verbindung und int times gebe den versuch no an
			for (int i = 0; i < Times; i++)
				try {
					// timeout = 1 sec
					DriverManager.setLoginTimeout(1);

					con = DriverManager.getConnection(host, user, dbms);

					// Wenns funkt zurückgeben
					if (con != null)
						return con;

				} catch (Exception e) {
					DevicesUtil.Sleep(50);
					System.out.println(e);
				}

		} catch (Exception e) {

		}

		return con;
	}

}

/*
 * Holds the MySQL statements that create the `log` database and its two MyISAM tables, one for
 * typed, timestamped events and one for exception details such as source, stack trace and message.
 */
package de.seldalia.resources.sqldump;

public class LogDump {
	public static String CREATE_LOG_DATABASE = "CREATE DATABASE IF NOT EXISTS `log`";

	public static String USE_LOG_DATABASE = "USE log;";

	public static String create_events = " CREATE TABLE IF NOT EXISTS `events` (" +
																				"  `Id` int(11) NOT NULL auto_increment," +
																				"  `EventType` varchar(45) default NULL," +
																				"  `Timestamp` bigint(15) default NULL," +
																				"  `Comment` varchar(500) default NULL," +
																				"  PRIMARY KEY  (`Id`) " +
																				" ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8;";

	public static String create_exceptionlog = " CREATE TABLE IF NOT EXISTS `exceptionlog` (" +
																						"  `Id` int(11) NOT NULL auto_increment," +
																						"  `TargetSite` varchar(45) default NULL," +
																						"  `Source` varchar(255) default NULL," +
																						"  `StackTrace` text," +
																						"  `Message` varchar(450) default NULL," +
																						"  `InnerException` varchar(125) default NULL," +
																						"  `HResult` varchar(45) default NULL," +
																						"  PRIMARY KEY  (`Id`) " +
																						" ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8;";

	/**
	 * The table statements name no database, so they land in whichever database the connection has
	 * selected. Run CREATE_LOG_DATABASE and USE_LOG_DATABASE first. Because of IF NOT EXISTS, a
	 * rerun leaves existing tables and their rows untouched.
	 */
	public static String[] LOG_DUMP_ARRAY = new String[] {create_events, create_exceptionlog};
}

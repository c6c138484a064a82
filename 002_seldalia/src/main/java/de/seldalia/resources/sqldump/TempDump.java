/*
 * Holds the MySQL statements that create the `temp` database and two MyISAM tables: kds_processed,
 * whose rows carry a product order with the time it was added and processed, and tbl_temp, whose
 * order-item rows are keyed by a unique tpOrderItemIdName. As in the other dumps, the database
 * must be created and selected before TEMP_DUMP_ARRAY runs, and IF NOT EXISTS leaves existing
 * tables unchanged.
 */
package de.seldalia.resources.sqldump;

public class TempDump {
	public static String CREATE_TEMP_DATABASE = "CREATE DATABASE IF NOT EXISTS `temp`";

	public static String USE_TEMP_DATABASE = "USE temp;";

	/**
	 * TimeAdded and TimeProcessed are bigint columns defaulting to 0, so an unset time reads as 0,
	 * not NULL. ProductPrice is DOUBLE here, not the FLOAT used in the storage tables.
	 */
	public static String create_kds_processed = " CREATE TABLE IF NOT EXISTS `kds_processed` (" +
																					"  `Id` int(11) NOT NULL auto_increment," +
																					"  `OrderId` int(11) default '0',"+
																					"  `ProductId` int(11) default '0'," +
																					"  `ProductName` varchar(256) default ''," +
																					"  `UserId` int(11) default '0',"+
																					"  `UserName` varchar(256) default ''," +
																					"  `ProductCount` int(11) default '0'," +
																					"  `LevelDetailId` int(11) default '0'," +
																					"  `LevelDetailName` varchar(256) default ''," +
																					"  `TimeAdded` bigint(20) default '0'," +
																					"  `TimeProcessed` bigint(20) default '0'," +
																					"  `ProductPrice` double default '0'," +
																					"  `Supplement` varchar(256) default ''," +
																					"  `Additions` varchar(2560) default ''," +
																					"  PRIMARY KEY  (`Id`)," +
																					"  UNIQUE KEY `Id_UNIQUE` (`Id`)" +
																					"  ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8;";

	/**
	 * The UNIQUE key on tpOrderItemIdName makes a second insert with the same value fail with a
	 * duplicate-key error. That column is NOT NULL with no default, so every insert must supply
	 * it, and tpTableName too. tpDate, tpLastUpdate and ProcessedTime use decimal(15,0) rather
	 * than bigint. tpPLU holds at most six characters, and tpStatus defaults to 1 where the flag
	 * columns default to 0.
	 */
	public static String create_temp = " CREATE TABLE IF NOT EXISTS `tbl_temp` (" +
																			"  `ID` int(11) NOT NULL auto_increment," +
																			"  `tpOrderItemIdName` varchar(255) NOT NULL," +
																			"  `tpTableID` int(11) NOT NULL default '0'," +
																			"  `tpProdID` int(11) NOT NULL default '0'," +
																			"  `tpPLU` varchar(6) NOT NULL default ''," +
																			"  `tpKellnerID` int(11) NOT NULL default '0'," +
																			"  `tpKellnerName` varchar(50) NOT NULL default ''," +
																			"  `tpProdName` varchar(70) NOT NULL default ''," +
																			"  `tpProdPrice` double NOT NULL default '0'," +
																			"  `tpProdDiscount` double NOT NULL default '0'," +
																			"  `tpProdTax` double NOT NULL default '0'," +
																			"  `tpProdVol` int(11) NOT NULL default '0'," +
																			"  `tpDate` decimal(15,0) NOT NULL default '0'," +
																			"  `tpBonID` varchar(50) NOT NULL default ''," +
																			"  `tpCatID` int(11) NOT NULL default '0'," +
																			"  `tpRabatt` tinyint(1) NOT NULL default '0'," +
																			"  `tpHappyHour` tinyint(1) NOT NULL default '0'," +
																			"  `tpMode` int(11) NOT NULL default '0'," +
																			"  `tpKeyID` int(11) NOT NULL default '0'," +
																			"  `tpStorno` tinyint(1) NOT NULL default '0'," +
																			"  `tpSaldo` tinyint(1) NOT NULL default '0'," +
																			"  `tpBestellMode` int(11) NOT NULL default '0'," +
																			"  `tpBestellPrint` int(11) default '0'," +
																			"  `tpKundenNr` varchar(50) NOT NULL  default ''," +
																			"  `tpBestellTalonPrint` int(11) NOT NULL default '0'," +
																			"  `tpKundenRabatt` double NOT NULL default '0'," +
																			"  `tpZutaten` varchar(255) NOT NULL default ''," +
																			"  `tpBeilage` varchar(150) NOT NULL default ''," +
																			"  `tpSitzplatz` int(11) NOT NULL default '0'," +
																			"  `tpStatus` int(11) NOT NULL default '1'," +
																			"  `tpLastUpdate` decimal(15,0) NOT NULL default '0'," +
																			"  `tpServerReadSuccesfull` tinyint(1) NOT NULL default '0'," +
																			"  `tpTableName` varchar(24) NOT NULL," +
																			"  `tpComment` text NOT NULL default ''," +
																			"  `tpGang` int(11) NOT NULL default '0'," +
																			"  `IsProcessed` int(11) default '0'," +
																			"  `idB` int(11) default '-123'," +
																			"  `ProcessedTime` decimal(15,0) default 0," +
																			"  `StaticTax` tinyint(4) NOT NULL default '0'," +
																			"  PRIMARY KEY  (`ID`)," +
																			"  UNIQUE KEY `tpOrderItemIdName_UNIQUE` (`tpOrderItemIdName`)" +
																			"  ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8;";

	/**
	 * kds_processed is created first, then tbl_temp. Neither references the other, so the order
	 * only decides which table already exists if the second statement fails.
	 */
	public static String[] TEMP_DUMP_ARRAY = new String[] {create_kds_processed, create_temp};
}

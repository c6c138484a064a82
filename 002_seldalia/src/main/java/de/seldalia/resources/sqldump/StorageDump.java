/*
 * Holds the MySQL statements that create the `storage` database and seven MyISAM tables: users
 * with admin flags, an event log, product rows, receipts, per-tax totals, returned order items,
 * and payment reports holding totals between a start and end date. The table statements name no
 * database, so CREATE_STORAGE_DATABASE and USE_STORAGE_DATABASE must run before
 * STORAGE_DUMP_ARRAY. Every statement uses IF NOT EXISTS, so running the dump again neither fails
 * nor alters tables that already exist. MyISAM offers no transactions and does not enforce foreign
 * keys, so nothing in this schema keeps related rows consistent.
 */
package de.seldalia.resources.sqldump;

public class StorageDump {
	/**
	 * The backticks quote the name as an identifier. On a server where `storage` already exists,
	 * the statement does nothing.
	 */
	public static String CREATE_STORAGE_DATABASE = "CREATE DATABASE  IF NOT EXISTS `storage`";

	/**
	 * Makes `storage` the connection's current database. It has to run after the CREATE and before
	 * any table statement.
	 */
	public static String USE_STORAGE_DATABASE = "USE storage;";

	/**
	 * The admin flags are single characters defaulting to '0' rather than numeric or boolean
	 * columns. UserName has no unique key, so the table accepts duplicate names.
	 */
	public static String create_cmdusers = " CREATE TABLE IF NOT EXISTS `tbl_cmdusers` (" +
																				"  `id` bigint(20) NOT NULL auto_increment," +
																				"  `UserName` varchar(255) default ''," +
																				"  `UserPass` varchar(255) default ''," +
																				"  `IsAdmin` char(1) default '0'," +
																				"  `RootAdmin` char(1) default '0'," +
																				"  PRIMARY KEY  (`id`) " +
																				" ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8;";

	/**
	 * EventType is an int here, unlike the varchar EventType in the log database's events table.
	 * TimeStamp is a bigint defaulting to 0, and EventInfo is unbounded text with no default.
	 */
	public static String create_eventlog = " CREATE TABLE IF NOT EXISTS `tbl_eventlog` (" +
																						"  `ID` bigint(20) NOT NULL auto_increment," +
																						"  `DeviceId` varchar(255) default ''," +
																						"  `EventType` int(11) default '0'," +
																						"  `ApllicationName` varchar(255) default ''," +
																						"  `EventInfo` text," +
																						"  `TimeStamp` bigint(20) default 0," +
																						"  PRIMARY KEY  (`ID`) " +
																						" ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8;";

	/**
	 * Shares bonNumber, paymentOrdersNumber, deviceId and dateb columns with tbl_paymentreceipts,
	 * but no foreign key links the two tables. Prices, discounts and tax are FLOAT, which stores
	 * approximate binary values, so summing many rows can drift by fractions of a cent. The flags
	 * serverReadSuccesfull, staticTax and storno are char(1) defaulting to '0'. productDiscount
	 * defaults to NULL rather than 0.
	 */
	public static String create_paymentproducts = " CREATE TABLE IF NOT EXISTS `tbl_paymentproducts` (" +
																								"  `id` bigint(20) NOT NULL auto_increment," +
																								"  `bonNumber` bigint(20) default '0'," +
																								"  `userName` varchar(255) default NULL," +
																								"  `productSupplementName` varchar(255) default NULL," +
																								"  `deviceId` varchar(255) default NULL," +
																								"  `productPLU` varchar(255) default NULL," +
																								"  `productName` varchar(255) default NULL," +
																								"  `orderIdName` varchar(255) default NULL," +
																								"  `paymentOrdersNumber` bigint(20) default '0'," +
																								"  `productAdditions` varchar(255) default ''," +
																								"  `productCategorieName` varchar(255) default NULL," +
																								"  `dateb` bigint(20) default '0'," +
																								"  `productCount` int(11) default '0'," +
																								"  `productDiscount` float default NULL," +
																								"  `productId` bigint(20) default '0'," +
																								"  `mode` int(11) default '0'," +
																								"  `idb` bigint(20) default '0'," +
																								"  `productPrice` float default '0'," +
																								"  `productCategorieId` int(11) default '0'," +
																								"  `productTax` float default '0'," +
																								"  `productTaxId` float default '0'," +
																								"  `serverReadSuccesfull` char(1) default '0'," +
																								"  `staticTax` char(1) default '0'," +
																								"  `storno` char(1) default '0'," +
																								"  `userId` int(11) default '0'," +
																								"  `customerDiscount` float default '0'," +
																								"  `IsProcessed` int(11) default '0'," +
																								"  `ProcessedTime` bigint(20) default '0'," +
																								"  PRIMARY KEY  (`id`) " +
																								" ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8;";

	/**
	 * receiptSignature is NOT NULL with an empty-string default, so a row inserted without a
	 * signature stores '' rather than NULL. Money columns such as givenMoney, backMoney, summ and
	 * totalPrice are FLOAT defaulting to 0, with the same rounding caveat as the product table.
	 */
	public static String create_paymentreceipts = " CREATE TABLE IF NOT EXISTS `tbl_paymentreceipts` (" +
																							"  `id` bigint(20) NOT NULL auto_increment," +
																							"  `tableText` varchar(255) default NULL," +
																							"  `personalName` varchar(255) default NULL," +
																							"  `bonNumber` bigint(20) default '0'," +
																							"  `comment` varchar(255) default ''," +
																							"  `paymentOrdersNumber` bigint(20) default 0," +
																							"  `customerNumber` varchar(255) default ''," +
																							"  `customerShippingAdress` varchar(255) default ''," +
																							"  `customerText` varchar(255) default ''," +
																							"  `paymentMode` varchar(255) default ''," +
																							"  `deviceId` varchar(255) default ''," +
																							"  `dateb` bigint(20) default '0'," +
																							"  `givenMoney` float default '0'," +
																							"  `inputMoney` float default '0'," +
																							"  `orderMode` int(11) default '0'," +
																							"  `outputMoney` float default '0'," +
																							"  `paid` char(1) default '0'," +
																							"  `drinkMoney` float default '0'," +
																							"  `customerDiscount` float default '0'," +
																							"  `personalId` int(11) default '0'," +
																							"  `backMoney` float default '0'," +
																							"  `serverReadSuccesfull` char(1) default '0'," +
																							"  `storno` char(1) default '0'," +
																							"  `summ` float default '0'," +
																							"  `tableIdb` int(11) default '0',"+
																							"  `Idb` bigint(20) default '0',"+
																							"  `totalDiscount` float default '0',"+
																							"  `totalPrice` float default '0',"+
																							"  `totalProductsCount` int(11) default '0',"+
																							"  `receiptSignature` varchar(2580) NOT NULL default '',"+
																							"  PRIMARY KEY  (`id`) " +
																							" ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8;";

	/**
	 * tax is an int, while totalAbsoluteTax, totalBrutto and totalNetto are FLOAT. bonID is a
	 * varchar, unlike the bigint bonNumber in the receipt and product tables, so comparing them
	 * mixes string and number types.
	 */
	public static String create_paymenttaxproducts = " CREATE TABLE IF NOT EXISTS `tbl_paymenttaxproducts` (" +
																									"  `id` bigint(20) NOT NULL auto_increment," +
																									"  `tax` int(11) default '0'," +
																									"  `name` varchar(255) default ''," +
																									"  `description` varchar(255) default ''," +
																									"  `idb` bigint(20) default '0'," +
																									"  `country` varchar(255) default '0'," +
																									"  `status` int(11) default '0'," +
																									"  `totalAbsoluteTax` float default '0'," +
																									"  `totalBrutto` float default '0'," +
																									"  `totalNetto` float default '0'," +
																									"  `bonID` varchar(255) default NULL," +
																									"  PRIMARY KEY  (`id`) " +
																									" ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8;";

	/**
	 * Almost every column is NOT NULL. tpReversalUserName, tpAdditions and tpIsInstantReversal
	 * have no default, so an insert must supply them, and under strict SQL mode omitting one is an
	 * error. The three varchar(2255) columns count toward MySQL's 65,535-byte row limit at up to
	 * three bytes per utf8 character.
	 */
	public static String create_returned_order_items = " CREATE TABLE IF NOT EXISTS `tbl_returned_order_items` (" +
																										"  `Id` int(11) NOT NULL auto_increment," +
																										"  `tpOrderItemIdName` varchar(255) NOT NULL default ''," +
																										"  `tpLevelDetailId` int(11) NOT NULL default '0'," +
																										"  `tpLevelDetailName` varchar(255) NOT NULL default ''," +
																										"  `tpProdId` int(11) NOT NULL default '0'," +
																										"  `tpPlu` varchar(255) NOT NULL default ''," +
																										"  `tpUserId` int(11) NOT NULL default '0'," +
																										"  `tpUserName` varchar(255) NOT NULL default ''," +
																										"  `tpReversalUserId` int(11) NOT NULL default '0'," +
																										"  `tpReversalUserName` varchar(255) NOT NULL," +
																										"  `tpProdName` varchar(255) NOT NULL default ''," +
																										"  `tpProdCount` int(11) NOT NULL default '0'," +
																										"  `tpProdPrice` float NOT NULL default '0'," +
																										"  `tpProdDiscount` float NOT NULL default '0'," +
																										"  `tpProdTax` float NOT NULL default '0'," +
																										"  `tpDate` bigint(20) NOT NULL default '0'," +
																										"  `tpReversalDate` bigint(20) NOT NULL default '0'," +
																										"  `tpCatId` int(11) NOT NULL default '0'," +
																										"  `tpIsDiscounted` tinyint(4) NOT NULL default '0'," +
																										"  `tpIsHappyHour` tinyint(4) NOT NULL default '0'," +
																										"  `tpAdditions` varchar(2255) NOT NULL," +
																										"  `tpSupplement` varchar(255) NOT NULL default ''," +
																										"  `tpComment` varchar(2255) NOT NULL default ''," +
																										"  `tpReversalComment` varchar(2255) NOT NULL default ''," +
																										"  `tpSeating` int(11) NOT NULL default '0'," +
																										"  `tpCourse` int(11) NOT NULL default '0'," +
																										"  `tpIsInstantReversal` tinyint(4) NOT NULL," +
																										"  `tpDeviceId` varchar(256) NOT NULL default '0'," +
																										"  PRIMARY KEY  (`Id`) " +
																										" ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8;";

	/**
	 * The primary key is key_ident. The separate `id` column defaults to 0 and has no key, so it
	 * need not be unique. reportnumber and userid default to -1 rather than 0. StartBonNumber and
	 * EndBonNumber are bigint like the bonNumber columns elsewhere. totalcategoriesstatictic is
	 * unbounded text.
	 */
	public static String create_zpayment = " CREATE TABLE IF NOT EXISTS `tbl_zpayment` (" +
																				"  `key_ident` bigint(20) NOT NULL auto_increment," +
																				"  `enddate` bigint(20) default '0'," +
																				"  `startdate` bigint(20) default '0'," +
																				"  `username` varchar(40) default ''," +
																				"  `reportnumber` bigint(20) default '-1'," +
																				"  `startcashincashbox` float default '0'," +
																				"  `totalinputmoney` float default '0'," +
																				"  `totalinputmoneycount` int(11) default '0'," +
																				"  `totalinvoicescount` int(11) default '0'," +
																				"  `totaloutputmoney` float default '0'," +
																				"  `totaloutputmoneycount` int(11) default '0'," +
																				"  `totalprice` float default '0'," +
																				"  `totalpricecashpayment` float default '0'," +
																				"  `totalpriceecpayment` float default '0'," +
																				"  `totalpricestorno` float default '0'," +
																				"  `totalpricewithouttax` float default '0'," +
																				"  `totalsoldproductscount` int(11) default '0'," +
																				"  `totaltax` float default '0'," +
																				"  `totaltaxcashpayment` float default '0'," +
																				"  `totaltaxecpayment` float default '0'," +
																				"  `totaltaxpricestorno` float default '0'," +
																				"  `cashincashbox` float default '0'," +
																				"  `userid` int(11) default '-1'," +
																				"  `id` int(11) default '0'," +
																				"  `deviceid` varchar(50) default NULL," +
																				"  `lastzaction` bigint(20) default '0'," +
																				"  `totalcategoriesstatictic` text," +
																				"  `totalstornoproductscount` int(11) default '0',"+
																				"  `StartBonNumber` bigint(20) default '0',"+
																				"  `EndBonNumber` bigint(20) default '0',"+
																				"  PRIMARY KEY  (`key_ident`) " +
																				" ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8;";

	/**
	 * The statements run in this order, though none depends on another because no keys link the
	 * tables. Because of IF NOT EXISTS, a column added to one of these definitions never reaches a
	 * table that already exists. That takes an ALTER statement like the one in UpdateDBDump.
	 */
	public static String[] STORAGE_DUMP_ARRAY = new String[] {create_cmdusers, create_eventlog, create_paymentproducts, create_paymentreceipts, create_paymenttaxproducts, create_returned_order_items, create_zpayment};
}

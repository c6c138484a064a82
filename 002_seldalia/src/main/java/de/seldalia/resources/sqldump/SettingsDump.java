/*
 * Holds, as string constants, the MySQL statements that prepare a server for the program: account
 * and privilege statements aimed at the mysql system database, and table definitions with seed
 * rows for a database named settings. Nothing here executes SQL; a caller reads the fields and
 * sends them over a connection. The account statements rely on USE mysql being in effect and end
 * with a privilege flush, while the table statements use unqualified names and so land in whatever
 * database USE settings selected after CREATE DATABASE ran. SETTINGS_DUMP_ARRAY gathers only the
 * table creates and inserts, with each insert placed directly after its own create, and leaves the
 * account, database and USE statements for the caller to sequence.
 */
package de.seldalia.resources.sqldump;

/**
 * Has only static fields and no methods or constructors. The fields are public and not final, so
 * any code can replace a statement at runtime. Static fields are initialized in textual order, so
 * SETTINGS_DUMP_ARRAY, declared last, sees every statement; moved above a field, it would copy
 * that field's null. Because the array copies the references held at class initialization,
 * reassigning a field later does not change what the array holds.
 */
public class SettingsDump {
    
    /**
     * Writes the password hash straight into the grant table rows of both root and admin, for
     * every host entry those names have, because the WHERE clause tests User alone. The table name
     * user is unqualified, so USE_MYSQL_DATABASE must run first. Because the grant table is edited
     * directly rather than through GRANT or SET PASSWORD, the server keeps using the old
     * credentials until FLUSH_PRIVILEGES runs.
     */
    public static String UPDATE_ROOT_PASSWORD = "UPDATE user SET password=PASSWORD('ROOT_PASSWORD') WHERE User='root' or User='admin'";
    /**
     * Sets Create_user_priv and Grant_priv to 'Y' on the same root and admin rows, giving those
     * accounts the right to create users and pass on their privileges. Like the password update,
     * it edits the grant table directly, so it needs USE mysql beforehand and FLUSH PRIVILEGES
     * afterwards to take effect.
     */
    public static String GRANT_ROOT_PRIVILEGES = "UPDATE user SET Create_user_priv='Y', Grant_priv='Y' WHERE User='root' or User='admin'";
    public static String CREATE_BLITZCLIENT_ALL = " CREATE USER 'blitzclient'@'%' IDENTIFIED BY 'password'; ";
    public static String CREATE_BLITZCLIENT_127_0_0_1 = " CREATE USER 'blitzclient'@'127.0.0.1' IDENTIFIED BY 'password'; ";
    /**
     * Account for the host name localhost, which MySQL also matches for connections over the local
     * socket rather than TCP. MySQL checks more specific host values before the '%' wildcard, so a
     * local client is matched to this row rather than to the '%' one when both exist.
     */
    public static String CREATE_BLITZCLIENT_LOCALHOST = " CREATE USER 'blitzclient'@'localhost' IDENTIFIED BY 'password'; ";
    /**
     * Rewrites the stored password hash for every blitzclient row, all three hosts at once, since
     * only User is tested. As a direct edit of the user grant table, it needs USE mysql in effect
     * and only applies to new logins after FLUSH_PRIVILEGES.
     */
    public static String UPDATE_BLITZCLIENT = "UPDATE user SET password=PASSWORD('CLIENT_PASSWORD') WHERE User='blitzclient'";
    /**
     * GRANT USAGE grants no privileges at all; the statement serves to set this account's password
     * through its IDENTIFIED BY clause. A change made through GRANT is applied by the server at
     * once, without a flush. This copy targets the '%' account.
     */
    public static String GRANT_BLITZCLIENT_PRIVILEGES_ALL = " GRANT USAGE ON *.* TO 'blitzclient'@'%' IDENTIFIED BY 'CLIENT_PASSWORD'";
    public static String GRANT_BLITZCLIENT_PRIVILEGES_127_0_0_1 = " GRANT USAGE ON *.* TO 'blitzclient'@'127.0.0.1' IDENTIFIED BY 'CLIENT_PASSWORD'";
    /**
     * Same password-setting grant for the localhost account. After these three statements, all
     * three accounts carry the password given in the GRANTs, replacing the one set by CREATE USER,
     * and still hold no privileges until the database grants below run.
     */
    public static String GRANT_BLITZCLIENT_PRIVILEGES_LOCALHOST = " GRANT USAGE ON *.* TO 'blitzclient'@'localhost' IDENTIFIED BY 'CLIENT_PASSWORD'";
    /**
     * Gives all three blitzclient accounts every privilege on every table of the settings database
     * in one statement, listing the user and host pairs separated by commas. The grant is scoped
     * by database name, so it also covers tables created later in settings.
     */
    public static String GRANT_BLITZCLIENT_PRIVILEGES_SETTINGS = " GRANT ALL PRIVILEGES ON settings.* TO 'blitzclient'@'%', 'blitzclient'@'127.0.0.1', 'blitzclient'@'localhost'";
    /**
     * Grants everything on the storage database to the three accounts. That includes DELETE, which
     * REVOKE_BLITZCLIENT then removes, so the revoke has to run after this grant; a later re-run
     * of this grant would add DELETE back.
     */
    public static String GRANT_BLITZCLIENT_PRIVILEGES_STORAGE = " GRANT ALL PRIVILEGES ON storage.* TO 'blitzclient'@'%', 'blitzclient'@'127.0.0.1', 'blitzclient'@'localhost'";
    /**
     * Full privileges on the temp database for the three accounts, with no later revoke, so
     * clients keep DELETE there.
     */
    public static String GRANT_BLITZCLIENT_PRIVILEGES_TEMP = " GRANT ALL PRIVILEGES ON temp.* TO 'blitzclient'@'%', 'blitzclient'@'127.0.0.1', 'blitzclient'@'localhost'";
    /**
     * Full privileges on the log database for the three accounts, also left without any revoke.
     */
    public static String GRANT_BLITZCLIENT_PRIVILEGES_LOG = " GRANT ALL PRIVILEGES ON log.* TO 'blitzclient'@'%', 'blitzclient'@'127.0.0.1', 'blitzclient'@'localhost'";
    /**
     * Takes DELETE back on storage.* from all three accounts and leaves every other privilege
     * granted there. Worked order: GRANT ALL on storage followed by this REVOKE leaves SELECT,
     * INSERT, UPDATE and the rest, but not DELETE. In the reverse order, the REVOKE finds no
     * DELETE grant to remove, and the GRANT that follows leaves DELETE in place.
     */
    public static String REVOKE_BLITZCLIENT = " REVOKE DELETE ON storage.*  FROM 'blitzclient'@'%', 'blitzclient'@'127.0.0.1', 'blitzclient'@'localhost';";
    /**
     * Reloads the grant tables into the server's memory. The direct UPDATE statements on the user
     * table above only take effect after it runs. Statements that go through GRANT, REVOKE or
     * CREATE USER are applied at once and do not depend on it.
     */
    public static String FLUSH_PRIVILEGES = "FLUSH PRIVILEGES";
    
    /**
     * Makes the mysql system database current, which the unqualified user table in
     * UPDATE_ROOT_PASSWORD, GRANT_ROOT_PRIVILEGES and UPDATE_BLITZCLIENT depends on. USE only
     * applies to the connection it runs on, so those updates must be sent over that same
     * connection.
     */
    public static String USE_MYSQL_DATABASE = "USE mysql;";
    
    /**
     * Creates the settings database only if it is absent, so running it against an existing server
     * leaves existing tables and data alone. The database gets the server's default character set;
     * each table below sets utf8 for itself.
     */
    public static String CREATE_SETTINGS_DATABASE = "CREATE DATABASE  IF NOT EXISTS `settings`";
    /**
     * Switches the connection to settings. Every statement in SETTINGS_DUMP_ARRAY names its table
     * without a database prefix, so they must run on a connection where this has already executed,
     * after CREATE_SETTINGS_DATABASE.
     */
    public static String USE_SETTINGS_DATABASE = "USE settings;";
    
    /**
     * Creates tbl_additions with four separate price columns, all doubles defaulting to 0; Mode is
     * the only column here that allows NULL. MyISAM, used by every table in this class, has no
     * transactions and no foreign keys, so links such as CatID or ProductID elsewhere are upheld
     * only by the values the program writes. IF NOT EXISTS makes each create do nothing when the
     * table is already there, which also leaves an older column layout in place.
     */
    public static String create_additions=" CREATE TABLE IF NOT EXISTS `tbl_additions` (" + 
                                          "  `ID` int(11) NOT NULL auto_increment," +
                                          "  `AdditionsName` varchar(50) NOT NULL," +
                                          "  `Price1` double NOT NULL default '0'," +
                                          "  `Price2` double NOT NULL default '0'," +
                                          "  `Price3` double NOT NULL default '0'," +
                                          "  `Price4` double NOT NULL default '0'," +
                                          "  `SortID` int(11) NOT NULL default '0'," +
                                          "  `Consisted` tinyint(1) NOT NULL default '1'," +
                                          "  `Mode` int(11) default '0'," +
                                          "  `Kod_Sinchro` varchar(50) NOT NULL default ''," +
                                          "  `DeviceID` varchar(50) NOT NULL default ''," +
                                          "  `AdditionsColor` varchar(50) NOT NULL default ''," +
                                          "  `AdditionsKitchenName` varchar(255) NOT NULL default ''," +
                                          "  PRIMARY KEY  (`ID`)" +
                                          " ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8;" ;
        
    
     /**
      * AreaMode is a signed int(11) column, so it holds values up to 2147483647; the value seeded
      * for area 16 fits under that limit. The ID auto-increments, but the seed rows below supply
      * their own IDs.
      */
     public static String create_areas=" CREATE TABLE IF NOT EXISTS `tbl_areas` (" +
                                       "   `ID` int(11) NOT NULL auto_increment," +
                                       "   `AreaName` varchar(45) NOT NULL default ''," +
                                       "   `AreaMode` int(11) NOT NULL default '0'," +
                                       "   `Kod_Sinchro` varchar(50) NOT NULL  default ''," +
                                       "   `DeviceID` varchar(50) NOT NULL  default ''," +
                                       "    PRIMARY KEY  (`ID`)" +
                                       "  ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
     
    /**
     * Seeds three areas with explicit IDs 1, 2 and 16, leaving both trailing columns empty.
     * Because the IDs are written out, running this against a table that already holds them fails
     * with a duplicate primary key error, even though the create above can be repeated. MyISAM
     * then continues numbering from the highest ID, so the next generated area ID is 17. Values
     * map to columns by position, so they must follow the column order of create_areas.
     */
    public static String insert_areas=" INSERT INTO `tbl_areas` VALUES (1,'Speisen',1,'',''),(2,'Getränke',2,'',''),(16,'Sonstige',1285242460,'',''); ";
    
    
    /**
     * Links a barcode string of up to 256 characters to a product ID. Barcode has no unique key,
     * so the same barcode can be stored for several products. ProductId is bigint(20), wide enough
     * for any int(11) ID from tbl_products. No AUTO_INCREMENT start value is given, so numbering
     * starts at the default of 1.
     */
    public static String create_barcode_to_product=" CREATE TABLE IF NOT EXISTS `tbl_barcode_to_product` ("+
                                                   "   `Id` int(11) NOT NULL auto_increment,"+
                                                   "   `Barcode` varchar(256) NOT NULL default '',"+
                                                   "   `ProductId` bigint(20) NOT NULL default '0',"+
                                                   "   PRIMARY KEY  (`Id`)"+
                                                   "   ) ENGINE=MyISAM DEFAULT CHARSET=utf8; " ;
    
    /**
     * Describes barcode formats by a name, a textual prefix and a total length, together with a
     * tax ID and tax rate. Kod_Sinchro and DeviceID lack NOT NULL here, so unlike in most other
     * tables they may hold NULL.
     */
    public static String create_barcodeformat=" CREATE TABLE IF NOT EXISTS `tbl_barcodeformat` (" +
                                              "   `ID` int(11) NOT NULL auto_increment,"+
                                              "   `BarcodeFormatName` varchar(100) NOT NULL default '',"+
                                              "   `BarcodeFormatPrefix` varchar(100) NOT NULL default '',"+
                                              "   `BarcodeFormatLength` int(11) NOT NULL default '0',"+
                                              "   `BarcodeFormatTaxID` int(11) NOT NULL default '0',"+
                                              "   `BarcodeFormatTax` float NOT NULL default '0',"+
                                              "   `Kod_Sinchro` varchar(50) default '',"+
                                              "   `DeviceID` varchar(50) default '',"+
                                              "   PRIMARY KEY  (`ID`)"+
                                              "   ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
    
    /**
     * Seeds four formats, each 13 long. Each row's tax ID and rate agree with the rows seeded by
     * insert_tax: ID 2 carries rate 7 and ID 1 carries rate 19, the same pairs as tbl_tax rows (2,
     * 7) and (1, 19). Two rows share the name 'Presse 7%' and two share 'Presse 19%', and only the
     * prefix tells them apart, since names are not unique.
     */
    public static String insert_barcodeformat="INSERT INTO `tbl_barcodeformat` VALUES (1,'Presse 7%','419',13,2,7,'',''),(2,'Presse 19%','414',13,1,19,'',''),(3,'Presse 7%','439',13,2,7,'',''),(4,'Presse 19%','434',13,1,19,'',''); " ;
    
    /**
     * Holds per-format field entries: BarcodeFormatID refers to a tbl_barcodeformat row, and each
     * entry has a type plus start and stop values. Unlike its parent table, this one has no
     * Kod_Sinchro column.
     */
    public static String create_barcodeformatfields=" CREATE TABLE IF NOT EXISTS `tbl_barcodeformatfields` (" +
                                                     "   `ID` int(11) NOT NULL auto_increment,"+
                                                     "   `BarcodeFormatID` int(11) NOT NULL default '0',"+
                                                     "   `BarcodeFormatFieldTyp` int(11) NOT NULL default '0',"+
                                                     "   `BarcodeFormatFieldStart` int(11) NOT NULL default '0',"+
                                                     "   `BarcodeFormatFieldStop` int(11) NOT NULL default '0',"+
                                                     "   `DeviceID` varchar(50) NOT NULL default '',"+                                                     
                                                     "   PRIMARY KEY (`ID`)"+
                                                     "   ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
      
    /**
     * Gives each of the four seeded formats, IDs 1 to 4, one entry of type 1 with start 9 and stop
     * 12. Both bounds lie below the format length of 13 set in insert_barcodeformat.
     */
    public static String insert_barcodeformatfields=" INSERT INTO `tbl_barcodeformatfields` VALUES (1,1,1,9,12,''),(2,2,1,9,12,''),(3,3,1,9,12,''),(4,4,1,9,12,''); " ;
    
    /**
     * Categories carry a name, a color string, a Mode, a SortID stored as smallint and a
     * NotPrintSaldo value held in an int. Product rows refer to categories through
     * tbl_products.CatID, which the schema does not check.
     */
    public static String create_categories=" CREATE TABLE IF NOT EXISTS `tbl_categories` ("+
                                            "   `ID` int(11) NOT NULL auto_increment,"+
                                            "   `Catname` varchar(45) NOT NULL default '',"+
                                            "   `Catcolor` varchar(50) NOT NULL default '',"+
                                            "   `Mode` int(11) NOT NULL default '0',"+
                                            "   `Kod_Sinchro` varchar(50) NOT NULL default '',"+
                                            "   `DeviceID` varchar(50) NOT NULL default '',"+
                                            "   `SortID` smallint(6) NOT NULL default '0',"+
                                            "   `NotPrintSaldo` int(11) NOT NULL default '0',"+
                                            "   PRIMARY KEY  (`ID`)"+
                                            "   ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
    
    /**
     * Seeds categories 85, 87, 91 and 92, the same IDs that insert_products uses in CatID, so the
     * two inserts must stay in step if either changes. The first two get Mode 2 and the last two
     * Mode 1. With 92 as the highest explicit ID, the next generated category ID is 93.
     */
    public static String insert_categories=" INSERT INTO `tbl_categories` VALUES (85,'A-frei und Schorlen','#80ff80',2,'','',0,0),(87,'Heißgetränke','#80ff80',2,'','',0,0),(91,'Tageskarte','#ffff80',1,'','',0,0),(92,'Dessert und sonstige Speisen','#ffff80',1,'','',0,0); " ;   
   
    /**
     * Setting carries a UNIQUE KEY, so each setting name can appear only once: an INSERT naming an
     * existing setting fails with a duplicate key error, and a lookup by name returns at most one
     * row. Every value, numbers and flags included, is stored as text of up to 255 characters in
     * Value. The table starts at AUTO_INCREMENT 83, and once row 83 is inserted below, the next
     * generated ID becomes 84.
     */
    public static String create_config=" CREATE TABLE IF NOT EXISTS `tbl_config` ("+
                                       "   `ID` int(11) NOT NULL auto_increment,"+
                                       "   `Setting` varchar(50) NOT NULL  default ''," +
                                       "   `Kod_Sinchro` varchar(50) NOT NULL default ''," +
                                       "   `DeviceID` varchar(50) NOT NULL default ''," +
                                       "   `Value` varchar(255) NOT NULL default '',"+
                                       "   PRIMARY KEY  (`ID`),"+
                                       "   UNIQUE KEY `Setting` (`Setting`)" +
                                       "   ) ENGINE=MyISAM AUTO_INCREMENT=83 DEFAULT CHARSET=utf8; " ;
    
    /**
     * Seeds default settings by position: ID, Setting, Kod_Sinchro, DeviceID, then Value. The IDs
     * are not in ascending order (72 comes before 69, and 74 before 73), which is accepted because
     * only uniqueness matters. Flags are written as text in mixed case, such as 'False', 'false'
     * and 'true', so readers see both spellings. A few rows fill DeviceID while most leave it
     * empty. MyISAM has no rollback, so if a multi-row insert like this hits a duplicate, the rows
     * inserted before the failing one stay in the table.
     */
    public static String insert_config=" INSERT INTO `tbl_config` VALUES (2,'PRINT_SERVER_IP','','F4416B07','192.168.1.10'),(3,'PRINT_SERVER_PORT','','F4416B07','9100'),(4,'PRINTER_CHAR_COUNT_PRO_LINE','','F4416B07','52'),(5,'HAVE_CASH_BOX','','F4416B07','false'),(6,'CUSTOMER_DISPLAY_SERVER_IP','','','192.168.1.22'),(7,'CUSTOMER_DISPLAY_SERVER_PORT','','','9100'),(8,'CUSTOMER_DISPLAY_CHARS_PRO_LINE','','','20'),(9,'CUSTOMER_DISPLAY_START_MESSAGE','','','Herzlich Willkommen'),(10,'PRODUCT_TAX_ID_DEFAULT_VALUE','','','1'),(11,'PRODUCT_TAX_DEFAULT_VALUE','','','19'),(12,'OTHER_PRODUCTS_START_TEXT','','','Speisen/Getraenke nach Kundenwunsch'),(13,'FIRMS_NAME','','','Musterfirma'),(14,'FIRMS_PERSON_NAME','','','Franz Mustermann'),(15,'FIRMS_STREET','','','Musterstrasse'),(16,'FIRMS_ZIP','','','12345'),(17,'FIRMS_CITY','','','01234 Musterstadt'),(18,'FIRMS_TAX_NUMBER','','','wird Beantragt'),(19,'FIRMS_TELEFON','','','0123/4567890'),(20,'FIRMS_EMAIL','','','muster@muster.muster'),(21,'SINGLE_USER_MODE','','','False'),(22,'NEED_LOGIN_WITH_PASSWORD','','f201984a','true'),(23,'SHOW_PRODUCT_CONSISTED','','','False'),(24,'CHECK_PRODUCT_CONSISTED','','','False'),(25,'NO_ADD_PRODUCTS_BY_CONSISTED_MINUS','','','False'),(26,'MESSAGE_BY_PRODUCT_CONSISTED_LITTLE_AS','','','1'),(27,'DEFAULT_PRINTER_ID','','','2'),(28,'BON_FOOTER','','','Vielen Dank!'),(30,'DEFAULT_PRINT_SERVER_PORT','','','9100'),(31,'DEFAULT_PRINT_SERVER_IP','','','192.168.1.10'),(32,'FTP_SERVER_IP','','f201984a',''),(33,'FTP_SERVER_PORT','','f201984a','21'),(34,'FTP_SERVER_USERNAME','','f201984a',''),(35,'FTP_SERVER_USERPASSWORD','','f201984a',''),(36,'USE_FTP_SERVER_BACKUP','','f201984a','False'),(37,'PRINT_SALDO_SINGLE_PRODUCTS','','','False'),(38,'CURRENCY_NAME','','','EURO'),(39,'CUSTOMER_DISPLAY_LEFT_CHARS_COUNT','','','0'),(41,'USE_DRINKMONEY_FUNCTION','','','False'),(42,'SALDO_WITHOUT_PRINT_FUNCTION','','','False'),(43,'FTP_SERVER_DIR','','f201984a','/'),(45,'ANDROID_DEVICE_ID','','f201984a','f201984a'),(47,'USE_SAVE_SALDO_ON_SERVER','','f201984a','False'),(48,'PRINT_SALDO_SINGLE_PRODUCTS_AFTER_LIST','','f201984a','false'),(49,'CHECK_NETWORK_CONNECT','','f201984a','false'),(50,'SSID_NAME','','f201984a',''),(51,'ONLY_FIRSRT_USER_CAN_SERVE','','','False'),(52,'USE_CONDENCE_BON_PRODUCTS_FUNCTION','','','True'),(53,'USE_CONDENCE_SALDO_PRODUCTS_FUNCTION','','','True'),(54,'USE_BON_STORNO_FUNCTION','','f201984a','true'),(55,'LOGOUT_AFTER_BON','','','False'),(56,'LOGOUT_AFTER_SALDO','','','False'),(57,'CUSTOMER_DISPLAY_CLEAR','','','12'),(58,'REPLACE_UMLAUTS','','','false'),(59,'OTHER_PRODUCTS_KITCHEN_TAX','','','7'),(60,'OTHER_PRODUCTS_THEKE_TAX','','','19'),(61,'OTHER_PRODUCTS_KITCHEN_PRINTER_ID','','','2'),(62,'OTHER_PRODUCTS_THEKE_PRINTER_ID','','','6'),(63,'GOTO_TABLES_AFTER_SALDO','','','False'),(64,'GOTO_LEVELS_AFTER_SALDO','','','False'),(65,'GOTO_LEVELS_AFTER_BON','','','False'),(66,'GOTO_TABLES_AFTER_BON','','','False'),(67,'CASH_DRAWER_PORT','','','COM2'),(72,'CUSTOMER_DISPLAY_HANDLE','','','Kundenanzeige'),(69,'EC_TERMINAL_PORT','','','COM1'),(70,'USE_ZVT_TERMINAL','','','False'),(71,'PRINT_SINGLE_BON_ITEMS_AFTER_BON','','','False'),(74,'PRINT_COMPANY_STREET','','','true'),(73,'PRINT_COMPANY_NAME','','','true'),(75,'PRINT_COMPANY_CITY','','','true'),(76,'PRINT_COMPANY_PHONE','','','true'),(77,'PRINT_COMPANY_OWNER','','','false'),(78,'PRINT_COMPANY_ZIP','','','false'),(79,'PRINT_COMPANY_TURNOVER_TAX_ID','','','false'),(80,'PRINT_COMPANY_EMAIL','','','true'),(81,'SOFTWARE_EDITION','','','GastroL'), (82,'DATABASE_VERSION','','','1.5'), (83,'IS_ACTIVATED','','','false'); " ;
    
    /**
     * Customer records keep every text field NOT NULL with an empty-string default and
     * CustomerDiscount as a double. CustomerDate and CustomerBirthday are decimal(15,0), which
     * stores whole numbers of up to 15 digits with no fractional part. No AUTO_INCREMENT start is
     * given, and no seed rows follow in the array.
     */
    public static String create_customers=" CREATE TABLE IF NOT EXISTS `tbl_customers` ("+
                                          "  `ID` int(11) NOT NULL auto_increment,"+
                                          "  `CustomerNummer` varchar(50) NOT NULL  default ''," +
                                          "  `CustomerFirma` varchar(100) NOT NULL default ''," +
                                          "  `CustomerName` varchar(100) NOT NULL default ''," +
                                          "  `CustomerStreet` varchar(100) NOT NULL default ''," +
                                          "  `CustomerZip` varchar(12) NOT NULL default ''," +
                                          "  `CustomerCity` varchar(80) NOT NULL default ''," +
                                          "  `CustomerCard` varchar(50) NOT NULL default ''," +
                                          "  `CustomerDiscount` double NOT NULL default '0'," +
                                          "  `CustomerComment` varchar(255) NOT NULL default ''," +
                                          "  `CustomerDate` decimal(15,0) NOT NULL default '0'," +
                                          "  `CustomerBirthday` decimal(15,0) NOT NULL default '0'," +
                                          "  `Kod_Sinchro` varchar(50) NOT NULL default ''," +
                                          "  `DeviceID` varchar(50) NOT NULL default ''," +
                                          "  PRIMARY KEY  (`ID`)"+
                                          "  ) ENGINE=MyISAM DEFAULT CHARSET=utf8; " ;
     
    /**
     * Notes refer to a customer by CustomerID and also keep CustomerName in their own column, so a
     * name stored here stays as written regardless of later changes in tbl_customers.
     * CustomerNoteDate is NUMERIC(15), the same 15-digit whole-number range as the customer date
     * columns. DeviceID is NOT NULL with no default: an INSERT that omits it fails in strict SQL
     * mode, while non-strict mode stores an empty string with a warning.
     */
    public static String create_customer_notes=" CREATE TABLE IF NOT EXISTS `tbl_customer_notes` ("+
                                               "  `ID` int(11)  NOT NULL AUTO_INCREMENT,"+
                                               "  `UserName` varchar(50)  NOT NULL DEFAULT ''," +
                                               "  `CustomerID` int(11)  NOT NULL DEFAULT '0'," +
                                               "  `CustomerName` varchar(255) NOT NULL DEFAULT ''," +
                                               "  `CustomerNote` varchar(255) NOT NULL DEFAULT ''," +
                                               "  `CustomerNoteDate` NUMERIC(15)  NOT NULL DEFAULT 0," +
                                               "  `Kod_Sinchro` varchar(50) NOT NULL DEFAULT ''," +
                                               "  `DeviceID` varchar(50) NOT NULL," +
                                               "  PRIMARY KEY (`ID`)"+
                                               "  ) ENGINE=MyISAM  DEFAULT CHARSET=utf8 AUTO_INCREMENT=1; " ;
    
    /**
     * The field is named for customer discounts, but the statement creates tbl_discount, so search
     * by the table name when tracing its use. DiscountValue is a float and IsDiscountPercentual a
     * tinyint. DiscountName and DiscountCode are NOT NULL without defaults, so inserts must supply
     * them.
     */
    public static String create_customer_discount=" CREATE TABLE IF NOT EXISTS `tbl_discount` ("+
                                                  "  `Id` int(11) NOT NULL auto_increment,"+
                                                  "  `DiscountName` varchar(50) NOT NULL," +
                                                  "  `DiscountValue` float NOT NULL default '0'," +
                                                  "  `IsDiscountPercentual` tinyint(1) NOT NULL default '0'," +
                                                  "  `DiscountCode` varchar(50) NOT NULL,"+
                                                  "  PRIMARY KEY  (`Id`)"+
                                                  "  ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
    
    /**
     * Stores a happy-hour window as separate integers for weekday number, begin hour and minute,
     * and end hour and minute, plus a discount double, for a category ID and a product ID. All of
     * these default to 0. The schema does not validate the window, so an end time before the begin
     * time is stored as given.
     */
    public static String create_happyhour=" CREATE TABLE IF NOT EXISTS `tbl_happyhour` ("+
                                          "  `ID` int(11) NOT NULL auto_increment,"+
                                          "  `categorieID` int(11) NOT NULL default '0'," +
                                          "  `productID` int(11) NOT NULL default '0'," +
                                          "  `weekDayNumber` int(11) NOT NULL default '0'," +
                                          "  `beginnHour` int(11) NOT NULL default '0'," +
                                          "  `beginnMinute` int(11) NOT NULL default '0'," +
                                          "  `endHour` int(11) NOT NULL default '0'," +
                                          "  `endMinute` int(11) NOT NULL default '0'," +
                                          "  `discount` double NOT NULL default '0'," +
                                          "  `Kod_Sinchro` varchar(50) NOT NULL default ''," +
                                          "  `DeviceID` varchar(50) NOT NULL default ''," +
                                          "  PRIMARY KEY  (`ID`)"+
                                          "  ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
    
     /**
      * Levels carry display data, a mode, a tax mode, a LevelPersonal list of up to 100
      * characters, an image path, and three int options. The seed rows below supply values by
      * position, so a new column here needs a matching value in insert_levels, or that insert
      * fails with a column count error.
      */
     public static String create_levels=" CREATE TABLE IF NOT EXISTS `tbl_levels` ("+
                                        "  `ID` int(11) NOT NULL auto_increment,"+
                                        "  `LevelName` varchar(50) NOT NULL default ''," +
                                        "  `LevelColor` varchar(12) NOT NULL default ''," +
                                        "  `SortID` int(11) NOT NULL default '0'," +
                                        "  `LevelMode` int(11) NOT NULL default '0'," +
                                        "  `LevelTaxMode` int(11) NOT NULL default '0'," +
                                        "  `LevelText` varchar(255) NOT NULL default ''," +
                                        "  `LevelPersonal` varchar(100) NOT NULL default ''," +
                                        "  `Kod_Sinchro` varchar(50) NOT NULL default ''," +
                                        "  `DeviceID` varchar(50) NOT NULL default ''," +
                                        "  `LevelImage` varchar(150) NOT NULL default ''," +
                                        "  `LevelImageMode` int(11) NOT NULL default '0'," +
                                        "  `LevelPriceDeviation` int(11) NOT NULL default '0'," +
                                        "  `SetOutOfHouseAsDefault` int(11) NOT NULL default '0'," +
                                        "  `ShowCustomerDialogByNewTable` int(11) NOT NULL default '0'," +
                                        "  PRIMARY KEY  (`ID`)"+
                                        "  ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
     
     /**
      * Seeds three levels. Tracing row 1 against create_levels: SortID 1, LevelMode 2,
      * LevelTaxMode 0, LevelText 'Sofort Verkauf', LevelPersonal '1,2,3,4,5,6,7', Kod_Sinchro '2',
      * DeviceID '3', LevelImage empty, LevelImageMode 1, and 0 for the last three options. Rows 2
      * and 3 share LevelMode 1 and the same color. The LevelPersonal list names the same seven
      * IDs, 1 to 7, that insert_personal seeds.
      */
     public static String insert_levels=" INSERT INTO `tbl_levels` VALUES " +
                                        " (1,'Sofort Verkauf','#0080FF',1,2,0,'Sofort Verkauf','1,2,3,4,5,6,7','2','3','',1,0,0,0), "+
                                        " (2,'Restaurant','#008040',2,1,0,'Restaurant','1,2,3,4,5,6,7','2','3','',1,0,0,0), "+
                                        " (3,'Terasse','#008040',2,1,0,'Terasse','1,2,3,4,5,6,7','2','3','',1,0,0,0); " ;
            
     /**
      * Level details belong to a level through LevelID, and their primary key is LevelDetailID
      * rather than ID. LevelDetailName is limited to 24 characters, while LevelDetailText allows
      * 255.
      */
     public static String create_level_details=" CREATE TABLE IF NOT EXISTS `tbl_level_details` ("+
                                               "  `LevelDetailID` int(11) NOT NULL auto_increment,"+
                                               "  `LevelID` int(11) NOT NULL default '0'," +
                                               "  `LevelDetailText` varchar(255) NOT NULL default ''," +
                                               "  `LevelDetailName` varchar(24) NOT NULL default ''," +
                                               "  `LevelDetailColor` varchar(12) NOT NULL default ''," +
                                               "  `Kod_Sinchro` varchar(50) NOT NULL default ''," +
                                               "  `DeviceID` varchar(50) NOT NULL default ''," +
                                               "  `LevelDetailPersonal` varchar(100) NOT NULL default ''," +
                                               "  `SortID` int(11) NOT NULL default '0'," +
                                               "  PRIMARY KEY  (`LevelDetailID`)"+
                                               "  ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
      
     /**
      * Seeds one detail per seeded level: detail 1 under level 1, detail 2 ('Tisch 1') under level
      * 2 and detail 3 ('Terasse 1') under level 3. By position, the last two values set
      * LevelDetailPersonal to the same 1-to-7 list and SortID to 0. Each name stays within the
      * 24-character limit; the longest, 'Sofort Verkauf', is 14 characters.
      */
     public static String insert_level_details="INSERT INTO `tbl_level_details` VALUES " +
                                                " (1,1,'Sofort Verkauf','Sofort Verkauf','#ffff80','','','1,2,3,4,5,6,7',0), "+
                                                " (2,2,'Tisch 1','Tisch 1','#ffff80','','','1,2,3,4,5,6,7',0), "+
                                                " (3,3,'Terasse 1','Terasse 1','#ffff80','','','1,2,3,4,5,6,7',0); " ;
      
     /**
      * Miscellaneous products have their own PLU, name, price, tax ID and rate, color and sort
      * order, but no category, sync or device columns. ProdKitchenName is a TEXT column with no
      * default, so inserts must provide it.
      */
     public static String create_misc_products=" CREATE TABLE IF NOT EXISTS `tbl_misc_products` ("+
                                               "  `ID` int(11) NOT NULL auto_increment,"+
                                               "  `PLU` varchar(20) NOT NULL default '',"+
                                               "  `ProdName` varchar(255) NOT NULL default ''," +
                                               "  `Price` double NOT NULL default '0'," +
                                               "  `ProdTaxID` int(11) NOT NULL default '0'," +
                                               "  `ProdTax` double NOT NULL default '0'," +
                                               "  `ProdColor` varchar(50) NOT NULL default ''," +
                                               "  `SortID` int(11) NOT NULL default '0'," +
                                               "  `ProdKitchenName` text NOT NULL," +
                                               "  PRIMARY KEY  (`ID`)"+
                                               "  ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
     
     /**
      * Payment types are kept as a name and description with two tinyint columns, active and
      * deffered, both defaulting to 0. No seed rows follow.
      */
     public static String create_payment_types=" CREATE TABLE IF NOT EXISTS `tbl_payment_types` ("+
                                               "  `Id` int(11) NOT NULL auto_increment,"+
                                               "  `name` varchar(50) NOT NULL default ''," +
                                               "  `description` varchar(255) NOT NULL default ''," +
                                               "  `active` tinyint(1) NOT NULL default '0'," +
                                               "  `deffered` tinyint(1) NOT NULL default '0',"+
                                               "  PRIMARY KEY  (`Id`)"+
                                               "  ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
     
     /**
      * Staff accounts: Login is capped at 12 characters, and the ten integer UserSetting columns
      * default to 0. tischColor is NOT NULL without a default, so every insert must give it a
      * value, even an empty string. Password holds whatever text the INSERT supplies, up to 255
      * characters.
      */
     public static String create_personal=" CREATE TABLE IF NOT EXISTS `tbl_personal` ("+
                                          "  `PersonalID` int(11) NOT NULL auto_increment,"+
                                          "  `Login` varchar(12) NOT NULL default '',"+
                                          "  `Password` varchar(255) NOT NULL default ''," +
                                          " `UserSetting1` int(11) NOT NULL default '0'," +
                                          "  `UserSetting2` int(11) NOT NULL default '0'," +
                                          "  `UserSetting3` int(11) NOT NULL default '0'," +
                                          "  `UserSetting4` int(11) NOT NULL default '0'," +
                                          "  `UserSetting5` int(11) NOT NULL default '0'," +
                                          "  `UserSetting6` int(11) NOT NULL default '0'," +
                                          "  `UserSetting7` int(11) NOT NULL default '0'," +
                                          "  `UserSetting8` int(11) NOT NULL default '0'," +
                                          "  `UserSetting9` int(11) NOT NULL default '0'," +
                                          "  `UserSetting10` int(11) NOT NULL default '0'," +
                                          "  `UserName` varchar(50) NOT NULL default ''," +
                                          "  `Status` smallint(6) NOT NULL default '0'," +
                                          "  `aktiv` smallint(6) NOT NULL default '0'," +
                                          "  `tischColor` varchar(24) NOT NULL," +
                                          "  `Discount` double NOT NULL default '0'," +
                                          "  `DeviceID` varchar(50) NOT NULL default ''," +
                                          "  `MagneticKey` varchar(255) NOT NULL default ''," +
                                          "  PRIMARY KEY  (`PersonalID`)"+
                                          "  ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
     
      /**
       * Seeds seven staff rows with PersonalID 1 to 7; all of them set every UserSetting column,
       * Status and aktiv to 1. Tracing row 1 by position: UserName 'Administrator', tischColor
       * 'White', Discount 11, DeviceID 'DeviceID', MagneticKey empty. Rows 5 to 7 give tischColor
       * as an empty string, which satisfies its NOT NULL. All logins fit the 12-character limit;
       * the longest are 8.
       */
      public static String insert_personal=" INSERT INTO `tbl_personal` VALUES " +
                                          " (1,'admin','djddjddjddjd',1,1,1,1,1,1,1,1,1,1,'Administrator',1,1,'White',11,'DeviceID',''), "+
                                          " (2,'Kellner1','djedjedjedje',1,1,1,1,1,1,1,1,1,1,'Kellner1',1,1,'White',0,'',''), " +
                                          " (3,'Kellner2','djedjfdjgdjhdji',1,1,1,1,1,1,1,1,1,1,'Kellner2',1,1,'White',0,'',''), " +
                                          " (4,'Kellner3','djgdjgdjgdjg',1,1,1,1,1,1,1,1,1,1,'Kellner3',1,1,'White',0,'',''), " +
                                          " (5,'Kellner4','djg',1,1,1,1,1,1,1,1,1,1,'Kellner4',1,1,'',0,'',''), " +
                                          " (6,'Kellner5','dji',1,1,1,1,1,1,1,1,1,1,'Kellner5',1,1,'',0,'',''), " +
                                          " (7,'Chef','djddjddjddjd',1,1,1,1,1,1,1,1,1,1,'Chef',1,1,'',0,'',''); " ;
         
      /**
       * Stores URLs of up to 450 characters with an ID and nothing else; no seed rows follow.
       */
      public static String create_pic_in_pic_urls=" CREATE TABLE IF NOT EXISTS `tbl_pic_in_pic_urls` ("+
                                                  "  `Id` int(11) NOT NULL auto_increment,"+
                                                  "  `Url` varchar(450) NOT NULL default '',"+
                                                  "  PRIMARY KEY  (`Id`)"+
                                                  "  ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
      
     
     /**
      * Maps a PLU of up to 20 characters to an EAN string of up to 255. Neither column is unique,
      * so a PLU can have several EANs and an EAN several PLUs. tbl_products.PLU is varchar(255),
      * wider than the PLU column here.
      */
     public static String create_plu_to_eans=" CREATE TABLE IF NOT EXISTS `tbl_plu_to_eans` ("+
                                             "  `ID` int(11) NOT NULL auto_increment,"+
                                             "  `tpPLU` varchar(20) NOT NULL default '',"+
                                             "  `tpEAN` varchar(255) NOT NULL default ''," +
                                             "  `Kod_Sinchro` varchar(50) NOT NULL default ''," +
                                             "  `DeviceID` varchar(50) NOT NULL default ''," +
                                             "  PRIMARY KEY  (`ID`)"+
                                             "  ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
      
      /**
       * Each printer row stores its connection (server IP and port), line width and spacing, and a
       * set of printer command sequences held as comma-separated decimal text in varchar(50)
       * columns, each with a default. tpUseESCPOS defaults to 1, tpPrinterCharSetTable to 0, and
       * the two barcode columns allow 256 characters. An INSERT that leaves a column out of its
       * column list gets that column's default.
       */
      public static String create_printers=" CREATE TABLE IF NOT EXISTS `tbl_printers` ("+
                                          "  `ID` int(11) NOT NULL auto_increment,"+
                                          "  `tpPrinterName` varchar(50) NOT NULL default ''," +
                                          "  `tpPrinterServerIP` varchar(50) NOT NULL default ''," +
                                          "  `tpPrinterPort` int(11) NOT NULL default '0'," +
                                          "  `tpPrinterCharCountProLine` int(11) NOT NULL default '0'," +
                                          "  `tpPrinterLineSpacing` int(11) NOT NULL default '0'," +
                                          "  `tpSetTextAlignCommand` varchar(50) NOT NULL default '27, 97'," +
                                          "  `tpTextAlignLeftValue` varchar(50) NOT NULL default '48'," +
                                          "  `tpTextAlignCenterValue` varchar(50) NOT NULL default '49'," +
                                          "  `tpTextAlignRightValue` varchar(50) NOT NULL default '50'," +
                                          "  `tpLineFeedCommand` varchar(50) NOT NULL default '10'," +
                                          "  `tpInitPrinterCommand` varchar(50) NOT NULL default '27, 64'," +
                                          "  `tpCutParerCommand` varchar(50) NOT NULL default '27, 105'," +
                                          "  `tpOpenCashBoxCommand` varchar(50) NOT NULL default '27, 112, 0, 120, 120'," +
                                          "  `tpSetPrintModeCommand` varchar(50) NOT NULL default '27, 33'," +
                                          "  `tpSetCharsetCommand` varchar(50) NOT NULL default '27, 116'," +
                                          "  `tpSetDefaultLineSpacingCommand` varchar(50) NOT NULL default '27, 50'," +
                                          "  `tpSetLineSpacingCommand` varchar(50) NOT NULL default '27, 51'," +
                                          "  `Kod_Sinchro` varchar(50) NOT NULL default ''," +
                                          "  `DeviceID` varchar(50) NOT NULL default ''," +
                                          "  `tpPrintNVImageCommand` varchar(50) NOT NULL default '28,112,1'," +
                                          "  `tpPrintNVImageNormalValue` varchar(50) NOT NULL default '48'," +
                                          "  `tpPrintNVImageDoubleWidthValue` varchar(50) NOT NULL default '49'," +
                                          "  `tpPrintNVImageDoubleHeightValue` varchar(50) NOT NULL default '50'," +
                                          "  `tpPrintNVImageDoubleQuadrupleValue` varchar(50) NOT NULL default '51'," +
                                          "  `tpPrinterCharSetTable` int(11) NOT NULL default '0'," +
                                          "  `tpPrinterWindowsName` varchar(50) NOT NULL default ''," +
                                          "  `tpUseESCPOS` tinyint(1) NOT NULL default '1'," +
                                          "  `tpPrintBarCodeCommand` varchar(256) NOT NULL default '29, 107, 4, 50'," +
                                          "  `printBarCodeSizeValues` varchar(256) NOT NULL default '29, 104, 100',"+
                                          "  PRIMARY KEY  (`ID`)"+
                                          "  ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
       
       /**
        * Names every column explicitly, so unlike the positional inserts elsewhere in this class,
        * it keeps working if the create gains a new column with a default. The three printers, IDs
        * 1 to 3, share port 9100, 42 characters per line, line spacing 25, Windows name 'BON' and
        * tpUseESCPOS 1, and all leave the server IP empty. Some values differ from the defaults:
        * DeviceID is '27' and tpPrintNVImageDoubleHeightValue is '120', where the defaults are ''
        * and '50'. Spacing in command strings varies, e.g. '27,105' in row 1 and '27, 105' in row
        * 2; the tab starting row 2 is ignored by SQL.
        */
       public static String insert_printers=" INSERT INTO `tbl_printers` (`ID`, `tpPrinterName`, `tpPrinterServerIP`, `tpPrinterPort`, `tpPrinterCharCountProLine`, `tpPrinterLineSpacing`," +
                                            " `tpSetTextAlignCommand`, `tpTextAlignLeftValue`, `tpTextAlignCenterValue`, `tpTextAlignRightValue`, `tpLineFeedCommand`, `tpInitPrinterCommand`," +
                                            " `tpCutParerCommand`, `tpOpenCashBoxCommand`, `tpSetPrintModeCommand`, `tpSetCharsetCommand`, `tpSetDefaultLineSpacingCommand`, `tpSetLineSpacingCommand`," +
                                            " `Kod_Sinchro`, `DeviceID`, `tpPrintNVImageCommand`, `tpPrintNVImageNormalValue`, `tpPrintNVImageDoubleWidthValue`," +
                                            "  `tpPrintNVImageDoubleHeightValue`, `tpPrintNVImageDoubleQuadrupleValue`, `tpPrinterCharSetTable`, `tpPrinterWindowsName`, `tpUseESCPOS`, `tpPrintBarCodeCommand`, `printBarCodeSizeValues`)"+
                                            " VALUES " +
                                            " (1, 'Bondrucker', '', 9100, 42, 25, '27, 97', '48', '49', '50', '10', '27, 64', '27,105', '27, 112, 0, 120, 120', '27, 33', '27,116', '27, 50', '27, 51', '', '27', '28,112,1', '48', '49', '120', '51', 0, 'BON', 1, '29, 107, 4, 50', '29, 104, 100'), "+
                                            "\t(2, 'Rechnung', '', 9100, 42, 25, '27, 97', '48', '49', '50', '10', '27, 64', '27, 105', '27,112,0,120,120', '27,33', '27,116', '27, 50', '27, 51', '', '27', '28,112,1', '48', '49', '120', '51', 0, 'BON', 1, '29, 107, 4, 50', '29, 104, 100'), "+
                                            " (3, 'Kuechen', '', 9100, 42, 25, '27, 97', '48', '49', '50', '10', '27, 64', '27,105', '27, 112, 0, 120, 120', '27, 33', '27,116', '27, 50', '27, 51', '', '27', '28,112,1', '48', '49', '120', '51', 0, 'BON', 1, '29, 107, 4, 50', '29, 104, 100'); " ;
       
       
       /**
        * Joins categories to printers with one row per pair. Both IDs are required, and there is
        * no unique key on the pair, so the same pairing can be stored twice.
        */
       public static String create_printers_in_categories=" CREATE TABLE IF NOT EXISTS `tbl_printers_in_categories` ("+
                                                          "  `ID` int(11) NOT NULL auto_increment,"+
                                                          "  `tpCategoriesId` int(11) NOT NULL," +
                                                          "  `tpPrintersId` int(11) NOT NULL," +
                                                          "  `Kod_Sinchro` varchar(50) NOT NULL DEFAULT ''," +
                                                          "  `DeviceID` varchar(50) NOT NULL  DEFAULT ''," +
                                                          "  PRIMARY KEY  (`ID`)"+
                                                          "  ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
        
        /**
         * Seeds 24 links, all to printer 1, for category IDs 63, 65 to 67, 69 and 77 to 95; this
         * range includes the four categories seeded by insert_categories. IDs appear out of order,
         * such as 165, 167, 166, which is accepted. The highest ID, 210, makes the next generated
         * ID 211.
         */
        public static String insert_printers_in_categories=" INSERT INTO `tbl_printers_in_categories` VALUES " +
                                                            " (72,63,1,'',''), "+
                                                            " (73,65,1,'',''), " +
                                                            " (74,66,1,'',''), " +
                                                            " (75,67,1,'',''), " +
                                                            " (80,69,1,'',''), " +
                                                            " (165,77,1,'',''), " +
                                                            " (167,78,1,'',''), " +
                                                            " (166,79,1,'',''), " +
                                                            " (168,80,1,'',''), " +
                                                            " (173,81,1,'',''), " +
                                                            " (175,82,1,'',''), " +
                                                            " (174,83,1,'',''), " +
                                                            " (172,84,1,'',''), " +
                                                            " (205,85,1,'',''), " +
                                                            " (206,86,1,'',''), " +
                                                            " (207,87,1,'',''), " +
                                                            " (204,88,1,'',''), " +
                                                            " (186,89,1,'',''), " +
                                                            " (194,90,1,'',''), " +
                                                            " (187,91,1,'',''), " +
                                                            " (208,92,1,'',''), " +
                                                            " (197,93,1,'',''), " +
                                                            " (209,94,1,'',''), " +
                                                            " (210,95,1,'',''); " ;
                                                        
        
        /**
         * Links a master product to a chained product by two bigint IDs. No constraint stops a
         * product from being chained to itself or a pair from being stored twice.
         */
        public static String create_product_chain =" CREATE TABLE IF NOT EXISTS `tbl_product_chain` ("+
                                                   "  `Id` int(11) NOT NULL auto_increment,"+
                                                   "  `MasterProductId` bigint(20) NOT NULL default '0',"+
                                                   "  `ChainProductId` bigint(20) NOT NULL default '0'," +
                                                   "  PRIMARY KEY  (`Id`)"+
                                                   "  ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
                                                                                                          
        /**
         * Associates a product ID with a picture URL of up to 450 characters. ProductId is not
         * unique, so a product may have several rows.
         */
        public static String create_product_to_picture=" CREATE TABLE IF NOT EXISTS `tbl_product_to_picture` ("+
                                                       "  `Id` int(11) NOT NULL auto_increment,"+
                                                       "  `ProductId` int(11) NOT NULL default '0'," +
                                                       "  `PictureUrl` varchar(450) NOT NULL default ''," +
                                                       "  PRIMARY KEY  (`Id`)"+
                                                       "  ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
        
        /**
         * Product variants have a name, a kitchen name, a sort order, a tpConsisted flag
         * defaulting to 1 and a color. Unlike most tables here, Kod_Sinchro and DeviceID are NOT
         * NULL with no empty-string default, so inserts must supply them.
         */
        public static String create_product_variant=" CREATE TABLE IF NOT EXISTS `tbl_product_variant` ("+
                                                    "  `ID` int(11) NOT NULL auto_increment,"+
                                                    "  `tpProductVariantName` varchar(255) NOT NULL," +
                                                    "  `tpProductVariantKitchenName` varchar(255) NOT NULL," +
                                                    "  `tpSortID` int(11) NOT NULL default '0'," +
                                                    "  `tpConsisted` tinyint(1) NOT NULL default '1'," +
                                                    "  `tpProductVariantColor` varchar(12) NOT NULL," +
                                                    "  `Kod_Sinchro` varchar(50) NOT NULL," +
                                                    "  `DeviceID` varchar(50) NOT NULL," +
                                                    "  PRIMARY KEY  (`ID`)"+
                                                    "  ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
         
        /**
         * Join table between variant types and variants: one row per pair, both IDs required, and
         * duplicates allowed.
         */
        public static String create_product_variants_in_typs=" CREATE TABLE IF NOT EXISTS `tbl_product_variants_in_typs` ("+
                                                             "  `ID` int(11) NOT NULL auto_increment,"+
                                                             "  `tpProductVariantTypId` int(11) NOT NULL," +
                                                             "  `tpProductVariantId` int(11) NOT NULL," +
                                                             "  `Kod_Sinchro` varchar(50) NOT NULL," +
                                                             "  `DeviceID` varchar(50) NOT NULL," +
                                                             "  PRIMARY KEY  (`ID`)"+
                                                             "  ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
         
        /**
         * Variant types follow the variant table's layout with Typ names: a name and kitchen name
         * of up to 255 characters, a sort order, a tpConsisted flag defaulting to 1 and a
         * 12-character color. Only the two numeric columns have defaults.
         */
        public static String create_product_variants_typs=" CREATE TABLE IF NOT EXISTS `tbl_product_variants_typs` ("+
                                                          "  `ID` int(11) NOT NULL auto_increment,"+
                                                          "  `tpProductVariantTypName` varchar(255) NOT NULL," +
                                                          "  `tpProductVariantTypKitchenName` varchar(255) NOT NULL," +
                                                          "  `tpSortID` int(11) NOT NULL default '0'," +
                                                          "  `tpConsisted` tinyint(1) NOT NULL default '1'," +
                                                          "  `tpProductVariantTypColor` varchar(12) NOT NULL," +
                                                          "  `Kod_Sinchro` varchar(50) NOT NULL," +
                                                          "  `DeviceID` varchar(50) NOT NULL," +
                                                          "  PRIMARY KEY  (`ID`)"+
                                                          "  ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
                                                      
        /**
         * Join table between variant types and categories, laid out like
         * tbl_product_variants_in_typs, with the category ID in place of the variant ID.
         */
        public static String create_product_variants_typs_in_categorie=" CREATE TABLE IF NOT EXISTS `tbl_product_variants_typs_in_categorie` ("+
                                                                       "  `ID` int(11) NOT NULL auto_increment,"+
                                                                       "  `tpProductVariantTypId` int(11) NOT NULL," +
                                                                       "  `tpCategorieId` int(11) NOT NULL," +
                                                                       "  `Kod_Sinchro` varchar(50) NOT NULL," +
                                                                       "  `DeviceID` varchar(50) NOT NULL," +
                                                                       "  PRIMARY KEY  (`ID`)"+
                                                                       "  ) ENGINE=MyISAM  AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
        
        
        /**
         * Product rows carry a PLU and name, a CatID pointing into tbl_categories, a normal price
         * and a PriceHH price, a ProdConsisted count, a maximum discount, a tax ID and rate, and
         * several tinyint flags. PLU is not unique, so two products may share one. insert_products
         * fills these columns by position, so their order here is part of that insert's contract.
         */
        public static String create_products=" CREATE TABLE IF NOT EXISTS `tbl_products` ("+
                                             "  `ID` int(11) NOT NULL auto_increment,"+
                                             "  `PLU` varchar(255) NOT NULL default ''," +
                                             "  `ProdName` varchar(255) NOT NULL default ''," +
                                             "  `CatID` int(11) NOT NULL default '0'," +
                                             "  `Price` double NOT NULL default '0'," +
                                             "  `PriceHH` double NOT NULL default '0'," +
                                             "  `ProdConsisted` int(11) NOT NULL default '0'," +
                                             "  `ProdMaxDiscount` double NOT NULL default '0'," +
                                             "  `ProdTaxID` int(11) NOT NULL default '0'," +
                                             "  `ProdTax` double NOT NULL default '0'," +
                                             "  `Supplement` tinyint(1) NOT NULL default '0'," +
                                             "  `ProdColor` varchar(50) NOT NULL default ''," +
                                             "  `SortID` int(11) NOT NULL default '0'," +
                                             "  `Kod_Sinchro` varchar(50) NOT NULL default ''," +
                                             "  `DeviceID` varchar(50) NOT NULL default ''," +
                                             "  `StaticTax` tinyint(1) NOT NULL default '0'," +
                                             "  `ProdKitchenName` text NOT NULL default ''," +
                                             "  `IsHoldingSet` tinyint(4) NOT NULL default '0'," + 
                                             "  `HasVariablePrice` tinyint(4) NOT NULL default '0'," +       
                                             "  `UsedInOrderterminal` tinyint(4) NOT NULL default '0'," +                                 
                                             "  PRIMARY KEY  (`ID`)"+
                                             "  ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
        
        
        /**
         * Seeds 39 products by position. Tracing row 499: PLU '126', name 'Snack 1', CatID 85,
         * Price 1, PriceHH 1, ProdConsisted 0, ProdMaxDiscount 1, ProdTaxID 2, ProdTax 7,
         * Supplement 0, color '#FFFFFF', then zeros and empty strings for the rest. Every row's
         * tax pair matches tbl_tax: ID 2 with 7 or ID 1 with 19. ProdConsisted is signed, so
         * values such as -1, -9 and -2 are stored as given. PLU '1' appears on both 377 and 378.
         * With 499 as the highest ID, the next generated product ID is 500.
         */
        public static String insert_products=" INSERT INTO `tbl_products` VALUES " +
                                            " (499,'126','Snack 1',85,1,1,0,1,2,7,0,'#FFFFFF',0,'','',0,'',0,0,0), "+
                                            " (483,'110','Kuchen 3',92,3,3,0,3,2,7,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (482,'109','Kuchen 2.80',92,2.8,2.8,0,2.8,2,7,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (481,'108','Kuchen 2.50',92,2.5,2.5,0,2.5,2,7,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (480,'107','Kuchen 2.20',92,2.2,2.2,0,2.2,2,7,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (478,'105','Tagesgericht 25',91,25,25,-1,25,2,7,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (479,'106','Kuchen 2',92,2,2,-1,2,2,7,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (477,'104','Tagesgericht 13.20',91,13.2,13.2,0,13.2,2,7,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (476,'103','Tagesgericht 11.50',91,11.5,11.5,-9,11.5,2,7,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (475,'102','Tagesgericht 10.50',91,10.5,10.5,0,10.5,2,7,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (474,'101','Tagesgericht 9.80',91,9.8,9.8,0,9.8,2,7,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (473,'100','Tagesgericht 9.20',91,9.2,9.2,0,9.2,2,7,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (472,'99','Tagesgericht 8.50',91,8.5,8.5,0,8.5,2,7,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (470,'97','Tagesgericht 4.80',91,4.8,4.8,0,4.8,2,7,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (471,'98','Tagesgericht 7.20',91,7.2,7.2,0,7.2,2,7,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (469,'96','Tagesgericht 4.50',91,4.5,4.5,-2,4.5,2,7,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (377,'1','0.25L R./WH Schorle',85,2.5,2.5,0,2.5,1,19,1,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (378,'1','0LSchorle',85,2.5,2.5,0,2.5,1,19,1,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (379,'3','0.5l Rotw.Schorle',85,4.3,4.3,0,4.3,1,19,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (380,'4','0.25l Rotw.Schorle',85,2.5,2.5,0,2.5,1,19,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (382,'6','0.25l Rotw.Schorle',85,2.2,2.2,0,2.2,1,19,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (383,'7','0.5l WB/GB Schorle',85,5.3,5.3,0,5.3,1,19,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (384,'8','0.25l WB/GB Schorle',85,3,3,0,3,1,19,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (385,'9','0.5l Gew. Tr. Schorle',85,6,6,0,6,1,19,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (386,'10','0.25l WB/GB Schorle',85,3.5,3.5,0,3.5,1,19,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (387,'11','0.2l AFG/Cola/Fanta/S.Schorle',85,2,2,0,2,1,19,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (388,'12','0.4l AFG/Cola/Fanta/S.Schorle',85,3.5,3.5,0,3.5,1,19,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (389,'13','0.2l AFG/Saft pur',85,2.3,2.3,0,2.3,1,19,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (390,'14','0.4l AFG/Saft pur',85,4,4,0,4,1,19,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (391,'15','Bier 0.33l',85,3,3,0,3,1,19,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (392,'16','Radler 0.5l',85,3.5,3.5,0,3.5,2,7,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (424,'51','Espresso',87,2.2,2.2,0,2.2,1,19,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (425,'52','Doppelter Espresso',87,3.8,3.8,0,3.8,1,19,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (426,'53','Tasse Kaffee',87,2.2,2.2,0,2.2,1,19,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (427,'54','Grosser Kaffee',87,3.8,3.8,0,3.8,1,19,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (428,'55','Cappuccino',87,3,3,0,3,1,19,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (429,'56','Schoko',87,2.8,2.8,0,2.8,1,19,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (430,'57','Schoko + Sahne',87,3.2,3.2,0,3.2,1,19,0,'#FFFFFF',0,'','',0,'',0,0,0), " +
                                            " (431,'58','Tee',87,2.2,2.2,0,2.2,1,19,0,'#FFFFFF',0,'','',0,'',0,0,0); " ;
        
        /**
         * Stores named URLs, both columns up to 256 characters, with no seed rows.
         */
        public static String create_redirects=" CREATE TABLE IF NOT EXISTS `tbl_redirects` ("+
                                              "  `Id` int(11) NOT NULL auto_increment,"+
                                              "  `Name` varchar(256) NOT NULL default '',"+
                                              "  `Url` varchar(256) NOT NULL default '',"+
                                              "  PRIMARY KEY  (`Id`)"+
                                              "  ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
        
        /**
         * Keeps a bigint turnover per settingName under a lowercase id key. settingName is not
         * unique, so more than one row per name can exist.
         */
        public static String create_rksv=" CREATE TABLE IF NOT EXISTS `tbl_rksv` ("+
                                         "  `id` int(11) NOT NULL auto_increment,"+
                                         "  `settingName` varchar(256) NOT NULL default '',"+
                                         "  `turnover` bigint(20) NOT NULL default '0',"+
                                         "  PRIMARY KEY  (`id`)"+
                                         "  ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
        
        /**
         * Supplements use unquoted numeric defaults, which MySQL treats the same as the quoted '0'
         * used elsewhere. Mode, CategorieID and ProductID allow NULL and default to 0, while
         * SupplementColor is NOT NULL with no default and must be supplied.
         */
        public static String create_supplements=" CREATE TABLE IF NOT EXISTS `tbl_supplements` ("+
                                                "  `ID` int(11) NOT NULL auto_increment,"+
                                                "  `SupplementName` varchar(50) NOT NULL default ''," +
                                                "  `SortID` int(11) NOT NULL default 0," +
                                                "  `Consisted` tinyint(1) NOT NULL default 1," +
                                                "  `Kod_Sinchro` varchar(50) NOT NULL default ''," +
                                                "  `DeviceID` varchar(50) NOT NULL default ''," +
                                                "  `SupplementColor` varchar(12) NOT NULL," +
                                                "  `SupplementKitchenName` varchar(255) NOT NULL default ''," +
                                                "  `Mode` int(11) default 0," +
                                                "  `CategorieID` int(11) default 0," +
                                                "  `ProductID` int(11) default 0," +
                                                "  PRIMARY KEY  (`ID`)"+
                                                "  ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
        
        /**
         * Tax rates are stored as doubles with a name, description, country and status. In this
         * table DeviceID comes before Kod_Sinchro, the reverse of most tables, which matters to
         * positional inserts such as insert_tax.
         */
        public static String create_tax=" CREATE TABLE IF NOT EXISTS  `tbl_tax` ("+
                                        "  `ID` int(11) NOT NULL auto_increment,"+
                                        "  `Tax` double NOT NULL default '0',"+
                                        "  `Name` varchar(50) NOT NULL default ''," +
                                        "  `Description` varchar(100) NOT NULL default ''," +
                                        "  `Country` int(11) NOT NULL default '0',"+
                                        "  `Status` int(11) NOT NULL default '0'," +
                                        "  `DeviceID` varchar(50) NOT NULL default ''," +
                                        "  `Kod_Sinchro` varchar(50) NOT NULL default ''," +
                                        "  PRIMARY KEY  (`ID`)" +
                                        "  ) ENGINE=MyISAM AUTO_INCREMENT=1 DEFAULT CHARSET=utf8; " ;
        
        /**
         * Seeds three rates: ID 1 at 19 named 'A' with description 'Standart', ID 2 at 7 named
         * 'B', and ID 3 at 0 named 'C', all with Country 0 and Status 1. These IDs and rates are
         * the pairs that insert_products and insert_barcodeformat store in their tax ID and rate
         * columns, and the config values PRODUCT_TAX_ID_DEFAULT_VALUE 1 and
         * PRODUCT_TAX_DEFAULT_VALUE 19 match the first row. No seeded product uses tax ID 3.
         */
        public static String insert_tax=" INSERT INTO `tbl_tax` VALUES " +
                                        " (1,19,'A','Standart',0,1,'',''), "+
                                        " (2,7,'B','',0,1,'',''), "+
                                        " (3,0,'C','',0,1,'',''); " ;    
        // Statements run in this order to create and fill the settings database
        public static String[] SETTINGS_DUMP_ARRAY = {
        	create_additions, create_areas, insert_areas, create_barcode_to_product, create_barcodeformat,
        	insert_barcodeformat, create_barcodeformatfields, insert_barcodeformatfields, create_categories,
        	insert_categories, create_config, insert_config, create_customers, create_customer_notes,
        	create_customer_discount, create_happyhour, create_levels, insert_levels, create_level_details,
        	insert_level_details, create_misc_products, create_payment_types, create_personal,
        	insert_personal, create_pic_in_pic_urls, create_plu_to_eans, create_printers, insert_printers,
        	create_printers_in_categories, insert_printers_in_categories, create_product_chain,
        	create_product_to_picture, create_product_variant, create_product_variants_in_typs,
        	create_product_variants_typs, create_product_variants_typs_in_categorie, create_products,
        	insert_products, create_redirects, create_rksv, create_supplements, create_tax, insert_tax
        };
}

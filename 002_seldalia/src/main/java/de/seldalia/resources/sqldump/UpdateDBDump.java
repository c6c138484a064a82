/*
 * Holds statements creating and selecting `log`, plus an ordered list: SettingsDump's database
 * statement, a PLU column change on settings.tbl_products, then SettingsDump's customer-notes
 * statement.
 */
package de.seldalia.resources.sqldump;

public class UpdateDBDump {
	public static String CREATE_LOG_DATABASE = "CREATE DATABASE IF NOT EXISTS `log`";

	public static String USE_LOG_DATABASE = "USE log;";

	public static String[] alterAndCreateTablesArray = new String[] {SettingsDump.USE_SETTINGS_DATABASE, "ALTER TABLE settings.tbl_products CHANGE COLUMN `PLU` `PLU` varchar(255) NOT NULL default '' ", SettingsDump.create_customer_notes};
}

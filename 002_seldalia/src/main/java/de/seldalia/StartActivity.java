/*
 * Starts the application; each file check lets its copy step run only when that file is missing,
 * so an existing settings file or logo prevents the copy.
 */
package de.seldalia;

import de.calriren.config.Constants;
import de.seldalia.dialogs.NetSettingsDialog;
import de.seldalia.modul.InstallModul;

import java.io.File;

public class StartActivity {

  /**
   * Installation (Verzeichnisse, fehlende Settings und Logo), Settings lesen, Datenbank Einstellungen zeigen
   */
  public static void main(String[] args) {
    InstallModul.createDirs();
    if (!new File(Constants.BASE_DIR_PATH + Constants.SETTINGS_DIR + File.separator + Constants.PROPERTYS_FILE_NAME).exists()) {
      InstallModul.copySettingsFiles();
    }
    if (!new File(Constants.BASE_DIR_PATH + Constants.IMAGES_DIR + File.separator + Constants.APPLICATION_LOGO).exists()) {
      InstallModul.copyImageFiles();
    }
    // Read only after the copy steps, so a first start reads the freshly copied default settings.
    Constants.readProperties();

    // Opening the dialog is the last step; main returns once it is shown.
    NetSettingsDialog newFragment = new NetSettingsDialog(true);
    newFragment.setVisible(true);
  }

}

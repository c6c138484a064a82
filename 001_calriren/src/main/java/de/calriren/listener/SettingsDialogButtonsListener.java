/*
 * Handles the OK and NO buttons of the settings dialog. OK writes the state of each option control
 * to the settings store and closes the dialog. NO closes it and, when the dialog's exitByClose
 * flag is set, ends the whole program. Duplicate events are filtered by timestamp before either
 * path runs.
 */
package de.calriren.listener;

import de.calriren.bean.SettingsParameter;
import de.calriren.config.Constants;
import de.calriren.dialogs.SettingsDialog;
import de.calriren.modul.SettingsParameterModul;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SettingsDialogButtonsListener implements ActionListener {

  private static final String LOG_TAG = SettingsDialogButtonsListener.class.getSimpleName();
  private static final boolean PRINT_LOG = false;

  // Timestamp of the last handled event, used to ignore duplicate deliveries
  public static long lastWhen = 0;

  public SettingsDialog parentDialog;

  public SettingsDialogButtonsListener(SettingsDialog parentDialog) {
    super();
    this.parentDialog = parentDialog;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    // Static and so shared by all instances: an event with the same millisecond timestamp as the
    // last handled one is skipped.
    if (lastWhen != event.getWhen()) {
      lastWhen = event.getWhen();

      String actionCommand = event.getActionCommand();
      // Matched with equals, so the command must be exactly the tag; any other command is ignored.
      if (actionCommand.equals(Constants.KEYBOARD_NO_BOTTON_TAG)) {
        // The dialog is dismissed before the exit check, and System.exit with Constants.ABORT
        // stops the JVM, so nothing after this branch runs in that case.
        parentDialog.dismiss();
        if (parentDialog.exitByClose) {
          System.exit(Constants.ABORT);
        }

      } else if (actionCommand.equals(Constants.KEYBOARD_OK_BOTTON_TAG)) {
        doSaveSettings();
      }
    }
  }

  /**
   * Saves first and closes afterwards; this path never checks exitByClose, so confirming never
   * ends the program.
   */
  private void doSaveSettings() {
    saveToConfig();
    parentDialog.dismiss();
  }

  /**
   * Writes twelve settings with one saveSettingsParameter call each, taking the control's
   * isSelected state and storing it as the text "true" or "false" under its Constants name. For
   * example, a selected showInHousPaymentButton is saved as "true" under
   * CONFIG_SHOW_IN_HOUSE_BUTTON_SETTINGS_NAME. A further setting needs its control on the dialog,
   * a name constant and one more pair of lines here.
   */
  private void saveToConfig() {
    boolean showInHousPaymentButtonMode = parentDialog.showInHousPaymentButton.isSelected();
    SettingsParameterModul.saveSettingsParameter(new SettingsParameter(Constants.CONFIG_SHOW_IN_HOUSE_BUTTON_SETTINGS_NAME,
        String.valueOf(showInHousPaymentButtonMode)));
    boolean directBonToKasseButtonMode = parentDialog.directBonToKasseButton.isSelected();
    SettingsParameterModul.saveSettingsParameter(new SettingsParameter(Constants.CONFIG_REDIRECT_BY_BON_TO_KASSE_SETTINGS_NAME,
        String.valueOf(directBonToKasseButtonMode)));
    boolean defaultInHouseSaleMode = parentDialog.defaultInHouseSale.isSelected();
    SettingsParameterModul.saveSettingsParameter(new SettingsParameter(Constants.CONFIG_DEFAULT_IN_HOUSE_SETTINGS_NAME,
        String.valueOf(defaultInHouseSaleMode)));
    boolean defaultNotPrintBonMode = parentDialog.defaultNotPrintBon.isSelected();
    SettingsParameterModul.saveSettingsParameter(new SettingsParameter(Constants.CONFIG_DEFAULT_NOT_PRINT_BON_SETTINGS_NAME,
        String.valueOf(defaultNotPrintBonMode)));
    boolean printDoubleBonByECPaymentMode = parentDialog.printDoubleBonByECPayment.isSelected();
    SettingsParameterModul.saveSettingsParameter(new SettingsParameter(
        Constants.CONFIG_PRINT_DOUBLE_BON_BY_CARD_PAYMENT_SETTINGS_NAME, String.valueOf(printDoubleBonByECPaymentMode)));
    boolean printDoubleBonMode = parentDialog.printDoubleBon.isSelected();
    SettingsParameterModul.saveSettingsParameter(new SettingsParameter(Constants.CONFIG_PRINT_DOUBLE_BON_SETTINGS_NAME,
        String.valueOf(printDoubleBonMode)));
    boolean bonCommentIsMandatoryMode = parentDialog.bonCommentIsMandatory.isSelected();
    SettingsParameterModul.saveSettingsParameter(new SettingsParameter(Constants.CONFIG_BON_COMMENT_IS_MANDATORY_SETTINGS_NAME,
        String.valueOf(bonCommentIsMandatoryMode)));
    // The printSingleBonToSaldoPrinter control is stored under
    // CONFIG_PRINT_SINGLE_PRODUCTS_TO_SALDO_PRINTER_SETTINGS_NAME.
    boolean printSingleBonToSaldoPrinterMode = parentDialog.printSingleBonToSaldoPrinter.isSelected();
    SettingsParameterModul.saveSettingsParameter(new SettingsParameter(
        Constants.CONFIG_PRINT_SINGLE_PRODUCTS_TO_SALDO_PRINTER_SETTINGS_NAME, String.valueOf(printSingleBonToSaldoPrinterMode)));
    boolean defaultPrintDeliveryNoteMode = parentDialog.defaultPrintDeliveryNote.isSelected();
    SettingsParameterModul.saveSettingsParameter(new SettingsParameter(
        Constants.CONFIG_DEFAULT_PRINT_DELIVERY_NOTE_SETTINGS_NAME, String.valueOf(defaultPrintDeliveryNoteMode)));
    boolean printDeliveryNoteToSaldoPrinterMode = parentDialog.printDeliveryNoteToSaldoPrinter.isSelected();
    SettingsParameterModul.saveSettingsParameter(new SettingsParameter(
        Constants.CONFIG_PRINT_DELIVERY_NOTE_TO_SALDO_PRINTER_SETTINGS_NAME, String.valueOf(printDeliveryNoteToSaldoPrinterMode)));
    // rememberCategorieAfterBon is stored under
    // CONFIG_REMEMBER_LAST_CATEGORIE_ON_START_SETTINGS_NAME.
    boolean rememberCategorieAfterBon = parentDialog.rememberCategorieAfterBon.isSelected();
    SettingsParameterModul.saveSettingsParameter(new SettingsParameter(
        Constants.CONFIG_REMEMBER_LAST_CATEGORIE_ON_START_SETTINGS_NAME, String.valueOf(rememberCategorieAfterBon)));
    boolean showItemsOnlyFromAktiveUser = parentDialog.showItemsOnlyFromAktiveUser.isSelected();
    SettingsParameterModul.saveSettingsParameter(new SettingsParameter(
        Constants.CONFIG_SHOW_ITEMS_ONLY_FROM_AKTIVE_USER_SETTINGS_NAME, String.valueOf(showItemsOnlyFromAktiveUser)));
  }
}

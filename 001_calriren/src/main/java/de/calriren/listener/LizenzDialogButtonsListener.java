/*
 * Handles the license dialog's buttons. OK checks the activation code typed into the dialog
 * against a code generated from this device's system key. When they match, the trimmed code is
 * written to the license file under the base directory and the dialog closes. The no button closes
 * the dialog and can end the program. A static timestamp shared by all instances filters out a
 * repeated event.
 */
package de.calriren.listener;

import de.calriren.config.Constants;
import de.calriren.dialogs.LocalLizenzDialog;
import de.calriren.modul.CheckModul;
import de.calriren.resources.RStrings;
import de.calriren.util.DevicesUtil;
import de.calriren.util.FileUtil;
import de.calriren.util.HttpUtil;
import de.calriren.util.StringsUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

public class LizenzDialogButtonsListener implements ActionListener {

    private static final String LOG_TAG = LizenzDialogButtonsListener.class.getSimpleName();

    private static final boolean PRINT_LOG = false;

    public LocalLizenzDialog parentDialog;

    /**
     * Timestamp of the last handled event, shared by every instance. An event with the same
     * getWhen value is ignored as a double event.
     */
    public static long lastWhen = 0L;

    /**
     * Filled by checkInput and shown by doSaveLizenzCode, which resets it to empty before each
     * check.
     */
    private String errorMessage;

    public LizenzDialogButtonsListener(  LocalLizenzDialog parentDialog) {
         this.parentDialog = parentDialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

         String actionCommand = e.getActionCommand();

        if (LizenzDialogButtonsListener.lastWhen == e.getWhen()) {
            // doppel ereignis

        }else{
            LizenzDialogButtonsListener.lastWhen = e.getWhen();

            if (actionCommand.toString().equals(Constants.KEYBOARD_NO_BOTTON_TAG)) {
                doClose();
                return;
            }

            if (actionCommand.toString().equals(Constants.KEYBOARD_OK_BOTTON_TAG)) {
                doSaveLizenzCode();
            }
        }

    }

    private void doSaveLizenzCode(){
        errorMessage = "";

        // An empty key, or one that does not match the device's generated code, shows the
        // collected message and leaves the dialog open.
        if(!checkInput()){
            StringsUtil.showAlertMessage(errorMessage);
            return;
        }

        // If saving fails, an alert is shown and the dialog stays open.
        boolean saveFlag = saveLizenzCodeToFile();

        if(!saveFlag)
            StringsUtil.showAlertMessage(RStrings.lizenz_save_error);
        else
            parentDialog.dismiss(  );
    }

    private boolean checkInput(){

        String lizenzKey = parentDialog.aktivierungsCode.getText();

        if(lizenzKey == null || lizenzKey.trim().equals("") ){
            errorMessage = RStrings.lizenz_key_is_empty + Constants.LINE_END;
            return false;
        }

        lizenzKey = lizenzKey.trim();
        String lizenzFromSystem = CheckModul.generateLizenzFromDeviceCode( DevicesUtil.getSystemKey());

        // The match is exact after the input is trimmed, so letter case and inner spaces matter. A
        // null or blank generated code always fails.
        if(lizenzFromSystem == null || lizenzFromSystem.trim().equals("") || !lizenzKey.equals(lizenzFromSystem) ){
            errorMessage += RStrings.lizenz_key_is_not_valid_for_this_device + Constants.LINE_END;
            return false;
        }

        return true;
    }

    private boolean saveLizenzCodeToFile(){
        // Reads the text field again rather than reusing the checked value, and repeats the empty
        // check and trim before writing.
        String lizenzKey = parentDialog.aktivierungsCode.getText();

        if(lizenzKey == null || lizenzKey.trim().equals("") )
            return false;

        lizenzKey = lizenzKey.trim();
        boolean saveFlag = FileUtil.saveContentToFile(Constants.BASE_DIR_PATH + Constants.LIZENZ_FILENAME_PATH, lizenzKey);

        return saveFlag;
    }


    private void doClose() {
        parentDialog.dismiss(  );
        // When the dialog was opened with exitByClose set, closing it ends the whole process with
        // the ABORT status.
        if(parentDialog.exitByClose == true )
            System.exit(Constants.ABORT);
    }

    private void doSaveLizenzOnline(){

        String requestURL = "http://license-server.example/BLGEN/actions/getLizenzCodeServiceAction.php?";

        try{
            HttpUtil.sendGetRequest(requestURL);

           String[] response = HttpUtil.readMultipleLinesRespone();

            for(String line:response){

            }

         }catch(IOException ex){
            ex.printStackTrace();
        }

        HttpUtil.disconnect();

    }

  }

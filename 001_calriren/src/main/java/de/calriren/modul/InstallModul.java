/*
 * Prepares the application directory tree under Constants.BASE_DIR_PATH, fills it with bundled
 * resources (the logo, the properties file and the print templates) and rewrites the bon and
 * business-receipt header and footer templates from the values in Config. The copy and save
 * methods write into subdirectories that createDirs makes, so createDirs is meant to run first.
 * Each source path is the asset root plus a subfolder and file name. Each target path is a
 * directory path, File.separator and the same file name. The header and footer methods save to
 * four of the paths that copyTemplates also fills, so whichever runs last decides their content.
 */
package de.calriren.modul;

import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.util.FileUtil;
import de.calriren.util.StringsUtil;

import java.io.File;

/**
 * Dieses Modul stellt die Install-Funktionen für die Applikation zur Verfügung
 */
public class InstallModul {
    private static final String LOG_TAG = "InstallModul";
    private static final boolean PRINT_LOG = false;
    
    /**
     * Asset paths are built with ASSET_SEPARATOR rather than File.separator, so they keep the
     * slash form on every platform, while target paths use the platform separator.
     */
    private static String ASSET_DIR_NAME = "/de/calriren/resources";
    private static String ASSET_SEPARATOR = "/";
    
    /**
     * Erstellt alle notwendigen Verzeichnisse im Applikationsverzeichnis
     */
    public static void createDirs() {
        String appDirName = Constants.BASE_DIR_PATH;
        FileUtil.createDir(appDirName);
        // The Constants directory names are appended to the base path with no separator added
        // here. Each parent is created before the folder nested in it: images before customer
        // photos, logs before bons, settings before templates.
        FileUtil.createDir(appDirName + Constants.BACKUP_DIR);
        FileUtil.createDir(appDirName + Constants.IMAGES_DIR);
        FileUtil.createDir(appDirName + Constants.IMAGES_DIR + Constants.CUSTOMER_FOTOS_DIR);
        FileUtil.createDir(appDirName + Constants.IMPORT_DIR);
        FileUtil.createDir(appDirName + Constants.LOGS_DIR);
        FileUtil.createDir(appDirName + Constants.LOGS_DIR + Constants.BONS_DIR);
        FileUtil.createDir(appDirName + Constants.PRINT_SPOOLER_DIR);
        FileUtil.createDir(appDirName + Constants.SETTINGS_DIR);
        FileUtil.createDir(appDirName + Constants.SETTINGS_DIR + Constants.TEMPLATE_DIR);
        FileUtil.createDir(appDirName + Constants.SALES_DIR);
    }
    
    /**
     * Kopiert alle Image-Dateien in das Applikationsverzeichnis
     */
    public static void copyImageFiles() {
        String appDirName = Constants.BASE_DIR_PATH;
        // For example, the logo source becomes "/de/calriren/resources/images/" followed by
        // APPLICATION_LOGO.
        String assetsDirName = ASSET_DIR_NAME + ASSET_SEPARATOR + "images" + ASSET_SEPARATOR;
        String imageFileName;
        
        // The target is BASE_DIR_PATH + IMAGES_DIR + File.separator + APPLICATION_LOGO, so the
        // copied logo keeps the asset's file name.
        imageFileName = appDirName + Constants.IMAGES_DIR + File.separator + Constants.APPLICATION_LOGO;
        FileUtil.copyFileFromAssets(assetsDirName+Constants.APPLICATION_LOGO, imageFileName);
    }
    
    /**
     * Kopiert alle Property-Dateien in das Applikationsverzeichnis
     */
    public static void copySettingsFiles() {
        String appDirName = Constants.BASE_DIR_PATH;
        String assetsDirName = ASSET_DIR_NAME + ASSET_SEPARATOR;
        String propertiesFileName;
        
        // The properties file is taken straight from the asset root, with no subfolder, and lands
        // in the settings directory under the same name.
        propertiesFileName = appDirName + Constants.SETTINGS_DIR + File.separator + Constants.PROPERTYS_FILE_NAME;
        FileUtil.copyFileFromAssets(assetsDirName+Constants.PROPERTYS_FILE_NAME, propertiesFileName);
    }
    
    /**
     * Kopiert alle Template-Dateien in das Applikationsverzeichnis
     */
    public static void copyTemplates() {
        int tCount;
        String teplateFileName;
        String teplateDirName;
        String[] assetsTeplateFileNames;
        String appDirName = Constants.BASE_DIR_PATH;
        String assetsDirName = ASSET_DIR_NAME + ASSET_SEPARATOR + "templates" + ASSET_SEPARATOR;
        
        // The 26 template names serve both as the asset name below the templates folder and as the
        // target file name.
        assetsTeplateFileNames =  new String[]
                                    {
                                    Constants.BUSINESS_RECEIPT_FOOTER_TEMPLATE_FILE_NAME,
                                    Constants.BUSINESS_RECEIPT_HEADER_TEMPLATE_FILE_NAME,
                                    Constants.BUSINESS_RECEIPT_TEMPLATE_FILE_NAME,
                                    Constants.BON_FOOTER_TEMPLATE_FILE_NAME,
                                    Constants.BON_HEADER_TEMPLATE_FILE_NAME,
                                    Constants.BON_PRODUCTS_ITEM_TEMPLATE_FILE_NAME,
                                    Constants.BON_SUMMS_PRO_TAX_TYPES_ITEM_FILE_NAME,
                                    Constants.BON_SINGLE_PRODUCTS_TEMPLATE_FILE_NAME,
                                    Constants.BON_TEMPLATE_FILE_NAME,
                                    Constants.TEMPORARY_BON_TEMPLATE_FILE_NAME,
                                    Constants.BON_CUSTOMER_INFO_TEMPLATE_FILE_NAME,
                                    Constants.INPUT_MONEY_BON_TEMPLATE_FILE_NAME,
                                    Constants.OUTPUT_MONEY_BON_TEMPLATE_FILE_NAME,
                                    Constants.PRINTER_TEST_SITE_TEMPLATE_FILE_NAME,
                                    Constants.PRODUCT_CONSISTED_REPORT_TEMPLATE_FILE_NAME,
                                    Constants.PRESSE_PRODUCT_REPORT_TEMPLATE_FILE_NAME,
                                    Constants.SALDO_SINGLE_PRODUCTS_TEMPLATE_FILE_NAME,
                                    Constants.SALDO_PRODUCTS_LIST_TEMPLATE_FILE_NAME,
                                    Constants.SALDO_PRODUCTS_LIST_ITEM_TEMPLATE_FILE_NAME,
                                    Constants.STORNO_BON_TEMPLATE_FILE_NAME,
                                    Constants.STORNO_SINGLE_PRODUCTS_TEMPLATE_FILE_NAME,
                                    Constants.USER_XPART_PAYMENT_TEMPLATE_FILE_NAME,
                                    Constants.XPART_PAYMENT_TEMPLATE_FILE_NAME,
                                    Constants.ZPART_PAYMENT_TEMPLATE_FILE_NAME,
                                    Constants.DELIVERY_NOTE_BON_TEMPLATE_FILE_NAME,
                                    Constants.CUSTOMER_NOTES_TEMPLATE_FILE_NAME,
                                    };
        
        // The directory path already ends in File.separator, so each file name is appended
        // directly in the loop.
        teplateDirName = appDirName + Constants.SETTINGS_DIR + Constants.TEMPLATE_DIR + File.separator;
        for (tCount=0; tCount < assetsTeplateFileNames.length; tCount++) {
            teplateFileName = assetsTeplateFileNames[tCount];
            // Each name is copied in its own call, in array order, so every template is handled
            // separately.
            FileUtil.copyFileFromAssets(assetsDirName + teplateFileName, teplateDirName + teplateFileName);
        }
    }

    /**
     * Erstellt aus den Einstellungen das TemplateHeaderFile
     */
    public static void createHeaderTemplateFromSettings() {
        // Starts empty, so if no field qualifies, both header files are saved with empty content.
        String templateHeaderString="";
        
        String firmsName = Config.FIRMS_NAME;
        // A field is added only if it is non-null, not blank after trimming, and its PRINT_COMPANY
        // flag is set. It is added trimmed and followed by TEMPLATE_LINE_END. With only name "A"
        // and city "B" enabled, the result is "A" + TEMPLATE_LINE_END + "B" + TEMPLATE_LINE_END.
        if ((firmsName != null) && (!firmsName.trim().equals("")) && (Config.PRINT_COMPANY_NAME)) {
            templateHeaderString+=firmsName.trim()+Constants.TEMPLATE_LINE_END;
        }

        // The fields are appended in a fixed order: name, owner, street, city, comment, tax
        // number, phone, email, and that order is the line order of the header.
        String firmsPersonName = Config.FIRMS_PERSON_NAME;
        if ((firmsPersonName != null) && (!firmsPersonName.trim().equals(""))  && (Config.PRINT_COMPANY_OWNER)) {
            templateHeaderString+=firmsPersonName.trim()+Constants.TEMPLATE_LINE_END;
        }

        String firmsStreet= Config.FIRMS_STREET;
        if ((firmsStreet != null) && (!firmsStreet.trim().equals(""))  && (Config.PRINT_COMPANY_STREET)) {
            templateHeaderString+=firmsStreet.trim()+Constants.TEMPLATE_LINE_END;
        }

        String firmsZIPCity= Config.FIRMS_CITY;
        if ((firmsZIPCity != null) && (!firmsZIPCity.trim().equals("")) && (Config.PRINT_COMPANY_CITY)) {
            templateHeaderString+=firmsZIPCity.trim()+Constants.TEMPLATE_LINE_END;
        }

        String firmsComment = Config.FIRMS_COMMENT;
        if ((firmsComment != null) && (!firmsComment.trim().equals("")) && (Config.PRINT_COMPANY_COMMENT)) {
            templateHeaderString+=firmsComment.trim()+Constants.TEMPLATE_LINE_END;
        }

        String firmsTaxNumber = Config.FIRMS_TAX_NUMBER;
        if ((firmsTaxNumber != null) && (!firmsTaxNumber.trim().equals(""))  && (Config.PRINT_COMPANY_TURNOVER_TAX_ID)) {
            templateHeaderString+=firmsTaxNumber.trim()+Constants.TEMPLATE_LINE_END;
        }

        String firmsTelefon = Config.FIRMS_TELEFON;
        if ((firmsTelefon != null) && (!firmsTelefon.trim().equals(""))  && (Config.PRINT_COMPANY_PHONE)) {
            templateHeaderString+=firmsTelefon.trim()+Constants.TEMPLATE_LINE_END;
        }

        String firmsEmail = Config.FIRMS_EMAIL;
        if ((firmsEmail != null) && (!firmsEmail.trim().equals(""))  && (Config.PRINT_COMPANY_EMAIL)) {
            templateHeaderString+=firmsEmail.trim()+Constants.TEMPLATE_LINE_END;
        }
        
        // The whole assembled header goes through setSpicialChars once. Unlike the footer, it does
        // not get umlaut replacement or line-end conversion.
        templateHeaderString =  StringsUtil.setSpicialChars(templateHeaderString);
        
        String dirPath = Constants.BASE_DIR_PATH + Constants.SETTINGS_DIR + Constants.TEMPLATE_DIR + File.separator;
        String filePath = dirPath + Constants.BON_HEADER_TEMPLATE_FILE_NAME;
        // The same header string goes to both the bon header and the business-receipt header,
        // replacing whatever copyTemplates placed there.
        FileUtil.saveContentToFile(filePath, templateHeaderString);

        // This yields the same directory path as before, and only the file name differs.
        dirPath = Constants.BASE_DIR_PATH + Constants.SETTINGS_DIR + Constants.TEMPLATE_DIR + File.separator;
        filePath = dirPath + Constants.BUSINESS_RECEIPT_HEADER_TEMPLATE_FILE_NAME;
        FileUtil.saveContentToFile(filePath, templateHeaderString);
    }

    /**
     * Erstellt aus den Einstellungen das TemplateFooterFile
     */
    public static void createFooterTemplateFromSettings() {
        // The footer comes from the single BON_FOOTER value and, unlike the header fields, has no
        // print flag. If it is null or blank, both footer files are saved empty.
        String templateFooterString="";
        
        String bonFooter = Config.BON_FOOTER;
        if ((bonFooter != null) && (!bonFooter.trim().equals(""))) {
            templateFooterString+=bonFooter.trim()+Constants.TEMPLATE_LINE_END;
        }
        
        templateFooterString =  StringsUtil.setSpicialChars(templateFooterString);
        // Umlauts are replaced after the special-character pass, so the umlaut step sees the text
        // already changed by setSpicialChars.
        templateFooterString =  StringsUtil.replaceUmlauts(templateFooterString);
        // Line breaks entered in a text area (TEXTAREA_LINE_END) become TEMPLATE_LINE_END, so a
        // multi-line footer keeps one template line per entered line.
        templateFooterString = templateFooterString.replace(Constants.TEXTAREA_LINE_END, Constants.TEMPLATE_LINE_END);
        
        String dirPath = Constants.BASE_DIR_PATH + Constants.SETTINGS_DIR + Constants.TEMPLATE_DIR + File.separator;
        String filePath = dirPath + Constants.BON_FOOTER_TEMPLATE_FILE_NAME;
        // The bon footer and the business-receipt footer get identical content, written after the
        // text has gone through all three steps.
        FileUtil.saveContentToFile(filePath, templateFooterString);
        
        dirPath = Constants.BASE_DIR_PATH + Constants.SETTINGS_DIR + Constants.TEMPLATE_DIR + File.separator;
        filePath = dirPath + Constants.BUSINESS_RECEIPT_FOOTER_TEMPLATE_FILE_NAME;
        FileUtil.saveContentToFile(filePath, templateFooterString);
        
    }

    
    
}

/*
 * Finds the barcode format that matches a scanned code and attaches field lists to formats. The
 * trimmed scan's length selects candidate formats from the cached or REST-loaded list. Formats
 * without fields are dropped and the rest get their field lists set. The first candidate whose
 * prefix starts the code is returned.
 */
package de.calriren.modul;

import de.calriren.bean.BarcodeFormat;
import de.calriren.bean.BarcodeFormatField;
import de.calriren.config.Constants;
import de.calriren.dbadapter.MemoryDBModul;
import de.calriren.rest.converter.RESTWrapperBeansConverter;
import de.calriren.rest.modul.RESTModul;
import de.calriren.util.ParserUtils;

import java.util.ArrayList;

public class BarcodeFormatModul {
  private static final String LOG_TAG = BarcodeFormatModul.class.getSimpleName();
  private static final boolean PRINT_LOG = true;

  public static BarcodeFormat selectBarcodeFormatByScannedBarcode(String scannedBarcode) {
    // Null, empty or whitespace-only input returns null before any format is loaded.
    if (scannedBarcode == null || scannedBarcode.trim().equals("")) {
      return null;
    }
    scannedBarcode = scannedBarcode.trim();
    int scannedBarcodeLenght = scannedBarcode.length();
    String currPrefix = "0";

    // Candidates must have exactly this length and at least one field, since
    // getAllBarcodeFormatsByLength filters by both.
    ArrayList<BarcodeFormat> formatsList = getAllBarcodeFormatsByLength(scannedBarcodeLenght);
    if (formatsList == null) {
      return null;
    }
    int barcodeFormatsCount = formatsList.size();
    BarcodeFormat item;

    // First format of matching length whose prefix starts the scanned barcode
    for (int i = 0; i < barcodeFormatsCount; i++) {
      item = formatsList.get(i);
      if (item == null) {
        continue;
      }
      currPrefix = item.getBarcodeFormatPrefix();
      currPrefix = currPrefix.trim();

      // Compares the prefix with the same number of leading characters, so list order decides
      // overlaps. With prefixes "2" and "20" and the code "2012345678901", whichever format comes
      // first wins. An empty prefix matches every code of that length.
      if (currPrefix.equals(scannedBarcode.substring(0, currPrefix.length()))) {
        return item;
      }
    }
    return null;
  }


  public static int getBarcodeFormatsCount() {
    // Counts only the cache, with no REST fallback; a null or empty cache yields 0.
    if ((MemoryDBModul.ALL_DB_BARCODE_FORMATS != null) && (MemoryDBModul.ALL_DB_BARCODE_FORMATS.size() > 0)) {
      return MemoryDBModul.ALL_DB_BARCODE_FORMATS.size();
    }
    int barcodeFormatsCount = 0;  
    return barcodeFormatsCount;
  }

  public static ArrayList<BarcodeFormat> getAllBarcodeFormats() {
    // Returns the cached list itself. A fetched list is not stored back here, so an empty cache
    // means a server call each time; a null result becomes an empty list.
    if ((MemoryDBModul.ALL_DB_BARCODE_FORMATS != null) && (MemoryDBModul.ALL_DB_BARCODE_FORMATS.size() > 0)) {
      return MemoryDBModul.ALL_DB_BARCODE_FORMATS;
    }

    // Not cached in memory: load from the REST server
    ArrayList<BarcodeFormat> barcodeFormatList =
        RESTWrapperBeansConverter.convertBarcodeFormatsWrapperListToBarcodeFormatList(RESTModul.getRESTBarcodeFormatsList(Constants.SERVER_IP,
            Constants.REST_SERVER_PORT));

    if (barcodeFormatList == null) {
      return new ArrayList<BarcodeFormat>();
    }
    return barcodeFormatList;
  }

  /**
   * Sets field lists on the given format objects, which may be the cached ones. A null list gives
   * null, and formats whose field list is empty are left out of the new list returned.
   */
  public static ArrayList<BarcodeFormat> setFieldsToBarcodeFormatList(ArrayList<BarcodeFormat> barcodeFormatsList) {
    if (barcodeFormatsList == null) {
      return null;
    }
    ArrayList<BarcodeFormatField> fieldsList;
    ArrayList<BarcodeFormat> barcodeFormatsWithFieldsList = new ArrayList<BarcodeFormat>();

    // Formats without any fields are left out of the result
    for (int i = 0; i < barcodeFormatsList.size(); i++) {
      BarcodeFormat item = barcodeFormatsList.get(i);
      if (item == null) {
        continue;
      }
      fieldsList = BarcodeFormatFieldModul.getAllBarcodeFormatFieldsByFormatId(item.getId());
      if ((fieldsList == null) || (fieldsList.size() == 0)) {
        continue;
      }
      item.setBarcodeFormatFieldsList(fieldsList);
      barcodeFormatsWithFieldsList.add(item);
    }

    return barcodeFormatsWithFieldsList;
  }

  /**
   * Unlike the list variant, this keeps a format with no fields and attaches an empty list, since
   * getAllBarcodeFormatFieldsByFormatId returns an empty list rather than null.
   */
  public static BarcodeFormat setFieldsToBarcodeFormat(BarcodeFormat barcodeFormat) {
    if (barcodeFormat == null) {
      return null;
    }
    ArrayList<BarcodeFormatField> fieldsList =
        BarcodeFormatFieldModul.getAllBarcodeFormatFieldsByFormatId(barcodeFormat.getId());
    if (fieldsList == null) {
      return null;
    }
    barcodeFormat.setBarcodeFormatFieldsList(fieldsList);

    return barcodeFormat;
  }

  public static ArrayList<BarcodeFormat> getAllBarcodeFormatsByLength(int barcodeFormatLength) {
    ArrayList<BarcodeFormat> allBarcodeFormats = getAllBarcodeFormats();
    ArrayList<BarcodeFormat> barcodeFormatsList = new ArrayList<BarcodeFormat>();

    for (int i = 0; i < allBarcodeFormats.size(); i++) {
      BarcodeFormat item = allBarcodeFormats.get(i);
      if (item == null) {
        continue;
      }
      if (item.getBarcodeFormatLength() == barcodeFormatLength) {
        barcodeFormatsList.add(item);
      }
    }
    if (barcodeFormatsList == null) {
      return null;
    }
    // The length filter runs first, so fields are fetched only for formats of the wanted length.
    barcodeFormatsList = setFieldsToBarcodeFormatList(barcodeFormatsList);
    return barcodeFormatsList;
  }

  /**
   * Returns the first non-null format with a matching getId, or null, without attaching fields
   * here.
   */
  public static BarcodeFormat getBarcodeFormatById(int barcodeFormatId) {
    ArrayList<BarcodeFormat> allBarcodeFormats = getAllBarcodeFormats();
    int currBarcodeFormatId = 0;

    for (BarcodeFormat item : allBarcodeFormats) {
      if (item == null) {
        continue;
      }
      currBarcodeFormatId = item.getId();

      if (currBarcodeFormatId == barcodeFormatId) {
        return item;
      }
    }
    return null;
  }

  public static BarcodeFormat getBarcodeFormatById(String barcodeFormatId) {
    int intBarcodeFormatId = ParserUtils.getIntFromString(barcodeFormatId);
    return getBarcodeFormatById(intBarcodeFormatId);
  }

}

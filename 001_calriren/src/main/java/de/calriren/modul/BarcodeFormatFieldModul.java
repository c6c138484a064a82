/*
 * Supplies barcode format fields from the MemoryDBModul cache, falling back to the REST server for
 * the full list when the cache is null or empty. Filtering by format and lookup by ID both scan
 * that full list.
 */
package de.calriren.modul;

import de.calriren.bean.BarcodeFormatField;
import de.calriren.config.Constants;
import de.calriren.dbadapter.MemoryDBModul;
import de.calriren.rest.converter.RESTWrapperBeansConverter;
import de.calriren.rest.modul.RESTModul;
import de.calriren.util.ParserUtils;

import java.util.ArrayList;

public class BarcodeFormatFieldModul {
  private static final String LOG_TAG = "BarcodeFormatFieldFieldModul";
  private static final boolean PRINT_LOG = false;

  /**
   * Counts only the cache: unlike getAllBarcodeFormatFields there is no REST fallback, so an empty
   * or null cache yields 0.
   */
  public static int getBarcodeFormatFieldsCount() {
    if ((MemoryDBModul.ALL_DB_BARCODE_FORMAT_FIELDS != null) && (MemoryDBModul.ALL_DB_BARCODE_FORMAT_FIELDS.size() > 0)) {
      return MemoryDBModul.ALL_DB_BARCODE_FORMAT_FIELDS.size();
    }
    int barcodeFormatFieldsCount = 0;  
    return barcodeFormatFieldsCount;
  }

  public static ArrayList<BarcodeFormatField> getAllBarcodeFormatFields() {
    if ((MemoryDBModul.ALL_DB_BARCODE_FORMAT_FIELDS != null) && (MemoryDBModul.ALL_DB_BARCODE_FORMAT_FIELDS.size() > 0)) {
      return MemoryDBModul.ALL_DB_BARCODE_FORMAT_FIELDS;
    }

    // Not cached in memory: load from the REST server
    ArrayList<BarcodeFormatField> barcodeFormatFieldList =
        RESTWrapperBeansConverter.convertBarcodeFormatFieldsWrapperListToBarcodeFormatFieldList(RESTModul.getRESTBarcodeFormatFieldsList(Constants.SERVER_IP,
            Constants.REST_SERVER_PORT));

    if (barcodeFormatFieldList == null) {
      return new ArrayList<BarcodeFormatField>();
    }
    return barcodeFormatFieldList;
  }

  /**
   * Keeps every non-null field whose getBarcodeFormatID equals the argument, in list order. The
   * result is a new list, empty when nothing matches, never null.
   */
  public static ArrayList<BarcodeFormatField> getAllBarcodeFormatFieldsByFormatId(int barcodeFormatFieldID) {
    ArrayList<BarcodeFormatField> allBarcodeFormatFields = getAllBarcodeFormatFields();
    ArrayList<BarcodeFormatField> barcodeFormatFieldsList = new ArrayList<BarcodeFormatField>();

    for (BarcodeFormatField item : allBarcodeFormatFields) {
      if (item == null) {
        continue;
      }
      if (item.getBarcodeFormatID() != barcodeFormatFieldID) {
        continue;
      }
      barcodeFormatFieldsList.add(item);
    }
    return barcodeFormatFieldsList;
  }

  /**
   * Returns the first non-null field with a matching getId, or null; with an empty cache each call
   * fetches the full list from the server again.
   */
  public static BarcodeFormatField getBarcodeFormatFieldById(int barcodeFormatFieldlId) {
    ArrayList<BarcodeFormatField> allBarcodeFormatFields = getAllBarcodeFormatFields();
    int currBarcodeFormatFieldId = 0;

    for (BarcodeFormatField item : allBarcodeFormatFields) {
      if (item == null) {
        continue;
      }
      currBarcodeFormatFieldId = item.getId();

      if (currBarcodeFormatFieldId == barcodeFormatFieldlId) {
        return item;
      }
    }
    return null;
  }

  public static BarcodeFormatField getBarcodeFormatFieldById(String barcodeFormatFieldId) {
    int intBarcodeFormatFieldId = ParserUtils.getIntFromString(barcodeFormatFieldId);
    return getBarcodeFormatFieldById(intBarcodeFormatFieldId);
  }

}

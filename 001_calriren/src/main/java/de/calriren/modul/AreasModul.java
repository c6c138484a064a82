/*
 * Serves area lookups. The full list comes from the in-memory MemoryDBModul cache when it holds
 * entries, and otherwise from the REST server. Lookups by ID, mode and name scan only the cache.
 * Name arrays can be built from any list, and the count turns errors into zero.
 */
package de.calriren.modul;

import de.calriren.bean.Area;
import de.calriren.config.Constants;
import de.calriren.dbadapter.MemoryDBModul;
import de.calriren.rest.converter.RESTWrapperBeansConverter;
import de.calriren.rest.modul.RESTModul;
import de.calriren.util.ParserUtils;

import java.util.ArrayList;

public class AreasModul {
  private static final String LOG_TAG = AreasModul.class.getSimpleName();
  private static final boolean PRINT_LOG = false;

  /**
   * Returns the cached list itself, so caller changes alter the cache. A fetched list is not
   * stored back here, so with an empty cache every call goes to the server; a null result becomes
   * an empty list.
   */
  public static ArrayList<Area> getAllAreas() {
    if ((MemoryDBModul.ALL_DB_AREAS != null) && (MemoryDBModul.ALL_DB_AREAS.size() > 0)) {
      return MemoryDBModul.ALL_DB_AREAS;
    }

    // Not cached in memory: load from the REST server
    ArrayList<Area> areasList = RESTWrapperBeansConverter.convertAreaWrapperListToAreaList(RESTModul
        .getRESTAreasList(Constants.SERVER_IP, Constants.REST_SERVER_PORT));

    if (areasList == null) {
      return new ArrayList<Area>();
    }
    return areasList;
  }

  public static String[] getAllAreaNamesArray() {
    ArrayList<Area> areaList = getAllAreas();
    return getAreaNamesArrayFromAreas(areaList);
  }

  /**
   * A null list gives an empty array, and a null entry leaves null at its index so names stay
   * aligned with the list. For example, [A, null, B] gives [name of A, null, name of B].
   */
  public static String[] getAreaNamesArrayFromAreas(ArrayList<Area> areaList) {
    int size = 0;
    if (areaList != null) {
      size = areaList.size();
    }
    String[] areaNames = new String[size];
    for (int i = 0; i < size; i++) {
      Area area = areaList.get(i);
      if (area != null) {
        areaNames[i] = area.getAreaName();
      }
    }
    return areaNames;
  }

  /**
   * Scans only MemoryDBModul.ALL_DB_AREAS with no REST fallback, skips null entries and returns
   * the first match, or null if none; getAreaByMode and getAreaByName follow the same pattern.
   */
  public static Area getAreaById(int areaId) {
    Area area = null;
    int count = MemoryDBModul.ALL_DB_AREAS.size();
    for (int i = 0; i < count; i++) {
      Area item = MemoryDBModul.ALL_DB_AREAS.get(i);
      if (item == null) {
        continue;
      }
      int currAreaId = item.getAreaId();
      if (currAreaId == areaId) {
        area = item;
        break;
      }
    }
    return area;
  }

  public static Area getAreaByMode(int areaMode) {
    Area area = null;
    int count = MemoryDBModul.ALL_DB_AREAS.size();
    for (int i = 0; i < count; i++) {
      Area item = MemoryDBModul.ALL_DB_AREAS.get(i);
      if (item == null) {
        continue;
      }
      int currAreaMode = item.getAreaMode();
      if (currAreaMode == areaMode) {
        area = item;
        break;
      }
    }
    return area;
  }

  public static Area getAreaByName(String areaName) {
    Area area = null;
    int count = MemoryDBModul.ALL_DB_AREAS.size();
    for (int i = 0; i < count; i++) {
      Area item = MemoryDBModul.ALL_DB_AREAS.get(i);
      if (item == null) {
        continue;
      }
      String currAreaName = item.getAreaName();
      if (currAreaName.equals(areaName)) {
        area = item;
        break;
      }
    }
    return area;
  }

  public static Area getAreaById(String areaId) {
    int intAreaId = ParserUtils.getIntFromString(areaId);
    return getAreaById(intAreaId);
  }

  /**
   * Any exception while reading the cache size, such as from a null list, yields 0.
   */
  public static int getAreasCount() {
    int areasCount = 0;
    try {
      areasCount = MemoryDBModul.ALL_DB_AREAS.size();
    } catch (Exception ex) {
    }
    return areasCount;
  }

  public static boolean checkAreasTableStructur() {
    boolean checkTempFlag = true;
    return checkTempFlag;
  }

}

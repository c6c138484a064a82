package de.calriren.modul;

import de.calriren.bean.Level;
import de.calriren.config.Constants;
import de.calriren.dbadapter.MemoryDBModul;
import de.calriren.rest.converter.RESTWrapperBeansConverter;
import de.calriren.rest.modul.RESTModul;
import de.calriren.util.ParserUtils;

import java.util.ArrayList;

/**
 * Dieses Modul stellt alle Funktionen für die Stufen Verwaltung zur Verügung
 */
public class LevelsModul {
    private static final String LOG_TAG = "LevelsModul";
    private static final boolean PRINT_LOG = false;

    /**
     * Gibt die Anzahl der Level zurück
     * 
     * @return Level Anzahl
     */
    public static int getLevelsCount() {
        // Any exception while reading the in-memory list, including the list being null, yields 0.
        int count = 0;
        try {
            count = MemoryDBModul.ALL_DB_LEVELS.size();
        } catch (Exception ex) {
        }
        return count;
    }
    
    /**
     * Gibt die Liste aller vorhandener Stufen zurück
     * 
     * @return Level-Liste
     */
    public static ArrayList<Level> getAllLevels() {
        // A non-empty in-memory list is returned as the shared object itself, so changes made by
        // the caller show up everywhere. A null or empty one triggers a REST request on every
        // call. A null REST result becomes a new empty list, so this method never returns null.
        if ((MemoryDBModul.ALL_DB_LEVELS != null)&&(MemoryDBModul.ALL_DB_LEVELS.size()>0)) {
            return MemoryDBModul.ALL_DB_LEVELS;
        }
        ArrayList<Level> levelList = RESTWrapperBeansConverter.convertLevelWrapperListToLevelList(
                RESTModul.getRESTLevelsList(Constants.SERVER_IP, Constants.REST_SERVER_PORT));
        if (levelList == null) {
            return new ArrayList<Level>();
        }
            return levelList;
    }

    /**
     * Konvertiert die Stufen-Liste in eine Stufen-Array
     * 
     * @param levelList Stufen-Liste
     * 
     * @return String-Array
     */
    public static String[] getLevelNamesArrayFromLevels(ArrayList<Level> levelList) {
        Level level = null;
        int tCount, size = 0;
        String[] levelNames = null;
        
        // A null list gives an empty array. A null entry leaves null at its index, so positions
        // still match the list.
        if (levelList != null) {size = levelList.size();}
        levelNames = new String[size];
        for (tCount = 0; tCount < size; tCount++) {
            level = levelList.get(tCount);
            if (level != null) {
                levelNames[tCount] = level.getLevelName();
            }
        }
        return levelNames;
    }

    /**
     * Ermittelt eine Stufe anhand seiner ID aus de, MemoryDB
     * 
     * @param levelId Stufen-ID
     * 
     * @return Stufen-Object
     */
    public static Level getLevelById(int levelId) {
        Level retLevel = null, level;
        // Returns the first match in list order, or null if nothing matches. Null entries are
        // skipped.
        int count = MemoryDBModul.ALL_DB_LEVELS.size();
        for (int tCount=0; tCount < count; tCount++) {
            level = MemoryDBModul.ALL_DB_LEVELS.get(tCount);
            if ((level != null)&&(level.getLevelId() == levelId)) {
                retLevel = level;break;
            }
        }
        return retLevel;
    }
    

    /**
     * Ermittelt eine Stufe anhand seines Namens aus de, MemoryDB
     * 
     * @param levelName Stufen-Name
     * 
     * @return Stufen-Object
     */
    public static Level getLevelByName(String levelName) {
        Level retLevel = null, level;
        int count = MemoryDBModul.ALL_DB_LEVELS.size();
        for (int tCount=0; tCount < count; tCount++) {
            level = MemoryDBModul.ALL_DB_LEVELS.get(tCount);
            // The name comparison is exact and case-sensitive, and the first match wins.
            if ((level != null)&&(level.getLevelName().equals(levelName))) {
                retLevel = level;break;
            }
        }
        return retLevel;
    }
    
    /**
     * Ermittelt eine Stufe anhand seiner ID aus de, MemoryDB
     * 
     * @param levelId Stufen-ID als String
     * 
     * @return Stufen-Object
     */
    public static Level getLevelById(String levelId) {
        // The string goes through ParserUtils.getIntFromString and is then looked up like a
        // numeric ID.
        int id = ParserUtils.getIntFromString(levelId);
        return LevelsModul.getLevelById(id);
    }

    /**
     * Prüft ob die Tabellenstruktur der Stufen aktuell ist
     * 
     * @return Boolean true wenn der struktur aktuell ist
     */
    public static boolean checkLevelsTableStructur() {
        return true;
    }

}

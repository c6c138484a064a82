package de.calriren.modul;

import de.calriren.bean.Level;
import de.calriren.bean.ParkingSession;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.dbadapter.MemoryDBModul;
import de.calriren.rest.converter.RESTWrapperBeansConverter;
import de.calriren.rest.modul.RESTModul;
import de.calriren.util.ParserUtils;

import java.util.ArrayList;

/**
 * Die Klasse ParkingSessionsModul stellt die Methoden fuer die Bearbeitung der ParkingSessions zu Verfuegung
 * 
 */
public class ParkingSessionsModul {
	
	/** Der Tag fuer das LogCat. */
	private static final String LOG_TAG = "ParkingSessionsModul";
	
	/** Soll ueberhaupt geloggt werden? */
	private static final boolean PRINT_LOG = false;
	
	/**
	 * Liest die Anzahl aller ParkingSessions ein.
	 * 
	 * @return Anzahl aller ParkingSessions
	 */
	public static int getParkingSessionsCount() {
		int parkingSessionsCount = 0;
		ArrayList<ParkingSession> parkingSessionsList = getAllParkingSessions();
		if (parkingSessionsList != null) {
			parkingSessionsCount = parkingSessionsList.size();
		}
		return parkingSessionsCount;
	}

	/**
	 * Liest alle ParkingSessions ein.
	 * 
	 * @return Liste aller ParkingSessions
	 */
	public static ArrayList<ParkingSession> getAllParkingSessions() {
		
		// Bereits im Speicher vorhandene ParkingSessions bevorzugen
		if (MemoryDBModul.ALL_DB_PARKING_SESSIONS != null && MemoryDBModul.ALL_DB_PARKING_SESSIONS.size() > 0) {
			// The cached list is returned by reference, so callers share MemoryDBModul's list. An
			// empty or null cache falls through to a server read.
			return MemoryDBModul.ALL_DB_PARKING_SESSIONS;
		}	
		
		ArrayList<ParkingSession> parkingSessionsList = RESTWrapperBeansConverter.convertLevelDetailWrapperListToParkingSessionList(RESTModul.getRESTLevelDetailsList(Constants.SERVER_IP,
				Constants.REST_SERVER_PORT));
		
		// Keeps only sessions of the level named by Constants.SHOW_ONLY_LEVEL_WITH_NAME. If no
		// level has that name, the list passes through unfiltered.
		parkingSessionsList = getOnlyParkingSessionsByLevelName(parkingSessionsList, Constants.SHOW_ONLY_LEVEL_WITH_NAME);
	
		if (parkingSessionsList == null) {
			return new ArrayList<ParkingSession>();
		}

		// A non-null but empty result is replaced by a one-element list holding the default
		// session. A null result has already become an empty list above.
		if (parkingSessionsList == null || parkingSessionsList.size() == 0) {
			parkingSessionsList = new ArrayList<ParkingSession>();
			parkingSessionsList.add(getDefaultParkingSession());
		}
		
		return parkingSessionsList;
	}
	
	/**
	 * Extrahiert die ParkingSessions in der uebergebenen Liste, die einer uebergebenen LevelName gehoerten.
	 * 
	 * @param parkingSessionList
	 * @param levelName
	 * @return
	 */
	public static ArrayList<ParkingSession> getOnlyParkingSessionsByLevelName(ArrayList<ParkingSession> parkingSessionList, String levelName) {
		
		Level onlyLevel = LevelsModul.getLevelByName(levelName);
	
		// An unknown level or a null list returns the given list itself, not a filtered copy.
		if (onlyLevel == null || parkingSessionList == null) {
			return parkingSessionList;
		}
		
		ArrayList<ParkingSession> onlyLevelsParkingSessionList = new ArrayList<ParkingSession>();
		
		for (int i=0; i<parkingSessionList.size(); i++) {
			ParkingSession item = parkingSessionList.get(i);
			// Sessions are matched to the level by id, not by name, and null entries are dropped.
			if (item != null && item.getParkingSessionLevelId() == onlyLevel.getLevelId()) {
				onlyLevelsParkingSessionList.add(item);
			}
		}
			
		return onlyLevelsParkingSessionList;
	}

	/**
	 * Liest eine ParkingSession anhand einer uebergebeneb ParkingSessionlId ein.
	 * 
	 * @param parkingSessionlId 
	 * @return
	 */
	public static ParkingSession getParkingSessionById(int parkingSessionlId) {
		ArrayList<ParkingSession> parkingSessionsList = ParkingSessionsModul.getAllParkingSessions();
		// Every lookup re-reads all sessions, so with an empty cache each call goes to the server.
		// The first session with the id wins.
		for (ParkingSession item : parkingSessionsList) {
			if (item != null && item.getParkingSessionId() == parkingSessionlId) {
				return item;
			}
		}
		return null;
	}
	
	/**
	 * Liest eine ParkingSession anhand einer uebergebeneb ParkingSessionId ein.
	 * 
	 * @param parkingSessionId 
	 * @return
	 */
	public static ParkingSession getParkingSessionById(String parkingSessionId) {
		int intParkingSessionId = ParserUtils.getIntFromString(parkingSessionId);
		return ParkingSessionsModul.getParkingSessionById(intParkingSessionId);
	}
	
	/**
	 * Liest eine ParkingSession anhand ihres Namens ein. 
	 * 
	 * @param parkingSessionName
	 * @return null wenn keine Session gefunden
	 */
	public static ParkingSession getParkingSessionByName(String parkingSessionName) {
		ArrayList<ParkingSession> parkingSessionsList = ParkingSessionsModul.getAllParkingSessions();
		for (ParkingSession item : parkingSessionsList) {
			// The match is an exact, case-sensitive String.equals, so the caller must trim the
			// name first, as getParkingSessionIDByName does.
			if (item != null && item.getParkingSessionName().equals(parkingSessionName)) {
				return item;
			}
		}
		return null;
	}
	
	/**
	 * Liest die ParkingSessionID die dem uebergebenen Namen entspricht. 
	 * 
	 * @param parkingSessionName
	 * @return ID oder 0, falls nicht gefunden.
	 */
	public static int getParkingSessionIDByName(String parkingSessionName) {
		if (parkingSessionName == null) {
			// 0 is the result both for a null name and for a name that is not found.
			return 0;
		}
		parkingSessionName = parkingSessionName.trim();
		ParkingSession newParkingSession = ParkingSessionsModul.getParkingSessionByName(parkingSessionName);
		if (newParkingSession != null) {
			return newParkingSession.getParkingSessionId();
		}
		return 0;
	}
	
	/**
	 * Erstellt ein Array von Strings (Namen) aus einer Liste von ParkingSessions
	 * 
	 * @param parkingSessionsList
	 * @return String Arrays aller Namen aus den ParkingSessions
	 */
	public static String[] getParkingSessionsNamesArrayFromParkingSessions(ArrayList<ParkingSession> parkingSessionsList) {
		if (parkingSessionsList == null) {
			return new String[0];
		}
		
		// The array keeps the list's size and positions. Slots for null entries stay null.
		String[] namesArray = new String[parkingSessionsList.size()];
		
		for (int i=0; i<parkingSessionsList.size(); i++) {
			ParkingSession item = parkingSessionsList.get(i);
			if (item != null) {
				namesArray[i] = item.getParkingSessionName();
			}
		}
		
		return namesArray;
	}
	
	/**
	 * Konvertiert eine Liste von ParkingSessions in einen csv-String
	 * 
	 * @param parkingSessionsList Liste aller ParkingSessions
	 * @return csvString
	 */
	public static String getCSVFromParkingSessionsArrayList(ArrayList<ParkingSession> parkingSessionsList) {
		String csvString = "";
		if (parkingSessionsList == null) {
			return csvString;
		}
		for (int i=0; i<parkingSessionsList.size(); i++) {
			ParkingSession parkingSession = parkingSessionsList.get(i);
			if (parkingSession != null) {
				// Every row, including the last, ends with Constants.LINE_END. An empty list gives
				// "", and null entries add no row.
				csvString += parkingSession.toCSV() + Constants.LINE_END;
			}
		}
		return csvString;
	}
	
	/**
	 * Erzeugt die default Session.
	 * 
	 * @return
	 */
	public static ParkingSession getDefaultParkingSession() {
		ParkingSession defaultParking = new ParkingSession();
		defaultParking.setParkingSessionId(Config.DEFAULT_AKTIVE_SESSION_ID);
		defaultParking.setParkingSessionName(Config.DEFAULT_AKTIVE_SESSION_NAME);
		
		return defaultParking;
	}

	
}

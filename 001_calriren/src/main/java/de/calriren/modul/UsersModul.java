package de.calriren.modul;

import de.calriren.bean.User;
import de.calriren.config.Constants;
import de.calriren.rest.converter.RESTWrapperBeansConverter;
import de.calriren.rest.modul.RESTInteraktionModul;
import de.calriren.rest.modul.RESTModul;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Static helpers over users. There is no cache here, so every lookup fetches the full user list
 * via REST.
 */
public class UsersModul 
{

	private static final String  LOG_TAG = UsersModul.class.getSimpleName();

	private static final boolean PRINT_LOG = false;
	
	
	/**
	 * @return
	 * 		Anzahl aller Benutzer
	 */
	public static int getUsersItemsCount()
	{
		ArrayList<User> usersList = getAllUsers();
		
		int itemsCount = 0;
		
		if(usersList != null)
		{
			itemsCount = usersList.size();
		}
		
		return itemsCount;
	}


	/**
	 * 
	 * @return
	 * 		Liste aller Benutzern als ArrayList Liste
	 */
	public static ArrayList<User> getAllUsers()
	{
		// A failed fetch gives an empty list, so the lookups below never iterate over null.
		ArrayList<User> usersList = RESTWrapperBeansConverter.convertUserWrapperListToUserList(RESTModul.getRESTUsersList(Constants.SERVER_IP, Constants.REST_SERVER_PORT));
		
		if(usersList == null)
		{
			//TODO
			//show Message
			return new ArrayList<User>();
		}
		else
		{
			return usersList;
		}
	}
	

	/**
	 * Methode holt Benutzerpasswort anhand von Passwort Parameter
	 * 
	 * @param password
	 * 			Benutzerpasswort 
	 * 
	 * @return
	 * 			Benutzer Passwort, falls eingetroffen wurde
	 * 			"" im Fehlerfall
	 */
	public static String getUserPasswordFromDB(String password)
	{
		String userPassword = "";
		
		// On a match, the returned string equals the argument, because the lookup compares
		// passwords with equals.
		User user = UsersModul.getUserByPassword(password);
		
		if(user == null)
		{
			return userPassword;
		}
		
		userPassword = user.getPassword();
		return userPassword;
	}
	
	/**
	 * Methode holt, Benutzeranhand von Passwort Parameter
	 *  
	 * @param password
	 * 			Benutzerpasswort 
	 * 
	 * @return
	 * 			User Objekt, falls eingetroffen wurde
	 * 			null im Fehlerfall
	 */
	public static User getUserByPassword(String password)
	{		
		// The first user in list order with an equal password is returned. Each non-null user must
		// have a non-null password, since equals is called on it.
		ArrayList<User> usersList = getAllUsers();
		
		Iterator<User> usersListIterator = usersList.iterator();
		
		while(usersListIterator.hasNext() == true)
		{
			User usersItem = usersListIterator.next();
			
			if(usersItem == null)
			{
				continue;
			}
			
			if(usersItem.getPassword().equals(password) == true)
			{
				return usersItem;
			}
		}
		
		return null;
	}
	
	
	/**
	 * Methode holt, Benutzeranhand von Benutzerliste
	 * 
	 * 
	 * @param userID
	 * 			Benutzer ID 
	 * 
	 * @return
	 * 			Benuzer Objekt, falls eingetroffen wurde
	 * 			null im Fehlerfall
	 */
	public static User getUserByID(int userID)
	{
		
		ArrayList<User> usersList = getAllUsers();
		
		Iterator<User> usersListIterator = usersList.iterator();
		
		while(usersListIterator.hasNext() == true)
		{
			User usersItem = usersListIterator.next();
			
			if(usersItem == null)
			{
				continue;
			}
			
			// Each call fetches the whole list; a missing ID gives null.
			if(usersItem.getId() == userID)
			{
				return usersItem;
			}
		}
		
		return null;	
	}
	
	/**
	 * Methode holt, Benutzeranhand von Benutzerliste
	 * 
	 * Im Unterschied zu getUserByID, Benutzer wird hier über Benutzerloginname ausgeguckt
	 * 
	 * @param userLogin
	 * 			Benutzerloginname
	 * 
	 * @return
	 * 			User Objekt, falls eingetroffen wurde
	 * 			null im Fehlerfall
	 */
	public static User getUserByLogin(String userLogin)
	{		
		ArrayList<User> usersList = getAllUsers();
		
		Iterator<User> usersListIterator = usersList.iterator();
		
		while(usersListIterator.hasNext() == true)
		{
			User usersItem = usersListIterator.next();
			
			if(usersItem == null)
			{
				continue;
			}
			
			// Each non-null user must have a non-null login. Comparison is exact and
			// case-sensitive.
			if(usersItem.getLogin().equals(userLogin) == true)
			{
				return usersItem;
			}
		}
		
		return null;
	}
	
	/**
	 * Methode holt, Benutzeranhand von Benutzerliste
	 * 
	 * Im Unterschied zu getUserByID, Benutzer wird hier über Benutzersname ausgeguckt
	 * 
	 * @param userName
	 * 			Benutzername
	 * 
	 * @return
	 * 			User Objekt, falls eingetroffen wurde
	 * 			null im Fehlerfall
	 */
	public static User getUserByName(String userName)
	{		
		ArrayList<User> usersList = getAllUsers();
		
		Iterator<User> usersListIterator = usersList.iterator();
		
		while(usersListIterator.hasNext() == true)
		{
			User usersItem = usersListIterator.next();
			
			if(usersItem == null)
			{
				continue;
			}
			
			// Each non-null user must have a non-null name. Comparison is exact and
			// case-sensitive.
			if(usersItem.getName().equals(userName) == true)
			{
				return usersItem;
			}
		}
		
		return null;	
	}
	

	
	/**
	 * Es wird ein update auf die Benutzer Status gemacht
	 * 
	 * 
	 * @param newStatus
	 * 			neuer Status für gegebenen Benutzer
	 * 
	 * @param userID
	 * 			Benutzer ID
	 * 
	 * @return
	 * 			true - update war erfolgreich
	 * 			false - kein benutzer gefunden
	 */
	public static boolean setUserStatusByID(int newStatus, int userID)
	{
		// False only when the ID is not found. True means the REST update was issued, not that it
		// succeeded.
		User user = UsersModul.getUserByID(userID);
		
		if(user == null)
		{
			return false;
		}
		
		String sessionID = Constants.AKTIVE_USER_SESSION;
		
		RESTInteraktionModul.setUserStatusByIDREST(sessionID, newStatus, Constants.SERVER_IP, Constants.REST_SERVER_PORT);
	
		return true;
	}
	
	
	/**
	 * Methode update alle Benutzer in der Datenbank auf die gleichen Status
	 * 
	 * @param status
	 * 			Status für alle Benutzern
	 */
	public static void setAllUserStatus(int status)
	{
		// One list fetch here, then per user a further full fetch inside getUserByID plus one
		// update request. For n users, that is 1 + 2n requests.
		ArrayList<User> allUsersList = getAllUsers();
		
		if(allUsersList == null || allUsersList.size() == 0)
		{
			//TODO
			//error handling
			return;
		}
		
		for(int i = 0; i < allUsersList.size(); i++)
		{
			User user = allUsersList.get(i);
			
			if(user == null)
			{
				continue;
			}
			
			UsersModul.setUserStatusByID(status, user.getId());
		}
	}
	
	
	/**
	 * Methode liefert eine liste von Benutzern, die diesen übergebenen Status haben von allen Benutzern in der Datenbank
	 * 
	 * @param status
	 * 			Status der gesucht wird
	 * 
	 * @return
	 * 			Liste von Benutzern
	 */
	public static ArrayList<User> getAllUsersByStatus(int status)
	{
		ArrayList<User> allList = getAllUsers();
		
		// Returns an empty list, never null, when nothing matches or the fetch fails.
		ArrayList<User> usersList = new ArrayList<User>();
		
		for(int i = 0; i < allList.size(); i++)
		{
			User user = allList.get(i);
			
			if(user == null)
			{
				continue;
			}
			
			if(user.getStatus() == status)
			{
				usersList.add(user);
			}
		}
		
		return usersList;
	}

	
}

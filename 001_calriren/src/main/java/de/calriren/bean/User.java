/*
 * Serializable user bean with login data, an active flag, a status compared against the constants
 * below, and a boolean array of per-user rights read by index.
 */
package de.calriren.bean;

import de.calriren.config.Constants;
import java.io.Serializable;

public class User implements Serializable {

	private static final long serialVersionUID = 2L;
	public static final int STATUS_NORMALL = 0;
	public static final int STATUS_LOGGED_USER = 1;

	/**
	 * Starts as an all-false array, so every right is off until setUserSettings replaces it.
	 */
	private boolean[] userSettings = new boolean[Constants.USER_SETTINGS_ARRAY_LENGTH];
	private int id;
	private String login;
	private String name;
	private String password;
	private int status;
	private boolean aktiv;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean isAktiv() {
		return aktiv;
	}

	public void setAktiv(boolean aktiv) {
		this.aktiv = aktiv;
	}

	public void setUserSettings(boolean[] userSettings) {
		// A null argument is ignored, so the array never becomes null; a non-null array is stored
		// as given, whatever its length.
		if (userSettings != null) {
			this.userSettings = userSettings;
		}
	}

	/** ein Recht des Benutzers, Index aus Constants.USER_SETTINGS_* */
	public boolean getUserSetting(int index) {
		// Out-of-range indexes give false instead of throwing; with a length-3 array, index 3 or
		// -1 returns false.
		return index >= 0 && index < userSettings.length && userSettings[index];
	}

}

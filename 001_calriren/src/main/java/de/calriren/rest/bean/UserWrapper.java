/*
 * Getter-only REST counterpart of User; its settings array matches the argument of
 * User.setUserSettings, which ignores null.
 */
package de.calriren.rest.bean;

public class UserWrapper {

	private int id;
	private String login;
	private String name;
	private String password;
	private boolean active;
	private int status;
	private boolean[] settings;

	public int getId() {
		return id;
	}

	public String getLogin() {
		return login;
	}

	public String getName() {
		return name;
	}

	public String getPassword() {
		return password;
	}

	public boolean isActive() {
		return active;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Returns the array itself, so a caller writing into it changes this object's settings.
	 */
	public boolean[] getSettings() {
		return settings;
	}
}

/*
 * Holds per-session state: the logged-in user, that user's name, and a free-form string-keyed
 * value map. The user and the name are set separately, and nothing here keeps them in step.
 */
package de.calriren.bean;

import java.io.Serializable;
import java.util.HashMap;

public class ActivitysSession implements Serializable {
	private static final long serialVersionUID = 3L;
	private static final String LOG_TAG = ActivitysSession.class.getSimpleName();

	private User loggedUser = null;
	private String loggedUserName = null;

	/**
	 * Raw map, so values come back as Object and callers must cast. A missing key and a key stored
	 * with null both read back as null.
	 */
	private HashMap sessionValues = new HashMap();

	public ActivitysSession() {
	}

	public void addSessionValue(String key, Object value) {
		sessionValues.put(key, value);
	}

	public Object getSessionValue(String key) {
		return sessionValues.get(key);
	}

	public void removeSessionValue(String key) {
		sessionValues.remove(key);
	}

	public void clearSessionValues() {
		sessionValues.clear();
	}

	public User getLoggedUser() {
		return loggedUser;
	}

	public void setLoggedUser(User loggedUser) {
		this.loggedUser = loggedUser;
	}

	public String getLoggedUserName() {
		return loggedUserName;
	}

	public void setLoggedUserName(String loggedUserName) {
		this.loggedUserName = loggedUserName;
	}
}

package com.pollfish.classes;

/**
 * What the device check found: the device id and the flag kept with it in the session.
 */
public class RegistrationInfo {

	public String id;
	public boolean flag;

	public RegistrationInfo(String id, boolean flag){
		this.id = id;
		this.flag = flag;
	}

	public String getId(){
		return id;
	}

	public boolean getFlag(){
		return flag;
	}
}

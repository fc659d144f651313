package com.pollfish.classes;

/**
 * One event waiting to be posted: the address it goes to and the data it carries.
 */
public class CacheEntry {

	public String key;
	public String value;

	public CacheEntry(String key, String value){
		this.key = key;
		this.value = value;
	}

	public String getKey(){
		return key;
	}

	public String getValue(){
		return value;
	}
}

package com.garvavio.mobile.score.model.json;

/**
 * Num is a string, so values are never parsed as integers.
 */
public class Json_Event$LineupInfo {
	public String Name;
	public String Num;
}

package com.garvavio.mobile.score.model.json;

/**
 * One live broadcast source, given as a display name and a URL.
 */
public class Json_Event$EventAirplay {// 直播
	public String Name;
	public String Url;
}

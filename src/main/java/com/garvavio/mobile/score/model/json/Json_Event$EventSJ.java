package com.garvavio.mobile.score.model.json;

/**
 * Times and names stay as received strings; only isHome and Kind are numbers.
 */
public class Json_Event$EventSJ {// 进球
	public String happenTime;
	public int isHome;// 1为主队
	public int Kind;
	public String PlayerName;
	public String PlayerName2;
}

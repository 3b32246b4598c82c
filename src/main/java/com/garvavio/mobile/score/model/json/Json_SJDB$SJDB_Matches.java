package com.garvavio.mobile.score.model.json;

/**
 * Scales and averages are strings; counts like TotalMatch and Net are integers.
 */
public class Json_SJDB$SJDB_Matches {
	public int TeamID;
	public int TotalMatch;
	public int Net;
	public int Obtain;
	public int Lose;
	public String WinScale;
	public String DrawScale;
	public String LoseScale;
	public String AvgObtain;
}

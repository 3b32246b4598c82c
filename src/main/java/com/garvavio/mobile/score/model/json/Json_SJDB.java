/*
 * Data holder with no logic: per-team summary rows for the home and away sides, with integer
 * counts and string ratios and averages.
 */
package com.garvavio.mobile.score.model.json;

import java.util.List;

public class Json_SJDB {
	public List<SJDB_Matches> listHome;
	public List<SJDB_Matches> listAway;

	public static class SJDB_Matches {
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
}

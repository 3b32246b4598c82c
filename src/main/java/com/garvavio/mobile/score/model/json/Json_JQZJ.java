/*
 * Data holder with no logic: two lists of past match records, home side and away side, each with
 * team ids, scores, half-time score and names.
 */
package com.garvavio.mobile.score.model.json;

import java.util.List;

public class Json_JQZJ {
	public int Language;
	public int ScheID;
	public List<JQZJ_Matches> listHomeMatches;
	public List<JQZJ_Matches> listAwayMatches;

	public static class JQZJ_Matches {
		public int ScheID;
		public int H_TeamID;
		public int A_TeamID;
		public int HomeScore;
		public int AwayScore;
		public String MatchTime;
		public String HomeTeam;
		public String AwayTeam;
		public String SclassName;
		public String Result;
		public String HalfScore;
		public String PanKou;
	}
}

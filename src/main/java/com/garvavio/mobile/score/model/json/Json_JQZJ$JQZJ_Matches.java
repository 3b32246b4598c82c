package com.garvavio.mobile.score.model.json;

/**
 * Scores are ints, while HalfScore, Result and PanKou stay as received text.
 */
public class Json_JQZJ$JQZJ_Matches {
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

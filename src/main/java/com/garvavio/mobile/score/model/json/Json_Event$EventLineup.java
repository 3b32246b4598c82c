package com.garvavio.mobile.score.model.json;

import java.util.List;

/**
 * Starting players and substitutes are kept in separate lists for each side.
 */
public class Json_Event$EventLineup {// 阵容
	public List<Json_Event$LineupInfo> Home;
	public List<Json_Event$LineupInfo> Home_bak;// 候补
	public List<Json_Event$LineupInfo> Guest;
	public List<Json_Event$LineupInfo> Guest_bak;// 候补
}

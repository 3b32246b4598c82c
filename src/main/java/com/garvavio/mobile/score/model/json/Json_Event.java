package com.garvavio.mobile.score.model.json;

import java.util.List;

/**
 * Match detail: odds text, lineup, goal events, statistics and broadcast links.
 */
public class Json_Event {
	public String LetGoalOddsString;
	public String OUOddsString;
	public Json_Event$EventLineup Lineup;
	public List<Json_Event$EventSJ> listItems;
	public List<Json_Event$EventTech> listItemsTech;
	public List<Json_Event$EventAirplay> listAirplay;
}

/*
 * Holds one match's event data in public fields with no logic: two odds strings, home and guest
 * lineups with substitutes, goal events, technical statistic rows and live links.
 */
package com.garvavio.mobile.score.model.json;

import java.util.List;

public class Json_Event {
	public String LetGoalOddsString;
	public String OUOddsString;
	public EventLineup Lineup;
	public List<EventSJ> listItems;
	public List<EventTech> listItemsTech;
	public List<EventAirplay> listAirplay;

	public static class EventAirplay {// 直播
		public String Name;
		public String Url;
	}

	public static class EventLineup {// 阵容
		public List<LineupInfo> Home;
		public List<LineupInfo> Home_bak;// 候补
		public List<LineupInfo> Guest;
		public List<LineupInfo> Guest_bak;// 候补
	}

	public static class EventSJ {// 进球
		public String happenTime;
		public int isHome;// 1为主队
		public int Kind;
		public String PlayerName;
		public String PlayerName2;
	}

	public static class EventTech {// 技术统计
		public String Name;
		public String HomeData;
		public String AwayData;
	}

	/**
	 * Entry for all four EventLineup lists, with player name and number both kept as strings.
	 */
	public static class LineupInfo {
		public String Name;
		public String Num;
	}
}

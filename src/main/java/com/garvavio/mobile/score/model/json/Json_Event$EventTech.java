package com.garvavio.mobile.score.model.json;

/**
 * Per-side values are strings, so non-numeric entries pass through unchanged.
 */
public class Json_Event$EventTech {// 技术统计
	public String Name;
	public String HomeData;
	public String AwayData;
}

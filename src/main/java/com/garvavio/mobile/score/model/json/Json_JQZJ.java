package com.garvavio.mobile.score.model.json;

import java.util.List;

/**
 * The home and away lists share the JQZJ_Matches element type.
 */
public class Json_JQZJ {
	public int Language;
	public int ScheID;
	public List<Json_JQZJ$JQZJ_Matches> listHomeMatches;
	public List<Json_JQZJ$JQZJ_Matches> listAwayMatches;
}

package com.garvavio.mobile.score.model.json;

import java.util.List;

/**
 * listHome and listAway hold rows of the same SJDB_Matches shape.
 */
public class Json_SJDB {
	public List<Json_SJDB$SJDB_Matches> listHome;
	public List<Json_SJDB$SJDB_Matches> listAway;
}

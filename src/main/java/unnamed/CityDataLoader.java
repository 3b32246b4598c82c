/*
 * Reads the bundled city.json asset and parses it into a three-level hierarchy of Province, City
 * and County objects, which it passes to the config manager's saveProvinces. readCityJson does the
 * raw read and returns null on an I/O failure. loadCityList stops on a blank result, then walks
 * the "citylist" array and skips entries that lack their name key. Nothing is saved if a
 * JSONException escapes the walk.
 */
package unnamed;

import android.content.res.AssetManager;

import com.braviro.bobo.AppContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityDataLoader {

    /**
     * Opens the asset through the application context's AssetManager and decodes each chunk read
     * as UTF-8 into one buffer. Returns null when opening or reading throws.
     */
    private static String readCityJson() {

        InputStream inputStream = null;
        StringBuffer buffer = new StringBuffer();
        AssetManager assets = AppContext.me().getApplicationContext().getAssets();

        try {
            inputStream = assets.open("city.json");
            int length = -1;
            // The byte buffer is sized to whatever available() reports for the freshly opened
            // asset.
            byte[] buf = new byte[inputStream.available()];
            while ((length = inputStream.read(buf)) != -1) {
                buffer.append(new String(buf, 0, length, "utf-8"));
            }

            inputStream.close();

            return buffer.toString();

        } catch (IOException ex) {
            Logger.logError(ex, "execution occurs error:" + ex);
        }

        return null;
    }


    /**
     * Expected shape is {"citylist":[{"p":province,"c":[{"n":city,"a":[{"s":county}]}]}]}. A
     * JSONException from the outer parse, from the "citylist" lookup or from any
     * getJSONObject/getString call jumps to the outer catch and discards the whole result, so
     * saveProvinces is called only after every province was walked.
     */
    public static void loadCityList() {

        String realString = readCityJson(); //读取文件内容

        if (StringUtils.isBlank(realString)) {
            return;
        }
        List<Province> cityLs = new ArrayList<>();

        JSONObject subServerObject;
        JSONArray citylist;
        try {
            subServerObject = new JSONObject(realString);
            citylist = subServerObject.getJSONArray("citylist");

            for (int i = 0; i < citylist.length(); i++) {

                JSONObject p = citylist.getJSONObject(i);//每个省的json对象
                if (!p.has("p")) {
                    continue;
                }

                String pname = p.getString("p");//省名字
                if (StringUtils.isBlank(pname)) {
                    continue;
                }

                JSONArray clist = null;
                // A province whose "c" is missing or not an array is logged and skipped entirely.
                // It is not added with an empty city list.
                try {
                    clist = p.getJSONArray("c");
                } catch (Exception e) {
                    Logger.logError(e, "execution occurs error:" + e);
                    continue;
                }

                List<City> clis = new ArrayList<>();

                for (int j = 0; j < clist.length(); j++) {

                    JSONObject c = clist.getJSONObject(j);
                    if (!c.has("n")) {
                        continue;
                    }
                    // Starts as an empty array, so a city whose "a" is missing or not an array is
                    // still added after the failure is logged. It simply gets an empty county
                    // list.
                    JSONArray arraycounty = new JSONArray();
                    try {
                        arraycounty = c.getJSONArray("a");
                    } catch (Exception e) {
                        Logger.logError(e, "execution occurs error:" + e);
                    }

                    List<County> countyLs = new ArrayList<>();
                    for (int k = 0; k < arraycounty.length(); k++) {
                        JSONObject county = arraycounty.getJSONObject(k);
                        if (!county.has("s")) {
                            continue;
                        }
                        County countyEntity = new County();
                        countyEntity.setName(county.getString("s"));
                        countyLs.add(countyEntity);
                    }

                    City citydto = new City();
                    citydto.setName(c.getString("n"));
                    citydto.setCountyList(countyLs);
                    clis.add(citydto);
                }

                Province provinceDto = new Province();
                provinceDto.setName(pname);//加入名字
                provinceDto.setCityList(clis);//加入cityList

                cityLs.add(provinceDto);
            }

            // Reached only when no JSONException escaped the loops.
            AppContext.component().configManager().saveProvinces(cityLs);
        } catch (JSONException e) {
            Logger.logError(e, "execution occurs error:" + e);
        }

    }

}

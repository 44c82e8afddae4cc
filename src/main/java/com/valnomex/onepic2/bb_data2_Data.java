/*
 * Keeps all game data in static state: the level list, rules indexed by level, coin packs and the
 * player's progress as one JSON object. load must run before any other method. Progress changes
 * stay in memory until saveData writes the whole object out as a string. Each word's entry is
 * keyed by level and index and holds a status, taps left and, optionally, the revealed cells.
 */
package com.valnomex.onepic2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The word list (data/words.json), the level rules, the coin packs and the player's progress,
 * which is kept as JSON through the app's saved state.
 */
class bb_data2_Data{
	static int g_language=0;
	static bb_map_StringMap g_wordData=new bb_map_StringMap();
	/**
	 * Each rule array holds entries for levels 0 and 1 and is read with a level number, as
	 * getMaxTaps does.
	 */
	static int[] g_categoryId={0,1};
	static int[] g_SLICE_COUNT={4,5};
	static int[] g_MAX_TAPS={6,5};
	static int[] g_removeCost={30,40};
	static int[] g_revealCost={20,30};
	static int[] g_addTapsCost={25,35};
	static int[] g_points={10,15};
	static int[] g_UNLOCK_THRESHOLD={1,1};
	static int g_START_COINS=100;
	/**
	 * SKUs and pack coins share indices: coins_300 sits at index 1, which gives 300.
	 */
	static String[] g_SKU={"coins_100","coins_300","coins_1000"};
	static int[] g_PACK_COINS={100,300,1000};
	/**
	 * The value stored under s that marks a word solved.
	 */
	static int g_SOLVED=1;
	static JSONArray g_levels=null;
	/** coins, rated, unlocked (the number of levels open) and words: {"level_index": {s, r, t}}. */
	static JSONObject g_progress=null;
	static void g_load(){
		g_levels=new JSONObject(bb_app.bb_app_LoadString("words.json")).getJSONArray("levels");
		String t_state=bb_app.bb_app_LoadState();
		// An empty saved state means a first run: 100 coins, not rated, one level open, no words.
		g_progress=t_state.isEmpty()?new JSONObject().put("coins",g_START_COINS).put("rated",false).put("unlocked",1).put("words",new JSONObject()):new JSONObject(t_state);
	}
	static void g_saveData(){
		bb_app.bb_app_SaveState(g_progress.toString());
	}
	static int g_getLevelCount(){
		return g_levels.length();
	}
	static int g_getWordCount(int t_level){
		return g_levels.getJSONArray(t_level).length();
	}
	static void g_loadWordData(int t_level,int t_index){
		JSONObject t_word=g_levels.getJSONArray(t_level).getJSONObject(t_index);
		// Cleared first so keys of the previous word don't linger; every value is kept in its
		// string form.
		g_wordData.clear();
		for(String t_key:t_word.keySet()){
			g_wordData.put(t_key,String.valueOf(t_word.get(t_key)));
		}
	}
	static int g_getMaxTaps(int t_level){
		return g_MAX_TAPS[t_level];
	}
	static JSONObject g_getWord(int t_level,int t_index){
		// Key example: level 1, word 3 is 1_3; the result is null when the word has no saved
		// entry.
		return g_progress.getJSONObject("words").optJSONObject(t_level+"_"+t_index);
	}
	static bb_jsondata_JSONArray g_getRevealedTiles(int t_level,int t_index){
		JSONObject t_word=g_getWord(t_level,t_index);
		if(t_word==null || !t_word.has("r")){
			return null;
		}
		bb_jsondata_JSONArray t_revealed=new bb_jsondata_JSONArray().g_new();
		for(Object t_cell:t_word.getJSONArray("r")){
			// Each saved cell must come back as an Integer, or the cast fails.
			t_revealed.m_AddPrim6((Integer)t_cell);
		}
		return t_revealed;
	}
	/** Negative when the word has no saved taps. */
	static int g_getTapsLeft(int t_level,int t_index){
		JSONObject t_word=g_getWord(t_level,t_index);
		return t_word==null?-1:t_word.getInt("t");
	}
	static void g_updateWordStatus(int t_level,int t_index,int t_status,bb_jsondata_JSONArray t_revealed,int t_tapsLeft){
		// Replaces the whole entry, so a call without revealed cells drops any earlier r list.
		JSONObject t_word=new JSONObject().put("s",t_status).put("t",t_tapsLeft);
		if(t_revealed!=null){
			JSONArray t_cells=new JSONArray();
			bb_list_Enumerator t_e=t_revealed.f_values.m_ObjectEnumerator();
			while(t_e.m_HasNext()){
				t_cells.put(t_e.m_NextObject().m_ToInt());
			}
			t_word.put("r",t_cells);
		}
		g_progress.getJSONObject("words").put(t_level+"_"+t_index,t_word);
	}
	static boolean g_isSolved(int t_level,int t_index){
		JSONObject t_word=g_getWord(t_level,t_index);
		return t_word!=null && t_word.getInt("s")==g_SOLVED;
	}
	/** The first unsolved word after t_index, or the word count when there is none. */
	static int g_getNextUnsolved(int t_level,int t_index){
		int t_i=t_index+1;
		// Example: of 6 words with 3 and 4 solved, starting from 2 gives 5; starting from the last
		// word gives 6.
		while(t_i<g_getWordCount(t_level) && g_isSolved(t_level,t_i)){
			t_i+=1;
		}
		return t_i;
	}
	static int g_getDoneCount(int t_level){
		int t_done=0;
		for(int t_i=0;t_i<g_getWordCount(t_level);t_i++){
			if(g_isSolved(t_level,t_i)){
				t_done+=1;
			}
		}
		return t_done;
	}
	static boolean g_isUnlocked(int t_level){
		// unlocked counts open levels, so a value of 2 opens levels 0 and 1.
		return t_level<g_progress.getInt("unlocked");
	}
	/** True only when the level exists and was locked. */
	static boolean g_unlockLevel(int t_level){
		if(t_level>=g_getLevelCount() || g_isUnlocked(t_level)){
			return false;
		}
		// Opens every level up to and including t_level, since the count jumps to t_level+1.
		g_progress.put("unlocked",t_level+1);
		return true;
	}
	static int g_getCoinCount(){
		return g_progress.getInt("coins");
	}
	static void g_addCoins(int t_count){
		g_progress.put("coins",g_getCoinCount()+t_count);
	}
	static boolean g_hasRated(){
		return g_progress.getBoolean("rated");
	}
	static void g_setRated(boolean t_rated){
		g_progress.put("rated",t_rated);
	}
	static String g_getSku(int t_index){
		return g_SKU[t_index];
	}
	static int g_getPackCoins(String t_sku){
		// An SKU not in the list gives index -1 and an out-of-range error.
		return g_PACK_COINS[java.util.Arrays.asList(g_SKU).indexOf(t_sku)];
	}
}

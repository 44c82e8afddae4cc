package com.valnomex.onepic2;

import java.util.HashMap;

/**
 * Replacement for Monkey's StringMap of strings.
 */
class bb_map_StringMap extends HashMap<String,String>{
	public String m_Get2(String t_key){
		return this.get(t_key);
	}
	public boolean m_Contains(String t_key){
		return this.containsKey(t_key);
	}
}

package com.valnomex.onepic2;

/**
 * Replacement for the third-party jsondata module's JSONArray: a list of JSON items, of which
 * this game adds integers only.
 */
class bb_jsondata_JSONArray{
	bb_list_List f_values=new bb_list_List();
	public bb_jsondata_JSONArray g_new(){
		return this;
	}
	public void m_AddPrim6(int t_value){
		this.f_values.add(new bb_jsondata_JSONDataItem().g_new(t_value));
	}
}

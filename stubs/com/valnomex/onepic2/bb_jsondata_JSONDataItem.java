package com.valnomex.onepic2;

/**
 * Replacement for the third-party jsondata module's item: an integer value.
 */
class bb_jsondata_JSONDataItem{
	int f_value=0;
	public bb_jsondata_JSONDataItem g_new(int t_value){
		this.f_value=t_value;
		return this;
	}
	public int m_ToInt(){
		return this.f_value;
	}
}

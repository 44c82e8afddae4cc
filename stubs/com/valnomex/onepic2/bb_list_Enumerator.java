package com.valnomex.onepic2;

/**
 * Replacement for Monkey's list enumerator: walks a list from its first item.
 */
class bb_list_Enumerator{
	bb_list_List f_list=null;
	int f_next=0;
	public bb_list_Enumerator g_new(bb_list_List t_list){
		this.f_list=t_list;
		return this;
	}
	public boolean m_HasNext(){
		return this.f_next<this.f_list.size();
	}
	public bb_jsondata_JSONDataItem m_NextObject(){
		this.f_next+=1;
		return this.f_list.get(this.f_next-1);
	}
}

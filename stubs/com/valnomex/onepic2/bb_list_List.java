package com.valnomex.onepic2;

import java.util.ArrayList;

/**
 * Replacement for Monkey's list module: a list of JSON items.
 */
class bb_list_List extends ArrayList<bb_jsondata_JSONDataItem>{
	public bb_list_Enumerator m_ObjectEnumerator(){
		return new bb_list_Enumerator().g_new(this);
	}
}

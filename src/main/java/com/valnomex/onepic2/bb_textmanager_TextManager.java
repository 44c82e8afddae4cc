/*
 * Holds each user-facing text as an array with one entry per language; every array here has a
 * single entry, at index 0. A newline in a string breaks the shown line.
 */
package com.valnomex.onepic2;

/**
 * The game's texts, indexed by bb_data2_Data.g_language (0 English).
 */
class bb_textmanager_TextManager{
	static String[] g_photo={"Photo"};
	static String[] g_publicDomain={"Public domain photo"};
	static String[] g_level={"Level"};
	static String[] g_word={"Word"};
	static String[] g_of={"of"};
	static String[] g_success={"Success"};
	/**
	 * The outer index is the language; the inner array holds the message itself.
	 */
	static String[][] g_iapMsg={{"Your coins\nhave been added."}};
	static String[] g_bonus={"Bonus"};
	static String[] g_coins={"coins"};
	static String[] g_rules={"How to play"};
	static String[] g_helpText={"Guess the word\nthe picture shows.\nTap a picture tile to put\nthe right one in its place.\nTap letters to spell the word."};
	static String[] g_rate={"Rate us"};
	static String[] g_locked={"Locked"};
	static String[] g_inAppDisabled={"In-app purchases\nare not available."};
	static String[] g_help={"Help"};
	static String[] g_getCoins={"Get coins"};
	static String[] g_ok={"OK"};
	static String[] g_next={"Next"};
	static String[] g_levelUnlocked={"New level unlocked!"};
	/**
	 * The inner order matches the help dialog's buttons: the tests tap 0 to hide extras, 1 to
	 * reveal a letter, 2 to add taps and 3 to skip.
	 */
	static String[][] g_helpItems={{"Hide extra letters","Reveal a letter","Add taps","Skip word"}};
	static String[] g_rateText={"Do you like the game?\nRate it and get\n100 coins!"};
	static String[] g_rateAsk={"Do you like the game?\nPlease rate it!"};
	static String[] g_rateNow={"Rate"};
	static String[] g_later={"Later"};
	static String[] g_getIt={"Get it"};
	static String[] g_purchaseFailed={"Purchase failed"};
	static String[] g_notPaid={"The payment was\nnot completed."};
}

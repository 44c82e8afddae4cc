/*
 * Drives the real game without a window. Each test points the save file at a temporary folder,
 * drops any queued input and reruns the start, then taps nodes by queuing a touch at their centre
 * and stepping a frame. The helpers build on one another: tap runs one frame, spell taps pool
 * letters and waits 60 frames, open taps a level row and closes the rules, and solve writes
 * progress straight to Data. The assertions pin the content and prices: level 0's four words, 100
 * starting coins, 10 coins a word, hint costs of 20, 30 and 25, and six picture taps.
 */
package com.valnomex.onepic2;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Plays the game through its start, as the window does, with a fixed step. */
public class GameTest{
	@Rule
	public TemporaryFolder folder=new TemporaryFolder();

	@Before
	public void start() throws Exception{
		// Progress lives in this file, so each test starts with nothing saved, and restart reloads
		// whatever the game has written there.
		System.setProperty("onepic2.save",folder.getRoot()+"/save.json");
		// Input queued by one test and never consumed would otherwise be handled in the next one's
		// first frames.
		bb_input.g_queue.clear();
		restart();
	}

	/**
	 * Reruns main and OnCreate as the window does, without the window or its timer, so state is
	 * rebuilt from the save file.
	 */
	static void restart(){
		bb_.bbMain();
		bb_app.bb_app__app.m_OnCreate();
	}

	/**
	 * One frame per pass: one queued input becomes current, then the app updates, with no
	 * rendering.
	 */
	static void run(int frames){
		for(int i=0;i<frames;i++){
			bb_app.bb_app_Update();
		}
	}

	/**
	 * Touch positions are compared in scene space, so the node's centre is converted before
	 * queuing; running one frame handles the tap at once.
	 */
	static void tap(bb_node2d_Node2d node){
		bb_geometry_Point p=node.m_toScene(0.5F*node.m_width(),0.5F*node.m_height());
		bb_input.bb_input_Queue(0,p.f_x,p.f_y);
		run(1);
	}

	static bb_scene_word_WordScene scene(){
		return (bb_scene_word_WordScene)bb_director.bb_director_currentScene;
	}

	/** Taps a level's row; closes the rules when they show. */
	static bb_scene_word_WordScene open(int level){
		// The level list must be the current scene; the tap makes the director hold the new
		// WordScene.
		tap(((bb_scene_levels_LevelScene)bb_director.bb_director_currentScene).f_rows[level]);
		bb_scene_word_WordScene s=scene();
		// The rules popup is null on other words, as the first test checks.
		if(s.f_helpPopup!=null && s.f_helpPopup.m_visible()){
			tap(s.f_helpPopup.f_buttons[0]);
		}
		return s;
	}

	static void tapLetter(bb_scene_word_WordScene s,char letter){
		bb_scene_word_TileArea area=s.f_tileArea;
		for(bb_scene_word_Place place:area.f_places){
			// Only visible tiles still on pool places count, so letters already in slots and
			// hidden extras are skipped, and apple's second P takes the next P.
			if(place.f_tile!=null && place.f_tile.m_visible() && place.f_tile.f_letter.f_text.charAt(0)==letter){
				tap(place);
				return;
			}
		}
		fail("no pool letter "+letter);
	}

	static void spell(bb_scene_word_WordScene s,String word){
		for(char c:word.toUpperCase().toCharArray()){
			tapLetter(s,c);
		}
		// Sixty frames let the last tile finish flying and land, which runs the word check.
		run(60);
	}

	/**
	 * First picture tile away from its home cell, or null when all are home.
	 */
	static bb_scene_word_PicTile misplaced(bb_scene_word_Picture picture){
		for(int i=0;i<picture.f_picTiles.m_Size();i++){
			if(!picture.f_picTiles.m_Get(i).m_isHome()){
				return picture.f_picTiles.m_Get(i);
			}
		}
		return null;
	}

	static void solve(int level,int index){
		// Marks a word solved in Data with no revealed cells and zero taps, without playing it.
		bb_data2_Data.g_updateWordStatus(level,index,bb_data2_Data.g_SOLVED,null,0);
	}

	@Test
	public void startOpensAnUnlockedLevelOnItsNextUnsolvedWordAndALockedOneNot(){
		bb_scene_levels_LevelScene levels=(bb_scene_levels_LevelScene)bb_director.bb_director_currentScene;
		tap(levels.f_rows[1]);
		assertSame(levels,bb_director.bb_director_currentScene);
		solve(0,0);
		bb_scene_word_WordScene s=open(0);
		assertEquals(1,s.f_wordIndex);
		assertEquals("tree",s.f_word);
		assertFalse(s.f_isRevisiting);
		assertNull(s.f_helpPopup);
	}

	@Test
	public void rulesShowOnTheFirstWordOfTheFirstLevelOnly(){
		tap(((bb_scene_levels_LevelScene)bb_director.bb_director_currentScene).f_rows[0]);
		bb_scene_word_WordScene s=scene();
		assertEquals(0,s.f_wordIndex);
		assertTrue(s.f_helpPopup.m_visible());
		tap(s.f_helpPopup.f_buttons[0]);
		assertFalse(s.f_helpPopup.m_visible());
	}

	@Test
	public void spellingTheWordFindsItAndUnlocksTheNextLevel(){
		solve(0,1);
		solve(0,2);
		bb_scene_word_WordScene s=open(0);
		assertEquals("apple",s.f_word);
		spell(s,"apple");
		assertEquals(bb_data2_Data.g_SOLVED,s.f_wordArea.f_status);
		assertEquals(110,bb_data2_Data.g_getCoinCount());
		assertEquals(110,s.f_headerArea.f_coinCounter.m_value2());
		assertTrue(s.f_starEmitters[0].f_emittedParticleCount>0);
		assertTrue(s.f_picArea.f_picture.m_allTilesAreHome());
		assertTrue(s.f_tileArea.f_nextButton.m_visible());
		assertTrue(s.f_tileArea.f_unlockLabel.m_visible());
		for(bb_scene_word_Place place:s.f_tileArea.f_places){
			assertFalse(place.f_tile!=null&&place.f_tile.m_visible());
		}
		restart();
		assertTrue(bb_data2_Data.g_isSolved(0,0));
		assertTrue(bb_data2_Data.g_isUnlocked(1));
	}

	@Test
	public void aPlacedLetterTappedGoesBackAndAFullWrongWordStays(){
		bb_scene_word_WordScene s=open(0);
		spell(s,"elppa");
		assertEquals(0,s.f_wordArea.f_status);
		bb_scene_word_Tile first=s.f_wordArea.f_places[0].f_tile;
		tap(s.f_wordArea.f_places[0]);
		run(60);
		assertNull(s.f_wordArea.f_places[0].f_tile);
		boolean home=false;
		for(bb_scene_word_Place place:s.f_tileArea.f_places){
			home|=place.f_tile==first&&place.m_x()==first.m_x()&&place.m_y()==first.m_y();
		}
		assertTrue(home);
	}

	@Test
	public void aPictureTapBringsTheHomeTileAtOneTapUntilNoneAreLeftAndTheyComeBack(){
		bb_scene_word_WordScene s=open(0);
		bb_scene_word_Picture picture=s.f_picArea.f_picture;
		assertEquals(6,picture.f_tapsLeft);
		bb_scene_word_PicTile tile=misplaced(picture);
		int col=tile.f_tileCol;
		int row=tile.f_tileRow;
		tap(tile);
		run(60);
		bb_scene_word_PicTile home=picture.m_getTileAt(col,row);
		assertSame(picture.m_getHomeTile(col,row),home);
		assertEquals(5,picture.f_tapsLeft);
		assertTrue(home.m_isHome());
		assertEquals(home.f_normalSize,home.m_width(),0.01F);
		assertEquals(picture.m_tileX(col),home.m_x(),0.01F);
		while(picture.f_tapsLeft>0){
			tap(misplaced(picture));
			run(60);
		}
		assertTrue(s.f_headerArea.f_qm.m_visible());
		bb_scene_word_PicTile last=misplaced(picture);
		float x=last.m_x();
		tap(last);
		run(60);
		assertEquals(x,last.m_x(),0.0F);
		assertEquals(6,picture.f_revealed.f_values.size());
		tap(s.f_headerArea.f_exitButton);
		// The second ad button leaves to the level list, which open needs.
		tap(s.f_adDialog.f_buttons[1]);
		picture=open(0).f_picArea.f_picture;
		assertEquals(0,picture.f_tapsLeft);
		int homeCount=0;
		for(int i=0;i<picture.f_picTiles.m_Size();i++){
			homeCount+=picture.f_picTiles.m_Get(i).m_isHome()?1:0;
		}
		assertTrue(homeCount>=6);
		assertTrue(picture.m_getTileAt(col,row).m_isHome());
	}

	@Test
	public void aSolvedPictureTogglesItsCreditAndABlankCreditShowsNone(){
		bb_scene_word_WordScene s=open(0);
		bb_scene_word_Picture picture=s.f_picArea.f_picture;
		assertEquals("Photo © pixelperfectdigital.com",picture.f_authorLabel.f_text);
		picture.m_sendAllTilesHome();
		run(60);
		tap(picture.f_picTiles.m_Get(0));
		assertTrue(picture.f_shade.m_visible());
		tap(picture.f_picTiles.m_Get(0));
		assertFalse(picture.f_shade.m_visible());
		// Reinitialises the same scene with word 3 in revisit mode; the test keeps using the same
		// Picture object.
		s.m_initWith(0,3,true);
		picture.m_sendAllTilesHome();
		run(60);
		tap(picture.f_picTiles.m_Get(0));
		assertFalse(picture.f_shade.m_visible());
	}

	/** Waits for the help flag, taps it and picks a hint. */
	static void hint(bb_scene_word_WordScene s,int item){
		// Two hundred frames are enough for the help button to appear on an open word.
		run(200);
		assertTrue(s.f_headerArea.f_helpButton.m_visible());
		tap(s.f_headerArea.f_helpButton);
		assertTrue(s.f_helpDialog.m_visible());
		tap(s.f_helpDialog.f_buttons[item]);
		run(60);
	}

	@Test
	public void helpHintsCostTheLevelsCoinsAndTooFewOpenThePurchaseDialog(){
		bb_scene_word_WordScene s=open(0);
		assertFalse(s.f_headerArea.f_helpButton.m_visible());
		hint(s,1);
		assertEquals(80,bb_data2_Data.g_getCoinCount());
		bb_scene_word_Tile revealed=s.f_wordArea.f_places[0].f_tile;
		assertEquals("A",revealed.f_letter.f_text);
		tap(s.f_wordArea.f_places[0]);
		assertSame(revealed,s.f_wordArea.f_places[0].f_tile);
		assertTrue(s.f_headerArea.f_helpButton.m_visible());
		hint(s,0);
		int shown=0;
		for(bb_scene_word_Tile tile:s.f_tileArea.f_tiles){
			shown+=tile.m_visible()?1:0;
		}
		assertEquals(5,shown);
		hint(s,2);
		assertEquals(6+12,s.f_picArea.f_picture.f_tapsLeft);
		assertEquals("18",s.f_headerArea.f_tapsLabel.f_text);
		assertEquals(100-20-30-25,bb_data2_Data.g_getCoinCount());
		hint(s,0);
		assertTrue(s.f_purchaseDialog.m_visible());
		assertEquals(25,bb_data2_Data.g_getCoinCount());
		// Key 27, which the window sends for Escape, closes the purchase dialog.
		bb_input.bb_input_Queue(27,0,0);
		run(1);
		assertTrue(s.f_headerArea.f_helpButton.m_visible());
		hint(s,3);
		assertEquals(1,s.f_wordIndex);
		assertEquals(18,bb_data2_Data.g_getTapsLeft(0,0));
	}

	@Test
	public void aPackAskedOfBillingFailsUnpaidAndPaysOnlyWhenTheTestSaysSo(){
		bb_data2_Data.g_addCoins(-90);
		bb_scene_word_WordScene s=open(0);
		hint(s,0);
		bb_.bb__billingManager.supported=false;
		tap(s.f_purchaseDialog.f_buttons[0]);
		assertEquals("Locked",s.f_msgPopup.f_header.f_text);
		tap(s.f_msgPopup.f_buttons[0]);
		bb_.bb__billingManager.supported=true;
		tap(s.f_helpDialog.f_buttons[0]);
		tap(s.f_purchaseDialog.f_buttons[0]);
		run(1);
		assertTrue(s.f_msgPopup.m_visible());
		assertEquals("Purchase failed",s.f_msgPopup.f_header.f_text);
		assertEquals(10,bb_data2_Data.g_getCoinCount());
		tap(s.f_msgPopup.f_buttons[0]);
		assertTrue(s.f_helpDialog.m_visible());
		bb_.bb__billingManager.answerPaid(true);
		tap(s.f_helpDialog.f_buttons[0]);
		tap(s.f_purchaseDialog.f_buttons[1]);
		run(1);
		assertEquals(310,bb_data2_Data.g_getCoinCount());
		assertEquals(310,s.f_headerArea.f_coinCounter.m_value2());
		assertEquals("Success",s.f_msgPopup.f_header.f_text);
	}

	@Test
	public void nextSkipsSolvedWordsAndAfterTheLastRatingPaysOnlyWhenAllowedAndLeaves(){
		solve(0,1);
		bb_scene_word_WordScene s=open(0);
		for(String word:new String[]{"apple","house","cat"}){
			assertEquals(word,s.f_word);
			spell(s,word);
			tap(s.f_tileArea.f_nextButton);
		}
		assertTrue(s.f_rateUsDialog.m_visible());
		tap(s.f_rateUsDialog.f_buttons[0]);
		assertEquals(100+3*10+100,bb_data2_Data.g_getCoinCount());
		assertTrue(bb_data2_Data.g_hasRated());
		assertTrue(bb_director.bb_director_currentScene instanceof bb_scene_levels_LevelScene);
		s=open(0);
		assertTrue(s.f_isRevisiting);
		assertEquals(0,s.f_wordIndex);
		restart();
		bb_.bb__canUseCoinsForRating=false;
		bb_data2_Data.g_setRated(false);
		solve(1,0);
		solve(1,1);
		s=open(1);
		spell(s,"boat");
		tap(s.f_tileArea.f_nextButton);
		tap(s.f_rateUsDialog.f_buttons[0]);
		assertEquals(100+3*10+100+15,bb_data2_Data.g_getCoinCount());
	}

	@Test
	public void leavingShowsTheAdsDueAndSavesTheWord(){
		bb_scene_word_WordScene s=open(0);
		bb_input.bb_input_Queue(27,0,0);
		run(1);
		assertEquals("Puzzle Garden",s.f_adDialog.f_header.f_text);
		assertSame(s,bb_director.bb_director_currentScene);
		tap(s.f_adDialog.f_buttons[0]);
		assertEquals(125,bb_data2_Data.g_getCoinCount());
		assertTrue(bb_director.bb_director_currentScene instanceof bb_scene_levels_LevelScene);
		assertEquals(6,bb_data2_Data.g_getTapsLeft(0,0));
		s=open(0);
		tap(s.f_headerArea.f_exitButton);
		assertEquals("Star Sums",s.f_adDialog.f_header.f_text);
		tap(s.f_adDialog.f_buttons[1]);
		s=open(0);
		tap(s.f_headerArea.f_exitButton);
		assertNull(s.f_adDialog);
		assertTrue(bb_director.bb_director_currentScene instanceof bb_scene_levels_LevelScene);
	}

	@Test
	public void progressSurvivesARestart(){
		bb_jsondata_JSONArray cells=new bb_jsondata_JSONArray().g_new();
		cells.m_AddPrim6(3);
		cells.m_AddPrim6(7);
		bb_data2_Data.g_updateWordStatus(0,2,0,cells,4);
		solve(0,1);
		bb_data2_Data.g_addCoins(5);
		bb_data2_Data.g_setRated(true);
		assertTrue(bb_data2_Data.g_unlockLevel(1));
		bb_data2_Data.g_saveData();
		restart();
		assertEquals(105,bb_data2_Data.g_getCoinCount());
		assertTrue(bb_data2_Data.g_hasRated());
		assertTrue(bb_data2_Data.g_isUnlocked(1));
		assertFalse(bb_data2_Data.g_unlockLevel(1));
		assertFalse(bb_data2_Data.g_unlockLevel(2));
		assertEquals(4,bb_data2_Data.g_getTapsLeft(0,2));
		bb_list_List revealed=bb_data2_Data.g_getRevealedTiles(0,2).f_values;
		assertEquals(7,revealed.get(1).m_ToInt());
		assertTrue(bb_data2_Data.g_getTapsLeft(0,3)<0);
		assertNull(bb_data2_Data.g_getRevealedTiles(0,3));
		assertEquals(2,bb_data2_Data.g_getNextUnsolved(0,0));
		solve(0,3);
		assertEquals(4,bb_data2_Data.g_getNextUnsolved(0,2));
	}
}

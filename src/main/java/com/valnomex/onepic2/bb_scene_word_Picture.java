/*
 * Shows a photo cut into a square grid of sliceCount by sliceCount tiles inside a frame, shuffled
 * into a repeatable order, which the player puts right by tapping. Each PicTile has a home cell
 * and a current cell (tileCol/tileRow). Every lookup, swap and solved check works on those fields,
 * and screen positions come from them through m_tileX and m_tileY. m_setPhoto must run before
 * m_setRevealed, m_replaceByHomeTile or input handling, because it sets the slice count, the
 * revealed list and the tiles. Taps arrive through m_receiveInput, spend f_tapsLeft and are logged
 * in f_revealed as row*sliceCount+col.
 */
package com.valnomex.onepic2;

class bb_scene_word_Picture extends bb_node2d_Node2d implements bb_scene_IUserInputReceiver {
    /**
     * Cells put home by taps or by restored state, each stored as row*sliceCount+col; m_setPhoto
     * recreates it empty.
     */
    bb_jsondata_JSONArray f_revealed = null;
    /**
     * Remaining taps, decremented by each successful tap in m_replaceByHomeTile; at zero or below,
     * taps on misplaced tiles do nothing.
     */
    int f_tapsLeft = 0;
    bb_collections_ArrayList7 f_picTiles = null;
    /**
     * True when the photo has no author text, which stops the solved picture from toggling an
     * empty credit strip.
     */
    boolean f_noAuthorInfo = false;
    bb_sprite_Sprite f_shade = null;
    int f_sliceCount = 0;
    bb_node2d_Node2d f_tileSpace = null;
    bb_label_Label f_authorLabel = null;
    bb_graphics_Image f_sourceImg = null;
    bb_sprite_Sprite f_frame = null;

    /**
     * Solved check that asks each tile's m_isHome; it returns true for an empty tile list.
     */
    public boolean m_allTilesAreHome() {
        for (int i = 0; i < this.f_picTiles.m_Size(); i++) {
            if (!this.f_picTiles.m_Get(i).m_isHome()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public bb_scene_word_Picture g_new() {
        super.g_new();
        this.f_frame = new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("frame.png", 1));
        // The frame image fixes the picture's own size, and the later sizes are fractions of it.
        m_setSize(this.f_frame.m_width(), this.f_frame.m_height(), true, true);
        this.f_frame.m_setPosition(m_width() * 0.5f, m_height() * 0.5f);
        bb_sprite_Sprite shadow = new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("shadow_square.png", 1));
        shadow.m_setSize(m_width() * 1.03f, m_height() * 1.03f, true, true);
        shadow.m_setPosition(m_width() * 0.5f, m_height() * 0.5f);
        m_addChild(shadow);
        m_addChild(this.f_frame);
        this.f_tileSpace = new bb_node2d_Node2d().g_new();
        // Tiles live in this node, which is 95% of the frame and centered on it, so the
        // coordinates from m_tileX and m_tileY are relative to it.
        this.f_tileSpace.m_setSize(this.f_frame.m_width() * 0.95f, this.f_frame.m_height() * 0.95f, true, true);
        this.f_tileSpace.m_setPosition(this.f_frame.m_width() * 0.5f, this.f_frame.m_height() * 0.5f);
        this.f_frame.m_addChild(this.f_tileSpace);
        this.f_shade = new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_black.png", 1));
        this.f_shade.m_setAlpha(0.25f, true);
        // Credit strip: 8% of the tile area's height, anchored bottom-center on the bottom edge
        // and added at z-order 10 so it draws over the tiles.
        this.f_shade.m_setSize(this.f_tileSpace.m_width(), this.f_tileSpace.m_height() * 0.08f, true, true);
        this.f_shade.m_setAnchorPoint(0.5f, 1.0f);
        this.f_shade.m_setPosition(this.f_tileSpace.m_width() * 0.5f, this.f_tileSpace.m_height());
        this.f_tileSpace.m_addChild2(this.f_shade, 10);
        this.f_authorLabel = new bb_label_Label().g_new(" ", bb_.bb__smallFont, 1.0f, 1, false, false, 0.0f, 0.0f);
        // Scales the label so its height is 90% of the strip, then right-aligns it with a margin
        // of a fifth of its own height.
        this.f_authorLabel.m_resizeBy2((this.f_shade.m_height() * 0.9f) / this.f_authorLabel.m_height(), true, true);
        this.f_authorLabel.m_setAnchorPoint(1.0f, 0.4f);
        this.f_authorLabel.m_setPosition(this.f_shade.m_width() - (this.f_authorLabel.m_height() * 0.2f), this.f_shade.m_height() * 0.5f);
        this.f_shade.m_addChild(this.f_authorLabel);
        // Stays hidden until a solved picture is tapped.
        this.f_shade.m_visible2(false);
        this.f_picTiles = new bb_collections_ArrayList7().g_new();
        return this;
    }

    /**
     * Puts every misplaced tile back on its home cell: the grid fields are updated first, then the
     * tile is moved with m_sendTo; tiles already home are skipped.
     */
    public void m_sendAllTilesHome() {
        for (int i = 0; i < this.f_picTiles.m_Size(); i++) {
            bb_scene_word_PicTile tile = this.f_picTiles.m_Get(i);
            if (!(tile.f_homeCol == tile.f_tileCol && tile.f_homeRow == tile.f_tileRow)) {
                tile.f_tileCol = tile.f_homeCol;
                tile.f_tileRow = tile.f_homeRow;
                tile.m_sendTo(m_tileX(tile.f_homeCol), m_tileY(tile.f_homeRow));
            }
        }
    }

    /**
     * Center of column col. For example, a tile area 400 wide with sliceCount 4 gives a step of
     * 100, so col 2 maps to 250. Needs f_sliceCount, which m_setPhoto sets.
     */
    public float m_tileX(int col) {
        float stepX = this.f_tileSpace.m_width() / this.f_sliceCount;
        return (col + 0.5f) * stepX;
    }

    public float m_tileY(int row) {
        float stepY = this.f_tileSpace.m_height() / this.f_sliceCount;
        return (row + 0.5f) * stepY;
    }

    public void m_setPhoto(String word, String fileName, String author, int sliceCount) {
        String authorLabelText;
        this.f_sliceCount = sliceCount;
        this.f_shade.m_visible2(false);
        // Old tiles must be detached from the tile area while f_picTiles still lists them, which
        // is before the clear below.
        for (int i = 0; i < this.f_picTiles.m_Size(); i++) {
            this.f_tileSpace.m_removeChild(this.f_picTiles.m_Get(i));
        }
        this.f_revealed = new bb_jsondata_JSONArray().g_new();
        this.f_noAuthorInfo = false;
        // Order matters: the case-sensitive "Pixel Perfect" test wins over the case-insensitive
        // "PUBLIC" test, and any other non-blank author gets a generic photo credit in the current
        // language.
        if (author.indexOf("Pixel Perfect") != -1) {
            authorLabelText = bb_textmanager_TextManager.g_photo[bb_data2_Data.g_language] + " © pixelperfectdigital.com";
        } else if (author.toUpperCase().indexOf("PUBLIC") != -1) {
            authorLabelText = bb_textmanager_TextManager.g_publicDomain[bb_data2_Data.g_language];
        } else if (author.trim().length() != 0) {
            authorLabelText = bb_textmanager_TextManager.g_photo[bb_data2_Data.g_language] + " © " + author;
        } else {
            this.f_noAuthorInfo = true;
            authorLabelText = "";
        }
        this.f_authorLabel.m_setText(authorLabelText);
        this.f_sourceImg = bb_graphics.bb_graphics_LoadImage(fileName, 1, bb_graphics_Image.g_DefaultFlags);
        this.f_picTiles.m_Clear();
        // Square slices sized to the shorter side: a 600x400 image with sliceCount 4 gives
        // min(150, 100) = 100.
        float sliceSize = bb_math.bb_math_Min(this.f_sourceImg.m_Width() / sliceCount, this.f_sourceImg.m_Height() / sliceCount);
        bb_collections_ArrayList7 pile = new bb_collections_ArrayList7().g_new();
        // One pixel less than the cell step leaves a small gap between neighbouring tiles.
        float tileSize = (this.f_tileSpace.m_width() / sliceCount) - 1.0f;
        for (int col = 0; col < sliceCount; col++) {
            for (int row = 0; row < sliceCount; row++) {
                bb_scene_word_PicTile picTile = new bb_scene_word_PicTile().g_new(this.f_sourceImg, row, col, sliceSize);
                this.f_picTiles.m_Add5(picTile);
                pile.m_Add5(picTile);
                this.f_tileSpace.m_addChild(picTile);
                picTile.m_setSize(tileSize, tileSize, true, true);
                picTile.f_normalSize = tileSize;
            }
        }
        // Seeding from the word keeps the shuffle the same for each word
        bb_random.bb_random_Seed = word.charAt(0);
        for (int col = 0; col < sliceCount; col++) {
            for (int row = 0; row < sliceCount; row++) {
                // Each grid cell takes a random tile removed from the pile, so every tile is
                // placed exactly once, at its cell's center.
                bb_scene_word_PicTile picTile = pile.m_RemoveAt((int) bb_random.bb_random_Rnd3(pile.m_Size()));
                picTile.m_setPosition(m_tileX(col), m_tileY(row));
                picTile.f_tileCol = col;
                picTile.f_tileRow = row;
            }
        }
    }

    /**
     * Finds the tile now at a cell by its current grid fields, not its home; returns null if none
     * matches.
     */
    public bb_scene_word_PicTile m_getTileAt(int col, int row) {
        for (int i = 0; i < this.f_picTiles.m_Size(); i++) {
            bb_scene_word_PicTile tile = this.f_picTiles.m_Get(i);
            if (tile.f_tileCol == col && tile.f_tileRow == row) {
                return tile;
            }
        }
        return null;
    }

    /**
     * Restores saved reveals. Each entry decodes as row = pos / sliceCount and col = the
     * remainder, so with sliceCount 3, pos 7 is row 2, col 1. The tile there swaps instantly with
     * the tile whose home is that cell, and pos is logged again. Cells that are already correct
     * are skipped and not logged, and null input does nothing.
     */
    public void m_setRevealed(bb_jsondata_JSONArray positions) {
        if (positions != null) {
            bb_list_Enumerator enumerator = positions.f_values.m_ObjectEnumerator();
            while (enumerator.m_HasNext()) {
                int pos = enumerator.m_NextObject().m_ToInt();
                int row = pos / this.f_sliceCount;
                int col = pos - (this.f_sliceCount * row);
                bb_scene_word_PicTile tile = m_getTileAt(col, row);
                if (tile != null && (tile.f_homeCol != col || tile.f_homeRow != row)) {
                    bb_scene_word_PicTile homeTile = m_getHomeTile(col, row);
                    if (homeTile != null) {
                        m_swapTiles(tile, homeTile, false);
                        this.f_revealed.m_AddPrim6(pos);
                    }
                }
            }
        }
    }

    /**
     * Finds the tile whose home is the given cell; returns null if none matches.
     */
    public bb_scene_word_PicTile m_getHomeTile(int col, int row) {
        for (int i = 0; i < this.f_picTiles.m_Size(); i++) {
            bb_scene_word_PicTile tile = this.f_picTiles.m_Get(i);
            if (tile.f_homeCol == col && tile.f_homeRow == row) {
                return tile;
            }
        }
        return null;
    }

    /**
     * Grid fields are exchanged first in both modes. With animation, both tiles are locked, which
     * makes m_replaceByHomeTile ignore them.
     */
    public void m_swapTiles(bb_scene_word_PicTile tile1, bb_scene_word_PicTile tile2, boolean withAnimation) {
        int col1 = tile1.f_tileCol;
        int row1 = tile1.f_tileRow;
        tile1.f_tileCol = tile2.f_tileCol;
        tile1.f_tileRow = tile2.f_tileRow;
        tile2.f_tileCol = col1;
        tile2.f_tileRow = row1;
        if (withAnimation) {
            tile1.f_isLocked = true;
            tile2.f_isLocked = true;
            tile1.m_sendTo(tile2.m_x(), tile2.m_y());
            tile2.m_sendTo(tile1.m_x(), tile1.m_y());
            return;
        }
        // Tile1's old position is saved before it is overwritten, so that tile2 can receive it.
        float x1 = tile1.m_x();
        float y1 = tile1.m_y();
        tile1.m_setPosition(tile2.m_x(), tile2.m_y());
        tile2.m_setPosition(x1, y1);
    }

    /**
     * Spends one tap to swap a misplaced tile with the tile that belongs in its cell. The cell is
     * logged in f_revealed and the counter and header are updated, then the animated swap and a
     * sound follow. Nothing happens if either tile is locked or the tile is already home;
     * f_tapsLeft is not checked here, because m_receiveInput does that.
     */
    public void m_replaceByHomeTile(bb_scene_word_PicTile tile) {
        if (!tile.f_isLocked && (tile.f_homeRow != tile.f_tileRow || tile.f_homeCol != tile.f_tileCol)) {
            bb_scene_word_PicTile homeTile = m_getHomeTile(tile.f_tileCol, tile.f_tileRow);
            if (homeTile != null && !homeTile.f_isLocked) {
                this.f_revealed.m_AddPrim6((tile.f_tileRow * this.f_sliceCount) + tile.f_tileCol);
                this.f_tapsLeft--;
                // Needs the picture to sit in a WordScene; in any other scene the cast throws.
                ((bb_scene_word_WordScene) m_scene()).f_headerArea.m_setTapsLeft(this.f_tapsLeft);
                m_swapTiles(tile, homeTile, true);
                bb_director.bb_director_soundManager.m_playSound(0, -1);
            }
        }
    }

    @Override
    public boolean m_receiveInput() {
        // Returns true when a touch lands on a tile, which consumes it, and false otherwise; only
        // the first tile in list order that contains the point is handled.
        if (bb_input.bb_input_TouchHit(0) != 0) {
            for (int i = 0; i < this.f_picTiles.m_Size(); i++) {
                bb_scene_word_PicTile tile = this.f_picTiles.m_Get(i);
                if (tile.m_containsPoint(bb_input.bb_input_TouchX(0), bb_input.bb_input_TouchY(0))) {
                    if (!tile.m_isHome()) {
                        if (this.f_tapsLeft <= 0) {
                            return true;
                        }
                        m_replaceByHomeTile(tile);
                        return true;
                    } else if (!m_allTilesAreHome() || this.f_noAuthorInfo) {
                        return true;
                    } else {
                        // Solved picture: tapping toggles the author credit
                        this.f_shade.m_visible2(!this.f_shade.m_visible());
                        return true;
                    }
                }
            }
        }
        return false;
    }
}

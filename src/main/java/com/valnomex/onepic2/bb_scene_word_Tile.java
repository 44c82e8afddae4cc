/*
 * Builds a letter tile and moves it into a Place, either instantly or by a flight that enlarges
 * the tile, moves it, then scales it down to the slot's size. Completion callbacks chain the
 * steps: the end of the move starts the scale, and the end of the scale asks the scene's word area
 * to check the word.
 */
package com.valnomex.onepic2;

class bb_scene_word_Tile extends bb_node2d_Node2d implements bb_action_IActionCallback {
    bb_label_Label f_letter = null;
    int f_index = 0;
    bb_scene_word_Place f_target = null;

    public bb_scene_word_Tile g_new(float width, float height, String ltr) {
        super.g_new();
        m_setSize(width, height, true, true);
        bb_sprite_Sprite bg = new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("letter_tile.png", 1));
        bg.m_setSize(width, height, true, true);
        bg.m_setPosition(0.5f * width, 0.5f * height);
        m_addChild2(bg, 1);
        // The letter is uppercased, scaled to 95% of the tile height and set slightly below
        // center, at 54%.
        this.f_letter = new bb_label_Label().g_new(ltr.toUpperCase(), bb_.bb__letterFont, 1.0f, 1, false, false, 0.0f, 0.0f);
        this.f_letter.m_resizeBy2((height * 0.95f) / this.f_letter.m_height(), true, true);
        this.f_letter.m_setPosition(0.5f * width, 0.54f * height);
        m_addChild2(this.f_letter, 2);
        bb_sprite_Sprite shadow = new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("shadow_square.png", 1));
        float extraSize = 0.07f * height;
        shadow.m_setSize(width + extraSize, height + extraSize, true, true);
        shadow.m_setPosition(0.5f * width, 0.5f * height);
        m_addChild(shadow);
        return this;
    }

    public bb_scene_word_Tile g_new2() {
        super.g_new();
        return this;
    }

    /**
     * Links place and tile both ways, raises the z-order during flight and enlarges the tile 1.5
     * times; this tile is the move's callback, and twice the device width is passed to the move.
     */
    public void m_sendTo2(bb_scene_word_Place target, float targetX, float targetY) {
        target.f_tile = this;
        this.f_target = target;
        m_setZOrder(1);
        m_addAction(new bb_move_MoveToAction().g_new(this, targetX, targetY, bb_graphics.bb_graphics_DeviceWidth() * 2, this));
        m_resizeBy2(1.5f, true, true);
    }

    public void m_sendHome(boolean animated) {
        // The parent must be a TileArea; otherwise the cast throws.
        this.f_target = ((bb_scene_word_TileArea) m_parent2()).m_getFreePlace();
        if (animated) {
            m_sendTo2(this.f_target, this.f_target.m_x(), this.f_target.m_y());
            return;
        }
        // Instant path: the tile takes the place's size and position directly and starts no
        // action, so no word check follows.
        this.f_target.f_tile = this;
        m_setSize(this.f_target.m_width(), this.f_target.m_height(), true, true);
        m_setPosition(this.f_target.m_x(), this.f_target.m_y());
    }

    @Override
    public void m_onActionComplete(bb_action_Action action, bb_node2d_Node2d node2d) {
        if (action instanceof bb_move_MoveToAction) {
            // Arrived: scale down from the enlarged flight size to the target's size
            m_setZOrder(0);
            // Keeps the target's aspect ratio at the current height, then scales by target height
            // over current height. For example, a 60x60 place and a tile 90 tall give a width of
            // 60*90/60 = 90 and a factor of 60/90.
            m_setSize((this.f_target.m_width() * m_height()) / this.f_target.m_height(), m_height(), true, true);
            m_addAction(new bb_scale_ScaleAction().g_new(this, this.f_target.m_height() / m_height(), 200, this, 0));
            this.f_target = null;
        } else if (action instanceof bb_scale_ScaleAction) {
            ((bb_scene_word_WordScene) m_scene()).f_wordArea.m_checkWord();
        }
    }
}

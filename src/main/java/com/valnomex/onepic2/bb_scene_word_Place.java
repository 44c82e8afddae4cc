/*
 * A slot node that a letter Tile is sent to. g_new with withBg adds an empty-tile background at
 * z-order 1 and a shadow 7% of the width larger, while g_new2 builds a bare node. f_tile is set by
 * Tile.m_sendTo2 and m_sendHome.
 */
package com.valnomex.onepic2;

class bb_scene_word_Place extends bb_node2d_Node2d {
    bb_scene_word_Tile f_tile = null;

    public bb_scene_word_Place g_new(float width, float height, boolean withBg) {
        super.g_new();
        m_setSize(width, height, true, true);
        if (withBg) {
            bb_sprite_Sprite bg = new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("empty_tile.png", 1));
            bg.m_setSize(width, height, true, true);
            bg.m_setPosition(0.5f * width, 0.5f * height);
            m_addChild2(bg, 1);
            bb_sprite_Sprite shadow = new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("shadow_square.png", 1));
            float extraSize = 0.07f * width;
            shadow.m_setSize(width + extraSize, height + extraSize, true, true);
            shadow.m_setPosition(0.5f * width, 0.5f * height);
            m_addChild(shadow);
        }
        return this;
    }

    public bb_scene_word_Place g_new2() {
        super.g_new();
        return this;
    }
}

/*
 * String key constants for rank data: a root key plus keys for rank id, name, color, modifiers and
 * a processed flag.
 */
package com.zenlaria;

public class NBTKeys {
    public static final String ROOT = "RankUp";
    public static final String RANK_ID = "Rank";
    public static final String RANK_NAME = "RankName";
    public static final String RANK_COLOR = "RankColor";
    public static final String MODIFIERS = "Modifiers";
    public static final String PROCESSED = "Processed";
}

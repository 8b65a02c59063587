package com.hy.shucn;

/**
 * Identifies the source data of a load (see {@link ModelLoader.LoadData}).
 */
public interface Key {
}

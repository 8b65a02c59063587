package com.hy.shucn;

/**
 * Options of a decode or load (see {@link ResourceDecoder}, {@link ModelLoader}).
 */
public final class Options {
}

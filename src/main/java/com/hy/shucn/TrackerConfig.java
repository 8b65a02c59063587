package com.hy.shucn;

/**
 * Settings of the event tracker (see {@link MacInfoCollector}).
 */
public class TrackerConfig {
}

package com.hy.shucn;

/**
 * Base of the request body parts of {@link UpgradeRequest}.
 */
public class BaseModel {
}

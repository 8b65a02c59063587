/*
 * Declares no members, so implementing it adds no methods to a type.
 */
package com.hy.shucn;

public interface EmptyMarker
{
}

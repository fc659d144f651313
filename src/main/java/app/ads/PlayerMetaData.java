package app.ads;

import java.util.Collections;
import java.util.Map;

/**
 * Metadata about the player.
 */
public final class PlayerMetaData
{
	//Map of data:
	public final Map<String, String> data;

	//Constructor:
	public PlayerMetaData(Map map, Builder builder)
	{
		// This is a read-only view. Later changes to the passed map still show through, and a null
		// map throws.
		data = Collections.unmodifiableMap(map);
	}

	//The builder for player meta data:
	public static class Builder
	{
	}
}

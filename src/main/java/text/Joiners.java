package text;

import java.util.StringJoiner;

/**
 * Helper methods for the {@link StringJoiner} class.
 */
public abstract class Joiners {
	/**
	 * Return a new StringJoiner instance initialised with the given delimiter, prefix and suffix.
	 * 
	 * @param delimiter Delimiter string
	 * @param prefix Prefix string
	 * @param suffix Suffix string
	 * @return a new StringJoiner instance
	 */
	public static StringJoiner joiner(CharSequence delimiter, CharSequence prefix, CharSequence suffix) {
		// Null arguments throw NullPointerException; with no elements added, toString returns just
		// prefix plus suffix.
		return new StringJoiner(delimiter, prefix, suffix);
	}
}

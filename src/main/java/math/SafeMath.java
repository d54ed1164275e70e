package math;

/**
 * Overflow-safe arithmetic operations.
 * <p>
 * The methods of this class check for overflow, and will raise an {@link ArithmeticException} as appropriate.
 */
public abstract class SafeMath {
	/**
	 * Adds two longs.
	 * @param a	First long
	 * @param b	Second long
	 * @return	Sum
	 * @throws ArithmeticException if this calculation overflows a long
	 */
	public static long checkedAdd(long a, long b) {
		final long value = a + b;
		// Overflow only when a and b share a sign and the sum's sign differs, e.g. Long.MAX_VALUE
		// + 1.
		if (!(((a ^ value) >= 0) | ((a ^ b) < 0))) throw new ArithmeticException();
		return value;
	}
}
